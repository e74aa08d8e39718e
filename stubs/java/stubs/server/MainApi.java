/*
 * Local stand-in of the app's server: the main API's accounts, sessions, devices, certifications,
 * settings, contact syncs, status and handshake, support, profiles and open profiles. Answers use
 * the main envelope {"code","data","errors","message"}; the data keys follow the app's helpers.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubs.server.Store.obj;

final class MainApi {
    private MainApi() {
    }

    static Router routes(Router r) {
        // status, configuration and handshake
        // Operator data (app versions, client config, promotions, campaign schedules) is rows of the store, empty by default.
        r.open("GET", "status/android.json", q -> {
            JsonObject v = Api.newest(q.store.all("app_versions")).stream().findFirst().orElse(null);
            return obj("version", obj("required", v == null ? 0 : Store.lng(v, "required", 0), "current", v == null ? 0 : Store.lng(v, "current", 0)));
        });
        r.open("GET", "support/client_config/android.json", q -> {
            JsonObject config = new JsonObject();
            for (JsonObject c : q.store.all("client_configs")) config.add(Store.str(c, "key"), c.get("value"));
            return obj("client_config", config);
        });
        r.open("POST", "handshake.json", MainApi::handshake);
        r.on("GET", "promotions.json", q -> obj("promotions", Api.list(Api.newest(q.store.where("promotions", MainApi::running)), p -> p)));
        r.open("GET", "banners", q -> obj("campaign", campaign(q, q.s("client_type"), Store.at(q.query, "frames"))));
        for (String p : new String[]{"ad/performances/exposures", "ad/performances/clicks", "ad/video/events",
                "banners/exposures.json", "banners/clicks.json", "recommends/exposures.json", "recommends/clicks.json"})
            r.open("POST", p, q -> log(q, "tracking"));
        r.on("POST", "user/trace.json", q -> log(q, "traces"));
        // The Now tab and web views open their page through this log; the answer names the page to show.
        r.open("GET", "webview/log", q -> {
            q.store.add("webview_logs", obj("_uid", q.uid(), "url", Api.required(q, "url", "url")));
            return obj("url", q.s("url"));
        });
        r.on("POST", "research/card_raw_images.json", q -> log(q, "card_raw_images"));

        // sign-up, sign-in, sessions
        r.open("POST", "registration/email.json", q -> signUp(q, null));
        r.open("POST", "registration/oauth.json", q -> signUp(q, q.o("oauth")));
        r.open("POST", "sessions/email.json", q -> signIn(q, null));
        r.open("POST", "sessions/oauth/{provider}.json", q -> signIn(q, q.s("provider")));
        r.open("PUT", "user/unlock/email.json", q -> signIn(q, null));
        r.open("PUT", "user/unlock/oauth/{provider}.json", q -> signIn(q, q.s("provider")));
        r.on("DELETE", "sessions.json", q -> {
            q.store.revoke(q.token);
            q.store.removeWhere("devices", d -> q.token.equals(Store.str(d, "token")));
            return Api.ok();
        });
        r.on("POST", "user/devices.json", MainApi::registerDevice);
        r.open("POST", "google/oauth/token.json", q -> {
            // Any non-empty code gets a fresh random access token and refresh token, marked to
            // expire an hour from now, and the same code can be sent again for another pair.
            // Google's token endpoint, by contrast, checks the authorization code and refuses one
            // that is unknown or already used.
            Api.required(q, "code", "code"); // a sign-in code is exchanged once for a token pair
            return obj("token", obj("access_token", Store.randomCode(24), "refresh_token", Store.randomCode(24),
                    "access_token_expires_at", Store.date(System.currentTimeMillis() + 3_600_000)));
        });
        r.open("POST", "apple/verify.json", MainApi::appleVerify);
        r.on("POST", "openapi/oauth/authorize_code.json", q -> obj("authorize_code", q.store.add("authorize_codes", obj("_uid", q.uid(), "code", Store.randomCode(8))).get("code")));

        // accounts and passwords
        r.open("POST", "support/password/account.json", q -> obj("user", userOut(userByEmail(q, Api.required(q, "user.email", "user.email"), true))));
        r.open("POST", "support/password/code.json", MainApi::resetCode);
        r.open("POST", "support/password/reset.json", MainApi::resetPassword);
        r.open("POST", "support/account/list.json", q -> obj("accounts", Api.list(byPhone(q, "certification"), u -> accountOut(q, u))));
        r.open("POST", "support/account/existence.json", q -> obj("existence", obj("result", !byPhone(q, "user").isEmpty(), "value", q.s("user.national_number"))));
        r.open("POST", "existence/{model}/{field}.json", MainApi::existence);
        r.on("GET", "unregistration/verify.json", MainApi::verifyUnregister);
        r.on("POST", "unregistration.json", MainApi::unregister);
        r.on("PUT", "user/email.json", MainApi::changeEmail);
        r.on("PUT", "user/password.json", MainApi::changePassword);
        r.on("GET", "user/oauths.json", q -> obj("oauths", Api.list(q.store.where("oauths", Api.mine(q)), o -> o)));
        r.on("POST", "user/oauths/{provider}.json", q -> obj("oauth", oauth(q, q.s("provider"), q.o("oauth"))));
        r.on("DELETE", "user/oauths/{provider}.json", q -> {
            q.store.removeWhere("oauths", o -> Api.mine(q).test(o) && q.s("provider").equals(Store.str(o, "provider")));
            return Api.withMessage(Api.ok(), "The account was unlinked.");
        });

        // certifications and phones
        r.open("POST", "certifications/mobile.json", q -> obj("certification", certOut(certify(q, "mobile"))));
        r.open("PUT", "certifications/mobile/{id}.json", MainApi::confirmCode);
        r.open("POST", "certifications/email.json", q -> obj("certification", certOut(certify(q, "email"))));
        r.on("PUT", "user/phone.json", MainApi::changePhone);
        r.open("POST", "phone/normalize.json", q -> obj("phone", Api.phone(Api.normalize(q.s("phone.international_code"), q.s("phone.national_number")))));
        r.open("POST", "phone/denormalize.json", q -> obj("phone", Api.phone(q.s("phone.normalized_number"))));
        r.on("PUT", "certifications/rememberapp", q -> {
            JsonObject pc = q.store.first("pc_logins", p -> q.s("certification.code") != null && q.s("certification.code").equals(Store.str(p, "code")));
            if (pc == null) throw Router.invalid("certification.code", "invalid", "The code is not valid.");
            pc.addProperty("_uid", q.uid());
            q.store.touch(pc);
            return Api.ok();
        });

        // settings, syncs, notifications
        r.on("PUT", "user/settings/{tag}.json", q -> obj("setting", setting(q, q.s("tag"), q.s("setting.value"))));
        r.on("GET", "syncs/options.json", q -> obj("settings", Api.list(syncOptions(q), s -> s)));
        r.on("POST", "syncs/options.json", q -> {
            saveSettings(q, q.body.get("settings"));
            return obj("settings", Api.list(syncOptions(q), s -> s));
        });
        r.on("POST", "syncs.json", MainApi::createSync);
        r.on("GET", "syncs.json", q -> obj("syncs", Api.list(q.store.where("syncs", s -> Api.mine(q).test(s)
                && (q.s("status") == null || q.s("status").equals(Store.str(s, "status")))), s -> s)));
        r.on("PUT", "syncs/{id}.json", q -> {
            JsonObject s = Api.owned(q, "syncs", q.l("id"));
            if (q.s("sync.status") != null) s.addProperty("status", q.s("sync.status"));
            return obj("sync", q.store.touch(s));
        });
        r.on("GET", "user/notifications.json", q -> Api.paged(q, Api.newest(q.store.where("notifications", Api.mine(q))), "notifications", n -> n));
        r.on("GET", "user/notifications/{id}.json", q -> obj("notification", Api.owned(q, "notifications", q.l("id"))));

        // support
        r.open("GET", "support/help/android.json", q -> Api.paged(q, q.store.all("faq_categories"), "categories", c -> c));
        r.open("GET", "support/help/android/{id}.json", q -> obj("post", Api.need(q, "faqs", q.l("id"))));
        r.open("GET", "support/notice/android.json", q -> Api.paged(q, Api.newest(q.store.all("notices")), "posts", n -> n));
        r.open("GET", "support/notice/android/{id}.json", q -> obj("post", Api.need(q, "notices", q.l("id"))));
        r.on("POST", "support/ticket.json", q -> obj("inquiry", q.store.add("inquiries", Api.merge(q.body, obj("_uid", q.uid(), "state", "received")))));

        // profiles and open profiles
        r.on("GET", "profiles/{user_id}.json", q -> obj("profile", profileOut(q, q.l("user_id")), "news", newsOf(q, q.l("user_id"))));
        r.on("PUT", "profiles/{user_id}.json", MainApi::editProfile);
        r.on("GET", "profiles/{userId}/news.json", q -> obj("news", newsOf(q, q.l("userId"))));
        r.on("DELETE", "profiles/{userId}/news/{newsId}.json", q -> {
            if (q.store.removeWhere("news", n -> Store.id(n) == q.l("newsId") && Store.is(n, "profile_id", q.l("userId"))) == 0) throw Router.notFound();
            return Api.ok();
        });
        r.on("GET", "open_profiles/me.json", q -> obj("open_profile", q.store.first("open_profiles", Api.mine(q))));
        r.on("POST", "open_profiles.json", MainApi::createOpenProfile);
        r.on("PUT", "open_profiles/{id}.json", q -> {
            JsonObject op = Api.owned(q, "open_profiles", q.l("id"));
            mergeProfile(q, q.o("open_profile"), op);
            return obj("open_profile", q.store.touch(op));
        });
        r.on("DELETE", "open_profiles/{id}.json", q -> {
            Api.owned(q, "open_profiles", q.l("id"));
            q.store.remove("open_profiles", q.l("id"));
            return Api.ok();
        });
        r.on("GET", "open_profiles/preset.json", q -> obj("preset", preset(q)));
        // The choices the profile editor offers; the app reads data as ProfileOptions. Reference data: starts empty.
        r.on("GET", "open_profiles/options.json", q -> obj("job_categories", Api.list(q.store.all("profile_job_categories"), c -> c),
                "industries", Api.list(q.store.all("industries"), i -> i), "languages", Api.list(q.store.all("languages"), l -> l)));
        r.on("GET", "open_profiles/autocomplete/{category}.json", MainApi::autocomplete);
        r.on("GET", "open_profiles/career_description_guides/{job_category_id}.json", q -> obj("career_description_guide", q.store.first("career_description_guides", g -> Store.is(g, "job_category_id", q.l("job_category_id")))));
        r.on("GET", "open_profiles/job_offer_reports/estimated_job_categories.json", q -> obj("estimated_job_categories", new JsonArray()));
        r.on("GET", "open_profiles/{open_profile_id}/job_offer_reports/shortened.json", q -> {
            JsonObject op = Api.owned(q, "open_profiles", q.l("open_profile_id"));
            int offers = q.store.count("job_offers", Api.mine(q));
            // This month's report on the profile's first job category (an offered sub-category), kept as a file; none without one.
            JsonArray categories = op.has("job_categories") && op.get("job_categories").isJsonArray() ? op.getAsJsonArray("job_categories") : new JsonArray();
            long first = categories.size() > 0 ? categories.get(0).getAsLong() : -1;
            String name = null;
            for (JsonObject c : q.store.all("profile_job_categories")) for (JsonElement sub : c.getAsJsonArray("subs")) if (Store.lng(sub.getAsJsonObject(), "id", -2) == first) name = Store.str(sub.getAsJsonObject(), "name");
            if (name == null) throw new Router.Fail("conflict", 409, "There is no job offer report for this profile.", null);
            JsonObject report = obj("job_category_name", name, "report_month", q.store.now().substring(0, 7), "job_offer_count", offers);
            String url = q.base + "/files/blob/" + q.store.putBlob(report.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8), "application/json");
            report.addProperty("url", url + "?campaign=" + q.s("campaign"));
            return obj("job_offer_report_shortened_info", report);
        });
        r.on("POST", "cards/careers/search", MainApi::careerSearch);
        r.on("GET", "user/estimated_job_categories.json", q -> new JsonObject());
        r.on("GET", "user/estimated_position_group", q -> obj("estimated_position_group", null));
        return r;
    }

    // ---- sessions ----

    private static JsonElement signUp(Req q, JsonObject oauth) {
        String email = q.s("user.email");
        if (oauth == null) {
            email = Api.required(q, "user.email", "user.email");
            if (!email.contains("@")) throw Router.invalid("user.email", "invalid", "The e-mail address is not valid.");
            Api.required(q, "user.password", "user.password");
            if (userByEmail(q, email, false) != null) throw Router.invalid("user.email", "in_use", "This e-mail address is already in use.");
        } else {
            String uid = Store.str(oauth, "uid");
            if (uid == null || uid.isEmpty()) throw Router.invalid("oauth.uid", "invalid", "The sign-in could not be verified.");
            if (q.store.first("oauths", o -> uid.equals(Store.str(o, "uid")) && Store.str(oauth, "provider") != null
                    && Store.str(oauth, "provider").equals(Store.str(o, "provider"))) != null)
                throw Router.invalid("oauth.uid", "in_use", "This account is already registered.");
            if (email != null && userByEmail(q, email, false) != null) throw Router.invalid("user.email", "in_use", "This e-mail address is already in use.");
        }
        JsonObject cert = null;
        if (q.s("certification.id") != null) {
            cert = q.store.get("certifications", q.l("certification.id"));
            // A phone code is confirmed in the app; an e-mail is confirmed through its mail link, outside the app.
            if (cert == null || !cert.has("certificated_at") && "mobile".equals(Store.str(cert, "channel")))
                throw Router.invalid("certification.id", "invalid", "The certification is not valid.");
            if (expired(cert)) throw Router.invalid("certification.id", "expired", "The certification has expired.");
        }
        String now = q.store.now();
        JsonObject user = q.store.add("users", obj("email", email == null ? "" : email, "_password", q.s("user.password"), "_status", "active",
                "region", "KR", "language", "ko", "service_domain", "kr", "external_user_id", null,
                "international_code", cert == null ? "" : Store.str(cert, "international_code"),
                "national_number", cert == null ? "" : Store.str(cert, "national_number"),
                "normalized_number", cert == null ? "" : Api.normalize(Store.str(cert, "international_code"), Store.str(cert, "national_number")),
                "mobile_certificated_at", cert == null || Store.str(cert, "national_number") == null ? null : now,
                "email_certificated_at", null, "last_password_updated_at", oauth == null ? now : null, "confirmed_at", now));
        q.user = user;
        if (oauth != null) oauth(q, Store.str(oauth, "provider"), oauth);
        saveSettings(q, q.body.get("settings"));
        JsonObject res = session(q, user);
        res.add("settings", Api.list(q.store.where("settings", Api.mine(q)), s -> s));
        return res;
    }

    private static JsonElement signIn(Req q, String provider) {
        JsonObject user;
        if (provider == null) {
            user = userByEmail(q, q.s("user.email"), false);
            String pw = q.s("user.password");
            if (user == null || pw == null || !pw.equals(Store.str(user, "_password")))
                throw Router.invalid("user", "invalid", "The e-mail address or the password is not correct.");
        } else {
            String uid = q.s("oauth.uid");
            JsonObject link = q.store.first("oauths", o -> provider.equals(Store.str(o, "provider")) && uid != null && uid.equals(Store.str(o, "uid")));
            if (link == null) throw Router.invalid("oauth.uid", "invalid", "No account is connected to this sign-in.");
            user = q.store.get("users", Store.lng(link, "_uid", 0));
        }
        if (q.path.startsWith("user/unlock")) user.addProperty("_status", "active");
        String status = Store.str(user, "_status");
        if (!"active".equals(status))
            throw new Router.Fail("conflict", 409, "The account is " + status + ".", obj("user.status", Store.arr(List.of(obj(status, status)))));
        q.user = user;
        return session(q, user);
    }

    /** Issues a device and its token; the token is what later calls carry. */
    private static JsonObject session(Req q, JsonObject user) {
        String token = q.store.issueToken(Store.id(user));
        JsonObject device = q.store.add("devices", Api.merge(q.o("device"), obj("_uid", Store.id(user), "token", token)));
        if (!device.has("uid")) device.addProperty("uid", "device-" + Store.id(device));
        return obj("user", userOut(user), "device", device);
    }

    private static JsonElement registerDevice(Req q) {
        JsonObject device = q.store.first("devices", d -> q.token.equals(Store.str(d, "token")));
        if (device == null) device = q.store.add("devices", obj("_uid", q.uid(), "token", q.token));
        Api.merge(q.o("device"), device, "token");
        if (!device.has("uid")) device.addProperty("uid", "device-" + Store.id(device));
        return obj("device", q.store.touch(device));
    }

    static JsonObject userOut(JsonObject user) {
        return user;
    }

    private static JsonObject accountOut(Req q, JsonObject user) {
        JsonObject u = obj("email", Store.str(user, "email"), "status", Store.str(user, "_status"),
                "last_password_updated_at", user.get("last_password_updated_at"), "created_at", user.get("created_at"));
        JsonArray oauths = Api.list(q.store.where("oauths", o -> Store.is(o, "_uid", Store.id(user))),
                o -> obj("provider", Store.str(o, "provider"), "account", Store.str(o, "account"), "created_at", o.get("created_at")));
        return obj("user", u, "oauths", oauths, "created_at", user.get("created_at"), "updated_at", user.get("updated_at"));
    }

    private static JsonObject userByEmail(Req q, String email, boolean need) {
        JsonObject u = email == null ? null : q.store.first("users", x -> email.equalsIgnoreCase(Store.str(x, "email")));
        if (u == null && need) throw Router.notFound();
        return u;
    }

    private static List<JsonObject> byPhone(Req q, String prefix) {
        String n = Api.normalize(q.s(prefix + ".international_code"), q.s(prefix + ".national_number"));
        return q.store.where("users", u -> !n.isEmpty() && n.equals(Store.str(u, "normalized_number")));
    }

    private static JsonElement existence(Req q) {
        String field = q.s("field"), value = q.s("existence.value");
        boolean found = "user".equals(q.s("model")) && value != null && q.store.first("users", u -> "phone".equals(field) // the normalized number, digits only
                ? Api.digits(value).equals(Api.digits(Store.str(u, "normalized_number"))) : value.equalsIgnoreCase(Store.str(u, field))) != null;
        return Api.withMessage(obj("existence", obj("result", found, "value", value)), found ? "This " + q.s("field") + " is already in use." : null);
    }

    private static JsonElement resetCode(Req q) {
        JsonObject user = userByEmail(q, Api.required(q, "user.email", "user.email"), true);
        user.addProperty("_reset_token", Store.randomCode(6));
        user.addProperty("_reset_until", System.currentTimeMillis() + 600_000);
        if (LocalServer.verbose) System.out.println("password reset code for " + Store.str(user, "email") + ": " + Store.str(user, "_reset_token"));
        JsonObject u = userOut(user).deepCopy();
        u.addProperty("reset_password_expires_in", 600);
        return obj("user", u, "reset_password_expires_in", 600);
    }

    private static JsonElement resetPassword(Req q) {
        JsonObject user = userByEmail(q, Api.required(q, "user.email", "user.email"), true);
        String code = q.s("user.reset_password_token");
        if (code == null || !code.equals(Store.str(user, "_reset_token")) || Store.lng(user, "_reset_until", 0) < System.currentTimeMillis())
            throw Router.invalid("user.reset_password_token", "invalid", "The code is not valid.");
        user.addProperty("_password", Api.required(q, "user.password", "user.password"));
        user.remove("_reset_token");
        user.addProperty("last_password_updated_at", q.store.now());
        q.store.revokeAll(Store.id(user));
        return obj("user", q.store.touch(user));
    }

    private static JsonElement changeEmail(Req q) {
        String email = Api.required(q, "user.email", "user.email");
        if (!email.contains("@")) throw Router.invalid("user.email", "invalid", "The e-mail address is not valid.");
        if (!String.valueOf(q.s("user.password")).equals(Store.str(q.user, "_password")))
            throw Router.invalid("user.password", "invalid", "The password is not correct.");
        JsonObject other = userByEmail(q, email, false);
        if (other != null && other != q.user) throw Router.invalid("user.email", "in_use", "This e-mail address is already in use.");
        q.user.addProperty("email", email);
        return obj("user", q.store.touch(q.user));
    }

    private static JsonElement changePassword(Req q) {
        String current = q.s("user.current_password");
        if (current != null && !current.equals(Store.str(q.user, "_password")))
            throw Router.invalid("user.current_password", "invalid", "The current password is not correct.");
        q.user.addProperty("_password", Api.required(q, "user.password", "user.password"));
        q.user.addProperty("last_password_updated_at", q.store.now());
        return obj("user", q.store.touch(q.user));
    }

    /** An admin of a team that has other members must hand the team over first. */
    private static JsonElement verifyUnregister(Req q) {
        List<String> reasons = new ArrayList<>();
        for (JsonObject m : q.store.where("team_members", x -> Api.mine(q).test(x) && "admin".equals(Store.str(x, "role")))) {
            long team = Store.lng(m, "team_id", 0);
            if (q.store.count("team_members", x -> Store.is(x, "team_id", team)) > 1)
                reasons.add("You are the admin of the team " + Store.str(q.store.get("teams", team), "name") + ". Hand the admin role to another member first.");
        }
        return obj("valid", reasons.isEmpty(), "invalid_reasons", reasons);
    }

    private static JsonElement unregister(Req q) {
        long uid = q.uid();
        for (String kind : new String[]{"devices", "settings", "oauths", "syncs", "stacks", "cards", "memos", "groups",
                "request_cards", "open_profiles", "search_logs", "notifications"})
            q.store.removeWhere(kind, row -> Store.is(row, "_uid", uid));
        q.store.remove("users", uid);
        q.store.revokeAll(uid);
        return Api.ok();
    }

    /** The app maps the whole data to its Oauth: provider, uid, account, tokens. uid and e-mail come from the id token's claims. */
    private static JsonElement appleVerify(Req q) {
        String idToken = Api.required(q, "id_token", "id_token");
        Api.required(q, "code", "code");
        JsonObject claims = new JsonObject();
        String[] parts = idToken.split("\\.");
        // The id token's middle part is only Base64url-decoded and parsed as JSON claims, and the
        // code is never sent to Apple. Apple's id tokens are JWTs signed by Apple, which a
        // verifier checks against Apple's keys for issuer and expiry. In this stub, a token that
        // does not split into three parts still passes, and the whole token becomes the uid.
        if (parts.length == 3) try {
            claims = com.google.gson.JsonParser.parseString(new String(java.util.Base64.getUrlDecoder().decode(parts[1]),
                    java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            throw Router.invalid("id_token", "invalid", "The sign-in could not be verified.");
        }
        String uid = claims.has("sub") ? Store.str(claims, "sub") : idToken;
        return obj("provider", "apple", "uid", uid, "account", claims.has("email") ? Store.str(claims, "email") : "",
                "access_token", Store.randomCode(24), "refresh_token", Store.randomCode(24),
                "expires_at", Store.date(System.currentTimeMillis() + 3_600_000));
    }

    private static JsonObject oauth(Req q, String provider, JsonObject params) {
        q.store.removeWhere("oauths", o -> Api.mine(q).test(o) && provider.equals(Store.str(o, "provider")));
        JsonObject o = Api.merge(params, obj("_uid", q.uid(), "provider", provider));
        if (!o.has("account")) o.addProperty("account", Store.str(q.user, "email"));
        o.remove("token");
        return q.store.add("oauths", o);
    }

    // ---- certifications ----

    private static JsonObject certify(Req q, String channel) {
        String code = Store.randomCode(4); // the app's code field completes at 4 characters
        JsonObject c = q.store.add("certifications", obj("channel", channel, "_code", code, "purpose", q.s("certification.purpose"),
                "international_code", q.s("certification.international_code"), "national_number", q.s("certification.national_number"),
                "email", q.s("certification.email"), "sent_at", q.store.now(), "expires_in", 180, "timer_interval_seconds", 30,
                "_sent", System.currentTimeMillis()));
        if (LocalServer.verbose) System.out.println("certification " + Store.id(c) + " code: " + code);
        return c;
    }

    private static boolean expired(JsonObject cert) {
        return Store.lng(cert, "_sent", 0) + 180_000L * (cert.has("certificated_at") ? 10 : 1) < System.currentTimeMillis();
    }

    private static JsonElement confirmCode(Req q) {
        JsonObject c = q.store.get("certifications", q.l("id"));
        if (c == null) throw Router.invalid("certification.id", "invalid", "The certification is not valid.");
        if (expired(c)) throw Router.invalid("certification.id", "expired", "The code has expired.");
        if (!String.valueOf(q.s("certification.code")).equals(Store.str(c, "_code")))
            throw Router.invalid("certification.code", "invalid", "The code is not correct.");
        c.addProperty("certificated_at", q.store.now());
        return obj("certification", certOut(c));
    }

    private static JsonObject certOut(JsonObject c) {
        return c;
    }

    private static JsonElement changePhone(Req q) {
        JsonObject c = q.store.get("certifications", q.l("certification.id"));
        if (c == null || !c.has("certificated_at")) throw Router.invalid("certification.id", "invalid", "The certification is not valid.");
        String ic = Store.str(c, "international_code"), nat = Store.str(c, "national_number");
        q.user.addProperty("international_code", ic);
        q.user.addProperty("national_number", nat);
        q.user.addProperty("normalized_number", Api.normalize(ic, nat));
        q.user.addProperty("mobile_certificated_at", q.store.now());
        return obj("user", q.store.touch(q.user));
    }

    // ---- settings and syncs ----

    static JsonObject setting(Req q, String tag, String value) {
        JsonObject s = q.store.first("settings", x -> Api.mine(q).test(x) && tag.equals(Store.str(x, "tag")));
        if (s == null) s = q.store.add("settings", obj("_uid", q.uid(), "tag", tag));
        s.addProperty("value", value);
        return q.store.touch(s);
    }

    private static void saveSettings(Req q, JsonElement list) {
        if (list == null || !list.isJsonArray()) return;
        for (JsonElement e : list.getAsJsonArray())
            if (e.isJsonObject() && Store.str(e.getAsJsonObject(), "tag") != null)
                setting(q, Store.str(e.getAsJsonObject(), "tag"), Store.str(e.getAsJsonObject(), "value"));
    }

    private static List<JsonObject> syncOptions(Req q) {
        return q.store.where("settings", s -> Api.mine(q).test(s) && String.valueOf(Store.str(s, "tag")).startsWith("google_"));
    }

    private static JsonElement createSync(Req q) {
        String provider = q.s("sync.provider") != null ? q.s("sync.provider") : q.s("provider");
        JsonObject s = Api.merge(q.body.has("sync") ? q.o("sync") : q.body, obj("_uid", q.uid(), "status", "active"));
        if (provider == null) throw Router.invalid("sync.provider", "required", "provider is required.");
        s.addProperty("provider", provider);
        if (!s.has("account")) s.addProperty("account", Store.str(q.user, "email"));
        q.store.removeWhere("syncs", x -> Api.mine(q).test(x) && provider.equals(Store.str(x, "provider")));
        s.addProperty("last_synced_at", q.store.now());
        return obj("sync", q.store.add("syncs", s));
    }

    // ---- handshake ----

    private static JsonElement handshake(Req q) {
        q.user = q.store.userFor(q.token);
        JsonObject d = new JsonObject();
        boolean personal = q.body.has("user") || q.body.has("stack") || q.body.has("profile") || q.body.has("request")
                || q.body.has("setting") || q.body.has("sync") || q.body.has("notification");
        if (personal && q.user == null) throw new Router.Fail("require_authorize", 401, "Login required.", null);
        if (q.body.has("campaign")) d.add("campaign", campaign(q, q.s("campaign.client_type"), null));
        if (q.body.has("team_book")) d.add("team_book", obj("usage", q.user != null && q.store.count("team_members", Api.mine(q)) > 0));
        if (q.user == null) return d;
        if (q.body.has("user")) d.add("user", obj("user", userOut(q.user)));
        if (q.body.has("profile")) d.add("profile", obj("profile", profileOut(q, q.uid()), "news", newsOf(q, q.uid())));
        if (q.body.has("request")) {
            List<JsonObject> reqs = q.store.where("request_cards", rc -> Api.mine(q).test(rc) && !"complete".equals(Store.str(rc, "state")));
            d.add("request", obj("request_cards", Api.list(reqs.stream().filter(rc -> Boolean.TRUE.equals(Store.bool(rc, "master"))).toList(), rc -> rc),
                    "waiting_count", reqs.stream().filter(rc -> "request".equals(Store.str(rc, "state"))).count(),
                    "defer_count", reqs.stream().filter(rc -> "defer".equals(Store.str(rc, "state"))).count()));
        }
        if (q.body.has("stack")) d.add("stack", obj("stacks", Api.list(q.store.where("stacks", s -> Api.mine(q).test(s)
                && Boolean.TRUE.equals(Store.bool(s, "master"))), s -> CardApi.stackOut(q.store, s))));
        if (q.body.has("setting")) d.add("setting", obj("settings", Api.list(q.store.where("settings", Api.mine(q)), s -> s)));
        if (q.body.has("sync")) d.add("sync", obj("syncs", Api.list(q.store.where("syncs", Api.mine(q)), s -> s)));
        if (q.body.has("notification")) d.add("notification", obj("unread_count",
                q.store.count("notifications", n -> Api.mine(q).test(n) && !n.has("read_at"))));
        return d;
    }

    /** Running schedules of the client by frame ("line", "screen"...): every frame, or only the asked ones. */
    private static JsonObject campaign(Req q, String client, JsonElement frames) {
        List<String> asked = new ArrayList<>();
        if (frames != null) for (JsonElement f : frames.isJsonArray() ? frames.getAsJsonArray() : Store.arr(List.of(frames))) asked.add(f.getAsString());
        JsonObject out = new JsonObject();
        for (JsonObject s : q.store.where("campaign_schedules", MainApi::running)) {
            String frame = Store.str(s, "frame"), type = Store.str(s, "client_type");
            if (frame == null || frames != null && !asked.contains(frame) || type != null && client != null && !type.equals(client)) continue;
            if (!out.has(frame)) out.add(frame, obj("schedules", new JsonArray()));
            out.getAsJsonObject(frame).getAsJsonArray("schedules").add(s);
        }
        return out;
    }

    /** Whether a dated row (campaign schedule, promotion) runs now; an absent start or end is open. */
    private static boolean running(JsonObject row) {
        long now = System.currentTimeMillis(), from = Store.millis(row.get("started_at")), to = Store.millis(row.get("ended_at"));
        return from <= now && (to < 0 || now < to);
    }

    // ---- profiles ----

    /** A user's profile: what was stored for it, filled from the user's master card. */
    static JsonObject profileOut(Req q, long userId) {
        JsonObject user = q.store.get("users", userId);
        if (user == null) throw Router.notFound();
        JsonObject p = q.store.get("profiles", userId);
        JsonObject out = obj("id", userId, "type", "user", "full_name", "", "relation", userId == q.uid() ? "me" : "unknown",
                "information", new JsonObject(), "state", "");
        JsonObject master = q.store.first("stacks", s -> Store.is(s, "_uid", userId) && Boolean.TRUE.equals(Store.bool(s, "master")));
        if (master != null) {
            JsonObject data = Store.at(CardApi.stackOut(q.store, master), "main_card.data.default") instanceof JsonObject
                    ? (JsonObject) Store.at(CardApi.stackOut(q.store, master), "main_card.data.default") : new JsonObject();
            String name = (String.valueOf(Store.str(data, "name.last")).replace("null", "") + String.valueOf(Store.str(data, "name.first")).replace("null", "")).trim();
            out.addProperty("full_name", name);
            Api.copy(data, out, "company", "department", "position");
        }
        if (p != null) Api.merge(p, out);
        return out;
    }

    private static JsonArray newsOf(Req q, long userId) {
        return Api.list(Api.newest(q.store.where("news", n -> Store.is(n, "profile_id", userId))), n -> n);
    }

    private static JsonElement editProfile(Req q) {
        long id = q.l("user_id");
        if (id != q.uid()) throw Router.forbidden("require_permission", "Only your own profile can be edited.");
        JsonObject p = q.store.get("profiles", id);
        if (p == null) p = q.store.add("profiles", obj("id", id));
        Api.merge(q.o("profile"), p);
        if (q.body.has("birthday")) p.add("birthday", q.body.get("birthday"));
        q.store.touch(p);
        return obj("profile", profileOut(q, id), "news", newsOf(q, id));
    }

    private static JsonElement createOpenProfile(Req q) {
        if (q.store.first("open_profiles", Api.mine(q)) != null) throw Router.invalid("open_profile", "in_use", "An open profile already exists.");
        String tracking = q.s("open_profile.tracking_code");
        JsonObject op = q.store.add("open_profiles", obj("_uid", q.uid(), "user_id", q.uid(), "source", q.s("source")));
        mergeProfile(q, q.o("open_profile"), op);
        op.remove("tracking_code");
        return obj("open_profile", op, "tracking_code", tracking);
    }

    /**
     * Merges open-profile params the way the app writes and reads them: lists travel under
     * "*_attributes" keys (skills_attributes, careers_attributes...) as nested attributes: an item
     * with a known id is updated, or removed when it carries "_destroy"; an item without one is added
     * with a new id. profile_image takes an uploaded file, a url, or "_destroy".
     */
    private static void mergeProfile(Req q, JsonObject params, JsonObject op) {
        for (String k : params.keySet()) {
            JsonElement v = params.get(k);
            if (k.endsWith("_attributes") && v.isJsonArray()) nested(q, op, k, v.getAsJsonArray());
            else if (k.equals("profile_image") && v.isJsonObject()) image(q, op, v.getAsJsonObject());
            else if (k.equals("attachment") && v.isJsonObject()) attachment(q, op, v.getAsJsonObject());
            else if (!k.startsWith("_") && !k.equals("id")) op.add(k, v.deepCopy());
        }
    }

    private static void nested(Req q, JsonObject op, String key, JsonArray items) {
        JsonArray list = op.has(key) && op.get(key).isJsonArray() ? op.getAsJsonArray(key) : new JsonArray();
        for (JsonElement e : items) {
            if (!e.isJsonObject()) continue;
            JsonObject item = e.getAsJsonObject();
            for (String k : new ArrayList<>(item.keySet())) // a blank id (company_id: "") is no id, as the database casts it
                if (k.endsWith("_id") && item.get(k).isJsonPrimitive() && item.get(k).getAsString().isEmpty()) item.add(k, null);
            JsonObject known = null;
            for (JsonElement x : list) if (Store.lng(x.getAsJsonObject(), "id", -1) == Store.lng(item, "id", -2)) known = x.getAsJsonObject();
            boolean destroy = item.has("_destroy") && item.get("_destroy").getAsBoolean();
            if (known != null && destroy) list.remove(known);
            else if (known != null) Api.merge(item, known, "_destroy");
            else if (!destroy) list.add(Api.merge(item, obj("id", q.store.nextId()), "_destroy"));
        }
        if (key.equals("languages_attributes")) for (JsonElement x : list) { // a language entry carries its name, as the offered languages give it
            JsonObject lang = q.store.first("languages", o -> String.valueOf(Store.str(o, "code")).equals(Store.str(x.getAsJsonObject(), "language_code")));
            if (lang != null) x.getAsJsonObject().add("name", lang.get("name"));
        }
        op.add(key, list);
    }

    private static void image(Req q, JsonObject op, JsonObject img) {
        if (img.has("_destroy") && img.get("_destroy").getAsBoolean()) {
            op.add("profile_image", null);
            return;
        }
        String url = img.has("file") ? Store.str(img, "file") : Store.str(img, "url");
        if (url != null) op.add("profile_image", obj("id", q.store.nextId(), "url", url, "thumbnail_url", url));
    }

    /** An uploaded file, kept as the app's Attachment reads it (its name, size and date); "_destroy" removes it. */
    private static void attachment(Req q, JsonObject op, JsonObject a) {
        String url = Store.str(a, "file");
        if (a.has("_destroy") && a.get("_destroy").getAsBoolean()) op.add("attachment", null);
        else if (url != null) op.add("attachment", obj("id", q.store.nextId(), "url", url, "category", Store.str(a, "category"), "upload_file_name", q.files.get(url),
                "upload_file_size", q.store.blob(Long.parseLong(url.substring(url.lastIndexOf('/') + 1))).length, "created_at", q.store.now()));
    }

    private static JsonObject preset(Req q) {
        JsonObject master = q.store.first("stacks", s -> Api.mine(q).test(s) && Boolean.TRUE.equals(Store.bool(s, "master")));
        JsonElement data = master == null ? null : Store.at(CardApi.stackOut(q.store, master), "main_card.data.default");
        JsonObject d = data != null && data.isJsonObject() ? data.getAsJsonObject() : new JsonObject();
        String name = (String.valueOf(Store.str(d, "name.last")) + String.valueOf(Store.str(d, "name.first"))).replace("null", "").trim();
        JsonObject preset = Api.copy(d, obj("email", Store.str(q.user, "email"), "name", name), "company", "department", "position", "mobile");
        // The companies of the directory whose names hold the card's company name; an equal name is the match.
        String company = String.valueOf(Store.str(d, "company")).toLowerCase();
        List<JsonObject> candidates = new ArrayList<>();
        for (JsonObject c : q.store.all("autocomplete_companies"))
            if (!company.equals("null") && !company.isEmpty() && String.valueOf(Store.str(c, "name")).toLowerCase().contains(company)) candidates.add(c);
        preset.add("matched_company", candidates.stream().filter(c -> company.equals(String.valueOf(Store.str(c, "name")).toLowerCase())).findFirst().orElse(null));
        preset.add("candidate_companies", Api.list(candidates, c -> c));
        return preset;
    }

    private static JsonElement autocomplete(Req q) {
        String category = q.s("category"), keyword = String.valueOf(q.s("keyword")).toLowerCase();
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject row : q.store.all("autocomplete_" + category))
            if (String.valueOf(Store.str(row, "name")).toLowerCase().contains(keyword)) hits.add(row);
        return obj(category, Api.list(hits, h -> h));
    }

    private static JsonElement careerSearch(Req q) {
        String mobile = Api.digits(q.s("mobile")), name = String.valueOf(q.s("name"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject s : q.store.where("stacks", Api.mine(q))) {
            JsonObject out = CardApi.stackOut(q.store, s);
            String number = Store.str(out, "main_card.data.default.mobile.normalized_number");
            String full = String.valueOf(Store.str(out, "main_card.data.default.name.last")) + Store.str(out, "main_card.data.default.name.first");
            if (!mobile.isEmpty() && mobile.equals(number) || full.replace("null", "").equals(name))
                found.add(obj("company", Store.str(out, "main_card.data.default.company"), "department", Store.str(out, "main_card.data.default.department"),
                        "position", Store.str(out, "main_card.data.default.position"), "registered_at", s.get("created_at")));
        }
        return obj("card_careers", Api.list(found, c -> c));
    }

    private static JsonElement log(Req q, String kind) {
        q.store.add(kind, Api.merge(q.body, obj("_uid", q.uid())));
        return Api.ok();
    }
}
