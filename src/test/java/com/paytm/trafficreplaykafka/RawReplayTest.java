/*
 * Replays raw messages, each an id line followed by an HTTP request, with isRequestMsgInJsonFormat
 * set to false before any test runs. Of the three messages only the last POST is expected to reach
 * the servers: one has a non-numeric Content-Length and another is a PUT.
 */
package com.paytm.trafficreplaykafka;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.paytm.TestServer;
import com.paytm.utils.Comparator;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RawReplayTest extends ReplayTestBase {

	@BeforeAll
	static void rawMessages() {
		System.setProperty("isRequestMsgInJsonFormat", "false");
	}

	@Test
	void rawPostKeepsHeaderValuesWholeAndPutAndBrokenMessagesAreSkipped(@TempDir Path dir) throws Exception {
		server1.answers.put("/raw", "{\"a\":1}");
		server2.answers.put("/raw", "{\"a\":1}");

		// The replay waits for just one request in the report, because the first two messages are
		// expected to be skipped.
		Comparator comparator = replay(dir, 1,
				"1 a0 0 0\nPOST /raw HTTP/1.1\r\nContent-Length: two\r\n\r\n{}",
				"1 a1 1 0\nPUT /raw HTTP/1.1\r\nContent-Length: 2\r\n\r\n{}",
				"1 a2 2 0\nPOST /raw?x=1 HTTP/1.1\r\nReferer: http://shop:8080/a\r\nX-Note: GET\r\nContent-Length: 7\r\n\r\n{\"q\":1}");

		for (TestServer server : List.of(server1, server2)) {
			assertEquals(1, server.requests.size());
			String post = server.requests.get(0);
			// The Referer value contains colons and must arrive whole, not cut at the first colon.
			assertTrue(post.startsWith("POST /raw?x=1\n") && post.contains("referer: http://shop:8080/a\n") && post.endsWith("\n\n{\"q\":1}"), post);
		}
		assertEquals(1, comparator.getTotalCount());
		assertEquals(1, comparator.getPassCount());
	}
}
