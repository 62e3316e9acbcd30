/*
 * Sends a GET and a POST as JSON messages through Kafka to both test servers, then checks what
 * each server received and how the comparison counted them. The /get answers are equal and the
 * /post answers differ, so one pass and one comparable fail are expected.
 */
package com.paytm.trafficreplaykafka;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.paytm.TestServer;
import com.paytm.utils.Comparator;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class JsonReplayTest extends ReplayTestBase {

	@Test
	void jsonGetAndPostReachBothServersAndAreCompared(@TempDir Path dir) throws Exception {
		server1.answers.put("/get", "{\"a\":1}");
		server2.answers.put("/get", "{\"a\":1}");
		server1.answers.put("/post", "{\"a\":1}");
		server2.answers.put("/post", "{\"a\":2}");

		// The POST URL has no leading slash, yet the servers see /post; its X-Trace value contains
		// "GET" and must still reach the servers whole.
		Comparator comparator = replay(dir, 2,
				"{\"Req_URL\":\"/get?id=1\",\"Req_Method\":\"GET\",\"Req_Headers\":{},\"Req_Body\":\"\"}",
				"{\"Req_URL\":\"post\",\"Req_Method\":\"POST\",\"Req_Headers\":{\"Content-Length\":\"7\",\"X-Trace\":\"GET t:1\"},\"Req_Body\":\"{\\\"q\\\":1}\"}");

		for (TestServer server : List.of(server1, server2)) {
			assertEquals(2, server.requests.size());
			assertTrue(server.requests.get(0).startsWith("GET /get?id=1\n"));
			String post = server.requests.get(1);
			assertTrue(post.startsWith("POST /post\n") && post.contains("x-trace: GET t:1\n") && post.endsWith("\n\n{\"q\":1}"), post);
		}
		assertEquals(1, comparator.getPassCount());
		assertEquals(1, comparator.getFailCount_Comparable());
		String report = Files.readString(dir.resolve("HtmlReport_1.html"));
		// The report row reads total 2, pass 1, comparable fail 1, not-comparable fail 0 and
		// exceptions 0, and the report must contain no escaped <br />.
		assertTrue(report.contains("<td>2</td><td>1</td><td>1</td><td>0</td><td>0</td>") && !report.contains("&lt;br /&gt;"), report);
		assertTrue(Files.readString(dir.resolve("status.txt")).contains("Total Hits              :  2"));
	}
}
