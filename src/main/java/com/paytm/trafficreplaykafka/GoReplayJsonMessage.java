package com.paytm.trafficreplaykafka;

import java.util.TreeMap;

/**
 * Holds one request read from a JSON Kafka message. The consumer copies Req_Headers into its own
 * case-insensitive map before use, so the key order and case kept here do not affect header
 * removal.
 */
public class GoReplayJsonMessage {
	
	public String Req_Type;
	public String Req_URL;
	public String Req_Method;
	public TreeMap<String,String> Req_Headers;
	public String Req_Body;
	/**
	 * @return the req_Type
	 */
	public String getReq_Type() {
		return Req_Type;
	}
	/**
	 * @param req_Type the req_Type to set
	 */
	public void setReq_Type(String req_Type) {
		Req_Type = req_Type;
	}
	/**
	 * @return the req_URL
	 */
	public String getReq_URL() {
		return Req_URL;
	}
	/**
	 * @param req_URL the req_URL to set
	 */
	public void setReq_URL(String req_URL) {
		Req_URL = req_URL;
	}
	/**
	 * @return the req_Method
	 */
	public String getReq_Method() {
		return Req_Method;
	}
	/**
	 * @param req_Method the req_Method to set
	 */
	public void setReq_Method(String req_Method) {
		Req_Method = req_Method;
	}
	/**
	 * @return the req_Headers
	 */
	public TreeMap<String, String> getReq_Headers() {
		return Req_Headers;
	}
	/**
	 * @param req_Headers the req_Headers to set
	 */
	public void setReq_Headers(TreeMap<String, String> req_Headers) {
		Req_Headers = req_Headers;
	}
	/**
	 * @return the req_Body
	 */
	public String getReq_Body() {
		return Req_Body;
	}
	/**
	 * @param req_Body the req_Body to set
	 */
	public void setReq_Body(String req_Body) {
		Req_Body = req_Body;
	}
	
	
	
	
}
