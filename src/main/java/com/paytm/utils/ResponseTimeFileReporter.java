/*
 * Collects per-endpoint response-time statistics for two servers. For each URL that matches a
 * regex from the endpoint file, writeToReport appends the time pair to temp.txt and updates that
 * regex's entry in the static responseTimeMap. finishReport writes every entry to a numbered
 * report file and closes both writers, so it should come last. Because the map is static, data
 * builds up across instances, and HtmlFileWriter reads it for its summary table.
 */
package com.paytm.utils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Generates a reports which represents how much time a servers takes to process
 * a request of a particular title.
 */

public class ResponseTimeFileReporter {

	File responseTimeFile;
	FileWriter responseTimeFileWriter;
	String dir;
	/**
	 * Shared by all instances; it is a plain HashMap, so concurrent updates are not guarded.
	 */
	static Map<String, PerRegexData> responseTimeMap = new HashMap<String, PerRegexData>();
	String[] endpointRegexs;
	FileWriter tempWriter;
	/**
	 * Read once when the class loads; a non-numeric config value makes class initialization fail.
	 */
	final static double latencyDifferenceThreshold = Double
			.parseDouble(ConfigReader.getValue("latency_difference_threshold"));

	public ResponseTimeFileReporter(String dir) throws IOException {
		this.dir = dir;
		int fileIndex = GeneralUtils.getLargestFileIndexInDirectory(dir, "ResponseTimeFile_");
		responseTimeFile = new File(dir + "/" + "ResponseTimeFile_" + (fileIndex + 1) + ".html");
		if (!responseTimeFile.exists())
			responseTimeFile.createNewFile();
		responseTimeFileWriter = new FileWriter(responseTimeFile);

		// Each line of the endpoint file is one regex, and getMatchingRegex tries them in file
		// order.
		endpointRegexs = GeneralUtils.readFileContent("./src/main/resources/api_endpoints.txt").split("\n");
		File temp = new File(dir + "/" + "temp.txt");
		// temp.txt is recreated on each construction and gets one "server1ms,server2ms" line per
		// matched request.
		tempWriter = new FileWriter(temp);
	}

	public void writeToReport(String url, long res1Time, int status1, long res2Time, int status2, String response1,
			String response2) {
		String matchedRegex = getMatchingRegex(url);
		// A URL that matches no regex is skipped entirely: no console line, no temp entry and no
		// statistics.
		if (matchedRegex != null) {
			System.out.println(matchedRegex + " -- " + res1Time + " ms , " + res2Time + " ms");
			try {
				tempWriter.write(res1Time + "," + res2Time + "\n");
				tempWriter.flush();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			if (responseTimeMap.containsKey(matchedRegex)) {
				PerRegexData data = responseTimeMap.get(matchedRegex);
				// The count is bumped first so the averages below divide by the new total.
				data.totalRequestsSoFar += 1;
				// After the first sample, min equals max, so a time cannot be both below min and
				// above max; the else-if therefore misses no update.
				if (res1Time < data.minResponseTimeServer1) {
					data.minResponseTimeServer1 = res1Time;
				} else if (res1Time > data.maxResponseTimeServer1) {
					data.maxResponseTimeServer1 = res1Time;
				}

				if (res2Time < data.minResponseTimeServer2) {
					data.minResponseTimeServer2 = res2Time;
				} else if (res2Time > data.maxResponseTimeServer2) {
					data.maxResponseTimeServer2 = res2Time;
				}

				// Running average: with 100 ms over 3 requests and a new time of 140 ms, the count
				// becomes 4 and the average becomes (100*3+140)/4 = 110 ms.
				data.avgResponseTimeServer1 = (data.avgResponseTimeServer1 * (data.totalRequestsSoFar - 1) + res1Time)
						/ (data.totalRequestsSoFar);
				data.avgResponseTimeServer2 = (data.avgResponseTimeServer2 * (data.totalRequestsSoFar - 1) + res2Time)
						/ (data.totalRequestsSoFar);

				processTestStatus(data, status1, status2, response1, response2);

				
			} else {
				// The first sample for a regex seeds min, max and average with the same time and
				// sets the count to 1.
				PerRegexData newData = new PerRegexData();
				newData.maxResponseTimeServer1 = res1Time;
				newData.minResponseTimeServer1 = res1Time;
				newData.avgResponseTimeServer1 = res1Time;

				newData.maxResponseTimeServer2 = res2Time;
				newData.minResponseTimeServer2 = res2Time;
				newData.avgResponseTimeServer2 = res2Time;
				newData.totalRequestsSoFar = 1;

				processTestStatus(newData, status1, status2, response1, response2);
				
				responseTimeMap.put(matchedRegex, newData);
			}
		}

	}

	/**
	 * String.matches must match the whole URL; the first regex that does is returned, or null if
	 * none does.
	 */
	public String getMatchingRegex(String url) {
		for (String regex : endpointRegexs) {
			if (url.matches(regex)) {
				return regex;
			}
		}
		return null;
	}

	private void processTestStatus(PerRegexData data, int status1, int status2, String res1, String res2) {
		// EXCEPTION falls to default and is not counted; FAIL_COMPARABLE counts as a data failure
		// and FAIL_NOT_COMPARABLE as a status failure.
		switch (getStatus(status1, status2, res1, res2)) {
		case PASS:
			data.count_pass++;
			break;
		case FAIL_COMPARABLE:
			data.count_fail_data++;
			break;
		case FAIL_NOT_COMPARABLE:
			data.count_fail_status++;
			break;
		default:
			break;
		}
	}
	
	/**
	 * Different status codes give FAIL_NOT_COMPARABLE. With equal codes, only body lengths are
	 * compared: 200/200 with "abc" and "xyz" gives PASS, while "ab" and "abc" give
	 * FAIL_COMPARABLE.
	 */
	public TestStatus getStatus(int status1, int status2, String response1, String response2) {
		if (status1 != status2) {
			return TestStatus.FAIL_NOT_COMPARABLE;
		} else if (response1.length() != response2.length()) {
			return TestStatus.FAIL_COMPARABLE;
		} else {
			return TestStatus.PASS;
		}
	}

	public void finishReport() {
		for (String regex : responseTimeMap.keySet()) {
			PerRegexData data = responseTimeMap.get(regex);
			System.out.println("<" + regex + ">" + "\n" + data);
			try {
				// Each entry is written as its regex line followed by PerRegexData.toString.
				responseTimeFileWriter.write(regex + "\n" + data + "\n");
				responseTimeFileWriter.flush();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// The map is not cleared here, so HtmlFileWriter can still read it after the writers
		// close.
		if (responseTimeFileWriter != null)
			try {
				responseTimeFileWriter.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		if (tempWriter != null) {
			try {
				tempWriter.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
