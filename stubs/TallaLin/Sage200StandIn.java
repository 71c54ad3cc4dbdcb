package TallaLin;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

// Stand-in for the Sage 200 API, for tests only: a JDK HttpServer on 127.0.0.1 that serves the rows it is given
// for each resource (the last segment of the request's path), applying $top (at most 500), $skip, $select and $count.
class Sage200StandIn implements AutoCloseable {
    private final HttpServer server;
    private final Map<String, List<JSONObject>> resources = new ConcurrentHashMap<>();
    // the request URIs received, in order
    final List<String> requests = new CopyOnWriteArrayList<>();

    Sage200StandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    // The address that the session's BaseURL setting takes.
    String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    void serve(String resource, List<JSONObject> rows) {
        resources.put(resource, rows);
    }

    private void answer(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        requests.add(uri.toString());
        String path = uri.getPath();
        List<JSONObject> rows = resources.get(path.substring(path.lastIndexOf('/') + 1));
        Map<String, String> query = new HashMap<>();
        if (uri.getRawQuery() != null) {
            for (String pair : uri.getRawQuery().split("&")) {
                int equals = pair.indexOf('=');
                query.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        int status = 200;
        String body;
        if (rows == null) {
            status = 404;
            body = new JSONObject().put("message", "No resource " + path).toString();
        } else {
            int skip = Integer.parseInt(query.getOrDefault("$skip", "0"));
            int top = Math.min(500, Integer.parseInt(query.getOrDefault("$top", "500")));
            JSONArray page = new JSONArray();
            for (int index = skip; index < Math.min(rows.size(), skip + top); index++) {
                JSONObject row = rows.get(index);
                if (query.containsKey("$select")) {
                    JSONObject selected = new JSONObject();
                    for (String field : query.get("$select").split(",")) {
                        if (row.has(field)) selected.put(field, row.get(field));
                    }
                    row = selected;
                }
                page.put(row);
            }
            body = "true".equals(query.get("$count"))
                    ? new JSONObject().put("@odata.count", rows.size()).put("value", page).toString()
                    : page.toString();
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream output = exchange.getResponseBody()) {
            output.write(bytes);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
