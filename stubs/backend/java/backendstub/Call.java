/*
 * Part of the plain stand-in for the platform's backend: one incoming call.
 */
package backendstub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One call: the JSON body (or multipart parts), the logged-in driver (null for a guest), and
 * readers that refuse missing input the way the backend would.
 */
final class Call {

    /** One multipart part. */
    static final class Part {
        String name;
        String fileName;
        String contentType;
        byte[] bytes;
    }

    final BackendServer server;
    final Store db;
    final JsonObject body;
    final JsonObject driver;
    final Map<String, Part> parts = new LinkedHashMap<>();
    /** Top-level keys added beside the envelope (the upload answers carry the file there too). */
    JsonObject extra;

    private Call(BackendServer server, JsonObject driver, JsonObject body) {
        this.server = server;
        this.db = server.db;
        this.driver = driver;
        this.body = body;
    }

    static Call parse(BackendServer server, JsonObject driver, String type, byte[] raw) {
        if (type != null && type.startsWith("multipart/")) {
            Call c = new Call(server, driver, new JsonObject());
            c.readParts(type, raw);
            return c;
        }
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        JsonElement e = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
        return new Call(server, driver, e.isJsonObject() ? e.getAsJsonObject() : new JsonObject());
    }

    private void readParts(String type, byte[] raw) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (!m.find()) {
            throw BackendServer.refuse("缺少multipart边界");
        }
        // ISO-8859-1 maps bytes 1:1 to chars, so splitting the text keeps the file bytes intact.
        String all = new String(raw, StandardCharsets.ISO_8859_1);
        for (String chunk : all.split("--" + Pattern.quote(m.group(1)))) {
            int head = chunk.indexOf("\r\n\r\n");
            if (head < 0) {
                continue;
            }
            String headers = chunk.substring(0, head);
            String data = chunk.substring(head + 4);
            if (data.endsWith("\r\n")) {
                data = data.substring(0, data.length() - 2);
            }
            Part p = new Part();
            p.name = match(headers, "name=\"([^\"]*)\"");
            p.fileName = match(headers, "filename=\"([^\"]*)\"");
            String ct = match(headers, "(?i)Content-Type:\\s*([^\\r\\n]+)");
            p.contentType = ct != null ? ct.trim() : "application/octet-stream";
            p.bytes = data.getBytes(StandardCharsets.ISO_8859_1);
            parts.put(p.name, p);
        }
    }

    private static String match(String text, String regex) {
        Matcher m = Pattern.compile(regex).matcher(text);
        return m.find() ? m.group(1) : null;
    }

    int me() {
        return Store.i(driver, "id");
    }

    String str(String key) {
        return Store.s(body, key);
    }

    int num(String key) {
        return Store.i(body, key);
    }

    double dbl(String key) {
        return Store.d(body, key);
    }

    boolean flag(String key) {
        return Store.b(body, key);
    }

    /** A text field that must not be empty. */
    String need(String key, String message) {
        String v = str(key);
        if (v == null || v.trim().isEmpty()) {
            throw BackendServer.refuse(message);
        }
        return v.trim();
    }

    /** The record with the body's id (or the given key) in the table, else "<what>不存在". */
    JsonObject record(String table, String key, String what) {
        return db.need(table, num(key), what);
    }

    /** A record of the table that belongs to the caller (field "driverId"). */
    JsonObject mine(String table, String key, String what) {
        JsonObject r = record(table, key, what);
        if (Store.i(r, "driverId") != me()) {
            throw BackendServer.refuse(what + "不存在");
        }
        return r;
    }
}
