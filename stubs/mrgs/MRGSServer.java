// Stand-in for the service's server, on 127.0.0.1 at a free port: GET /geo answers the country
// that countries gives for the caller's address (404 when none); /gdpr answers 200 to POST, else 405.
package mrgs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Map;

public class MRGSServer {
    public static HttpServer start(final Map<String, String> countries) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/geo", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String country = countries.get(exchange.getRemoteAddress().getAddress().getHostAddress());
                if (country == null) {
                    exchange.sendResponseHeaders(404, -1);
                } else {
                    byte[] body = ("{\"country\":\"" + country + "\"}").getBytes("UTF-8");
                    exchange.sendResponseHeaders(200, body.length);
                    exchange.getResponseBody().write(body);
                }
                exchange.close();
            }
        });
        server.createContext("/gdpr", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                exchange.sendResponseHeaders("POST".equals(exchange.getRequestMethod()) ? 200 : 405, -1);
                exchange.close();
            }
        });
        server.start();
        return server;
    }
}
