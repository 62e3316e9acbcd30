/*
 * Builds one HTML report per run: the constructor opens a new numbered file and writes a start
 * template, createRequestNode appends one collapsible list item per request, and finishHtmlFile
 * appends an end template with totals and response-time rows, then closes the writer. Calls must
 * follow that order, because every write goes through the single FileWriter, which finishHtmlFile
 * closes. The response-time rows come from the static map that ResponseTimeFileReporter fills, so
 * that reporter must record its data before the report is finished.
 */
package com.paytm.utils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/*
 * This class is for writing the response log in html file
 */
public class HtmlFileWriter {

	File htmlFile;
	FileWriter htmlFileWriter;
	String dir;
	/**
	 * Formats times with at most two decimals and no trailing zeros, so 3.0 gives "3" and 2.5
	 * gives "2.5"; Locale.ROOT keeps the decimal point a dot, so the numbers stay valid inside the
	 * generated JavaScript arrays.
	 */
	DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ROOT)); 

	public HtmlFileWriter(String dir) throws IOException {
		this.dir = dir;
		int fileIndex = GeneralUtils.getLargestFileIndexInDirectory(dir, "HtmlReport_");
		// The file index is one past the largest index found for this prefix, so if that index is
		// 4 the new report is HtmlReport_5.html and older reports stay in place.
		htmlFile = new File(dir + "/" + "HtmlReport_" + (fileIndex + 1) + ".html");
		if (!htmlFile.exists())
			htmlFile.createNewFile();
		// FileWriter opens in overwrite mode, so any existing content of this file is replaced.
		htmlFileWriter = new FileWriter(htmlFile);
		startHtmlFile();
	}

	private void startHtmlFile() {
		try {
			// If reading the template fails with an IOException, only a stack trace is printed and
			// the report starts without its opening part.
			String startHTML = GeneralUtils.readFileContent(ConfigReader.getValue("resultHtmlStartTemplatePath"));
			writeToFile(startHTML);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/*
	 * This method is for creating the request-node in html file.
	 * Each request node will have the :
	 * 			i. Request ID
	 * 			ii. Log text
	 * 			iii. Request URL
	 * 			iv. Comparison text of the two responses
	 * It also creates the links to the response files unless the status is PASS
	 */
	public void createRequestNode(String requestID,  int requestNumber, String url,
			String logFileText, String comparisonText, TestStatus status) {
		requestID = escapeHtml(requestID);
		url = escapeHtml(url);
		// Escaping runs before the newline replacement so the inserted <br /> tags stay markup
		// instead of becoming &lt;br /&gt;.
		logFileText = escapeHtml(logFileText).replaceAll("\n", "<br />");
		comparisonText = escapeHtml(comparisonText).replaceAll("\n", "<br />");
		// The ${liClassName} and ${ColorCode} placeholders are filled by the status branch below;
		// the named anchor _N lets the link below jump to this node.
		String requestNode = "<li class='${liClassName}'>\n" + "<a name='_" + requestNumber + "'></a>";
		// The link calls toggleDiv with the id of the hidden div that follows, which holds the
		// log, URL and comparison text for the same request number.
		requestNode += "                <a onclick=\"toggleDiv('div_" + requestNumber + "')\" href='#_"
				+ requestNumber + "' id=\"a_1\"> <font color='${ColorCode}'>" + requestID + "</font></a>\n";
		requestNode += "                <div class=\"resultDiv\" id=\"div_" + requestNumber
				+ "\" style=\"display: none\">\n";
		requestNode += "<p " + "class='text_log'" + ">" + logFileText + "</p>";
		requestNode += "<p " + "class='text_url'" + ">" + url + "</p>";
		requestNode += "<p " + "class='text_comparison'" + ">" + comparisonText + "</p>";
		if (status == TestStatus.PASS) {
			requestNode = requestNode.replace("${ColorCode}", "green");
			requestNode = requestNode.replace("${liClassName}", "pass");
		} else if (status == TestStatus.FAIL_COMPARABLE) {
			requestNode = requestNode.replace("${ColorCode}", "red");
			requestNode = requestNode.replace("${liClassName}", "fail_c");
			// Non-passing requests link to response files named from the escaped request ID; for
			// example, ID 42 links to 42_server1.txt and 42_server2.txt, resolved relative to the
			// report's location.
			requestNode += "<p " + "class='text_server1response'" + ">" + "<a href='" + requestID
					+ "_server1.txt'>Server1 Response</a>" + "</p>";
			requestNode += "<p " + "class='text_server2response'" + ">" + "<a href='" + requestID
					+ "_server2.txt'>Server2 Response</a>" + "</p>";
		} else if (status == TestStatus.FAIL_NOT_COMPARABLE) {
			requestNode = requestNode.replace("${ColorCode}", "#67129A");
			requestNode = requestNode.replace("${liClassName}", "fail_nc");
			requestNode += "<p " + "class='text_server1response'" + ">" + "<a href='" + requestID
					+ "_server1.txt'>Server1 Response</a>" + "</p>";
			requestNode += "<p " + "class='text_server2response'" + ">" + "<a href='" + requestID
					+ "_server2.txt'>Server2 Response</a>" + "</p>";
		} else if (status == TestStatus.EXCEPTION) {
			requestNode = requestNode.replace("${ColorCode}", "orange");
			requestNode = requestNode.replace("${liClassName}", "exception");
			requestNode += "<p " + "class='text_server1response'" + ">" + "<a href='" + requestID
					+ "_server1.txt'>Server1 Response</a>" + "</p>";
			requestNode += "<p " + "class='text_server2response'" + ">" + "<a href='" + requestID
					+ "_server2.txt'>Server2 Response</a>" + "</p>";
		}
		// Closes the div and list item opened above; each status branch ends up here.
		requestNode += "</div><br /><br /></li>";
		writeToFile(requestNode);
	}

	private List<String> getFunctionCallsToPopulateResponseSummaryTable() {
		// Reads the static map that ResponseTimeFileReporter fills, keyed by endpoint regex;
		// HashMap iteration order is unspecified, so the table rows can come out in any order.
		Map<String, PerRegexData> map = ResponseTimeFileReporter.responseTimeMap;
		List<String> jsFunctionCalls = new ArrayList<>();
		for (String apiCall : map.keySet()) {
			PerRegexData data = map.get(apiCall);
			StringBuilder methodCall = new StringBuilder("populateResponseTimeTable(new Array(");
			// Arguments are, in order: regex, request count, server2 average minus server1
			// average, then min, average and max for server1 and then for server2. Averages of 10
			// and 12.5 give a difference of 2.5. Every value, including the last, is followed by a
			// comma.
			methodCall
					.append("'" + apiCall + "'")
					.append(",")
					.append(data.totalRequestsSoFar)
					.append(",")
					.append(df.format(data.avgResponseTimeServer2 - data.avgResponseTimeServer1))
					.append(",")
					.append(df.format(data.minResponseTimeServer1))
					.append(",")
					.append(df.format(data.avgResponseTimeServer1))
					.append(",")
					.append(df.format(data.maxResponseTimeServer1))
					.append(",")
					.append(df.format(data.minResponseTimeServer2))
					.append(",")
					.append(df.format(data.avgResponseTimeServer2))
					.append(",")
					.append(df.format(data.maxResponseTimeServer2))
					.append(",").append("))");
			jsFunctionCalls.add(methodCall.toString());
		}
		return jsFunctionCalls;
	}

	/*
	 * This methods is for finishing the html file and showing the summary for the
	 * testing
	 */
	public void finishHtmlFile(int totalCount, int passCount, int failCount_comparable, int failCount_notComparable,
			int exceptionCount) {
		try {
			String htmlFinishText = GeneralUtils.readFileContent(ConfigReader.getValue("resultHtmlEndTemplatePath"));
			// String.replace leaves the template unchanged when a placeholder is absent, so each
			// count appears only where its marker exists.
			htmlFinishText = htmlFinishText.replace("${totalCount}", Integer.toString(totalCount));
			htmlFinishText = htmlFinishText.replace("${passCount}", Integer.toString(passCount));
			htmlFinishText = htmlFinishText.replace("${failCount_c}", Integer.toString(failCount_comparable));
			htmlFinishText = htmlFinishText.replace("${failCount_nc}", Integer.toString(failCount_notComparable));
			htmlFinishText = htmlFinishText.replace("${exceptionCount}", Integer.toString(exceptionCount));
			List<String> jsFunctionCalls = getFunctionCallsToPopulateResponseSummaryTable();
			StringBuilder functionCallsInSingleString = new StringBuilder();
			for (String call : jsFunctionCalls) {
				// A ';' follows each call, so the template receives all calls as one block of
				// statements.
				functionCallsInSingleString.append(call).append(";");
			}
			htmlFinishText = htmlFinishText.replace("${response-summary-table-method-calls}",
					functionCallsInSingleString);
			
			// Double.toString renders the threshold with a decimal part; for example, 50 becomes
			// "50.0".
			htmlFinishText = htmlFinishText.replace("${average_difference_latency}", 
					Double.toString(ResponseTimeFileReporter.latencyDifferenceThreshold));
			writeToFile(htmlFinishText);
			// Closing ends the report; any later writeToFile call only prints the resulting
			// IOException.
			if (htmlFileWriter != null)
				htmlFileWriter.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/*
	 * Wrapper for writing html stuff in file
	 */
	public void writeToFile(String text) {
		try {
			htmlFileWriter.write(text);
			// Flushing after every write keeps the file current on disk even if the run stops
			// before finishHtmlFile.
			htmlFileWriter.flush();
		} catch (Exception e) {
			// Errors are printed and swallowed, so callers never learn that a write failed.
			e.printStackTrace();
		}
	}

	/**
	 * Replaces the five HTML-special characters with entities in one pass; for example, "a<b &
	 * 'c'" becomes "a&lt;b &amp; &#39;c&#39;". A null input returns null.
	 */
	private static String escapeHtml(String text) {
		if (text == null)
			return null;
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
			case '&':
				sb.append("&amp;");
				break;
			case '<':
				sb.append("&lt;");
				break;
			case '>':
				sb.append("&gt;");
				break;
			case '"':
				sb.append("&quot;");
				break;
			case '\'':
				sb.append("&#39;");
				break;
			default:
				sb.append(c);
			}
		}
		return sb.toString();
	}
}
