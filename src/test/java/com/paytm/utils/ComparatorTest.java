/*
 * Drives Comparator.compare directly with GET requests against two TestServers whose answers per
 * path are set once for the class. The tests check the comparison file, the per-request files, the
 * HTML report, the status file and the counters. Each test builds a new Comparator in its own temp
 * directory through newComparator, which keeps the HtmlFileWriter so that finishedReport can close
 * the report. Settings a test changes are cleared in finally.
 */
package com.paytm.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.paytm.TestServer;
import com.paytm.comparator.rules.DiffChecker_BaseRule;
import com.paytm.comparator.rules.FileWritingRuleDiff;
import com.paytm.comparator.rules.FileWritingRuleLeftEntries;
import com.paytm.comparator.rules.FileWritingRuleRightEntries;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.TreeMap;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ComparatorTest {

	/**
	 * These are shared by every test; aServerThatIsDownGivesAnException replaces server2 with a
	 * restarted one.
	 */
	static TestServer server1, server2;

	@TempDir
	Path dir;
	HtmlFileWriter htmlWriter;
	Comparator comparator;

	@BeforeAll
	static void startServers() throws IOException {
		server1 = new TestServer("server1", 0);
		server2 = new TestServer("server2", 0);
		answer("/same", "{\"a\":1}", "{\"a\":1}");
		// In this pair items.0.price differs, gone exists only on the left and new exists only on
		// the right.
		answer("/differs", "{\"items\":[{\"price\":1}],\"gone\":true}", "{\"items\":[{\"price\":2}],\"new\":1}");
		// server2 has no answer for this path, so it replies 404.
		answer("/missing", "{\"a\":1}", null);
		answer("/api/order.json", "{\"a\":1}", "{\"a\":2}");
		answer("/nodes", "{\"data\":{\"x\":1},\"noise\":1}", "{\"data\":{\"x\":1},\"noise\":2}");
		answer("/node-missing", "{\"data\":{\"x\":1},\"extra\":1}", "{\"data\":{\"x\":1}}");
	}

	static void answer(String path, String answer1, String answer2) {
		server1.answers.put(path, answer1);
		if (answer2 != null)
			server2.answers.put(path, answer2);
	}

	// Built as Runner builds it
	Comparator newComparator() throws IOException {
		htmlWriter = new HtmlFileWriter(dir.toString());
		comparator = new Comparator(dir.toString(), new FileWritingRuleLeftEntries(), new FileWritingRuleRightEntries(),
				new FileWritingRuleDiff(), new DiffChecker_BaseRule(), htmlWriter, new ResponseTimeFileReporter(dir.toString()));
		return comparator;
	}

	void get(String url) throws IOException {
		// Each request is sent with no headers and an empty body.
		comparator.compare(RequestType.GET, Protocol.HTTP, url, new TreeMap<String, String>(), "");
	}

	String read(String file) throws IOException {
		return Files.readString(dir.resolve(file));
	}

	String finishedReport() throws IOException {
		comparator.writeStatusToStatusFile();
		htmlWriter.finishHtmlFile(comparator.getTotalCount(), comparator.getPassCount(), comparator.getFailCount_Comparable(),
				comparator.getFailCount_notComparable(), comparator.getExceptionCount());
		return read("HtmlReport_1.html");
	}

	@Test
	void eachOutcomeIsWrittenAndCounted() throws IOException {
		newComparator();
		get("/same");
		get("/differs");
		get("missing");
		get("/same");

		String comparison = read("ComparisonResult_1.txt");
		assertTrue(comparison.contains("Original- gone : true"));
		assertTrue(comparison.contains("Replayed-new: 1"));
		assertTrue(comparison.contains("Diff- items.0.price : (1, 2)"));
		// A 200 against a 404 is a not-comparable fail.
		assertTrue(comparison.contains("Differing Status server1 and server2 200  ----  404"));
		File[] requestFiles = dir.toFile().listFiles((d, name) -> name.endsWith("_req.txt"));
		// Only the two failing requests get a _req.txt file; the file's id prefix also names the
		// server1 and server2 response files.
		assertEquals(2, requestFiles.length);
		for (File requestFile : requestFiles) {
			String id = requestFile.getName().replace("_req.txt", "");
			// The request was sent as "missing" but is stored as "/missing", and server2's 404
			// leaves its response file empty.
			if (read(requestFile.getName()).equals("/missing")) {
				assertEquals("{\"a\":1}", read(id + "_server1.txt"));
				assertEquals("", read(id + "_server2.txt"));
			}
			else
				assertEquals("/differs", read(requestFile.getName()));
		}

		String report = finishedReport();
		assertTrue(report.contains("<li class='pass'>") && report.contains("<li class='fail_c'>") && report.contains("<li class='fail_nc'>"));
		// The total is 3, not 4, because the second /same is not counted.
		assertTrue(report.contains("<td>3</td><td>1</td><td>1</td><td>1</td><td>0</td>"), "the repeated URL is skipped");
		String status = read("status.txt");
		assertTrue(status.contains("Total Hits              :  3\nSuccess    \t\t\t  :  1\nFailed (Comparable)     :  1\nFailed (Not Comparable) :  1\nExceptions              :  0"));
	}

	@Test
	void aServerThatIsDownGivesAnException() throws IOException {
		newComparator();
		int port = server2.server.getAddress().getPort();
		// Stopping server2 makes the compare fail with an exception.
		server2.server.stop(0);
		try {
			get("/same");
		} finally {
			// The replacement binds the same port, so the server2 setting stays valid for later
			// tests, and it takes over the stored answers.
			TestServer restarted = new TestServer("server2", port);
			restarted.answers.putAll(server2.answers);
			server2 = restarted;
		}
		assertEquals(1, comparator.getExceptionCount());
		assertTrue(new File(dir.toFile(), "Exceptions").list().length > 0);
		assertTrue(finishedReport().contains("<li class='exception'>"));
	}

	@Test
	void jsonPathQueriesCompareOnlyTheSelectedNodes() throws IOException {
		// For /nodes, $.data is equal and $.extra is absent from both, so the differing noise does
		// not matter. For /node-missing, $.extra exists only in server1, so it fails.
		System.setProperty("jsonPathQueries", "$.data, $.extra");
		try {
			newComparator();
			get("/nodes");
			get("/node-missing");
		} finally {
			System.clearProperty("jsonPathQueries");
		}
		assertEquals(1, comparator.getPassCount());
		assertEquals(1, comparator.getFailCount_Comparable());
		String comparison = read("ComparisonResult_1.txt");
		assertTrue(comparison.contains("Marking pass as node not found in both server1 and server2 response"));
		assertTrue(comparison.contains("Marking fail as node not found in server2 response but present in server1 response"));
	}

	@Test
	void outsideMigrationTestsResponsesAreStillComparedAndLogsRotate() throws Exception {
		System.setProperty("isRunForMigrationTest", "false");
		// A maximum log size of 0 makes the log roll over, which log_2.txt confirms.
		System.setProperty("logFileMaxSize", "0");
		try {
			newComparator();
		} finally {
			// The settings are cleared right after construction, so the Comparator is expected to
			// read them when it is built.
			System.clearProperty("isRunForMigrationTest");
			System.clearProperty("logFileMaxSize");
		}
		get("/api/order.json");
		get("/same");
		assertEquals(1, comparator.getFailCount_Comparable());
		assertEquals(1, comparator.getPassCount());
		assertTrue(read("ComparisonResult_1.txt").contains("Diff- a : (1, 2)"));
		assertTrue(Files.exists(dir.resolve("log_2.txt")));
		// responseTimeMap is static and shared across tests; with isRunForMigrationTest false, no
		// entry is expected for the order regex even after a second's wait.
		Thread.sleep(1000);
		assertFalse(ResponseTimeFileReporter.responseTimeMap.containsKey("/api/order.json.*"));
	}
}
