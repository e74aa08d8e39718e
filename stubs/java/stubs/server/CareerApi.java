/*
 * Local stand-in of the app's server: the career API ({"data","meta"} envelope, HTTP status on
 * errors) and the small hosts (home, survey, logger, files, the static bucket, the news feed, the
 * map geocoder). Job postings, job offers, fill requests, recruiters, companies, home widgets,
 * surveys and news are only read by the app and start empty; tests may add rows to the Store
 * ("job_postings", "job_offers" with "_uid", ...). What the app sends is stored.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import static stubs.server.Store.obj;

final class CareerApi {
    private CareerApi() {
    }

    static Router routes(Router r) {
        r.on("GET", "open_profiles/me/dashboard", CareerApi::dashboard);
        r.on("GET", "recruiters/me", q -> q.store.first("recruiters", Api.mine(q)));

        // job postings
        r.on("GET", "job_postings/recommendations", q -> Api.pagedMeta(q, Api.newest(q.store.all("job_postings")), p -> posting(q, p)));
        r.on("POST", "job_postings/recommendations/trace_logs", q -> q.store.add("trace_logs", Api.merge(q.body, obj("_uid", q.uid()))));
        r.on("POST", "job_postings/search", q -> Api.pagedMeta(q, Api.newest(q.store.where("job_postings", p -> matches(q.store, q.o("search"), p))), p -> posting(q, p)));
        r.on("GET", "open_profiles/me/starred_job_postings", q -> Api.pagedMeta(q, Api.newest(q.store.where("starred", Api.mine(q))),
                s -> posting(q, Api.need(q, "job_postings", Store.lng(s, "job_posting_id", 0)))));
        r.on("POST", "open_profiles/me/job_postings/{jobPostingID}/starred", q -> {
            JsonObject p = Api.need(q, "job_postings", q.l("jobPostingID"));
            if (q.store.first("starred", s -> Api.mine(q).test(s) && Store.is(s, "job_posting_id", Store.id(p))) == null)
                q.store.add("starred", obj("_uid", q.uid(), "job_posting_id", Store.id(p)));
            return posting(q, p);
        });
        r.on("DELETE", "open_profiles/me/job_postings/{jobPostingID}/starred", q -> {
            q.store.removeWhere("starred", s -> Api.mine(q).test(s) && Store.is(s, "job_posting_id", q.l("jobPostingID")));
            return posting(q, Api.need(q, "job_postings", q.l("jobPostingID")));
        });
        r.on("GET", "open_profiles/me/job_postings/application_histories", q -> {
            JsonElement st = q.query.get("statuses");
            return Api.pagedMeta(q, Api.newest(q.store.where("applications", a -> Api.mine(q).test(a)
                    && (st == null || st.toString().contains("\"" + Store.str(a, "status") + "\"")))), a -> a);
        });
        r.on("GET", "open_profiles/me/job_postings/application_histories.count", q -> {
            List<JsonObject> mine = q.store.where("applications", Api.mine(q));
            JsonObject status = obj("applied", 0, "resume_accepted", 0, "final_accepted", 0, "rejected", 0);
            for (JsonObject a : mine) if (status.has(Store.str(a, "status"))) status.addProperty(Store.str(a, "status"), status.get(Store.str(a, "status")).getAsInt() + 1);
            return obj("total", mine.size(), "status", status);
        });
        r.on("GET", "open_profiles/me/recent_viewed_companies", q -> Api.pagedMeta(q, Api.newest(q.store.where("profile_views", Api.mine(q))), v -> v));

        // job offers
        r.on("GET", "received_job_offers", q -> {
            String status = q.s("job_offer_status");
            return Api.pagedMeta(q, q.store.where("job_offers", o -> Api.mine(q).test(o)
                    && (status == null || status.isEmpty() || status.equals("all") || List.of(status.split(",")).contains(status(o)))), CareerApi::offerOut);
        });
        r.on("GET", "received_job_offers/unread.count", q -> obj("count", q.store.count("job_offers", o -> Api.mine(q).test(o) && !o.has("read_at"))));
        r.on("GET", "received_job_offers/{id}", q -> offerOut(offer(q)));
        r.on("POST", "received_job_offers/{id}/read", q -> offerOut(stamp(q, offer(q), "read_at")));
        r.on("POST", "received_job_offers/{id}/accept", q -> answer(q, "accepted"));
        r.on("POST", "received_job_offers/{id}/refuse", q -> answer(q, "refused"));
        r.on("PATCH", "received_job_offers/{id}/refused_response", q -> {
            JsonObject o = offer(q);
            o.addProperty("refusal_reason", Api.required(q, "refusal_reason", "refusal_reason"));
            return offerOut(q.store.touch(o));
        });
        r.on("PATCH", "received_job_offers/{id}/accepted_response", q -> {
            JsonObject o = offer(q);
            if (!"accepted".equals(Store.str(o, "status"))) throw new Router.Fail("invalid_params", 422, "The offer was not accepted.", null);
            Api.copy(q.body, o, "phone", "email", "contact_available_time");
            return offerOut(q.store.touch(o));
        });
        r.on("POST", "received_job_offers/{id}/matching_reward_requests", q -> {
            JsonObject o = offer(q);
            if (!"accepted".equals(Store.str(o, "status"))) throw new Router.Fail("invalid_params", 422, "Only accepted offers can ask for a reward.", null);
            JsonObject claim = q.store.add("reward_requests", obj("_uid", q.uid(), "job_offer_id", Store.id(o), "join_date", Api.required(q, "join_date", "join_date")));
            // The offer carries its claim from now on; the answer is the claim with its offer under "job_offer".
            o.add("matching_reward_request", obj("id", Store.id(claim), "join_date", claim.get("join_date"), "created_at", claim.get("created_at")));
            JsonObject answer = claim.deepCopy();
            answer.add("job_offer", offerOut(q.store.touch(o)));
            return answer;
        });
        r.on("GET", "open_profiles/me/setting", q -> setting(q));
        r.on("POST", "open_profiles/me/setting", q -> {
            JsonObject s = setting(q);
            for (String k : new String[]{"job_offer_push", "job_offer_sms", "job_offer_email"}) if (q.bool(k) != null) s.addProperty(k, q.bool(k));
            return q.store.touch(s);
        });
        r.on("POST", "received_job_offers/{jobOfferID}/messages", q -> {
            JsonObject o = offerById(q, q.l("jobOfferID"));
            return q.store.add("job_offer_messages", obj("_uid", q.uid(), "job_offer_id", Store.id(o), "sender", sender(q),
                    "value", Api.required(q, "value", "value"), "read_at", q.store.now()));
        });
        r.on("GET", "received_job_offers/{jobOfferID}/messages", q -> {
            long id = Store.id(offerById(q, q.l("jobOfferID")));
            List<JsonObject> msgs = q.store.where("job_offer_messages", m -> Store.is(m, "job_offer_id", id));
            for (JsonObject m : msgs) if (!m.has("read_at")) m.addProperty("read_at", q.store.now());
            return Api.pagedMeta(q, msgs, m -> m);
        });
        r.on("GET", "received_job_offers/messages.count", q -> obj("count", unreadMessages(q).size(), "unread", unreadMessages(q).size()));
        r.on("GET", "received_job_offers/preview_messages", q -> {
            String read = q.s("read_status");
            return Api.pagedMeta(q, q.store.where("job_offers", o -> Api.mine(q).test(o) && ("unread".equals(read)
                    ? unreadMessages(q).stream().anyMatch(m -> Store.is(m, "job_offer_id", Store.id(o))) : true)), o -> {
                List<JsonObject> msgs = q.store.where("job_offer_messages", m -> Store.is(m, "job_offer_id", Store.id(o)));
                JsonObject op = q.store.first("open_profiles", Api.mine(q));
                JsonObject preview = obj("job_offer", offerOut(o), "open_profile", obj("id", op == null ? 0 : Store.id(op)),
                        "unread_count", msgs.stream().filter(m -> !m.has("read_at")).count());
                preview.add("last_message", !msgs.isEmpty() ? msgs.get(msgs.size() - 1) // else the offer's own message
                        : obj("value", o.get("message"), "created_at", o.get("created_at"), "read_at", o.get("read_at"), "job_offer_id", Store.id(o)));
                return preview;
            });
        });

        // fill requests, search blacklist, resume
        r.on("GET", "received_fill_requests", q -> Api.pagedMeta(q, Api.newest(q.store.where("fill_requests", Api.mine(q))), f -> f));
        r.on("GET", "received_fill_requests/{id}", q -> Api.owned(q, "fill_requests", q.l("id")));
        r.on("POST", "received_fill_requests/{id}/read", q -> stamp(q, Api.owned(q, "fill_requests", q.l("id")), "read_at"));
        r.on("GET", "open_profiles/{profileId}/search_blacklist", q -> {
            Api.owned(q, "open_profiles", q.l("profileId"));
            return Api.pagedMeta(q, q.store.where("search_blacklist", b -> Store.is(b, "open_profile_id", q.l("profileId"))), b -> b);
        });
        r.on("POST", "open_profiles/{profileId}/search_blacklist", q -> {
            Api.owned(q, "open_profiles", q.l("profileId"));
            JsonArray added = new JsonArray();
            for (long c : q.ids("company_ids")) {
                JsonObject company = q.store.get("companies", c);
                added.add(q.store.add("search_blacklist", obj("_uid", q.uid(), "open_profile_id", q.l("profileId"),
                        "company", company != null ? company : obj("id", c))));
            }
            return added;
        });
        r.on("DELETE", "open_profiles/{profileId}/search_blacklist/{itemId}", q -> {
            JsonObject b = Api.owned(q, "search_blacklist", q.l("itemId"));
            q.store.remove("search_blacklist", Store.id(b));
            return b;
        });
        r.on("POST", "open_profiles/me/convert_to_pdf", q -> {
            JsonObject op = q.store.first("open_profiles", Api.mine(q));
            if (op == null) throw Router.notFound();
            long blob = q.store.putBlob(op.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8), "application/json");
            return obj("url", q.base + "/files/blob/" + blob, "access_key_id", "", "secret_access_key", "", "session_token", "",
                    "expiration", Store.date(System.currentTimeMillis() + 3_600_000));
        });
        return r;
    }

    /** home (homeUrl), surveys (surveyApiUrl) and the raw hosts: logger, files, aws, now, daum. */
    static void otherHosts(Router home, Router survey, Router raw) {
        home.on("GET", "home", q -> obj("category", "default", "feedback_url", null, "quick_button_type", null,
                "quick_buttons", Api.list(q.store.all("home_quick_buttons"), b -> b), "widgets", Api.list(q.store.all("home_widgets"), w -> w)));
        home.on("GET", "contents/{contents}", q -> Api.list(q.store.where("home_contents", c -> q.s("contents").equals(Store.str(c, "contents"))), c -> c));
        survey.on("GET", "surveys", q -> {
            JsonObject meta = new JsonObject();
            return Api.withMeta(Api.cursorOf(q, q.store.where("surveys", s -> q.s("status") == null || q.s("status").equals(Store.str(s, "status"))), s -> s, meta), meta);
        });
        raw.open("POST", "clientlogger", q -> log(q));
        raw.open("POST", "mass-clientlogger", q -> log(q));
        raw.open("POST", "temp_urls", q -> {
            JsonArray out = new JsonArray();
            JsonElement urls = q.body.get("urls");
            if (urls != null && urls.isJsonArray()) for (JsonElement u : urls.getAsJsonArray())
                out.add(obj("url", u, "temp_url", u));
            return obj("temp_urls", out);
        });
        raw.open("GET", "json/job/category.json", q -> obj("categories", Api.list(q.store.all("job_categories"), c -> c)));
        raw.open("GET", "wp-json/wp/v2/posts", q -> {
            List<JsonObject> news = Api.newest(q.store.all("now_posts"));
            // Only the first per_page posts come back, 10 when per_page is not given, as in the
            // WordPress REST API; unlike WordPress, this stub reads no page number or other filter
            // and does not reject a per_page above 100.
            return Api.list(news.subList(0, (int) Math.min(news.size(), q.l("per_page", 10))), p -> p);
        });
        raw.open("GET", "wp-json/wp/v2/media/{id}", q -> Api.need(q, "now_media", q.l("id")));
        raw.open("GET", "local/geo/addr2coord", q -> {
            JsonArray items = new JsonArray();
            String text = String.valueOf(q.s("q")).toLowerCase();
            for (JsonObject c : q.store.all("cards")) {
                JsonElement a = Store.at(c, "data.default.address");
                if (a != null && a.isJsonObject() && a.getAsJsonObject().has("latitude")
                        && String.valueOf(Store.str(a.getAsJsonObject(), "default")).toLowerCase().contains(text))
                    items.add(obj("title", Store.str(a.getAsJsonObject(), "default"), "lat", a.getAsJsonObject().get("latitude"), "lng", a.getAsJsonObject().get("longitude")));
            }
            return obj("channel", obj("totalCount", items.size(), "item", items));
        });
    }

    private static JsonElement log(Req q) {
        q.store.add("client_logs", Api.merge(q.body, obj("_uid", q.store.userFor(q.token) == null ? 0 : Store.id(q.store.userFor(q.token)))));
        return new JsonObject();
    }

    // ---- helpers ----

    /** The app reads a bookmark as a present "starred_job_posting" {id, created_at}. */
    private static JsonObject posting(Req q, JsonObject p) {
        JsonObject o = p.deepCopy();
        JsonObject star = q.store.first("starred", s -> Api.mine(q).test(s) && Store.is(s, "job_posting_id", Store.id(p)));
        o.add("starred_job_posting", star == null ? null : obj("id", star.get("id"), "created_at", star.get("created_at")));
        return o;
    }

    /**
     * The app's search body {"search": {keywords, skills, organization_type, application_type, ...}}:
     * every keyword and skill must appear in the posting; "without_headhunter" drops headhunters'
     * postings; "apply" keeps postings with application_type "apply"; job_category_names [{level1,
     * level2}] keep postings whose job_category_ids hold a sub-category so named among the offered
     * job categories (level2 null: any of level1's).
     */
    private static boolean matches(Store store, JsonObject search, JsonObject p) {
        String text = p.toString().toLowerCase();
        JsonElement names = search.get("job_category_names");
        if (names != null && names.isJsonArray() && names.getAsJsonArray().size() > 0) {
            JsonArray ids = p.has("job_category_ids") && p.get("job_category_ids").isJsonArray() ? p.getAsJsonArray("job_category_ids") : new JsonArray();
            boolean named = false;
            for (JsonElement n : names.getAsJsonArray()) {
                String level1 = Store.str(n.getAsJsonObject(), "level1"), level2 = Store.str(n.getAsJsonObject(), "level2");
                for (JsonObject c : store.where("profile_job_categories", x -> String.valueOf(level1).equals(Store.str(x, "name"))))
                    for (JsonElement sub : c.getAsJsonArray("subs"))
                        if ((level2 == null || level2.equals(Store.str(sub.getAsJsonObject(), "name"))) && ids.contains(sub.getAsJsonObject().get("id"))) named = true;
            }
            if (!named) return false;
        }
        for (String key : new String[]{"keywords", "skills"}) {
            JsonElement words = search.get(key);
            if (words != null && words.isJsonArray()) for (JsonElement w : words.getAsJsonArray())
                if (!text.contains(w.getAsString().toLowerCase())) return false;
        }
        if ("without_headhunter".equals(Store.str(search, "organization_type")) && Boolean.TRUE.equals(Store.bool(p, "organization.headhunter"))) return false;
        return !"apply".equals(Store.str(search, "application_type")) || "apply".equals(Store.str(p, "application_type"));
    }

    private static JsonObject offer(Req q) {
        return offerById(q, q.l("id"));
    }

    private static JsonObject offerById(Req q, long id) {
        return Api.owned(q, "job_offers", id);
    }

    private static JsonObject stamp(Req q, JsonObject row, String key) {
        if (!row.has(key)) row.addProperty(key, q.store.now());
        return q.store.touch(row);
    }

    private static JsonElement answer(Req q, String status) {
        JsonObject o = offer(q);
        String now = Store.str(o, "status");
        if ("accepted".equals(now) || "refused".equals(now)) throw new Router.Fail("invalid_params", 422, "The offer was already answered.", null);
        if ("accepted".equals(status)) {
            Api.required(q, "phone", "phone");
            Api.copy(q.body, o, "phone", "email", "contact_available_time");
        }
        o.addProperty("status", status);
        o.addProperty("answered_at", q.store.now());
        return offerOut(q.store.touch(o));
    }

    /** unread, read (read_at set), accepted, refused or closed. */
    private static String status(JsonObject o) {
        String s = Store.str(o, "status");
        return s == null || s.equals("unread") || s.equals("read") ? (o.has("read_at") ? "read" : "unread") : s;
    }

    /**
     * An offer as the app reads it: the user's answer under "response" {id, job_offer_id, status,
     * phone, email, contact_available_time, refusal_reason, read_at, responded_at, created_at, updated_at}.
     */
    private static JsonObject offerOut(JsonObject o) {
        JsonObject out = o.deepCopy();
        JsonObject r = obj("id", o.get("id"), "job_offer_id", o.get("id"), "status", status(o), "created_at", o.get("created_at"), "updated_at", o.get("updated_at"));
        Api.copy(o, r, "phone", "email", "contact_available_time", "refusal_reason", "read_at");
        if (o.has("answered_at")) r.add("responded_at", o.get("answered_at"));
        out.add("response", r);
        return out;
    }

    /** The writer of a message as the app reads it: {id, type, name, position, company, profile_image_url}; the user writes as their open profile. */
    private static JsonObject sender(Req q) {
        JsonObject op = q.store.first("open_profiles", Api.mine(q));
        if (op == null) return obj("id", q.uid(), "type", "open_profile", "name", "", "position", null, "company", null, "profile_image_url", null);
        JsonObject main = new JsonObject();
        JsonElement careers = op.get("careers_attributes");
        if (careers != null && careers.isJsonArray()) for (JsonElement c : careers.getAsJsonArray())
            if (c.isJsonObject() && Boolean.TRUE.equals(Store.bool(c.getAsJsonObject(), "main"))) main = c.getAsJsonObject();
        return obj("id", Store.id(op), "type", "open_profile", "name", Store.str(op, "name"), "position", Store.str(main, "position"),
                "company", Store.str(main, "company"), "profile_image_url", Store.str(op, "profile_image.url"));
    }

    private static List<JsonObject> unreadMessages(Req q) {
        return q.store.where("job_offer_messages", m -> !m.has("read_at")
                && q.store.first("job_offers", o -> Api.mine(q).test(o) && Store.id(o) == Store.lng(m, "job_offer_id", 0)) != null);
    }

    private static JsonObject setting(Req q) {
        JsonObject s = q.store.first("job_offer_settings", Api.mine(q));
        return s != null ? s : q.store.add("job_offer_settings", obj("_uid", q.uid(), "job_offer_push", true, "job_offer_sms", true, "job_offer_email", true));
    }

    /** Counts for the career tab, taken from the caller's stored offers, messages, requests and views. */
    private static JsonElement dashboard(Req q) {
        List<JsonObject> offers = q.store.where("job_offers", Api.mine(q));
        List<JsonObject> fills = q.store.where("fill_requests", Api.mine(q));
        List<JsonObject> views = q.store.where("profile_views", Api.mine(q));
        long now = System.currentTimeMillis();
        return obj("job_offer", obj("accumulated", offers.size(), "no_reply", offers.stream().filter(o -> !o.has("answered_at")).count(),
                        "unread", offers.stream().filter(o -> !o.has("read_at")).count()),
                "job_offer_message", obj("accumulated", q.store.count("job_offer_messages", m -> offers.stream().anyMatch(o -> Store.id(o) == Store.lng(m, "job_offer_id", 0))),
                        "unread", unreadMessages(q).size()),
                "fill_request", obj("accumulated", fills.size(), "unread", fills.stream().filter(f -> !f.has("read_at")).count()),
                "profile_view", obj("count", views.size(), "started_at", Store.date(now - 30L * 86_400_000), "ended_at", Store.date(now),
                        "last_viewed_at", views.isEmpty() ? null : views.get(views.size() - 1).get("created_at")),
                "application", obj("total_count", q.store.count("applications", Api.mine(q))));
    }
}
