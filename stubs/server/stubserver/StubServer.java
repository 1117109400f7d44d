/*
 * Stand-in for the club's server (the "efithealth2" HTTP API the app calls), which can't be had here.
 * A small HTTP server on this machine: it keeps members, clubs, cards, courses and the rest in memory, seeded from
 * the plain data file stubs/server/data.json, and computes every answer from that data and the request.
 * Start: mvn -q -B test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=stubserver.StubServer [-Dexec.args="PORT"]
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class StubServer {

    /** One answer of the API: computed from the data and the request. */
    public interface Api {
        JsonElement answer(Request request);
    }

    /** A request: its path and its parameters, from the query string and a form body alike. */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final byte[] body;

        Request(String method, String path, byte[] body) {
            this.method = method;
            this.path = path;
            this.body = body;
        }

        public String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        public int intParam(String name, int fallback) {
            try {
                return Integer.parseInt(param(name).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    public static final File DEFAULT_DATA = new File("stubs/server/data.json");

    private final HttpServer http;
    private final File dataFile;
    private final Map<String, Api> routes = new HashMap<>();
    /** The object store's files (PUT/GET /oss/NAME). */
    final Map<String, byte[]> files = new HashMap<>();
    JsonObject data;

    private StubServer(int port, File dataFile) throws IOException {
        this.dataFile = dataFile;
        reset();
        AccountApi.register(this);
        HomeApi.register(this);
        ClubApi.register(this);
        CourseApi.register(this);
        ShopApi.register(this);
        BodyApi.register(this);
        CustomerApi.register(this);
        SearchApi.register(this);
        ServiceApi.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.createContext("/", this::handle);
        http.start();
    }

    public static StubServer start(int port, File dataFile) throws IOException {
        return new StubServer(port, dataFile);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        StubServer server = start(port, args.length > 1 ? new File(args[1]) : DEFAULT_DATA);
        System.out.println("Stand-in server on http://127.0.0.1:" + server.port() + "/ (Ctrl-C stops it)");
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Forgets every change and reads the data file again. */
    public synchronized void reset() throws IOException {
        data = new JsonParser().parse(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        files.clear();
    }

    /** Serves {@code path} (e.g. "efithealth2/mlogin.do") with {@code api}. */
    void route(String path, Api api) {
        routes.put("/" + path, api);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            byte[] body = readAll(exchange.getRequestBody());
            Request request = new Request(exchange.getRequestMethod(), exchange.getRequestURI().getPath(), body);
            parse(exchange.getRequestURI().getRawQuery(), request.params);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(body, StandardCharsets.UTF_8), request.params);
            }
            if (request.path.startsWith("/oss/")) {
                // the club's object store: PUT keeps the bytes, GET gives them back
                String name = request.path.substring("/oss/".length());
                synchronized (this) {
                    if ("PUT".equals(request.method)) {
                        files.put(name, body);
                        send(exchange, 200, "application/json;charset=UTF-8", "{}".getBytes(StandardCharsets.UTF_8));
                    } else if (files.containsKey(name)) {
                        send(exchange, 200, "application/octet-stream", files.get(name));
                    } else {
                        send(exchange, 404, "text/plain;charset=UTF-8", ("no such object: " + name).getBytes(StandardCharsets.UTF_8));
                    }
                }
                return;
            }
            Api api = routes.get(request.path);
            if (api == null) {
                send(exchange, 404, "text/plain;charset=UTF-8", ("no such address: " + request.path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonElement answer;
            synchronized (this) {
                answer = api.answer(request);
            }
            send(exchange, 200, "application/json;charset=UTF-8", new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain;charset=UTF-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void parse(String query, Map<String, String> into) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- the data -------------------------------------------------------------------------------------------

    /** The rows of a table of the data file. */
    List<JsonObject> rows(String table) {
        List<JsonObject> rows = new ArrayList<>();
        JsonArray array = data.getAsJsonArray(table);
        if (array != null) {
            for (JsonElement row : array) {
                rows.add(row.getAsJsonObject());
            }
        }
        return rows;
    }

    /** The first row of {@code table} whose {@code key} is {@code value}, or null. */
    JsonObject find(String table, String key, String value) {
        for (JsonObject row : rows(table)) {
            if (value != null && value.equals(text(row, key))) {
                return row;
            }
        }
        return null;
    }

    /** The rows of {@code table} whose {@code key} is {@code value}. */
    List<JsonObject> where(String table, String key, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : rows(table)) {
            if (value != null && value.equals(text(row, key))) {
                found.add(row);
            }
        }
        return found;
    }

    static String text(JsonObject row, String key) {
        JsonElement value = row.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** Page {@code pageIndex} (1-based) of {@code pageSize} rows. */
    static <T> List<T> page(List<T> rows, int pageIndex, int pageSize) {
        int from = Math.max(0, (pageIndex - 1) * pageSize);
        return from >= rows.size() ? new ArrayList<T>() : new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + pageSize)));
    }

    /** A copy of {@code row} with only {@code keys}. */
    static JsonObject pick(JsonObject row, String... keys) {
        JsonObject copy = new JsonObject();
        for (String key : keys) {
            if (row.has(key)) {
                copy.add(key, row.get(key));
            }
        }
        return copy;
    }

    static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) {
            array.add(row);
        }
        return array;
    }

    /** A successful answer: {@code body} with msgFlag "1". */
    static JsonObject ok(JsonObject body, String message) {
        body.addProperty("msgFlag", "1");
        body.addProperty("msgContent", message);
        return body;
    }

    /** A refusal: msgFlag "0" with the server's message. */
    static JsonObject refuse(String message) {
        JsonObject body = new JsonObject();
        body.addProperty("msgFlag", "0");
        body.addProperty("msgContent", message);
        return body;
    }
}
