/*
 * Stand-in for the freight platform's backend (the ralrezo, tms, bxc, pan and jtsm services that
 * ApiStrores calls). A plain in-memory HTTP server for tests and local runs; not the real service.
 */
package backendstub;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;

/**
 * Answers the app's calls on 127.0.0.1, routing on the path alone. State lives in a {@link Store}
 * begun from data.json; every POST gets the envelope {success, result, error{code,message}}.
 */
public class BackendServer {

    /** A call handler: returns the "result" value, or throws {@link Refused}. */
    interface Route {
        JsonElement run(Call call);
    }

    /** A refusal the backend sends back as success:false with this message. */
    static final class Refused extends RuntimeException {
        Refused(String message) {
            super(message);
        }
    }

    static Refused refuse(String message) {
        return new Refused(message);
    }

    /** ABP's text for a call without a session; the app drops it silently. */
    static final String NOT_LOGGED_IN = "Current user did not login to the application!";

    final Store db;
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    private final Map<String, Route> routes = new HashMap<>();
    private final Set<String> guestPaths = new HashSet<>();
    private final Set<String> quietPaths = new HashSet<>();
    /** Raw answers that the next call to a path gets instead of its own (status, body). */
    private final Map<String, Object[]> nextAnswers = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private HttpServer server;

