/*
 * Reads captured HTTP requests from a Kafka topic and passes each GET or POST to the shared
 * Comparator for replay. The static block reads three settings from ConfigReader once, when the
 * class loads: whether messages are JSON, whether to drop the host header, and the protocol used
 * on the JSON path. The constructor builds and subscribes the consumer, and runConsumer then polls
 * in a loop, handing each record value to handleGoReplayRequestMsg. That method parses the message
 * as JSON or as raw text, strips content-length (and host when configured), then calls
 * comparator.compare.
 */
package com.paytm.trafficreplaykafka;

import com.paytm.utils.Comparator;
import com.paytm.utils.ConfigReader;
import com.paytm.utils.JsonHandler;
import com.paytm.utils.Protocol;
import com.paytm.utils.RequestType;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.UUID;

import org.apache.kafka.clients.consumer.Consumer;
import org.apache.kafka.clients.consumer.ConsumerConfig;
import org.apache.kafka.clients.consumer.ConsumerRecords;
import org.apache.kafka.clients.consumer.KafkaConsumer;
import org.apache.kafka.common.errors.InterruptException;
import org.apache.kafka.common.serialization.LongDeserializer;
import org.apache.kafka.common.serialization.StringDeserializer;

public class KafkaConsumerGoReplay {

    /**
     * Field initializers run before the constructor body, so both values are already set when
     * createConsumer uses them.
     */
    private final String TOPIC = ConfigReader.getValue("topic");
    private final String BOOTSTRAP_SERVERS = ConfigReader.getValue("host");
    private Comparator comparator;
    final Consumer<Long, String> consumer;

    
    /**
     * Set once by the static block below; shared by every instance and read on each message.
     */
    private static boolean isKafkaMsgInJsonFormat;
    private static boolean shouldRemoveHostHeader;
    private static Protocol protocolServer1=Protocol.HTTPS;
    
    static{
    	// Only "true" or "yes", in any case, turn the flag on; a missing key or any other value
    	// leaves it false.
    	String reqMsgInJsonFormat=ConfigReader.getValue("isRequestMsgInJsonFormat");
        if (reqMsgInJsonFormat==null)
        	isKafkaMsgInJsonFormat=false;
        else if(reqMsgInJsonFormat.equalsIgnoreCase("true") || reqMsgInJsonFormat.equalsIgnoreCase("Yes"))
        	isKafkaMsgInJsonFormat=true;
        else 
        	isKafkaMsgInJsonFormat=false;
        
        String str_shouldRemoveHost=ConfigReader.getValue("shouldRemoveHostHeaderFromPostRequest");
        
        if (str_shouldRemoveHost==null)
        	shouldRemoveHostHeader=false;
        else if(str_shouldRemoveHost.equalsIgnoreCase("true") || str_shouldRemoveHost.equalsIgnoreCase("Yes"))
        	shouldRemoveHostHeader=true;
        else 
        	shouldRemoveHostHeader=false;
        
        // The value is trimmed and matched without case; a missing key or any other value keeps
        // the HTTPS default.
        String protocol1 = ConfigReader.getValue("protocolServer1_HTTP_OR_HTTPS");
        if(protocol1!=null)
        {
            protocol1 = protocol1.trim();
            if(protocol1.equalsIgnoreCase("http"))
           	 protocolServer1=Protocol.HTTP;
            else if(protocol1.equalsIgnoreCase("https"))
           	 protocolServer1=Protocol.HTTPS;
            
        }
        
    	
    }


    /**
     * The consumer is created and subscribed here, but records are fetched only once runConsumer
     * starts polling.
     */
    public KafkaConsumerGoReplay(Comparator c) {
        this.comparator = c;
        consumer  = createConsumer();
    }

