package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stands for the app's backend server (the API behind app.net.ShopApi), which can't be had: a small
 * HTTP server that keeps its state in memory ({@link Db}), starts from the seed file
 * (stubs/server/seed.json) and computes every reply from that state and the request. Replies are
 * HTTP 200 with the envelope {"code":"0000","msg":..,"data":..}; a refusal carries another code.
 * The token issued by authentication/form comes back in the header "Authorization: bearer &lt;token&gt;".
 * <p>
 * Each group of endpoints registers its handlers in the route table (see {@link #routes()});
 * the bucket of the OSS stand-in ({@link OssStore}) is served at /&lt;bucket&gt;/&lt;key&gt;.
 * <p>
 * Run: java server.BackendServer [port] [seed.json]; tests call start(0) and stop().
 */
public class BackendServer {

    public static final String OK = "0000";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** One endpoint: returns the reply's data (null, a JsonElement or any object Gson writes), or a {@link Raw}. */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** A refusal: the envelope gets this code and message. */
    public static class ApiException extends RuntimeException {
        public final String code;

        public ApiException(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A reply that is not wrapped in the envelope (files, OSS replies). */
    public static class Raw {
        public final int status;
        public final String contentType;
        public final byte[] body;
        public final Map<String, String> headers = new LinkedHashMap<>();

        public Raw(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    static final class Route {
        final String method;
        final String[] parts;
        final boolean open;
        final Handler handler;

        Route(String method, String pattern, boolean open, Handler handler) {
            this.method = method;
            this.parts = pattern.split("/");
            this.open = open;
            this.handler = handler;
        }

        Map<String, String> match(String method, String[] path) {
            if (!this.method.equals(method) || parts.length != path.length) return null;
            Map<String, String> vars = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{") && parts[i].endsWith("}")) {
                    vars.put(parts[i].substring(1, parts[i].length() - 1), path[i]);
                } else if (!parts[i].equals(path[i])) {
                    return null;
                }
            }
            return vars;
        }
    }

    /** The route table; a group of endpoints adds itself with get/post (token needed) or openGet/openPost. */
    public static final class Routes {
        final List<Route> list = new ArrayList<>();

        public void get(String pattern, Handler h) {
            list.add(new Route("GET", pattern, false, h));
        }

        public void post(String pattern, Handler h) {
            list.add(new Route("POST", pattern, false, h));
        }

        public void openGet(String pattern, Handler h) {
            list.add(new Route("GET", pattern, true, h));
        }

        public void openPost(String pattern, Handler h) {
            list.add(new Route("POST", pattern, true, h));
        }
    }

    private static HttpServer server;
    private static Db db;
    private static Routes routes;

    static Routes routes() {
        Routes r = new Routes();
        AuthRoutes.register(r);
        CommonRoutes.register(r);
        StoreRoutes.register(r);
        MessageRoutes.register(r);
        MineRoutes.register(r);
        OrderRoutes.register(r);
        GoodsRoutes.register(r);
        TuanRoutes.register(r);
        TuanActivityRoutes.register(r);
        ShopRoutes.register(r);
        DataJobRoutes.register(r);
        StatisticRoutes.register(r);
        SettingsJobRoutes.register(r);
        AccountJobRoutes.register(r);
        MarketingJobRoutes.register(r);
        return r;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        if (args.length > 1) System.setProperty("server.seed", args[1]);
        int bound = start(port);
        System.out.println("backend listening on http://127.0.0.1:" + bound + "/");
    }

    /** Starts on the port (0 = any free one), fresh from the seed; returns the bound port. */
    public static synchronized int start(int port) throws IOException {
        if (server != null) stop();
        db = Db.load();
        routes = routes();
        server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", BackendServer::serve);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
        Pusher.close();
    }

    public static int port() {
        return server.getAddress().getPort();
    }

    /** The server's state, for tests and for the push of order messages. */
    public static Db db() {
        return db;
    }

    /** Marks the store's peer-analysis order paid: the payment itself is not served, so only a test's own call does this. */
    public static synchronized void payPeerOrder(String storeId, String orderId) {
        synchronized (db) {
            ShopRoutes.payPeerOrder(db.store(storeId), orderId);
        }
    }

    /**
     * Tells the store's devices of a new delivery order (message 11, which makes the app refresh
     * its lists and print the order): over MQTT on the store's topic and in the polling queue.
     */
    public static synchronized JsonObject publishOrder(String storeId, String orderId) {
        JsonObject params = new JsonObject();
        params.addProperty("orderId", orderId);
        return Pusher.push(db, storeId, 11, params, "新訂單", "訂單 " + orderId, null);
    }

    private static void serve(HttpExchange ex) throws IOException {
        Raw raw;
        synchronized (BackendServer.class) { // one request at a time: the app's background calls share the state
            raw = answer(ex);
        }
        for (Map.Entry<String, String> h : raw.headers.entrySet()) ex.getResponseHeaders().set(h.getKey(), h.getValue());
        if (raw.contentType != null) ex.getResponseHeaders().set("Content-Type", raw.contentType);
        boolean empty = raw.body == null || raw.body.length == 0 || "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(raw.status, empty ? -1 : raw.body.length);
        if (!empty) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(raw.body);
            }
        }
        ex.close();
    }

    private static Raw answer(HttpExchange ex) {
        Object result;
        try {
            Req req = Req.read(ex, db);
            String[] path = req.path.split("/");
            if (OssStore.owns(db, req.method, path)) {
                result = OssStore.handle(db, req, path);
            } else {
                result = dispatch(req, path);
            }
        } catch (ApiException e) {
            result = envelope(e.code, e.getMessage(), null);
        } catch (Exception e) {
            e.printStackTrace();
            result = envelope("9999", "伺服器錯誤：" + e, null);
        }
        Raw raw = result instanceof Raw ? (Raw) result
                : new Raw(200, "application/json;charset=UTF-8", GSON.toJson((JsonElement) result).getBytes(StandardCharsets.UTF_8));
        return raw;
    }

    private static Object dispatch(Req req, String[] path) throws Exception {
        for (Route route : routes.list) {
            Map<String, String> vars = route.match(req.method, path);
            if (vars == null) continue;
            req.vars.putAll(vars);
            if (!route.open && req.session == null) {
                throw new ApiException("401", "請重新登入");
            }
            Object data = route.handler.handle(req);
            if (data instanceof Raw) return data;
            return envelope(OK, "操作成功", data);
        }
        throw new ApiException("404", "沒有此接口：" + req.method + " " + req.path);
    }

    static JsonObject envelope(String code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return o;
    }

    /** One request: method, path without the leading slash, query and form fields, JSON body, path variables, session. */
    public static final class Req {
        public String method;
        public String path;
        public String host;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, String> vars = new HashMap<>();
        public final Map<String, String> headers = new HashMap<>();
        public byte[] bytes = new byte[0];
        public JsonElement json;
        public Db.Session session;

        static Req read(HttpExchange ex, Db db) throws IOException {
            Req r = new Req();
            r.method = ex.getRequestMethod();
            String raw = ex.getRequestURI().getRawPath();
            r.path = URLDecoder.decode(raw.startsWith("/") ? raw.substring(1) : raw, "UTF-8");
            for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
                r.headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
            }
            r.host = r.headers.getOrDefault("host", "127.0.0.1:" + ex.getLocalAddress().getPort());
            parseForm(ex.getRequestURI().getRawQuery(), r.params);
            try (InputStream in = ex.getRequestBody()) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                byte[] b = new byte[8192];
                int n;
                while ((n = in.read(b)) > 0) buf.write(b, 0, n);
                r.bytes = buf.toByteArray();
            }
            String type = r.headers.getOrDefault("content-type", "");
            if (type.contains("application/x-www-form-urlencoded")) {
                parseForm(new String(r.bytes, StandardCharsets.UTF_8), r.params);
            } else if (type.contains("json") && r.bytes.length > 0 && !"PUT".equals(r.method)) {
                r.json = JsonParser.parseString(new String(r.bytes, StandardCharsets.UTF_8));
            }
            String auth = r.headers.get("authorization");
            String token = auth == null ? null : auth.substring(auth.indexOf(' ') + 1).trim();
            r.session = token == null ? null : db.sessions.get(token);
            return r;
        }

        static void parseForm(String s, Map<String, String> into) throws IOException {
            if (s == null || s.isEmpty()) return;
            for (String pair : s.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                into.put(k, v);
            }
        }

        public String param(String name) {
            return params.get(name);
        }

        public String need(String name) {
            String v = params.get(name);
            if (v == null || v.isEmpty()) throw new ApiException("400", "缺少" + LABELS.getOrDefault(name, "參數 " + name));
            return v;
        }

        /** What each required parameter is, as a refusal names it to the user. */
        private static final Map<String, String> LABELS = new HashMap<>();

        static {
            String[] pairs = {"backId", "退款編號", "comment", "回覆內容", "commentId", "評價編號", "configKey", "設定項目",
                    "content", "回覆內容", "couponCode", "券碼", "date", "日期", "dateTime", "預約時間", "goodsId", "商品編號",
                    "id", "編號", "isShow", "顯示設定", "isTop", "置頂設定", "jPushId", "推送編號", "operationStatus", "營業狀態",
                    "orderId", "訂單編號", "parentId", "上級分類", "password", "密碼", "phone", "電話號碼", "recStatus", "處理結果",
                    "settleId", "結算單編號", "sn", "設備序號", "status", "狀態", "storeId", "門店編號", "username", "帳號名稱",
                    "vCode", "驗證碼", "version", "版本號"};
            for (int i = 0; i < pairs.length; i += 2) LABELS.put(pairs[i], pairs[i + 1]);
        }

        public int intParam(String name, int def) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? def : Integer.parseInt(v);
        }

        public String var(String name) {
            return vars.get(name);
        }

        /** The signed-in user's record. */
        public JsonObject user() {
            return session.user;
        }

        /** The session's current store record. */
        public JsonObject store() {
            return session.db.store(session.storeId);
        }

        /** This server's root as the caller reached it, e.g. http://127.0.0.1:8080/ */
        public String root() {
            return "http://" + host + "/";
        }
    }
}
