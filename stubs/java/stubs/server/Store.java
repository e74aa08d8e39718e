/*
 * Local stand-in of the app's server: the in-memory store behind every host. Rows are JSON objects
 * kept per kind in insertion order; keys starting with "_" are private and never sent. Tests may
 * read and write rows directly (e.g. put a paid contract on a team) through the public methods.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.function.Predicate;

/**
 * Keeps every table, session token and uploaded blob in plain maps guarded by the object's lock,
 * so each public instance method runs atomically. A returned row is the stored object itself, so
 * edits to it change the store at once. Generated row ids and blob ids come from the one counter
 * seq. add and touch stamp times through now(), which moves at least one millisecond past the last
 * stamp. The static helpers turn Java values into JSON and read dotted paths, where an absent key
 * gives null or a default.
 */
public final class Store {
    /** The app's DateUtils.FORMAT_SERVER. */
    private static final String DATE = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
    private static final SecureRandom RANDOM = new SecureRandom();

    private final Map<String, LinkedHashMap<Long, JsonObject>> tables = new HashMap<>();
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<Long, byte[]> blobs = new HashMap<>();
    private final Map<Long, String> blobTypes = new HashMap<>();
    private long seq = 0;
    private long lastMillis = 0;

    // ---- rows ----

    public synchronized long nextId() {
        return ++seq;
    }

    /** Stores row under kind, giving it an id and timestamps when it has none. */
    public synchronized JsonObject add(String kind, JsonObject row) {
        if (!row.has("id") || row.get("id").isJsonNull()) row.addProperty("id", nextId());
        String now = now();
        if (!row.has("created_at")) row.addProperty("created_at", now);
        if (!row.has("updated_at")) row.addProperty("updated_at", now);
        table(kind).put(row.get("id").getAsLong(), row);
        return row;
    }

    public synchronized JsonObject get(String kind, long id) {
        return table(kind).get(id);
    }

    public synchronized List<JsonObject> all(String kind) {
        return new ArrayList<>(table(kind).values());
    }

