/*
 * Local stand-in of the app's server: one parsed request. Query strings, form bodies and multipart
 * bodies are read with the Rails bracket rules the app's field names use ("user[email]",
 * "group_ids[]", "cards[][tracking_code]"); JSON bodies are taken as they are. Uploaded files are
 * kept in the store and replaced by their URL.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Req {
    public final String method;
    public final String path;
    public final JsonObject query = new JsonObject();
    public final JsonObject body = new JsonObject();
    public final Map<String, String> params = new HashMap<>();
    /** The name each uploaded file was sent under, by its URL. */
    public final Map<String, String> files = new HashMap<>();
    public final String base;
    public final String token;
    public JsonObject user;
    final Store store;

    Req(Store store, String method, String path, String rawQuery, String contentType, byte[] rawBody, String base, String token) {
        this.store = store;
        this.method = method;
        this.path = path;
        this.base = base;
        this.token = token;
        if (rawQuery != null) form(query, rawQuery);
        String ct = contentType == null ? "" : contentType.toLowerCase();
        String text = new String(rawBody, StandardCharsets.UTF_8);
        if (ct.startsWith("multipart/")) multipart(contentType, rawBody);
        else if (ct.contains("json") || text.trim().startsWith("{") || text.trim().startsWith("[") || text.trim().startsWith("\"")) {
            if (!text.trim().isEmpty()) {
                JsonElement e = JsonParser.parseString(text);
                if (e.isJsonObject()) for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) body.add(en.getKey(), en.getValue());
                else body.add("_body", e);
            }
        } else if (!text.isEmpty()) form(body, text);
    }

    // ---- reading ----

    /** A path capture, else a body value, else a query value (dotted paths allowed). */
    public String s(String key) {
        if (params.containsKey(key)) return params.get(key);
        String v = Store.str(body, key);
        return v != null ? v : Store.str(query, key);
    }

    public long l(String key) {
        String v = s(key);
        try {
            return v == null || v.isEmpty() ? 0 : (long) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public long l(String key, long def) {
        String v = s(key);
        return v == null || v.isEmpty() ? def : l(key);
    }

    public Boolean bool(String key) {
        String v = s(key);
        return v == null || v.isEmpty() ? null : Boolean.valueOf("true".equalsIgnoreCase(v) || "1".equals(v));
    }

    public List<Long> ids(String key) {
        List<Long> out = Store.ids(body, key);
        return out.isEmpty() ? Store.ids(query, key) : out;
    }

    /** The object under key in the body (or query), never null. */
    public JsonObject o(String key) {
        JsonElement e = Store.at(body, key);
        if (e == null) e = Store.at(query, key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    public long uid() {
        return user == null ? 0 : user.get("id").getAsLong();
    }

    // ---- bracket rules ----

    static void form(JsonObject into, String text) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = decode(i < 0 ? pair : pair.substring(0, i));
            String v = i < 0 ? "" : decode(pair.substring(i + 1));
            put(into, k, new JsonPrimitive(v));
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** Puts value at a Rails-style key: a[b][c], a[], a[][b]; "[a][b]" is read as "a[b]", as Rack reads it. */
    static void put(JsonObject root, String key, JsonElement value) {
        if (key.startsWith("[")) key = key.substring(1).replaceFirst("]", "");
        List<String> parts = new ArrayList<>();
        int br = key.indexOf('[');
        parts.add(br < 0 ? key : key.substring(0, br));
        while (br >= 0) {
            int end = key.indexOf(']', br);
            if (end < 0) break;
            parts.add(key.substring(br + 1, end));
            br = key.indexOf('[', end);
        }
        JsonElement cur = root;
        for (int i = 0; i < parts.size(); i++) {
            String k = parts.get(i);
            boolean last = i == parts.size() - 1;
            if (cur.isJsonObject()) {
                JsonObject o = cur.getAsJsonObject();
                if (last) {
                    o.add(k, value);
                    return;
                }
                boolean nextArray = parts.get(i + 1).isEmpty();
                JsonElement child = o.get(k);
                if (child == null || (nextArray ? !child.isJsonArray() : !child.isJsonObject())) {
                    child = nextArray ? new JsonArray() : new JsonObject();
                    o.add(k, child);
                }
                cur = child;
            } else {
                JsonArray a = cur.getAsJsonArray();
                if (last) {
                    a.add(value);
                    return;
                }
                // "a[][x]": the next field joins the last element unless that element already has it.
                String nextKey = parts.get(i + 1);
                JsonObject tail = a.size() > 0 && a.get(a.size() - 1).isJsonObject() ? a.get(a.size() - 1).getAsJsonObject() : null;
                // Only a single key after the empty brackets is checked against the last element
                // here. Rack also checks deeper keys: for a repeated a[][x][y], Rack starts a new
                // element once the last one already has x[y]. This stub instead always joins the
                // last element, so the second value overwrites the first.
                if (tail == null || (i + 2 == parts.size() && tail.has(nextKey))) {
                    tail = new JsonObject();
                    a.add(tail);
                }
                cur = tail;
            }
        }
    }

    private void multipart(String contentType, byte[] rawBody) {
        String boundary = null;
        for (String part : contentType.split(";")) {
            part = part.trim();
            if (part.startsWith("boundary=")) boundary = part.substring(9).replace("\"", "");
        }
        if (boundary == null) return;
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(rawBody, sep, 0);
        while (pos >= 0) {
            int start = pos + sep.length;
            if (start + 1 < rawBody.length && rawBody[start] == '-' && rawBody[start + 1] == '-') break;
            start += 2; // CRLF
            int next = indexOf(rawBody, sep, start);
            if (next < 0) break;
            int headEnd = indexOf(rawBody, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(rawBody, start, headEnd - start, StandardCharsets.UTF_8);
            int dataStart = headEnd + 4, dataEnd = next - 2;
            byte[] data = new byte[Math.max(0, dataEnd - dataStart)];
            System.arraycopy(rawBody, dataStart, data, 0, data.length);
            String name = header(head, "name"), file = header(head, "filename"), type = null;
            for (String line : head.split("\r\n")) if (line.toLowerCase().startsWith("content-type:")) type = line.substring(13).trim();
            if (name != null) {
                if (file != null) {
                    long blob = store.putBlob(data, type);
                    put(body, name, new JsonPrimitive(base + "/files/blob/" + blob));
                    files.put(base + "/files/blob/" + blob, file);
                } else {
                    put(body, name, new JsonPrimitive(new String(data, StandardCharsets.UTF_8)));
                }
            }
            pos = next;
        }
    }

    private static String header(String head, String attr) {
        int i = head.indexOf(" " + attr + "=\"");
        if (i < 0) i = head.indexOf(";" + attr + "=\"");
        if (i < 0) return null;
        int s = i + attr.length() + 3, e = head.indexOf('"', s);
        return e < 0 ? null : head.substring(s, e).replace("%22", "\"").replace("%0A", "\n").replace("%0D", "\r");
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
