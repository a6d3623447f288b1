/*
 * Stand-in for the TalentHire backend: a small HTTP server on 127.0.0.1 that serves the endpoints
 * the app calls, with the methods, parameters and JSON that the app's code sends and reads. It
 * keeps its data in memory, starting from data.json beside this file, stores what is posted and
 * answers from what it stores. Each area of the app registers its endpoints in its own class.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandInServer {

    /** The data file the first organisations and users come from. */
    public static final String DATA_FILE = "stubs/server/standin/data.json";

    /** One request: its method, path and raw query, the fields of its query, form or multipart body, and its files. */
    public static class Request {
        public String method;
        public String path;
        public String query;
        public String body = "";
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();
        public final Map<String, String> fileNames = new HashMap<>();
        public Matcher match;
        public final Map<String, String> headers = new HashMap<>();

        public String param(String name) {
            return params.get(name);
        }

        public String param(String name, String fallback) {
            String value = params.get(name);
            return value == null ? fallback : value;
        }

        /** A group of the route's pattern, e.g. the record id in "key/leads/(\\d+)/". */
        public String group(int i) {
            return match.group(i);
        }
    }

    /** A reply that sends the app on to another address. */
    public static class Redirect {
        final String location;

        public Redirect(String location) {
            this.location = location;
        }
    }

    /** Answers a request: a Redirect redirects, a JsonElement is sent as JSON, a byte[] as it is, anything else as text. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    private static class Route {
        final String method;
        final Pattern path;
        final Handler handler;

        Route(String method, Pattern path, Handler handler) {
            this.method = method;
            this.path = path;
            this.handler = handler;
        }
    }

    public final Gson gson = new Gson();
    /** The RingCentral stand-in's tokens. */
    RingCentralApi ringCentral;
    /** The stored data: one array per kind of record, starting with the data file's. */
    public final JsonObject db;
    /** Files the app uploaded, by the path the server gave them; GET serves them. */
    public final Map<String, byte[]> files = new HashMap<>();
    /** Every request served, newest last, for a caller that checks what the app sent (read while the server adds). */
    public final List<Request> requests = new java.util.concurrent.CopyOnWriteArrayList<>();
    private final List<Route> routes = new ArrayList<>();
    private final HttpServer http;
    /** Requests being answered now, and when the last one came in or was answered: a caller waits for quiet. */
    public final java.util.concurrent.atomic.AtomicInteger inFlight = new java.util.concurrent.atomic.AtomicInteger();
    public volatile long lastRequest;
    private int nextId = 1000;

    public StandInServer(int port) throws IOException {
        db = new JsonParser().parse(new String(Files.readAllBytes(Paths.get(DATA_FILE)), StandardCharsets.UTF_8)).getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        // Uploaded files, and a plain square of colour for any other image path (logos, pictures).
        on("GET", "/((?:images|files)/.+)", r -> files.containsKey(r.group(1)) ? files.get(r.group(1)) : placeholderImage(r.group(1)));
        AccountApi.register(this);
        AccountApi.registerProfile(this);
        DashboardApi.register(this);
        RingCentralApi.register(this);
        NotificationsApi.register(this);
        ClientsApi.register(this);
        EBoardingApi.register(this);
        LeadsApi.register(this);
        VendorsApi.register(this);
        JobsApi.register(this);
        PostingsApi.register(this);
        ApplicantsApi.register(this);
        ApplicationsApi.register(this);
        InterviewsApi.register(this);
        SubmissionsApi.register(this);
        BenchApi.register(this);
        PlacementsApi.register(this);
        ReportsApi.register(this);
        MessagingApi.register(this);
        UsersApi.register(this);
    }

    public static StandInServer start(int port) throws IOException {
        StandInServer server = new StandInServer(port);
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    /** The server URL the app is pointed at, ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Adds an endpoint; method null takes any method, and path is a regular expression. */
    public void on(String method, String path, Handler handler) {
        routes.add(new Route(method, Pattern.compile(path), handler));
    }

    public synchronized String newId() {
        return String.valueOf(nextId++);
    }

    public JsonArray table(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    /** The first record of a table whose field has the given value, or null. */
    public JsonObject find(String table, String field, String value) {
        for (JsonElement e : table(table)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    /** A JSON object from alternating keys and values. */
    public static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object v = keysAndValues[i + 1];
            String k = (String) keysAndValues[i];
            if (v instanceof JsonElement) {
                o.add(k, (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty(k, (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty(k, (Boolean) v);
            } else {
                o.addProperty(k, v == null ? null : v.toString());
            }
        }
        return o;
    }

    /** The rows of the given page (from 1) of a list cut into pages of the given size. */
    public static <T> List<T> page(List<T> rows, int page, int size) {
        return rows.subList(Math.min((page - 1) * size, rows.size()), Math.min(page * size, rows.size()));
    }

    /** The reply the legacy endpoints give: a status and a message. */
    public static JsonObject status(int status, String message) {
        return obj("status", status, "message", message);
    }

    private void serve(HttpExchange exchange) throws IOException {
        inFlight.incrementAndGet();
        lastRequest = System.currentTimeMillis();
        try {
            answer(exchange);
        } finally {
            lastRequest = System.currentTimeMillis();
            inFlight.decrementAndGet();
        }
    }

    private void answer(HttpExchange exchange) throws IOException {
        Request request = new Request();
        request.method = exchange.getRequestMethod();
        request.path = exchange.getRequestURI().getRawPath();
        request.query = exchange.getRequestURI().getRawQuery();
        exchange.getRequestHeaders().forEach((name, values) -> request.headers.put(name, values.get(0)));
        byte[] body = readAll(exchange.getRequestBody());
        parseQuery(request.query, request.params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), request);
        } else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(new String(body, StandardCharsets.UTF_8), request.params);
        } else {
            request.body = new String(body, StandardCharsets.UTF_8);
        }
        requests.add(request);
        Object reply;
        int code = 200;
        try {
            reply = dispatch(request);
            if (reply == null) {
                code = 404;
                reply = status(0, "Not found: " + request.path);
            }
        } catch (RingCentralApi.Refused e) {
            code = 401;
            reply = new com.google.gson.JsonParser().parse(e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            reply = status(0, "Server error: " + e);
        }
        if (reply instanceof Redirect) {
            exchange.getResponseHeaders().set("Location", ((Redirect) reply).location);
            exchange.sendResponseHeaders(302, -1);
            exchange.close();
            return;
        }
        byte[] out;
        if (reply instanceof byte[]) {
            out = (byte[]) reply;
            exchange.getResponseHeaders().set("Content-Type", "image/png");
        } else if (reply instanceof JsonElement) {
            out = gson.toJson((JsonElement) reply).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        } else {
            out = reply.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        }
        exchange.sendResponseHeaders(code, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private synchronized Object dispatch(Request request) throws Exception {
        String path = URLDecoder.decode(request.path, "UTF-8");
        for (Route route : routes) {
            Matcher m = route.path.matcher(path);
            if ((route.method == null || route.method.equals(request.method)) && m.matches()) {
                request.match = m;
                return route.handler.handle(request);
            }
        }
        return null;
    }

    private static byte[] placeholderImage(String path) throws IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        int colour = 0x404040 | (path.hashCode() & 0xBFBFBF);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                image.setRGB(x, y, colour);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseQuery(String query, Map<String, String> into) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    /** Splits a multipart body on its boundary; parts with a filename are files. */
    private static void parseMultipart(byte[] body, String boundary, Request request) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(body, start, headersEnd - start, StandardCharsets.ISO_8859_1);
            int contentEnd = next - 2;
            byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, Math.max(headersEnd + 4, contentEnd));
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (name.find()) {
                if (file.find()) {
                    request.files.put(name.group(1), content);
                    request.fileNames.put(name.group(1), file.group(1));
                } else {
                    request.params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** Runs the server alone: java standin.StandInServer [port]. */
    public static void main(String[] args) throws Exception {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in server at " + server.url());
    }
}
