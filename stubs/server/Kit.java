/*
 * Helpers that the route classes call to read and change the store's JSON lists in memory. Rows
 * are matched by the string form of a field, edits go through merge and save, and reads through
 * arr turn seeded relative minutes into absolute times on first access. Handlers registered
 * through R take a lock on the object BackendServer.db() returns, and the helpers themselves take
 * no lock.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import server.BackendServer.ApiException;
import server.BackendServer.Handler;
import server.BackendServer.Req;
import server.BackendServer.Routes;

/**
 * Part of the backend stand-in (see BackendServer): the small helpers the job endpoints share:
 * the store's lists, find by id, paging, ids, times and amounts. Handlers registered through
 * {@link R} run one at a time over the shared state.
 */
final class Kit {

    /** Registers handlers that hold the state's lock while they run. */
    static final class R {
        final Routes r;

        R(Routes r) {
            this.r = r;
        }

        void get(String p, Handler h) {
            r.get(p, sync(h));
        }

        void post(String p, Handler h) {
            r.post(p, sync(h));
        }

        private static Handler sync(Handler h) {
            return req -> {
                synchronized (BackendServer.db()) {
                    return h.handle(req);
                }
            };
        }
    }

    /** The current store's list of that name; seeded rows with "agoMin" get their times now. */
    static JsonArray arr(Req req, String name) {
        return arr(req.store(), name);
    }

    static JsonArray arr(JsonObject owner, String name) {
        if (!owner.has(name) || !owner.get(name).isJsonArray()) owner.add(name, new JsonArray());
        JsonArray a = owner.getAsJsonArray(name);
        for (JsonElement e : a) {
            if (!e.isJsonObject()) continue;
            JsonObject o = e.getAsJsonObject();
            if (o.has("agoMin")) {
                long at = System.currentTimeMillis() - o.remove("agoMin").getAsLong() * 60000L;
                o.addProperty("createTime", time(at));
                o.addProperty("createMs", at);
                if (o.has("inMin")) o.addProperty("estimateTime", time(at + o.remove("inMin").getAsLong() * 60000L));
            }
            if (o.has("doneInMin") && o.has("createMs")) { // a seeded finished order: finished that many minutes after it was placed
                long done = o.get("createMs").getAsLong() + o.remove("doneInMin").getAsLong() * 60000L;
                if (!o.has("finishTime")) o.addProperty("finishTime", time(done));
            }
        }
        return a;
    }

