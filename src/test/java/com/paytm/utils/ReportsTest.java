/*
 * Feeds five responses directly to ResponseTimeFileReporter and checks the HTML summary and the
 * response-time file it fills. Responses are grouped under the regex their path matches; "/other"
 * matches none and adds no row. A second HtmlFileWriter in the same directory is expected to
 * create the next report number.
 */
package com.paytm.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ReportsTest {

	@Test
	void responseTimesPerRegexFillTheHtmlSummary(@TempDir Path dir) throws Exception {
		HtmlFileWriter htmlWriter = new HtmlFileWriter(dir.toString());
		ResponseTimeFileReporter reporter = new ResponseTimeFileReporter(dir.toString());
		assertEquals("/api/user.json.*", reporter.getMatchingRegex("/api/user.json?id=1"));
		// A match must start at the beginning of the path, so a prefixed path matches no regex.
		assertNull(reporter.getMatchingRegex("/other/api/user.json"));

		reporter.writeToReport("/api/user.json?id=1", 100, 200, 130, 200, "", "");
		reporter.writeToReport("/api/user.json?id=2", 40, 200, 190, 200, "", "");
		// Server1 times 100, 40 and 160 give min 40, avg 100 and max 160; server2 times 130, 190
		// and 160 give 130, 160 and 190. The average difference is 160-100=60, which is the third
		// row value that array[2] > 50.0 tests.
		reporter.writeToReport("/api/user.json?id=3", 160, 200, 160, 200, "", "");
		reporter.writeToReport("/other", 1, 200, 1, 200, "", "");
		// The 500 from server2 counts as one failed status for the cart regex.
		reporter.writeToReport("/api/cart.json", 10, 200, 20, 500, "", "");
		// The counts are given directly; nothing here runs a comparison.
		htmlWriter.finishHtmlFile(5, 1, 2, 1, 1);
		reporter.finishReport();
		new HtmlFileWriter(dir.toString());
		assertTrue(Files.exists(dir.resolve("HtmlReport_2.html")));

		String report = Files.readString(dir.resolve("HtmlReport_1.html"));
		assertTrue(report.startsWith("<!DOCTYPE html>") && report.contains("function toggleDiv(id)"));
		assertTrue(report.contains("<td>5</td><td>1</td><td>2</td><td>1</td><td>1</td>"));
		assertTrue(report.contains("if (array[2] > 50.0)"));
		assertTrue(report.contains("populateResponseTimeTable(new Array('/api/user.json.*',3,60,40,100,160,130,160,190,));"));
		assertTrue(report.contains("populateResponseTimeTable(new Array('/api/cart.json.*',1,10,10,10,10,20,20,20,));"));
		assertEquals(3, report.split("populateResponseTimeTable\\(").length - 1, "the function and one call per regex");
		String responseTimes = Files.readString(dir.resolve("ResponseTimeFile_1.html"));
		assertTrue(responseTimes.contains("/api/user.json.*\n-----") && responseTimes.contains("/api/cart.json.*\n-----"), responseTimes);
		assertTrue(responseTimes.contains("Minimum Response Time -- 40 ms"));

		PerRegexData cart = ResponseTimeFileReporter.responseTimeMap.get("/api/cart.json.*");
		assertEquals(1, cart.count_fail_status);
		assertEquals(TestStatus.FAIL_COMPARABLE, reporter.getStatus(200, 200, "{}", "{ }"));
		// With equal statuses, getStatus is expected to give FAIL_COMPARABLE for {} against { }
		// and PASS for {"a":1} against {"a":2}, so it does not decide by JSON equality of the
		// bodies.
		assertEquals(TestStatus.PASS, reporter.getStatus(200, 200, "{\"a\":1}", "{\"a\":2}"));
	}
}
