/*
 * Runs a loopback JDK HttpServer on a free port that answers OData-style queries over in-memory
 * JSON rows and records each request URI so tests can check what a client sent.
 */
package TallaLin;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.IntPredicate;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

// Stand-in for the Sage 200 API, for tests only: a JDK HttpServer on 127.0.0.1 that serves the rows it is given
// for each resource (the last segment of the request's path), applying $filter, then $orderby, then $skip and $top
// (at most 500), $select, and $count (the filtered rows).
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
            List<JSONObject> matched = new ArrayList<>(rows);
            if (query.containsKey("$filter")) matched.removeIf(new Filter(query.get("$filter")).or().negate());
            if (query.containsKey("$orderby")) matched.sort(order(query.get("$orderby")));
            int skip = Integer.parseInt(query.getOrDefault("$skip", "0"));
            int top = Math.min(500, Integer.parseInt(query.getOrDefault("$top", "500")));
            JSONArray page = new JSONArray();
            for (int index = skip; index < Math.min(matched.size(), skip + top); index++) {
                JSONObject row = matched.get(index);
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
                    ? new JSONObject().put("@odata.count", matched.size()).put("value", page).toString()
                    : page.toString();
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream output = exchange.getResponseBody()) {
            output.write(bytes);
        }
    }

    // $orderby: comma-separated fields, each optionally followed by desc.
    private static Comparator<JSONObject> order(String orderBy) {
        Comparator<JSONObject> order = (left, right) -> 0;
        for (String item : orderBy.trim().split("\\s*,\\s*")) {
            String[] words = item.split("\\s+");
            Comparator<JSONObject> field = (left, right) -> compare(left.opt(words[0]), right.opt(words[0]));
            order = order.thenComparing(words.length > 1 && words[1].equals("desc") ? field.reversed() : field);
        }
        return order;
    }

    // Numbers by value, anything else as text.
    private static int compare(Object left, Object right) {
        return left instanceof Number && right instanceof Number
                ? Double.compare(((Number) left).doubleValue(), ((Number) right).doubleValue())
                : String.valueOf(left).compareTo(String.valueOf(right));
    }

    // $filter: comparisons (eq ne gt ge lt le) of a field with a number or a quoted string ('' is one quote),
    // joined by and / or, in parentheses.
    private static final class Filter {
        private final List<String> tokens = new ArrayList<>();
        private int next;

        Filter(String text) {
            Matcher matcher = Pattern.compile("'(?:[^']|'')*'|[()]|[^\\s()]+").matcher(text);
            while (matcher.find()) tokens.add(matcher.group());
        }

        Predicate<JSONObject> or() {
            Predicate<JSONObject> test = and();
            while (next < tokens.size() && tokens.get(next).equals("or")) {
                next++;
                test = test.or(and());
            }
            return test;
        }

        private Predicate<JSONObject> and() {
            Predicate<JSONObject> test = comparison();
            while (next < tokens.size() && tokens.get(next).equals("and")) {
                next++;
                test = test.and(comparison());
            }
            return test;
        }

        /**
         * Only a small subset of the OData $filter grammar is read here: functions, not,
         * arithmetic and typed literals such as dates, which OData defines, are not understood,
         * and an operator outside the six listed ends in IllegalArgumentException.
         */
        private Predicate<JSONObject> comparison() {
            if (tokens.get(next).equals("(")) {
                next++;
                Predicate<JSONObject> test = or();
                next++; // the closing bracket
                return test;
            }
            String field = tokens.get(next++), operator = tokens.get(next++), literal = tokens.get(next++);
            Object value = literal.startsWith("'") ? literal.substring(1, literal.length() - 1).replace("''", "'") : Double.valueOf(literal);
            IntPredicate holds = switch (operator) {
                case "eq" -> order -> order == 0;
                case "ne" -> order -> order != 0;
                case "gt" -> order -> order > 0;
                case "ge" -> order -> order >= 0;
                case "lt" -> order -> order < 0;
                case "le" -> order -> order <= 0;
                default -> throw new IllegalArgumentException("No operator " + operator + " in $filter.");
            };
            return row -> holds.test(compare(row.opt(field), value));
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