    public synchronized List<JsonObject> where(String kind, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : table(kind).values()) if (test.test(row)) out.add(row);
        return out;
    }

    public synchronized JsonObject first(String kind, Predicate<JsonObject> test) {
        for (JsonObject row : table(kind).values()) if (test.test(row)) return row;
        return null;
    }

    public synchronized int count(String kind, Predicate<JsonObject> test) {
        return where(kind, test).size();
    }

    public synchronized JsonObject remove(String kind, long id) {
        return table(kind).remove(id);
    }

    public synchronized int removeWhere(String kind, Predicate<JsonObject> test) {
        List<JsonObject> gone = where(kind, test);
        for (JsonObject row : gone) table(kind).remove(row.get("id").getAsLong());
        return gone.size();
    }

    /** Marks a row as changed now; later syncs pick it up. */
    public synchronized JsonObject touch(JsonObject row) {
        row.addProperty("updated_at", now());
        return row;
    }

    private LinkedHashMap<Long, JsonObject> table(String kind) {
        return tables.computeIfAbsent(kind, k -> new LinkedHashMap<>());
    }

    // ---- sessions ----

    public synchronized String issueToken(long userId) {
        byte[] b = new byte[24];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        tokens.put(sb.toString(), userId);
        return sb.toString();
    }

    public synchronized JsonObject userFor(String token) {
        Long id = token == null ? null : tokens.get(token);
        return id == null ? null : get("users", id);
    }

    public synchronized void revoke(String token) {
        tokens.remove(token);
    }

    public synchronized void revokeAll(long userId) {
        tokens.values().removeIf(v -> v == userId);
    }

    public static String randomCode(int digits) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits; i++) sb.append(RANDOM.nextInt(10));
        return sb.toString();
    }

    // ---- uploaded files ----

    public synchronized long putBlob(byte[] data, String type) {
        long id = nextId();
        blobs.put(id, data);
        blobTypes.put(id, type == null ? "application/octet-stream" : type);
        return id;
    }

    public synchronized byte[] blob(long id) {
        return blobs.get(id);
    }

    public synchronized String blobType(long id) {
        return blobTypes.get(id);
    }

    // ---- dates ----

    /** Strictly increasing clock, so rows changed one after another sort apart. */
    public synchronized String now() {
        long t = Math.max(System.currentTimeMillis(), lastMillis + 1);
        lastMillis = t;
        return date(t);
    }

    public static String date(long millis) {
        SimpleDateFormat f = new SimpleDateFormat(DATE, Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }

    /** Parses the server format and the common ISO-8601 forms; -1 when unreadable. */
    public static long millis(JsonElement e) {
        if (e == null || e.isJsonNull()) return -1;
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber()) return e.getAsLong();
        String s = e.getAsString().trim();
        if (s.isEmpty()) return -1;
        if (s.matches("\\d{9,}")) return Long.parseLong(s) * (s.length() <= 10 ? 1000 : 1);
        String t = s.replaceAll(" (\\d{4})$", "+$1").replace('Z', '+').replaceAll("\\+$", "+0000").replaceAll("([+-]\\d\\d):(\\d\\d)$", "$1$2");
        for (String p : new String[]{DATE, "yyyy-MM-dd'T'HH:mm:ssZ", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"}) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(p, Locale.US);
                f.setTimeZone(TimeZone.getTimeZone("UTC"));
                return f.parse(t).getTime();
            } catch (ParseException ignored) {
            }
        }
        return -1;
    }

    // ---- JSON helpers shared by the hosts ----

    /** Builds an object from key/value pairs; values may be JSON elements, strings, numbers, booleans or null. */
    public static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], json(kv[i + 1]));
        return o;
    }

    public static JsonArray arr(Iterable<?> items) {
        JsonArray a = new JsonArray();
        for (Object x : items) a.add(json(x));
        return a;
    }

    public static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Iterable) return arr((Iterable<?>) v);
        return new JsonPrimitive(v.toString());
    }

    /** Reads a dotted path ("user.email") from an object; null when absent or JSON null. */
    public static JsonElement at(JsonObject o, String path) {
        JsonElement cur = o;
        for (String k : path.split("\\.")) {
            if (cur == null || !cur.isJsonObject()) return null;
            cur = cur.getAsJsonObject().get(k);
        }
        return cur == null || cur.isJsonNull() ? null : cur;
    }

    public static String str(JsonObject o, String path) {
        JsonElement e = at(o, path);
        if (e == null) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static long lng(JsonObject o, String path, long def) {
        String s = str(o, path);
        try {
            return s == null || s.isEmpty() ? def : (long) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public static Boolean bool(JsonObject o, String path) {
        String s = str(o, path);
        return s == null || s.isEmpty() ? null : Boolean.valueOf("true".equalsIgnoreCase(s) || "1".equals(s));
    }

    /** A list of ids from an array, a single value or a comma separated string. */
    public static List<Long> ids(JsonObject o, String path) {
        List<Long> out = new ArrayList<>();
        JsonElement e = at(o, path);
        if (e == null) return out;
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                if (x.isJsonPrimitive() && !x.getAsString().isEmpty()) out.add((long) Double.parseDouble(x.getAsString()));
                else if (x.isJsonObject() && x.getAsJsonObject().has("id")) out.add(x.getAsJsonObject().get("id").getAsLong());
            }
        } else if (e.isJsonPrimitive()) {
            for (String s : e.getAsString().split(",")) if (!s.trim().isEmpty()) out.add((long) Double.parseDouble(s.trim()));
        }
        return out;
    }

    public static long id(JsonObject row) {
        return row.get("id").getAsLong();
    }

    public static boolean is(JsonObject row, String key, long value) {
        JsonElement e = row.get(key);
        return e != null && !e.isJsonNull() && e.isJsonPrimitive() && e.getAsLong() == value;
    }
}
