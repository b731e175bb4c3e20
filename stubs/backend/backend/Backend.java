/*
 * The app's backend replacement: the server behind Url.IP can't be had, so this small HTTP server
 * on loopback answers the endpoints the app calls, JSON in and out in the shape of the app's beans,
 * from an in-memory store seeded from stubs/data/seed.json. Tests and the launcher start it
 * in-process on a free port; start() points Url.IP and Url.WebIP at it. The seed names its pictures
 * and pages on SEED_HOST; they are resolved against the replacement's own address, which serves a
 * placeholder picture for each picture (IMAGES) and the seed's pages (table "pages") as HTML.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

public class Backend {

    public static final String API = "/woodring/api/";
    public static final int PAGE_SIZE = 10;
    public static final String FILES = "/files/";
    /** the web pages the app opens: agreement?id=N (table "agreements") and product?id=N (its description) */
    public static final String PAGES = "/shop/display/";
    public static final String IMAGES = "/img/";
    static final String SEED_HOST = "http://127.0.0.1/";
    private static Backend instance;

    public final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, Function<JsonObject, JsonObject>> routes = new HashMap<>();
    /** the endpoints as registered, which reset() puts back over a test's own route */
    private final Map<String, Function<JsonObject, JsonObject>> registered = new HashMap<>();
    private final HttpServer server;
    private final String base;
    private int nextId = 1000;

    /** Starts the replacement once per class loader and points the app's Url at it. */
    public static synchronized Backend start() throws IOException {
        if (instance == null) {
            instance = new Backend();
            System.setProperty("jc.ip", instance.base + API);
            System.setProperty("jc.webip", instance.base);
            System.setProperty("jc.shopip", instance.base);
        }
        return instance;
    }

    private Backend() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        reset();
        Coupons.register(this);
        Orders.register(this);
        Cart.register(this);
        Addresses.register(this);
        Payments.register(this);
        Members.register(this);
        Wallet.register(this);
        Platform.register(this);
        Cases.register(this);
        Wiki.register(this);
        Products.register(this);
        Presale.register(this);
        Decoration.register(this);
        Catalogue.register(this);
        registered.putAll(routes);
        server.createContext("/", this::serve);
        server.start();
    }

    /** Puts every table back to the seed and every endpoint back, so each test starts from the same data. */
    public synchronized void reset() {
        routes.putAll(registered);
        tables.clear();
        JsonObject seed = JsonParser.parseString(new String(resource("/seed.json"), StandardCharsets.UTF_8)
                .replace(SEED_HOST, base + "/")).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement row : e.getValue().getAsJsonArray()) rows.add(row.getAsJsonObject());
            tables.put(e.getKey(), rows);
        }
    }

    /** Answers the endpoint with the handler; gives back the one it had. */
    public Function<JsonObject, JsonObject> route(String name, Function<JsonObject, JsonObject> handler) {
        return routes.put(name, handler);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith(FILES)) {
            serveFile(exchange, path.substring(FILES.length()));
            return;
        }
        if (path.startsWith(IMAGES)) {
            send(exchange, 200, "image/png", resource("/placeholder.png"));
            return;
        }
        if (path.startsWith(PAGES)) {
            servePage(exchange, path.substring(PAGES.length()), exchange.getRequestURI().getQuery());
            return;
        }
        if (!path.startsWith(API)) {
            servePage(exchange, path, null);
            return;
        }
        Function<JsonObject, JsonObject> handler = routes.get(path.substring(API.length()));
        JsonObject answer;
        int status = 200;
        if (handler == null) {
            status = 404;
            answer = error("no such endpoint: " + path);
        } else {
            JsonElement body = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
            synchronized (this) {
                try {
                    answer = handler.apply(body.isJsonObject() ? body.getAsJsonObject() : new JsonObject());
                } catch (RuntimeException e) {
                    answer = error("参数错误");
                }
            }
        }
        send(exchange, status, "application/json; charset=utf-8", new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    /** Uploaded files (table "files", base64 "data") are served at FILES + id. */
    private void serveFile(HttpExchange exchange, String id) throws IOException {
        List<JsonObject> found;
        synchronized (this) {
            found = select("files", f -> str(f, "id").equals(id));
        }
        byte[] bytes = found.isEmpty() ? new byte[0] : Base64.getDecoder().decode(str(found.get(0), "data"));
        send(exchange, found.isEmpty() ? 404 : 200, "application/octet-stream", bytes);
    }

    /** An agreement or a product's description (PAGES), or one of the seed's pages by its path. */
    private void servePage(HttpExchange exchange, String page, String query) throws IOException {
        String id = query == null ? "" : query.replaceFirst("^id=", "");
        boolean product = page.equals("product");
        List<JsonObject> found;
        synchronized (this) {
            found = page.equals("agreement") ? select("agreements", a -> str(a, "id").equals(id))
                    : product ? select("products", p -> str(p, "productid").equals(id))
                    : select("pages", p -> str(p, "path").equals(page));
        }
        String html = found.isEmpty() ? "" : "<html><body><h3>" + str(found.get(0), product ? "productname" : "title")
                + "</h3><p>" + str(found.get(0), product ? "descs" : "content") + "</p></body></html>";
        send(exchange, found.isEmpty() ? 404 : 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] resource(String name) {
        try (InputStream in = Backend.class.getResourceAsStream(name)) {
            return in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // ---- helpers for the endpoint groups ----

    /** The member named by the request's uid, or null. */
    public JsonObject member(JsonObject req) {
        List<JsonObject> found = select("members", m -> str(m, "uid").equals(str(req, "uid")));
        return found.isEmpty() ? null : found.get(0);
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
    }

    public static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("result", "1");
        o.addProperty("resultNote", "操作成功");
        return o;
    }

    public static JsonObject error(String note) {
        JsonObject o = new JsonObject();
        o.addProperty("result", "0");
        o.addProperty("resultNote", note);
        return o;
    }

    /** An ok answer with the row's fields at its top level. */
    public static JsonObject fields(JsonObject row) {
        JsonObject o = ok();
        row.entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        return o;
    }

    public static String str(JsonObject req, String key) {
        JsonElement e = req.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public List<JsonObject> select(String table, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : table(table)) if (filter.test(row)) out.add(row);
        return out;
    }

    public synchronized String newId() {
        return String.valueOf(nextId++);
    }

    /** Answers one page ("nowPage", from 1; "pageCount" rows, PAGE_SIZE when absent) of the rows as dataList, with totalPage. */
    public static JsonObject page(JsonObject req, List<JsonObject> rows) {
        int nowPage = req.has("nowPage") ? Math.max(1, req.get("nowPage").getAsInt()) : 1;
        int size = req.has("pageCount") ? Math.max(1, req.get("pageCount").getAsInt()) : PAGE_SIZE;
        JsonArray data = new JsonArray();
        for (int i = (nowPage - 1) * size; i < Math.min(rows.size(), nowPage * size); i++) data.add(rows.get(i));
        JsonObject o = list(data);
        o.addProperty("totalPage", String.valueOf(Math.max(1, (rows.size() + size - 1) / size)));
        o.addProperty("totalCount", String.valueOf(rows.size()));
        return o;
    }

    /** Answers all the rows as dataList, for lists the app does not page. */
    public static JsonObject list(List<JsonObject> rows) {
        JsonArray data = new JsonArray();
        rows.forEach(data::add);
        return list(data);
    }

    public static JsonObject list(JsonArray data) {
        JsonObject o = ok();
        o.add("dataList", data);
        return o;
    }
}