    private Consumer<Long, String> createConsumer() {
        final Properties props = new Properties();
        props.put(ConsumerConfig.BOOTSTRAP_SERVERS_CONFIG,
                BOOTSTRAP_SERVERS);
        // The key must be present, because its value is lowercased without a null check; "true" or
        // "yes" starts from the newest offsets, and anything else starts from the earliest.
        if (ConfigReader.getValue("shouldReadLatest").toLowerCase().equals("true") || ConfigReader.getValue("shouldReadLatest").toLowerCase().trim().equals("yes"))
            props.put(ConsumerConfig.AUTO_OFFSET_RESET_CONFIG,"latest");
        else
            props.put(ConsumerConfig.AUTO_OFFSET_RESET_CONFIG,"earliest");

        // A new random group id on each run means no offsets have been committed for the group, so
        // the reset policy above always picks the start position.
        props.put(ConsumerConfig.GROUP_ID_CONFIG,
                UUID.randomUUID().toString());
        // Record keys are read as Long and values as String, matching the Consumer<Long, String>
        // type.
        props.put(ConsumerConfig.KEY_DESERIALIZER_CLASS_CONFIG,
                LongDeserializer.class.getName());
        props.put(ConsumerConfig.VALUE_DESERIALIZER_CLASS_CONFIG,
                StringDeserializer.class.getName());

        // Create the consumer using props.
        final Consumer<Long, String> consumer = new KafkaConsumer<>(props);
        // Subscribe to the topic.
        consumer.subscribe(Collections.singletonList(TOPIC));
        return consumer;
    }

