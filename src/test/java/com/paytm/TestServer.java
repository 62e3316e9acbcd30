package com.paytm;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/*
 * HTTP server for the tests: answers a path with the body put in answers (status 200), else 404,
 * records each request it gets and gives its address to the setting of the given name
 */
public class TestServer {

	public final Map<String, String> answers = new ConcurrentHashMap<String, String>();
	public final List<String> requests = new CopyOnWriteArrayList<String>();
	public final HttpServer server;

	public TestServer(String setting, int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/", exchange -> {
			// "METHOD uri", a "name: value" line a header, a blank line and the body
			StringBuilder request = new StringBuilder(exchange.getRequestMethod() + " " + exchange.getRequestURI() + "\n");
			exchange.getRequestHeaders().forEach((name, values) -> request.append(name.toLowerCase() + ": " + values.get(0) + "\n"));
			requests.add(request + "\n" + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			String answer = answers.get(exchange.getRequestURI().getPath());
			byte[] body = answer == null ? new byte[0] : answer.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(answer == null ? 404 : 200, answer == null ? -1 : body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		System.setProperty(setting, "localhost:" + server.getAddress().getPort());
	}
}
