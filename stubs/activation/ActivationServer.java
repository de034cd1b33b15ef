// Stand-in for the game's activation server (not rebuilt): serves a config, takes each issued CDkey once.
package activation;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.*;

public class ActivationServer {
    public final Set<String> cdkeys; // issued, not used yet
    public final String url;

    public ActivationServer(String config, String... cdkeys) throws IOException {
        this.cdkeys = new HashSet<>(List.of(cdkeys));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = "{\"code\":200,\"data\":" + config + "}";
            if (exchange.getRequestURI().getPath().equals("/cdkey")) {
                body = this.cdkeys.remove(exchange.getRequestURI().getQuery().substring("cdkey=".length()))
                        ? "{\"code\":200,\"message\":\"CDkey activated\"}" : "{\"code\":403,\"message\":\"CDkey unknown or used\"}";
            }
            byte[] bytes = body.getBytes("UTF-8");
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort();
    }
}
