/*
 * Stand-in for the Alibaba OSS service, on this machine: a small HTTP server that stores the
 * bytes of every PUT under its path and answers GET /xianpro-images/<key> with the stored
 * object, or with a 404 OSS error when there is none. Start it, then point SDKUtils at it with
 * the system property oss.endpoint=http://127.0.0.1:<port>.
 */
package oss.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class OssLikeServer {
    public static final String BUCKET = "xianpro-images";
    private final Map<String, byte[]> objects = new ConcurrentHashMap<String, byte[]>();
    private final HttpServer server;

    public OssLikeServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The bytes stored under /bucket/key, or null. */
    public byte[] get(String bucket, String key) {
        return objects.get("/" + bucket + "/" + key);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] body = in.readAllBytes();
            if ("PUT".equals(exchange.getRequestMethod())) {
                objects.put(path, body);
                send(exchange, 200, new byte[0], "text/plain");
                return;
            }
        }
        byte[] object = path.startsWith("/" + BUCKET + "/") ? objects.get(path) : null;
        if ("GET".equals(exchange.getRequestMethod()) && object != null) {
            send(exchange, 200, object, "application/octet-stream");
        } else {
            String error = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>NoSuchKey</Code>"
                    + "<Message>The specified key does not exist.</Message><RequestId>local</RequestId>"
                    + "<HostId>127.0.0.1</HostId></Error>";
            send(exchange, 404, error.getBytes("UTF-8"), "application/xml");
        }
    }

    private static void send(HttpExchange exchange, int code, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.getResponseHeaders().set("x-oss-request-id", "local");
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
