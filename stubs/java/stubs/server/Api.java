/*
 * Local stand-in of the app's server: helpers shared by the hosts (paging, owners, answers).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

final class Api {
    private Api() {
    }

    static JsonObject ok() {
        return new JsonObject();
    }

    /** An answer carrying meta (community, career) or a message (main API) beside its data. */
    static JsonObject withMeta(JsonElement data, JsonObject meta) {
        return Store.obj("_data", data, "_meta", meta);
    }

    static JsonObject withMessage(JsonElement data, String message) {
        return Store.obj("_data", data, "_message", message);
    }

    /** Rows owned by the caller. */
    static Predicate<JsonObject> mine(Req r) {
        long uid = r.uid();
        return row -> Store.is(row, "_uid", uid);
    }

    static JsonObject owned(Req r, String kind, long id) {
        JsonObject row = r.store.get(kind, id);
        if (row == null || !Store.is(row, "_uid", r.uid())) throw Router.notFound();
        return row;
    }

    static JsonObject need(Req r, String kind, long id) {
        JsonObject row = r.store.get(kind, id);
        if (row == null) throw Router.notFound();
        return row;
    }

    static String required(Req r, String key, String field) {
        String v = r.s(key);
        if (v == null || v.trim().isEmpty()) throw Router.invalid(field, "required", field + " is required.");
        return v.trim();
    }

    /** Page/per paging: {key: [...], "metainfo": {...}} for the main API. */
    static JsonObject paged(Req r, List<JsonObject> rows, String key, Function<JsonObject, JsonElement> out) {
        JsonObject res = new JsonObject();
        JsonObject meta = new JsonObject();
        res.add(key, pageOf(r, rows, out, meta));
        res.add("metainfo", meta);
        return res;
    }

    /** Page/per paging for hosts that carry meta beside data. */
    static JsonObject pagedMeta(Req r, List<JsonObject> rows, Function<JsonObject, JsonElement> out) {
        JsonObject meta = new JsonObject();
        JsonArray list = pageOf(r, rows, out, meta);
        return withMeta(list, meta);
    }

    private static JsonArray pageOf(Req r, List<JsonObject> rows, Function<JsonObject, JsonElement> out, JsonObject meta) {
        if (r.s("start_cursor") != null || r.s("end_cursor") != null) return cursorOf(r, rows, out, meta);
        // Without page and per the whole list comes back (e.g. stacks asked for by id).
        boolean given = r.s("per") != null || r.s("query.per") != null || r.s("per_page") != null || r.s("page") != null || r.s("query.page") != null;
        int per = (int) Math.max(1, r.l("per", r.l("query.per", r.l("per_page", given ? 20 : rows.size()))));
        int page = (int) Math.max(1, r.l("page", r.l("query.page", 1)));
        int total = rows.size();
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * per; i < Math.min(total, page * per); i++) list.add(out.apply(rows.get(i)));
        meta.addProperty("page", page);
        meta.addProperty("per", per);
        meta.addProperty("total_count", total);
        meta.addProperty("total_pages", (total + per - 1) / per);
        return list;
    }

    /**
     * Cursor paging by id: end_cursor walks from the newest down ("0" = from the top), start_cursor
     * from the oldest up. next_cursor is the last id given, or null at the end.
     */
    static JsonArray cursorOf(Req r, List<JsonObject> rows, Function<JsonObject, JsonElement> out, JsonObject meta) {
        String start = r.s("start_cursor"), end = r.s("end_cursor");
        boolean up = start != null && !start.isEmpty() && (end == null || end.isEmpty());
        long cursor = Store.lng(Store.obj("c", up ? start : end), "c", 0);
        int per = (int) Math.max(1, r.l("per", 20));
        List<JsonObject> sorted = new ArrayList<>(rows);
        sorted.sort(Comparator.comparingLong(Store::id));
        if (!up) java.util.Collections.reverse(sorted);
        List<JsonObject> after = new ArrayList<>();
        for (JsonObject row : sorted) {
            long id = Store.id(row);
            if (cursor <= 0 || (up ? id > cursor : id < cursor)) after.add(row);
        }
        JsonArray list = new JsonArray();
        for (int i = 0; i < Math.min(per, after.size()); i++) list.add(out.apply(after.get(i)));
        meta.addProperty("per", per);
        meta.addProperty("total_count", rows.size());
        meta.add("previous_cursor", Store.json(up ? start : end));
        meta.add("next_cursor", after.size() > per ? Store.json(String.valueOf(Store.id(after.get(per - 1)))) : Store.json(null));
        return list;
    }

    static JsonArray list(List<JsonObject> rows, Function<JsonObject, JsonElement> out) {
        JsonArray a = new JsonArray();
        for (JsonObject row : rows) a.add(out.apply(row));
        return a;
    }

    /** Newest first by creation. */
    static List<JsonObject> newest(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>(rows);
        out.sort(Comparator.comparingLong(Store::id).reversed());
        return out;
    }

    /** Copies the given keys of src (when present) onto dst. */
    static JsonObject copy(JsonObject src, JsonObject dst, String... keys) {
        for (String k : keys) if (src.has(k)) dst.add(k, src.get(k).deepCopy());
        return dst;
    }

    /** Copies every key of src onto dst except the listed ones. */
    static JsonObject merge(JsonObject src, JsonObject dst, String... skip) {
        java.util.Set<String> s = java.util.Set.of(skip);
        for (String k : src.keySet()) if (!s.contains(k) && !k.startsWith("_") && !k.equals("id")) dst.add(k, src.get(k).deepCopy());
        return dst;
    }

    /** A telephone object from a normalized number such as "+821012345678" or, in the app's form, "821012345678". */
    static JsonObject phone(String number) {
        if (number == null) return Store.obj("international_code", "", "national_number", "", "normalized_number", "");
        String n = number.replaceAll("[^0-9+]", "");
        if (n.matches("[1-9]\\d{8,}")) n = "+" + n; // the app's form: calling code and national digits (Telephone)
        String ic = "", nat = n;
        if (n.startsWith("+")) {
            int len = n.startsWith("+1") || n.startsWith("+7") ? 1 : 2;
            ic = n.substring(1, Math.min(n.length(), 1 + len));
            nat = n.substring(Math.min(n.length(), 1 + len));
            if (ic.equals("82") && !nat.startsWith("0")) nat = "0" + nat;
        }
        return Store.obj("international_code", ic, "national_number", nat, "normalized_number", n);
    }

    /** A phone number as the app sends it: digits only ("821012345678" for "+82 10-1234-5678"). */
    static String digits(String number) {
        return number == null ? "" : number.replaceAll("\\D", "");
    }

    /** A number in the app's own form (Telephone): calling code and national digits, "821012345678". */
    static String normalize(String ic, String nat) {
        String digits = nat == null ? "" : nat.replaceAll("\\D", "");
        if (ic == null || ic.isEmpty()) return digits;
        if (digits.startsWith("0")) digits = digits.substring(1);
        return ic.replaceAll("\\D", "") + digits;
    }
}
