package appstore;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Stand-in for the app catalogue server behind ixlatia.moreapp.AppUrls.appStoreUrl: serves, on
 * loopback, a catalogue JSON file and the files beside it (the icons). "{base}" in the catalogue
 * becomes this server's base URL. Set AppUrls.appStoreUrl to what start returns.
 */
public final class CatalogueServer {
	private HttpServer server;

	/** Serves the folder of the catalogue on 127.0.0.1:port (0 = any free port); returns the catalogue's URL. */
	public String start(File catalogue, int port) throws IOException {
		File folder = catalogue.getAbsoluteFile().getParentFile();
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
		server.createContext("/", exchange -> serve(exchange, folder, catalogue.getName(), base));
		server.start();
		return base + catalogue.getName();
	}

	public void stop() {
		server.stop(0);
	}

	private static void serve(HttpExchange exchange, File folder, String catalogueName, String base) throws IOException {
		String name = exchange.getRequestURI().getPath().substring(1);
		File file = new File(folder, name);
		if (name.isEmpty() || name.contains("/") || !file.isFile()) {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		byte[] body = Files.readAllBytes(file.toPath());
		if (name.equals(catalogueName)) {
			body = new String(body, StandardCharsets.UTF_8).replace("{base}", base).getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		} else {
			exchange.getResponseHeaders().set("Content-Type", "image/png");
		}
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	/** args: [catalogue file (default stubs/appstore/catalogue.json)] [port (default 0)]; runs until killed. */
	public static void main(String[] args) throws IOException {
		File catalogue = new File(args.length > 0 ? args[0] : "stubs/appstore/catalogue.json");
		int port = args.length > 1 ? Integer.parseInt(args[1]) : 0;
		System.out.println(new CatalogueServer().start(catalogue, port));
	}
}