    static List<JsonObject> objs(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) out.add(e.getAsJsonObject());
        return out;
    }

    static List<JsonObject> filter(JsonArray a, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) if (p.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    /** The row whose field equals the value, or null. */
    static JsonObject find(JsonArray a, String field, String value) {
        if (value == null) return null;
        for (JsonElement e : a) {
            JsonObject o = e.getAsJsonObject();
            if (value.equals(s(o, field))) return o;
        }
        return null;
    }

    /** The row whose field equals the value; a refusal naming what (e.g. "訂單") when there is none. */
    static JsonObject need(JsonArray a, String field, String value, String what) {
        JsonObject o = find(a, field, value);
        if (o == null) throw new ApiException("1404", "沒有此" + what + (value == null ? "" : " " + value));
        return o;
    }

    static boolean remove(JsonArray a, String field, String value) {
        JsonObject o = find(a, field, value);
        return o != null && a.remove(o);
    }

    /** One page of the rows, by page (from 1) and pageSize (0 or missing = everything). */
    static JsonArray page(List<JsonObject> rows, Req req) {
        int size = req.intParam("pageSize", 0);
        int page = Math.max(1, req.intParam("page", 1));
        return slice(rows, size == 0 ? 0 : (page - 1) * size, size);
    }

    static JsonArray slice(List<JsonObject> rows, int from, int size) {
        JsonArray out = new JsonArray();
        int to = size <= 0 ? rows.size() : Math.min(rows.size(), from + size);
        for (int i = Math.max(0, from); i < to; i++) out.add(rows.get(i));
        return out;
    }

    static String id(String sequence) {
        return BackendServer.db().nextId(sequence);
    }

    static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    static String now() {
        return time(System.currentTimeMillis());
    }

    /** A time as "yyyy-MM-dd HH:mm:ss" in seconds since the epoch; null when there is none. */
    static Long seconds(String time) {
        if (time == null || time.isEmpty()) return null;
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime() / 1000;
        } catch (java.text.ParseException e) {
            return null;
        }
    }

    static String today() {
        return now().substring(0, 10);
    }

    /** A day or time as the app sends it (milliseconds, "yyyyMMdd" or "yyyy-MM-dd ...") as "yyyy-MM-dd ..."; null stays null. */
    static String day(String t) {
        if (t == null || t.isEmpty()) return t;
        if (t.matches("\\d{10,}")) return time(Long.parseLong(t));
        if (t.matches("\\d{8}")) return t.substring(0, 4) + "-" + t.substring(4, 6) + "-" + t.substring(6);
        return t;
    }

    /** Whether the time ("yyyy-MM-dd ...") falls on or between the two days (either may be empty). */
    static boolean within(String time, String start, String end) {
        if (time == null) return false;
        String day = time.length() >= 10 ? time.substring(0, 10) : time;
        return (start == null || start.isEmpty() || day.compareTo(start.substring(0, Math.min(10, start.length()))) >= 0)
                && (end == null || end.isEmpty() || day.compareTo(end.substring(0, Math.min(10, end.length()))) <= 0);
    }

    /** The JSON body as an object (an empty one when there is none). */
    static JsonObject body(Req req) {
        return req.json != null && req.json.isJsonObject() ? req.json.getAsJsonObject() : new JsonObject();
    }

    static JsonArray bodyArr(Req req) {
        return req.json != null && req.json.isJsonArray() ? req.json.getAsJsonArray() : new JsonArray();
    }

    /** A parameter from the query/form, else from the JSON body. */
    static String p(Req req, String name) {
        String v = req.param(name);
        if (v == null && req.json != null && req.json.isJsonObject()) v = s(req.json.getAsJsonObject(), name);
        return v;
    }

    static String s(JsonObject o, String f) {
        if (o == null || !o.has(f) || o.get(f).isJsonNull()) return null;
        JsonElement e = o.get(f);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String s(JsonObject o, String f, String def) {
        String v = s(o, f);
        return v == null ? def : v;
    }

    static double d(JsonObject o, String f) {
        String v = s(o, f);
        try {
            return v == null || v.isEmpty() ? 0 : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int i(JsonObject o, String f) {
        return (int) d(o, f);
    }

    static boolean b(JsonObject o, String f) {
        String v = s(o, f);
        return "true".equals(v) || "1".equals(v);
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }

    /** An object of string pairs: kv("a", "1", "b", "2"). */
    static JsonObject kv(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            if (v instanceof JsonElement) o.add((String) pairs[i], (JsonElement) v);
            else if (v instanceof Number) o.addProperty((String) pairs[i], (Number) v);
            else if (v instanceof Boolean) o.addProperty((String) pairs[i], (Boolean) v);
            else if (v != null) o.addProperty((String) pairs[i], v.toString());
        }
        return o;
    }

    /** Copies every non-null field of from into into (a save/edit). */
    static JsonObject merge(JsonObject from, JsonObject into) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            if (!e.getValue().isJsonNull()) into.add(e.getKey(), e.getValue().deepCopy());
        }
        return into;
    }

    static JsonObject pick(JsonObject from, String... fields) {
        JsonObject o = new JsonObject();
        for (String f : fields) if (from.has(f)) o.add(f, from.get(f).deepCopy());
        return o;
    }

    /** Upserts the body into the list by its id field: an edit when the id is known, else a new row. */
    static JsonObject save(JsonArray list, JsonObject body, String idField, String sequence) {
        JsonObject row = find(list, idField, s(body, idField));
        if (row == null) {
            row = new JsonObject();
            merge(body, row);
            row.addProperty(idField, id(sequence));
            row.addProperty("createTime", now());
            list.add(row);
        } else {
            merge(body, row);
        }
        return row;
    }

    static JsonArray strings(String... values) {
        JsonArray a = new JsonArray();
        for (String v : values) a.add(new JsonPrimitive(v));
        return a;
    }

    static JsonArray toArr(List<JsonObject> rows) {
        return slice(rows, 0, 0);
    }

    static void act(JsonObject row, String title, String status) {
        arr(row, "actions").add(kv("title", title, "description", "", "status", status, "createTime", String.valueOf(System.currentTimeMillis()))); // the app reads step times as epoch ms
    }
}
