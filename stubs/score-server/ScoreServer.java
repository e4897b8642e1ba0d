/*
 * Stand-in for the game's WAP score site, which can't be had here: a small HTTP
 * server on this machine that answers the two pages the MIDlet asks for.
 *   GET /wapsite/SubmitScore.asp?game=G&name=N&score=S&series=40  records N with S for G
 *   GET /wapsite/ShowScore.asp?game=G&series=40&top=T             the best T of G as name~~score~~...
 * The scores are kept in memory. Start: java stubs/score-server/ScoreServer.java [port]
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScoreServer {

	static class Entry {
		final String name;
		final int score;

		Entry(String name, int score) {
			this.name = name;
			this.score = score;
		}
	}

	private final Map<String, List<Entry>> games = new HashMap<>();

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8040;
		ScoreServer scores = new ScoreServer();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/wapsite/SubmitScore.asp", scores::submit);
		server.createContext("/wapsite/ShowScore.asp", scores::show);
		server.start();
		System.out.println("Score server on http://127.0.0.1:" + port);
	}

	private void submit(HttpExchange exchange) throws IOException {
		Map<String, String> query = query(exchange);
		synchronized (games) {
			games.computeIfAbsent(query.get("game"), game -> new ArrayList<>())
					.add(new Entry(query.get("name"), Integer.parseInt(query.get("score"))));
		}
		answer(exchange, "OK");
	}

	private void show(HttpExchange exchange) throws IOException {
		Map<String, String> query = query(exchange);
		List<Entry> best;
		synchronized (games) {
			best = new ArrayList<>(games.getOrDefault(query.get("game"), new ArrayList<>()));
		}
		best.sort((a, b) -> b.score - a.score);
		StringBuilder body = new StringBuilder();
		for (Entry entry : best.subList(0, Math.min(best.size(), Integer.parseInt(query.get("top"))))) {
			body.append(body.length() > 0 ? "~~" : "").append(entry.name).append("~~").append(entry.score);
		}
		answer(exchange, body.toString());
	}

	private static Map<String, String> query(HttpExchange exchange) throws IOException {
		Map<String, String> query = new HashMap<>();
		String raw = exchange.getRequestURI().getRawQuery();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0)
				query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
		}
		return query;
	}

	private static void answer(HttpExchange exchange, String body) throws IOException {
		byte[] bytes = body.getBytes("UTF-8");
		exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
