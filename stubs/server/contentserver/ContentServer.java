// Stand-in for the app's content server, which can't be had here: an HTTP server on 127.0.0.1 at
// a free port, for the start and the tests. /link.json is the link document, keyed by the app's
// package name and pointing at /content.json; /content.json is the content file, with each
// "{server}" in it replaced by this server's address; any other path is a file beside the
// content file (the pictures). A missing file answers 404.
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class ContentServer {
    private final HttpServer server;

    public ContentServer(Path content, String packageName) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/link.json", exchange -> send(exchange,
                ("{\"" + packageName + "\": \"" + url("/content.json") + "\"}").getBytes(StandardCharsets.UTF_8)));
        server.createContext("/content.json", exchange -> send(exchange, !Files.isRegularFile(content) ? null
                : Files.readString(content).replace("{server}", url("")).getBytes(StandardCharsets.UTF_8)));
        server.createContext("/", exchange -> {
            Path file = content.toAbsolutePath().getParent().resolve(exchange.getRequestURI().getPath().substring(1));
            send(exchange, Files.isRegularFile(file) ? Files.readAllBytes(file) : null);
        });
        server.start();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    public void stop() {
        server.stop(0);
    }

    private static void send(HttpExchange exchange, byte[] body) throws IOException {
        int status = body == null ? 404 : 200;
        if (body == null) body = "not found".getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
