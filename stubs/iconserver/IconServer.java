// Stand-in for the recommended apps' icon server (www.apps.example), which this machine can't reach.
// A JDK HTTP server on this machine's loopback that serves, under /uploads/RecommendedApplication/,
// the icon PNGs kept beside this file, and answers 404 for a name it doesn't hold. start() points
// the JVM's http.proxyHost / http.proxyPort at it, so the address the app names reaches it
// unchanged; stop() takes that setting back.
package iconserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public final class IconServer {
    public static final String PATH = "/uploads/RecommendedApplication/";
    public static final File FOLDER = new File("stubs/iconserver");

    private final HttpServer server;

    private IconServer(HttpServer server) {
        this.server = server;
    }

    public static IconServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", IconServer::answer);
        server.start();
        System.setProperty("http.proxyHost", "localhost");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        return new IconServer(server);
    }

    public void stop() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop(0);
    }

    private static void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.startsWith(PATH) ? path.substring(PATH.length()) : "";
        File icon = new File(FOLDER, name);
        if (name.isEmpty() || name.contains("/") || !name.endsWith(".png") || !icon.isFile()) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            byte[] bytes = Files.readAllBytes(icon.toPath());
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }
}
