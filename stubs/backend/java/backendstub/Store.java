/*
 * Part of the plain stand-in for the platform's backend: its in-memory state.
 */
package backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Tables of JSON records (each with an int id, unique across tables), the settings, the address
 * tree and the stored files, all begun from data.json. Static helpers read and build JSON.
 */
final class Store {

    /** An uploaded or seeded file, served at /files/&lt;id&gt;. */
    static final class StoredFile {
        String name;
        String contentType;
        byte[] bytes;
    }

    final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    final Map<Integer, StoredFile> files = new HashMap<>();
    final JsonObject settings;
    /** When the state was begun; time-limited seed records count from here. */
    final long started = System.currentTimeMillis();
    private int lastId;

    Store(JsonObject data) {
        settings = data.getAsJsonObject("settings");
        for (Map.Entry<String, JsonElement> t : data.getAsJsonObject("tables").entrySet()) {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : t.getValue().getAsJsonArray()) {
                rows.add(e.getAsJsonObject());
                lastId = Math.max(lastId, i(e.getAsJsonObject(), "id"));
            }
            tables.put(t.getKey(), rows);
        }
        for (JsonElement e : data.getAsJsonArray("files")) {
            JsonObject f = e.getAsJsonObject();
            StoredFile sf = new StoredFile();
            sf.name = s(f, "name");
            sf.contentType = s(f, "contentType");
            sf.bytes = Base64.getDecoder().decode(s(f, "base64"));
            files.put(i(f, "id"), sf);
            lastId = Math.max(lastId, i(f, "id"));
        }
    }

    List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    JsonObject find(String table, int id) {
        for (JsonObject r : table(table)) {
            if (i(r, "id") == id) {
                return r;
            }
        }
        return null;
    }

    JsonObject need(String table, int id, String what) {
        JsonObject r = find(table, id);
        if (r == null) {
            throw BackendServer.refuse(what + "不存在");
        }
        return r;
    }

    List<JsonObject> where(String table, Predicate<JsonObject> p) {
        return table(table).stream().filter(p).collect(Collectors.toList());
    }

    int nextId() {
        return ++lastId;
    }

    /** Gives the record a new id and puts it first, so new records lead their lists. */
    JsonObject add(String table, JsonObject rec) {
        rec.addProperty("id", nextId());
        table(table).add(0, rec);
        return rec;
    }

    // ---- files ----

    int keepFile(String name, String type, byte[] bytes) {
        StoredFile f = new StoredFile();
        f.name = name;
        f.contentType = type;
        f.bytes = bytes;
        int id = nextId();
        files.put(id, f);
        return id;
    }

    /** Refuses an id that names no stored file; 0 means "none" and passes. */
    int fileId(int id) {
        if (id != 0 && !files.containsKey(id)) {
            throw BackendServer.refuse("图片不存在：" + id);
        }
        return id;
    }

    static String url(int fileId) {
        return fileId > 0 ? "/files/" + fileId : null;
    }

    /** CreateJFileDtoBean: the app joins domain + path + suName. */
    JsonObject fileDto(int fileId) {
        StoredFile f = files.get(fileId);
        return f == null ? null : obj("id", fileId, "name", f.name, "domain", "/files/", "path", "", "suName", String.valueOf(fileId));
    }

    /** NewPicBean. */
    JsonObject pic(int fileId) {
        return obj("id", fileId, "name", files.get(fileId).name, "url", url(fileId));
    }

    /** The NewPicBean list of the given ids, refusing unknown ones. */
    JsonArray pics(JsonElement ids) {
        JsonArray a = new JsonArray();
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement e : ids.getAsJsonArray()) {
                a.add(pic(fileId(e.getAsInt())));
            }
        }
        return a;
    }

    // ---- address tree (settings.provinces) ----

    /** Province, city and borough (nulls for the levels below the id) of a place id, or null. */
    JsonObject[] place(int id) {
        for (JsonElement p : settings.getAsJsonArray("provinces")) {
            JsonObject po = p.getAsJsonObject();
            if (i(po, "id") == id) {
                return new JsonObject[]{po, null, null};
            }
            for (JsonElement c : po.getAsJsonArray("cities")) {
                JsonObject co = c.getAsJsonObject();
                if (i(co, "id") == id) {
                    return new JsonObject[]{po, co, null};
                }
                for (JsonElement b : co.getAsJsonArray("boroughs")) {
                    if (i(b.getAsJsonObject(), "id") == id) {
                        return new JsonObject[]{po, co, b.getAsJsonObject()};
                    }
                }
            }
        }
        return null;
    }

    JsonObject[] needPlace(int id) {
        JsonObject[] p = place(id);
        if (p == null) {
            throw BackendServer.refuse("地址不存在：" + id);
        }
        return p;
    }

    String placeName(int id) {
        JsonObject[] p = needPlace(id);
        return s(p[0], "provinceName") + (p[1] == null ? "" : s(p[1], "cityName"))
                + (p[2] == null ? "" : s(p[2], "boroughName"));
    }

    /** NewAddressBean of a place id. */
    JsonObject addressBean(int id) {
        JsonObject[] p = place(id);
        if (p == null) {
            return null;
        }
        String province = s(p[0], "provinceName");
        String city = p[1] == null ? null : s(p[1], "cityName");
        String area = p[2] == null ? null : s(p[2], "boroughName");
        String name = area != null ? area : city != null ? city : province;
        int level = p[2] != null ? 3 : p[1] != null ? 2 : 1;
        int pid = level == 3 ? i(p[1], "id") : level == 2 ? i(p[0], "id") : 0;
        return obj("id", id, "addressCode", id, "province", province, "city", city, "area", area, "name", name,
                "fullName", placeName(id), "level", level, "pid", pid);
    }

    // ---- JSON helpers ----

    static boolean has(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull();
    }

    static String s(JsonObject o, String k) {
        return has(o, k) ? (o.get(k).isJsonPrimitive() ? o.get(k).getAsString() : o.get(k).toString()) : null;
    }

    static int i(JsonObject o, String k) {
        try {
            return has(o, k) ? o.get(k).getAsInt() : 0;
        } catch (NumberFormatException e) {
            throw BackendServer.refuse(k + "格式错误");
        }
    }

    static double d(JsonObject o, String k) {
        try {
            return has(o, k) ? o.get(k).getAsDouble() : 0;
        } catch (NumberFormatException e) {
            throw BackendServer.refuse(k + "格式错误");
        }
    }

    static boolean b(JsonObject o, String k) {
        return has(o, k) && o.get(k).getAsBoolean();
    }

    /** Builds an object from key, value pairs; null values are written as JSON null. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int n = 0; n < kv.length; n += 2) {
            o.add((String) kv[n], json(kv[n + 1]));
        }
        return o;
    }

    static JsonElement json(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        }
        if (v instanceof JsonElement) {
            return (JsonElement) v;
        }
        if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        }
        if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        }
        return new JsonPrimitive(v.toString());
    }

    /** Sets several fields of a record at once. */
    static JsonObject put(JsonObject o, Object... kv) {
        obj(kv).entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        return o;
    }

    static JsonArray arr(List<? extends JsonElement> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    static <T> JsonArray map(List<T> rows, Function<T, JsonElement> view) {
        JsonArray a = new JsonArray();
        rows.forEach(r -> a.add(view.apply(r)));
        return a;
    }

    static boolean contains(JsonObject o, String text, String... keys) {
        if (text == null || text.trim().isEmpty()) {
            return true;
        }
        for (String k : keys) {
            String v = s(o, k);
            if (v != null && v.contains(text.trim())) {
                return true;
            }
        }
        return false;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static JsonObject items(JsonArray items, int total) {
        return obj("items", items, "totalCount", total);
    }

    /** All rows as {items, totalCount}. */
    static JsonObject all(List<JsonObject> rows, Function<JsonObject, JsonElement> view) {
        return items(map(rows, view), rows.size());
    }

    /** One page of rows as {items, totalCount}; skipCount wins, else the 1-based pageIndex. */
    static JsonObject page(List<JsonObject> rows, JsonObject body, Function<JsonObject, JsonElement> view) {
        int max = i(body, "maxResultCount") > 0 ? i(body, "maxResultCount") : 10;
        int skip = has(body, "skipCount") ? i(body, "skipCount") : (Math.max(i(body, "pageIndex"), 1) - 1) * max;
        int from = Math.min(Math.max(skip, 0), rows.size());
        return items(map(rows.subList(from, Math.min(from + max, rows.size())), view), rows.size());
    }
}