    public BackendServer() {
        try (InputStream in = BackendServer.class.getResourceAsStream("data.json")) {
            db = new Store(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))
                    .getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException("data.json", e);
        }
        AccountApi.register(this);
        CarApi.register(this);
        GoodsApi.register(this);
        WaybillApi.register(this);
        PanApi.register(this);
    }

    /** Starts a server on 127.0.0.1:port (0 picks a free port) and returns it. */
    public static BackendServer start(int port) {
        BackendServer s = new BackendServer();
        try {
            s.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind 127.0.0.1:" + port, e);
        }
        s.server.createContext("/", s::handle);
        s.server.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        }));
        s.server.start();
        return s;
    }

    public void stop() {
        server.stop(0);
        ((java.util.concurrent.ExecutorService) server.getExecutor()).shutdownNow();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public static void main(String[] args) {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("backend stand-in listening on http://127.0.0.1:" + s.port() + "/");
    }

    // ---- test hooks ----

    /** The last SMS code made for this phone, or null. */
    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    /** Sets the version record that getVerison answers (a code above the app's offers an update). */
    public synchronized void setVersion(int versionCode, String versionName, boolean force) {
        JsonObject v = db.settings.getAsJsonObject("version");
        v.addProperty("versionCode", versionCode);
        v.addProperty("versionName", versionName);
        v.addProperty("update", force);
    }

    /** The live records of a table (drivers, cars, tmsWaybills, panWaybills, ...), for tests. */
    public synchronized List<JsonObject> records(String table) {
        return db.table(table);
    }

    /**
     * The next call to this path (e.g. "api/driverapp/v1/Driver_Center/Home") gets this HTTP status
     * and JSON body instead of its own answer, as a failing server would send (for tests).
     */
    public synchronized void answerNext(String path, int status, String body) {
        nextAnswers.put(path, new Object[]{status, body});
    }

    // ---- registration ----

    /** A call that needs a logged-in driver. */
    void on(String path, Route route) {
        routes.put(path, route);
    }

    /** A call a guest makes; it works without a token. */
    void guest(String path, Route route) {
        routes.put(path, route);
        guestPaths.add(path);
    }

    /** A call a guest's screen makes but that needs a driver: without a token it gets ABP's quiet text. */
    void quiet(String path, Route route) {
        routes.put(path, route);
        quietPaths.add(path);
    }

    String newCode(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, code);
        System.out.println("[backend] SMS code for " + phone + ": " + code);
        return code;
    }

    /** Checks and uses up the SMS code sent to this phone. */
    void checkCode(String phone, String code) {
        if (code == null || code.isEmpty() || !code.equals(codes.get(phone))) {
            throw refuse("验证码错误");
        }
        codes.remove(phone);
    }

    String newToken(int driverId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, String.valueOf(driverId));
        return token;
    }

    void dropTokens(int driverId) {
        tokens.values().removeIf(v -> v.equals(String.valueOf(driverId)));
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            if ("GET".equals(ex.getRequestMethod()) && path.startsWith("files/")) {
                serveFile(ex, path.substring(6));
                return;
            }
            Object[] raw;
            synchronized (this) {
                raw = nextAnswers.remove(path);
            }
            if (raw != null) {
                send(ex, (Integer) raw[0], "application/json; charset=utf-8", ((String) raw[1]).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Route route = routes.get(path);
            if (route == null || !"POST".equals(ex.getRequestMethod())) {
                send(ex, route == null ? 404 : 405, "text/plain", "no such call".getBytes(StandardCharsets.UTF_8));
                return;
            }
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            String host = ex.getRequestHeaders().getFirst("Host");
            JsonObject reply;
            synchronized (this) {
                reply = answer(path, route, type, body, auth);
            }
            String base = "http://" + (host != null ? host : "127.0.0.1:" + port());
            byte[] out = new GsonBuilder().serializeNulls().create().toJson(absolute(reply, base)).getBytes(StandardCharsets.UTF_8);
            send(ex, 200, "application/json; charset=utf-8", out);
        } finally {
            ex.close();
        }
    }

    private JsonObject answer(String path, Route route, String type, byte[] body, String auth) {
        String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
        JsonObject driver = token != null && tokens.containsKey(token)
                ? db.find("drivers", Integer.parseInt(tokens.get(token))) : null;
        if (driver == null && !guestPaths.contains(path)) {
            if (token == null && quietPaths.contains(path)) {
                return envelope(false, JsonNull.INSTANCE, 0, NOT_LOGGED_IN);
            }
            return envelope(false, JsonNull.INSTANCE, 10401, "登录已失效，请重新登录");
        }
        try {
            Call call = Call.parse(this, driver, type, body);
            JsonElement result = route.run(call);
            JsonObject reply = envelope(true, result == null ? JsonNull.INSTANCE : result, 0, null);
            if (call.extra != null) {
                call.extra.entrySet().forEach(e -> reply.add(e.getKey(), e.getValue()));
            }
            return reply;
        } catch (Refused r) {
            return envelope(false, JsonNull.INSTANCE, 0, r.getMessage());
        } catch (RuntimeException e) {
            return envelope(false, JsonNull.INSTANCE, 0, "请求格式错误：" + e);
        }
    }

    private static JsonObject envelope(boolean success, JsonElement result, int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.add("result", result);
        if (success) {
            o.add("error", JsonNull.INSTANCE);
        } else {
            JsonObject error = new JsonObject();
            error.addProperty("code", code);
            error.addProperty("message", message);
            o.add("error", error);
            // againRowNumber's caller reads the message at the top level.
            o.addProperty("message", message);
        }
        return o;
    }

    /** Stored paths "/files/<id>" go out as URLs on the host the client called. */
    private static JsonElement absolute(JsonElement e, String base) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("/files/")) {
            return new JsonPrimitive(base + e.getAsString());
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            e.getAsJsonArray().forEach(x -> a.add(absolute(x, base)));
            return a;
        }
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            e.getAsJsonObject().entrySet().forEach(x -> o.add(x.getKey(), absolute(x.getValue(), base)));
            return o;
        }
        return e;
    }

    private void serveFile(HttpExchange ex, String id) throws IOException {
        Store.StoredFile f;
        synchronized (this) {
            f = id.matches("\\d+") ? db.files.get(Integer.parseInt(id)) : null;
        }
        if (f == null) {
            send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
        } else {
            ex.getResponseHeaders().add("Content-Disposition", "inline; filename=\"" + f.name + "\"");
            send(ex, 200, f.contentType, f.bytes);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
