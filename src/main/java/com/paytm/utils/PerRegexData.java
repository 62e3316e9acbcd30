/*
 * Holds the running response-time statistics and outcome counts for one endpoint regex.
 * ResponseTimeFileReporter updates it, and toString prints it as a text block for the final
 * report.
 */
package com.paytm.utils;

//Storing the data required to make file for total report
class PerRegexData {
	long minResponseTimeServer1;
	long maxResponseTimeServer1;
	double avgResponseTimeServer1;

	long minResponseTimeServer2;
	long maxResponseTimeServer2;
	double avgResponseTimeServer2;

	/**
	 * Number of samples behind the running averages; it is incremented before each average update.
	 */
	long totalRequestsSoFar;
	int count_pass = 0;
	int count_fail_status = 0;
	int count_exception = 0;
	int count_fail_data = 0;

	@Override
	public String toString() {
		return "--------------------------------------------------------------Total Request = " + totalRequestsSoFar
				+ "Server 1 -- \n" + "Minimum Response Time -- " + minResponseTimeServer1 + " ms \n"
				+ "Maximum Response Time -- " + maxResponseTimeServer1 + " ms \n" + "Average Response Time -- "
				+ avgResponseTimeServer1 + " ms \n" + "Server 2 -- \n" + "Minimum Response Time -- "
				+ minResponseTimeServer2 + " ms \n" + "Maximum Response Time -- " + maxResponseTimeServer2 + " ms \n"
				+ "Avergae Response Time -- " + avgResponseTimeServer2 + " ms \n"
				+ "---------------------------------------------------------------";
	}
}
