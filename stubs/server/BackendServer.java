// The stand-in for the app's own backend: the real server can't be had, so
// this small server answers the calls that the app's service classes make, on data it holds.
package server;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

/**
 * Listens on 127.0.0.1 and answers SERVER_URL + "v1/&lt;module&gt;/&lt;call&gt;" with the JSON
 * envelope {"status","message","result"}. Its data starts from /server/seed.json; accounts,
 * tokens, SMS codes, orders, collections, trips, notes and the like are kept in memory.
 */
public class BackendServer {

	/** The port of HttpClientConfig.SERVER_URL's default, "http://127.0.0.1:8765/". */
	public static final int DEFAULT_PORT = 8765;

	/** One module area of the backend: answers its calls, or null for a call it does not know. */
	public interface Api {
		Reply handle(Request req);
	}

	private final HttpServer http;
	private final Store store;
	private final Map<String, Api> apis = new LinkedHashMap<String, Api>();

	private BackendServer(HttpServer http, Store store) {
		this.http = http;
		this.store = store;
		AccountApi account = new AccountApi(store);
		apis.put("account", account);
		apis.put("integral", account);
		apis.put("growth", account);
		apis.put("invite", account);
		apis.put("system", new SystemApi(store));
		ScenicApi scenic = new ScenicApi(store);
		apis.put("scenic", scenic);
		apis.put("scenic/search", scenic);
		apis.put("scenic/destination", scenic);
		apis.put("pagepart", scenic);
		apis.put("common", scenic);
		apis.put("gam", scenic);
		ShopApi shop = new ShopApi(store);
		apis.put("hotel", shop);
		apis.put("food", shop);
		apis.put("order", shop);
		apis.put("commodity", shop);
		TripApi trip = new TripApi(store);
		apis.put("trip", trip);
		apis.put("notes", trip);
		apis.put("route", trip);
		apis.put("task", trip);
	}

	/** Starts the server on 127.0.0.1 at the given port (0: any free port). */
	public static BackendServer start(int port) {
		try {
			HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
			String url = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
			final BackendServer server = new BackendServer(http, Store.load(url));
			http.createContext("/", new HttpHandler() {
				@Override
				public void handle(HttpExchange exchange) throws IOException {
					server.serve(exchange);
				}
			});
			http.start();
			return server;
		} catch (IOException e) {
			throw new IllegalStateException("backend stand-in cannot listen on port " + port, e);
		}
	}

	public int getPort() {
		return http.getAddress().getPort();
	}

	/** The URL to give the app as the system property velnotro.server. */
	public String getUrl() {
		return "http://127.0.0.1:" + getPort() + "/";
	}

	public void stop() {
		http.stop(0);
	}

	public Store getStore() {
		return store;
	}

	/** The last SMS code sent to the mobile number, or null. */
	public String lastSmsCode(String mobile) {
		return store.lastSmsCode(mobile);
	}

	private void serve(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		if (path.startsWith("/files/")) {
			serveFile(exchange, path.substring(7));
			return;
		}
		if (!path.startsWith("/v1/")) {
			servePage(exchange, path);
			return;
		}
		Reply reply;
		int httpStatus = 200;
		try {
			Request req = Request.read(exchange);
			Api api = apis.get(req.module);
			synchronized (store) {
				reply = api == null ? null : api.handle(req);
			}
			if (reply == null) {
				httpStatus = 404;
				reply = Reply.fail(Reply.NOT_FOUND, "no such call: " + exchange.getRequestURI().getPath());
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
			httpStatus = 500;
			reply = Reply.fail("500", "server error: " + e);
		}
		byte[] body = reply.toJson().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		exchange.sendResponseHeaders(httpStatus, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	/** An uploaded file, as kept by Store.saveFile. */
	private void serveFile(HttpExchange exchange, String id) throws IOException {
		byte[] body;
		synchronized (store) {
			body = store.file(id);
		}
		if (body == null) {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		exchange.sendResponseHeaders(200, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	/** A plain grey PNG of 1x1 pixel: the picture at every image URL of the seed. */
	private static final byte[] PLACEHOLDER_PNG = java.util.Base64.getDecoder().decode(
			"iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGPYsGEDAAQkAhG7+/aHAAAAAElFTkSuQmCC");

	/**
	 * The pages and pictures the seed's URLs point at (FAQ answers, agreement, share and activity
	 * pages, images): a picture for .png, else a small HTML page, an FAQ page showing its answer.
	 */
	private void servePage(HttpExchange exchange, String path) throws IOException {
		byte[] body;
		if (path.endsWith(".png")) {
			body = PLACEHOLDER_PNG;
			exchange.getResponseHeaders().set("Content-Type", "image/png");
		} else {
			String title = path;
			String text = "";
			synchronized (store) {
				com.alibaba.fastjson.JSONObject faq = store.find("faqs", "pageurl", store.baseUrl + path.substring(1));
				if (faq != null) {
					title = faq.getString("title");
					text = faq.getString("content");
				}
			}
			body = ("<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1><p>" + text
					+ "</p></body></html>").getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
		}
		exchange.sendResponseHeaders(200, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	public static void main(String[] args) {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
		BackendServer server = start(port);
		System.out.println("backend stand-in listening on " + server.getUrl());
	}
}