    /**
     * Loops until the thread is interrupted, with each poll waiting up to one second for records.
     */
    public void runConsumer() throws InterruptedException {

        try {
            while (true) {
                final ConsumerRecords<Long, String> consumerRecords =
                        consumer.poll(1000L);

                consumerRecords.forEach(record -> {
                    System.out.println("+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
                    System.out.println("Timestamp : " + record.timestamp());
                    String requestMessage = record.value();
                    System.out.println(requestMessage);
                    try {
                        handleGoReplayRequestMsg(requestMessage);
                    } catch (RuntimeException e) {
                        // A message that can't be handled is skipped, so the rest are still replayed.
                        e.printStackTrace();
                    }
                    System.out.println("+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");

                });

                // Offsets are committed after each batch. The random group id means a later run
                // does not resume from these commits.
                consumer.commitAsync();
            }
        }
        catch (InterruptException e) {
            // Kafka throws this unchecked InterruptException from poll when Runner interrupts this
            // thread, and the consumer is then closed.
            System.out.println("Interrupt Received. Closing Kafka Consumer ... !!");
            consumer.close();
        }

    }

    /**
     * Picks the JSON or raw-text parser according to the static flag; in both branches compare is
     * called only while isValidRequestFound is still true.
     */
    private void handleGoReplayRequestMsg(String requestMsg) {
    	
    	
    	if(isKafkaMsgInJsonFormat)
    	{
    			boolean isValidRequestFound=true;
    			RequestType type = null;
    	       	GoReplayJsonMessage msg=null;
    	       	try
    	       	{
    	       		// The method names are matched with exact case, so "get" or any other method
    	       		// leaves type null.
    	       		msg = (GoReplayJsonMessage)JsonHandler.getObjectFromJsonString(requestMsg, GoReplayJsonMessage.class);
    	       
    	       		// The method is taken from Req_Method.
    	       		if("GET".equals(msg.getReq_Method()))
                    	type = RequestType.GET;

    	       		else if("POST".equals(msg.getReq_Method()))
                    	type = RequestType.POST;
    	       	}
    	       	catch(IOException e1)
    	       	{
    	       		e1.printStackTrace();
    	       		isValidRequestFound=false;
 	    	       	System.out.println("Exception caught while reading from GoReplay \n" + e1.getMessage());
    	       		
    	       	}
    	       	
    	       	// A parse failure also leaves type null, so that case prints this skip message as
    	       	// well.
    	       	if (type == null)
    			{
                    isValidRequestFound = false;
                    System.out.println("Not a GET or POST request!! Skipped");
    			}
    	       	// The case-insensitive order lets the removals below match "Content-Length" or
    	       	// "Host" in any capitalisation.
    	       	TreeMap<String, String> headers = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
    	       	if (msg != null && msg.getReq_Headers() != null)
    	       		headers.putAll(msg.getReq_Headers());
    	       			
    			
    			if (headers.containsKey("content-length"))
	       		 	headers.remove("content-length");
				
				if(shouldRemoveHostHeader)
					headers.remove("host");
    			 
    	    		
                if (isValidRequestFound) {
                    try {
                    	// A missing body is sent as an empty string, and the protocol comes from
                    	// config rather than from the message.
                    	String requestBody= msg.getReq_Body()==null? "" : msg.getReq_Body();
                        this.comparator.compare(type,protocolServer1,msg.getReq_URL(),headers,requestBody);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
    		
    		
    	}
    	else
    	{
    		    RequestType type = null;
    		    Protocol protocol = null;
                String url = null;
                boolean isValidRequestFound = true;
                Map<String, String> headers = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
                String body = "";

                // The method, url and protocol are read from the request line, the one after
                // GoReplay's own first line.
                String requestLine = requestMsg.substring(requestMsg.indexOf("\n") + 1).split("\n")[0];
                // For example, "GET /a?b=1 HTTP/1.1" gives url "/a?b=1": the start index is 0+4
                // and the end index is the index of "HTTP" (11) minus 1. "HTTPS" is tested first
                // because "HTTP" is a prefix of it. If neither string is present, protocol and url
                // stay null.
                if (requestLine.startsWith("GET ")) {
                    type = RequestType.GET;
                    if (requestLine.contains("HTTPS")) {
                        protocol = Protocol.HTTPS;
                        url = requestLine.substring(requestLine.indexOf("GET") + 4,requestLine.indexOf("HTTPS") - 1).trim();

                    }
                    else if (requestLine.contains("HTTP")) {
                        protocol = Protocol.HTTP;
                        url = requestLine.substring(requestLine.indexOf("GET") + 4,requestLine.indexOf("HTTP") - 1).trim();

                    }

                }
                else if (requestLine.startsWith("POST ")) {
                    // Only this branch reads headers and a body, so a GET request is passed on
                    // with no headers and an empty body.
                    type = RequestType.POST;

                    if (requestLine.contains("HTTPS")) {
                        protocol = Protocol.HTTPS;
                        url = requestLine.substring(requestLine.indexOf("POST") + 5,requestLine.indexOf("HTTPS") - 1).trim();
                    }
                    else if (requestLine.contains("HTTP")) {
                        protocol = Protocol.HTTP;
                        url = requestLine.substring(requestLine.indexOf("POST") + 5,requestLine.indexOf("HTTP") - 1).trim();
                    }


                    String rows[] = requestMsg.split("\n");

                    // Header lines run from the third line up to the first blank line
                    for (int i = 2; i < rows.length; i++) {
                        if (rows[i].equals("\r"))
                            break;
                        // The key is cut at the first colon, and the value is everything after it,
                        // so "Host: a:8080\r" gives "Host" and "a:8080". A line without a colon
                        // throws an index exception, and runConsumer then skips the message.
                        headers.put(rows[i].split(":")[0].trim(), rows[i].split(":", 2)[1].replaceAll("\r","").trim());
                    }

                    if (headers.get("content-length") != null && headers.get("content-length") != "0") {


                        // The body is taken as the last content-length bytes of the message, in
                        // UTF-8. For example, length 13 in a 100-byte message gives bytes 87 to 99.
                        byte[] message = requestMsg.getBytes(StandardCharsets.UTF_8);
                        // A non-numeric value, or a length larger than the message, throws a
                        // runtime exception, and runConsumer then skips the message.
                        int length = Integer.parseInt(headers.get("content-length"));
                        body = new String(message, message.length - length, length, StandardCharsets.UTF_8);

                    }
			
					// The header is removed only after it has been used to cut out the body.
					if (headers.containsKey("content-length"))
						headers.remove("content-length");
						
					if(shouldRemoveHostHeader)
						headers.remove("host");
                   
                } else {
                    System.out.println("Not a GET or POST request !! Skipped");
                    isValidRequestFound = false;

                }

                if (isValidRequestFound) {
                    try {
                        // The protocol passed here is the one parsed from the request line, not
                        // protocolServer1.
                        this.comparator.compare(type,protocol,url,headers,body);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
    		
    		
    	}
    	
    	
    }
}
