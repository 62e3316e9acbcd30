// Stands in for the two servers under comparison, server1 (the original) and server2 (the one
// under test): it answers every GET and POST with the JSON file under FOLDER that the request path
// names. Run: java stubs/servers/JsonFileServer.java PORT FOLDER

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class JsonFileServer {

	public static void main(String[] args) throws IOException {
		int port = Integer.parseInt(args[0]);
		Path folder = Paths.get(args[1]);
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/", exchange -> answer(exchange, folder));
		server.start();
		System.out.println("Serving " + folder + " on localhost:" + port);
	}

	private static void answer(HttpExchange exchange, Path folder) throws IOException {
		// getPath leaves the query string out
		String path = exchange.getRequestURI().getPath();
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		StringBuilder printed = new StringBuilder(exchange.getRequestMethod() + " " + path + "\n");
		exchange.getRequestHeaders().forEach((name, values) -> printed.append("  " + name + ": " + String.join(", ", values) + "\n"));
		printed.append("  body: " + body);
		System.out.println(printed);

		Path file = folder.resolve(path.substring(1));
		boolean found = Files.isRegularFile(file);
		byte[] answer = found ? Files.readAllBytes(file) : new byte[0];
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(found ? 200 : 404, found ? answer.length : -1);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(answer);
		}
	}
}
