/*
 * Local stand-in of the app's server: business cards, stacks, memos, groups, card requests,
 * search, live connections, maps and forwards of the main API. A card book is a scope: the
 * caller's own book ("_book" 0, owned through "_uid") or a team's sharebook ("_book" = book id);
 * TeamApi serves the sharebook paths with the same code.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import static stubs.server.Store.obj;

final class CardApi {
    private CardApi() {
    }

    /** Which card book a request works on. */
    static final class Book {
        final long uid, book, member;

        Book(long uid, long book, long member) {
            this.uid = uid;
            this.book = book;
            this.member = member;
        }

        boolean has(JsonObject row) {
            return book == 0 ? Store.is(row, "_uid", uid) && Store.lng(row, "_book", 0) == 0 : Store.is(row, "_book", book);
        }

        JsonObject stamp(JsonObject row) {
            row.addProperty("_uid", uid);
            row.addProperty("_book", book);
            if (book != 0) {
                row.addProperty("member_id", member);
                row.addProperty("book_id", book);
            }
            return row;
        }
    }

    static Book mybook(Req q) {
        return new Book(q.uid(), 0, 0);
    }

    static Router routes(Router r) {
        // cards
        r.on("POST", "cards.json", q -> obj("card", cardOut(q.store, register(q, mybook(q), q.o("card"), q.l("request_card_id")))));
        r.on("POST", "cards/virtual.json", q -> registerMany(q, mybook(q)));
        r.on("PUT", "cards/{id}.json", q -> obj("card", cardOut(q.store, updateCard(q, mybook(q), q.l("id"), q.o("card")))));
        r.on("POST", "cards/delete.json", q -> {
            deleteCards(q, mybook(q), q.ids("card_ids"));
            return Api.ok();
        });
        r.on("GET", "cards/deleted.json", q -> {
            long since = Store.millis(q.query.get("started_at"));
            JsonArray ids = new JsonArray();
            for (JsonObject d : q.store.where("deleted_cards", Api.mine(q)))
                if (Store.millis(d.get("created_at")) >= since) ids.add(d.get("card_id"));
            return obj("deleted_card_ids", ids);
        });
        r.on("GET", "cards/{id}/kis_code", q -> {
            card(q, mybook(q), q.l("id"));
            return obj("kis_code", null, "blacklist", false);
        });
        r.on("POST", "cards/{id}/feedback.json", q -> {
            JsonObject c = shownCard(q, q.l("id"));
            q.store.add("feedbacks", obj("_uid", q.uid(), "card_id", Store.id(c), "message", q.s("feedback.message")));
            c.addProperty("feedbacked_at", q.store.now());
            return obj("card", cardOut(q.store, c));
        });

        // stacks
        r.on("POST", "stacks/list.json", q -> stackPage(q, mybook(q)));
        r.on("POST", "stacks/list.ids", q -> Store.arr(idsOf(stacks(q, mybook(q)))));
        r.on("POST", "stacks/delete.json", q -> {
            deleteStacks(q, mybook(q), q.ids("query.stack_ids"));
            return Api.ok();
        });
        r.on("DELETE", "stacks/master.json", q -> {
            List<Long> ids = idsOf(q.store.where("stacks", s -> mybook(q).has(s) && Boolean.TRUE.equals(Store.bool(s, "master"))));
            deleteStacks(q, mybook(q), ids);
            return Api.ok();
        });
        r.on("PUT", "groups/stacks.json", q -> obj("stacks", assignGroups(q, mybook(q), q.ids("group_ids"), q.ids("ungroup_ids"), q.ids("query.stack_ids"))));
        r.on("PUT", "stacks/{stack_id}/cards/{card_id}.json", q -> {
            JsonObject s = stack(q, mybook(q), q.l("stack_id"));
            JsonObject c = card(q, mybook(q), q.l("card_id"));
            if (!Store.is(c, "card_stack_id", Store.id(s))) throw Router.invalid("card_id", "invalid", "The card is not in this stack.");
            s.addProperty("_main_card", Store.id(c));
            return obj("stack", stackOut(q.store, q.store.touch(s)));
        });
        r.on("POST", "stacks/export/file", q -> exportFile(q, mybook(q)));
        r.on("POST", "stacks/invitations.json", CardApi::invite);
        r.on("POST", "cards/request/invitations.json", q -> {
            for (long id : q.ids("request_card_ids")) Api.owned(q, "request_cards", id).addProperty("invited_at", q.store.now());
            return Api.ok();
        });
        r.on("GET", "stacks/invitations/{code}", q -> obj("invitation", invitationOut(q, invitation(q))));
        r.on("POST", "stacks/invitations/{code}", CardApi::acceptInvitation);

        // memos on stacks
        r.on("POST", "stacks/{stack_id}/memos.json", q -> obj("memo", addMemo(q, mybook(q), q.l("stack_id"), q.s("memo.value"))));
        r.on("PUT", "stacks/{stack_id}/memos/{memo_id}.json", q -> obj("memo", editMemo(q, mybook(q), q.l("stack_id"), q.l("memo_id"), q.s("memo.value"))));
        r.on("POST", "stacks/{stack_id}/memos/delete.json", q -> {
            deleteMemos(q, mybook(q), q.l("stack_id"), q.ids("stack_memo_ids"));
            return Api.ok();
        });

        // groups
        r.on("GET", "groups.json", q -> obj("groups", groups(q, mybook(q))));
        r.on("POST", "groups.json", q -> obj("group", groupOut(q.store, createGroup(q, mybook(q), q.s("group.name")))));
        r.on("PUT", "groups/{id}.json", q -> obj("group", groupOut(q.store, renameGroup(q, mybook(q), q.l("id"), q.s("group.name")))));
        r.on("POST", "groups/delete.json", q -> {
            deleteGroups(q, mybook(q), q.ids("group_ids"));
            return Api.ok();
        });

        // card requests (photographed cards waiting for transcription)
        r.on("POST", "cards/request.json", q -> obj("request_card", request(q, q.o("request_card"), false)));
        r.on("PUT", "cards/request/master.json", q -> obj("request_card", editMaster(q, q.o("request_card"))));
        r.on("POST", "cards/request/list.json", q -> {
            JsonObject query = q.body.has("query") ? q.o("query") : q.body;
            List<Long> only = Store.ids(query, "request_card_ids");
            String state = Store.str(query, "state");
            Boolean master = Store.bool(query, "master");
            return Api.paged(q, Api.newest(q.store.where("request_cards", rc -> Api.mine(q).test(rc) && (master == null || master == Boolean.TRUE.equals(Store.bool(rc, "master")))
                    && (only.isEmpty() || only.contains(Store.id(rc))) && (state == null || state.equals(Store.str(rc, "state"))))), "request_cards", rc -> rc);
        });
        r.on("POST", "cards/request/memos.json", q -> obj("request_card", Store.arr(eachRequest(q, q.ids("request_card_ids"), rc -> rc.addProperty("memo", q.s("memo.value"))))));
        r.on("POST", "cards/request/memos/delete.json", q -> obj("request_card", Store.arr(eachRequest(q, q.ids("request_card_ids"), rc -> rc.remove("memo")))));
        r.on("POST", "cards/request/groups.json", q -> obj("request_card", Store.arr(eachRequest(q, q.ids("request_card_ids"), rc -> {
            Set<Long> g = new LinkedHashSet<>(Store.ids(rc, "group_ids"));
            g.addAll(q.ids("group_ids"));
            g.removeAll(q.ids("ungroup_ids"));
            rc.add("group_ids", Store.arr(g));
        }))));
        r.on("POST", "cards/request/delete.json", q -> {
            for (long id : q.ids("query.request_card_ids")) Api.owned(q, "request_cards", id);
            q.store.removeWhere("request_cards", rc -> Api.mine(q).test(rc) && q.ids("query.request_card_ids").contains(Store.id(rc)));
            return Api.ok();
        });

        // search
        r.on("POST", "search/stack.json", q -> search(q, false));
        r.on("POST", "search/stack/phone.json", q -> search(q, true));
        r.on("GET", "search/stack/log.json", q -> obj("histories", Api.list(Api.newest(q.store.where("search_logs",
                l -> Api.mine(q).test(l) && q.store.get("stacks", Store.lng(l, "stack_id", 0)) != null)), l -> historyOut(q.store, l))));
        r.on("DELETE", "search/stack/log.json", q -> {
            q.store.removeWhere("search_logs", Api.mine(q));
            return Api.ok();
        });
        r.on("POST", "search/stack/log.json", q -> {
            // one history a stack: searching it again makes it the newest
            q.store.removeWhere("search_logs", l -> Api.mine(q).test(l) && Store.lng(l, "stack_id", 0) == q.l("stack_id") && Store.lng(l, "teambook_id", 0) == q.l("teambook_id", 0));
            return obj("history", q.store.add("search_logs", Api.merge(q.body, obj("_uid", q.uid()))));
        });

        // live connections between users
        r.on("POST", "live2s.json", q -> Api.withMessage(obj("live", relate(q, q.l("user_id"), "live")), "You are now connected."));
        r.on("POST", "live2s/block.json", q -> obj("live", relate(q, q.l("user_id"), "blocked")));
        r.on("POST", "lives/list.json", q -> obj("lives", Api.list(q.store.where("lives", l -> Api.mine(q).test(l)
                && q.ids("stack_ids").contains(Store.lng(l, "stack_id", -1))), l -> l)));
        r.on("POST", "live2s/requesters/obtain.json", q -> obj("profiles", Api.list(requesters(q), u -> requester(q, u)), "possible_count", requesters(q).size()));
        r.on("POST", "live2s/requesters.json", q -> {
            for (JsonObject req : requesters(q)) relate(q, Store.lng(req, "user_id", 0), "live");
            return Api.ok();
        });
        r.on("GET", "live2s/requesters.count", q -> obj("count", requesters(q).size()));
        r.on("GET", "live2s/requesters.json", q -> Api.paged(q, requesters(q), "profiles", u -> requester(q, u)));
        r.on("POST", "user/relations/{source}.json", q -> {
            for (String phone : strings(q.body.get("phones"))) if (q.store.first("relations", x -> Api.mine(q).test(x) && phone.equals(Store.str(x, "phone")) && q.s("source").equals(Store.str(x, "source"))) == null)
                q.store.add("relations", obj("_uid", q.uid(), "source", q.s("source"), "phone", phone));
            return obj("possible_count", q.store.count("users", u -> strings(q.body.get("phones")).contains(Api.digits(Store.str(u, "normalized_number")))));
        });
        r.on("GET", "cards/exchanges/candidates.json", q -> Api.paged(q, candidates(q), "users", c -> c));
        r.on("GET", "live2s/renewals", q -> Api.paged(q, Api.newest(q.store.where("renewals", Api.mine(q))), "renewals", x -> x));
        r.on("GET", "live2s/renewals/{userId}", q -> obj("renewal", first(q, "renewals", x -> Api.mine(q).test(x) && Store.is(x, "user_id", q.l("userId")))));
        r.on("POST", "live2s/renewals/{userId}/view_logs", q -> {
            first(q, "renewals", x -> Api.mine(q).test(x) && Store.is(x, "user_id", q.l("userId"))).addProperty("viewed_at", q.store.now());
            return Api.ok();
        });

        // maps
        r.on("GET", "map/autocomplete.json", q -> obj("addresses", Api.list(autocomplete(q, q.s("address")), a -> a)));
        r.on("GET", "map/reverse_geocode", q -> obj("address", nearest(q)));
        r.on("GET", "map/geocode.json", CardApi::geocode);
        r.on("GET", "map/image.json", q -> obj("image", null));
        r.on("POST", "search/mybook/card/coordinate.json", q -> coordinates(q, mybook(q), 0));

        // forwarding a card to someone by code
        r.on("POST", "cards/{card_id}/forward.json", q -> obj("forward", forward(q, card(q, mybook(q), q.l("card_id")))));
        r.on("GET", "cards/forwards/code/{code}.json", q -> {
            JsonObject f = forwardByCode(q);
            return obj("forward_card", forwardCardOut(q, f));
        });
        r.on("POST", "cards/forwards/code/{code}.json", q -> {
            JsonObject f = forwardByCode(q);
            JsonObject src = Api.need(q, "cards", Store.lng(f, "card_id", 0));
            JsonObject copy = register(q, mybook(q), obj(), 0);
            copy.add("data", src.get("data").deepCopy());
            copy.add("image", src.get("image").deepCopy());
            f.addProperty("used_at", q.store.now());
            return obj("card", cardOut(q.store, copy));
        });
        return r;
    }

    // ---- output ----

    static JsonObject cardOut(Store s, JsonObject card) {
        JsonObject c = card.deepCopy();
        c.add("stack_id", card.get("card_stack_id"));
        return c;
    }

    /** A stack with its main card, sub cards and memos. */
    static JsonObject stackOut(Store s, JsonObject stack) {
        long id = Store.id(stack);
        JsonObject o = stack.deepCopy();
        List<JsonObject> cards = s.where("cards", c -> Store.is(c, "card_stack_id", id));
        cards.sort(Comparator.comparingLong(Store::id));
        long main = Store.lng(stack, "_main_card", cards.isEmpty() ? 0 : Store.id(cards.get(0)));
        JsonArray subs = new JsonArray();
        for (JsonObject c : cards) {
            if (Store.id(c) == main) o.add("main_card", cardOut(s, c));
            else subs.add(cardOut(s, c));
        }
        if (!o.has("main_card") && !cards.isEmpty()) o.add("main_card", cardOut(s, cards.get(0)));
        o.add("sub_cards", subs);
        List<JsonObject> memos = s.where("memos", m -> Store.is(m, "card_stack_id", id));
        o.add("memos", Api.list(memos, m -> m));
        if (!o.has("group_ids")) o.add("group_ids", new JsonArray());
        return o;
    }

    /** A search history with the main card of the stack it names (and its sharebook), as the app's SearchLogMapper reads it. */
    static JsonObject historyOut(Store s, JsonObject log) {
        JsonObject h = log.deepCopy();
        JsonObject card = stackOut(s, s.get("stacks", Store.lng(log, "stack_id", 0))).getAsJsonObject("main_card");
        JsonObject data = card.getAsJsonObject("data").getAsJsonObject("default");
        if (!data.has("name")) data.add("name", new JsonObject());
        if (Store.str(data, "company") == null) data.addProperty("company", "");
        JsonObject front = card.getAsJsonObject("image").getAsJsonObject("front");
        if (Store.str(front, "preview") == null) front.addProperty("preview", "");
        h.add("data", card.get("data"));
        h.add("image", card.get("image"));
        JsonObject book = s.get("books", Store.lng(log, "teambook_id", 0));
        if (book != null) h.add("teambook", TeamApi.bookOut(s, book));
        return h;
    }

    static JsonObject groupOut(Store s, JsonObject group) {
        JsonObject g = group.deepCopy();
        long id = Store.id(group);
        List<JsonObject> members = s.where("stacks", st -> Store.ids(st, "group_ids").contains(id));
        g.add("stack_ids", Store.arr(idsOf(members)));
        g.addProperty("stack_count", members.size());
        if (!g.has("integrations")) g.add("integrations", new JsonArray());
        return g;
    }

    static List<Long> idsOf(List<JsonObject> rows) {
        List<Long> ids = new ArrayList<>();
        for (JsonObject row : rows) ids.add(Store.id(row));
        return ids;
    }

    // ---- cards ----

    static JsonObject card(Req q, Book b, long id) {
        JsonObject c = q.store.get("cards", id);
        if (c == null || !b.has(c)) throw Router.notFound();
        return c;
    }

    /** A card the app shows the caller: one of his own book, or the master card of a member of a team or gathering he is in. */
    static JsonObject shownCard(Req q, long id) {
        JsonObject c = q.store.get("cards", id);
        JsonObject s = c == null ? null : q.store.get("stacks", Store.lng(c, "card_stack_id", 0));
        if (s != null && Store.lng(s, "_book", 0) == 0 && Boolean.TRUE.equals(Store.bool(s, "master"))
                && (together(q, c, "team_members", "team_id") || together(q, c, "gathering_members", "gathering_id"))) return c;
        return card(q, mybook(q), id);
    }

    /** Whether the caller and the card's owner are members of one team or gathering: rows of members grouped by group. */
    private static boolean together(Req q, JsonObject c, String members, String group) {
        return q.store.first(members, m -> Api.mine(q).test(m)
                && q.store.first(members, x -> Store.is(x, group, Store.lng(m, group, 0)) && Store.is(x, "_uid", Store.lng(c, "_uid", 0))) != null) != null;
    }

    static JsonObject stack(Req q, Book b, long id) {
        JsonObject s = q.store.get("stacks", id);
        if (s == null || !b.has(s)) throw Router.notFound();
        return s;
    }

    /** Creates a stack holding one new card made from card params ({data:{default:…}, image:…, master}). */
    static JsonObject register(Req q, Book b, JsonObject params, long requestCardId) {
        String tracking = Store.str(params, "tracking_code");
        if (tracking != null && q.store.first("cards", c -> b.has(c) && tracking.equals(Store.str(c, "tracking_code"))) != null)
            throw Router.invalid("tracking_code", "in_use", "This card was already registered.");
        boolean master = Boolean.TRUE.equals(Store.bool(params, "master"));
        JsonObject stack = b.stamp(obj("user_id", master ? b.uid : null, "master", master, "group_ids", new JsonArray()));
        JsonElement groups = Store.at(params, "group_ids");
        if (groups != null) stack.add("group_ids", Store.arr(Store.ids(params, "group_ids")));
        q.store.add("stacks", stack);
        JsonObject card = b.stamp(obj("card_stack_id", Store.id(stack), "replica", false, "weak_data", false,
                "data", obj("default", geocoded(q.store, cardData(Store.at(params, "data.default"), new JsonObject()))),
                "image", cardImage(params.get("image"), null), "tracking_code", tracking, "requested_at", q.store.now()));
        if (Boolean.TRUE.equals(Store.bool(card, "image.front.empty"))) {
            // A card typed in without a photo gets a rendered front: the app draws every card of a book from image.front.original.
            String url = q.base + "/files/blob/" + q.store.putBlob(java.util.Base64.getDecoder().decode(TYPED_CARD_PNG), "image/png");
            card.getAsJsonObject("image").add("front", obj("original", url, "preview", url, "square", url, "empty", false));
        }
        q.store.add("cards", card);
        stack.addProperty("_main_card", Store.id(card));
        if (requestCardId > 0) {
            JsonObject rc = Api.owned(q, "request_cards", requestCardId);
            rc.addProperty("state", "complete");
            rc.addProperty("card_id", Store.id(card));
            if (rc.has("group_ids")) stack.add("group_ids", rc.get("group_ids").deepCopy());
            q.store.touch(rc);
        }
        return card;
    }

    /** The rendered front of a typed card (a plain 1x1 picture). */
    private static final String TYPED_CARD_PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";

    /** cards/virtual.json: several cards at once, to the caller's book and/or sharebooks. */
    static JsonElement registerMany(Req q, Book mine) {
        JsonArray cards = q.body.has("cards") && q.body.get("cards").isJsonArray() ? q.body.getAsJsonArray("cards") : new JsonArray();
        boolean toMybook = !Boolean.TRUE.equals(q.bool("book.mybook.exclude"));
        List<Long> books = q.ids("book.teambook");
        if (!toMybook && books.isEmpty()) throw Router.invalid("request_card.book", "required", "Choose a card book.");
        JsonArray mybookStacks = new JsonArray();
        JsonArray teambooks = new JsonArray();
        List<JsonArray> perBook = new ArrayList<>();
        for (long bookId : books) {
            JsonArray a = new JsonArray();
            perBook.add(a);
            teambooks.add(obj("teambook", obj("id", bookId), "stacks", a));
        }
        for (JsonElement e : cards) {
            JsonObject params = e.getAsJsonObject();
            if (toMybook) {
                JsonObject p = params.deepCopy();
                p.add("group_ids", Store.arr(q.ids("book.mybook.group_ids")));
                mybookStacks.add(stackOut(q.store, q.store.get("stacks", Store.lng(register(q, mine, p, 0), "card_stack_id", 0))));
            }
            for (int i = 0; i < books.size(); i++) {
                Book b = TeamApi.bookScope(q, books.get(i));
                perBook.get(i).add(stackOut(q.store, q.store.get("stacks", Store.lng(register(q, b, params, 0), "card_stack_id", 0))));
            }
        }
        return obj("mybook", toMybook ? obj("stacks", mybookStacks) : null, "teambook", teambooks);
    }

    static JsonObject updateCard(Req q, Book b, long id, JsonObject params) {
        JsonObject c = card(q, b, id);
        JsonObject data = c.getAsJsonObject("data");
        data.add("default", geocoded(q.store, cardData(Store.at(params, "data.default"), data.getAsJsonObject("default"))));
        if (params.has("image")) c.add("image", cardImage(params.get("image"), c.getAsJsonObject("image")));
        if (c.get("user_first_updated_at") == null) c.addProperty("user_first_updated_at", q.store.now());
        q.store.touch(c);
        q.store.touch(q.store.get("stacks", Store.lng(c, "card_stack_id", 0)));
        return c;
    }

    /** Card data in the shape the app's CardDataMapper reads; phone numbers become telephone objects. */
    static JsonObject cardData(JsonElement given, JsonObject old) {
        JsonObject d = old.deepCopy();
        if (given == null || !given.isJsonObject()) return d;
        JsonObject g = given.getAsJsonObject();
        for (String k : g.keySet()) {
            JsonElement v = g.get(k);
            if (k.equals("mobile") || k.equals("tel") || k.equals("fax")) {
                String n = v.isJsonObject() ? Store.str(v.getAsJsonObject(), "number") : v.getAsString();
                if (n == null && v.isJsonObject()) n = Store.str(v.getAsJsonObject(), "normalized_number");
                // The app sends its normalized form: calling code and national digits, no "+" (Telephone.toParam).
                boolean normalized = n != null && n.matches("[1-9]\\d{8,}");
                JsonObject phone = Api.phone(normalized ? "+" + n : n);
                if (normalized) phone.addProperty("normalized_number", n);
                d.add(k, phone);
            } else if (k.equals("address") && v.isJsonObject()) {
                JsonObject a = v.getAsJsonObject().deepCopy();
                for (String n : new String[]{"latitude", "longitude"})
                    if (a.has(n)) a.addProperty(n, Double.parseDouble(a.get(n).getAsString()));
                d.add(k, a);
            } else {
                d.add(k, v.deepCopy());
            }
        }
        return d;
    }

    /** Image sides from upload params: a file or url gives the image, "" clears it. */
    static JsonObject cardImage(JsonElement given, JsonObject old) {
        JsonObject img = old == null ? new JsonObject() : old.deepCopy();
        for (String side : new String[]{"front", "back", "avatar"}) {
            JsonElement g = given != null && given.isJsonObject() ? given.getAsJsonObject().get(side) : null;
            if (g != null && g.isJsonObject()) {
                JsonObject p = g.getAsJsonObject();
                String url = Store.str(p, "file") != null ? Store.str(p, "file") : Store.str(p, "url");
                JsonObject prev = img.has(side) ? img.getAsJsonObject(side) : new JsonObject();
                JsonObject out = obj("original", url, "preview", url, "square", url, "empty", url == null,
                        "orientation", Store.str(p, "orientation") != null ? Store.str(p, "orientation") : Store.str(prev, "orientation"));
                img.add(side, out);
            } else if (g != null || !img.has(side)) {
                img.add(side, obj("empty", true));
            }
        }
        return img;
    }

    /** Deletes cards; a stack left without cards goes too. Deleted ids feed cards/deleted.json. */
    static void deleteCards(Req q, Book b, List<Long> ids) {
        for (long id : ids) card(q, b, id);
        for (long id : ids) {
            JsonObject c = q.store.remove("cards", id);
            long stackId = Store.lng(c, "card_stack_id", 0);
            q.store.add("deleted_cards", obj("_uid", b.uid, "_book", b.book, "card_id", id));
            if (b.book != 0) TeamApi.trash(q, b, c);
            JsonObject s = q.store.get("stacks", stackId);
            if (s == null) continue;
            if (q.store.count("cards", x -> Store.is(x, "card_stack_id", stackId)) == 0) q.store.remove("stacks", stackId);
            else {
                if (Store.lng(s, "_main_card", 0) == id) s.remove("_main_card");
                q.store.touch(s);
            }
        }
    }

    static void deleteStacks(Req q, Book b, List<Long> ids) {
        for (long id : ids) stack(q, b, id);
        for (long id : ids) {
            List<Long> cards = idsOf(q.store.where("cards", c -> Store.is(c, "card_stack_id", id)));
            deleteCards(q, b, cards);
            q.store.remove("stacks", id);
            q.store.removeWhere("memos", m -> Store.is(m, "card_stack_id", id));
        }
    }

    // ---- stack queries ----

    /** The stacks of a book matching a StackApiQuery body (top level or under "query"). */
    static List<JsonObject> stacks(Req q, Book b) {
        JsonObject query = q.body.has("query") && q.body.get("query").isJsonObject() ? q.o("query") : q.body;
        List<Long> only = Store.ids(query, "stack_ids"), except = Store.ids(query, "exclude_stack_ids");
        List<Long> groups = Store.ids(query, "group_ids"), members = Store.ids(query, "member_ids"), users = Store.ids(query, "user_ids");
        Boolean master = Store.bool(query, "master");
        long from = Store.millis(Store.at(query, "started_at")), to = Store.millis(Store.at(query, "ended_at"));
        String text = Store.str(query, "search.text"), relation = Store.str(query, "relation");
        boolean onlyIdsGiven = Store.at(query, "stack_ids") != null;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : q.store.where("stacks", b::has)) {
            long id = Store.id(s), changed = Store.millis(s.get("updated_at"));
            if (onlyIdsGiven && !only.contains(id) || except.contains(id)) continue;
            if (master != null && master != Boolean.TRUE.equals(Store.bool(s, "master"))) continue;
            if (!groups.isEmpty() && Store.ids(s, "group_ids").stream().noneMatch(groups::contains)) continue;
            if (!members.isEmpty() && !members.contains(Store.lng(s, "member_id", -1))) continue;
            if (!users.isEmpty() && !users.contains(Store.lng(s, "user_id", -1))) continue;
            if (from >= 0 && changed < from || to >= 0 && changed > to) continue;
            if (text != null && !text.isEmpty() && !matches(q.store, s, text, false)) continue;
            if (relation != null && !relation.equals(Store.str(s, "relation"))) continue;
            out.add(s);
        }
        sort(q.store, out, query.get("sort"));
        return out;
    }

    private static void sort(Store store, List<JsonObject> rows, JsonElement sort) {
        Comparator<JsonObject> cmp = Comparator.comparingLong((JsonObject s) -> Store.millis(s.get("updated_at"))).reversed();
        if (sort != null && sort.isJsonArray() && sort.getAsJsonArray().size() > 0 && sort.getAsJsonArray().get(0).isJsonObject()) {
            JsonObject first = sort.getAsJsonArray().get(0).getAsJsonObject();
            String key = first.keySet().iterator().next();
            boolean desc = "desc".equalsIgnoreCase(first.get(key).getAsString());
            Comparator<JsonObject> c = key.endsWith("_at")
                    ? Comparator.comparingLong((JsonObject s) -> Store.millis(s.get(key)))
                    : Comparator.comparing((JsonObject s) -> String.valueOf(field(store, s, key.replace("_sort", ""))));
            cmp = desc ? c.reversed() : c;
        }
        rows.sort(cmp);
    }

    private static String field(Store store, JsonObject stack, String key) {
        JsonObject main = stackOut(store, stack).getAsJsonObject("main_card");
        if (main == null) return "";
        String v = key.equals("name") ? String.valueOf(Store.str(main, "data.default.name.last")) + Store.str(main, "data.default.name.first")
                : Store.str(main, "data.default." + key);
        return v == null ? "" : v.replace("null", "");
    }

    /** Whether any card text (or memo) of a stack holds the text; phone mode compares digits. */
    static boolean matches(Store store, JsonObject stack, String text, boolean phone) {
        long id = Store.id(stack);
        String needle = phone ? text.replaceAll("\\D", "") : text.toLowerCase();
        if (needle.isEmpty()) return false;
        for (JsonObject c : store.where("cards", x -> Store.is(x, "card_stack_id", id))) {
            String hay = c.getAsJsonObject("data").toString();
            if (phone ? hay.replaceAll("\\D", "").contains(needle) : hay.toLowerCase().contains(needle)) return true;
        }
        if (!phone) for (JsonObject m : store.where("memos", x -> Store.is(x, "card_stack_id", id)))
            if (String.valueOf(Store.str(m, "value")).toLowerCase().contains(needle)) return true;
        return false;
    }

    static JsonObject stackPage(Req q, Book b) {
        return Api.paged(q, stacks(q, b), "stacks", s -> stackOut(q.store, s));
    }

    static JsonArray assignGroups(Req q, Book b, List<Long> add, List<Long> remove, List<Long> stackIds) {
        for (long g : add) group(q, b, g);
        JsonArray out = new JsonArray();
        for (long id : stackIds) {
            JsonObject s = stack(q, b, id);
            Set<Long> g = new LinkedHashSet<>(Store.ids(s, "group_ids"));
            g.addAll(add);
            g.removeAll(remove);
            s.add("group_ids", Store.arr(g));
            out.add(stackOut(q.store, q.store.touch(s)));
        }
        for (long g : add) q.store.touch(group(q, b, g));
        return out;
    }

    static JsonElement exportFile(Req q, Book b) {
        String email = q.s("email") != null ? q.s("email") : Store.str(q.user, "email");
        int n = stacks(q, b).size();
        q.store.add("exports", obj("_uid", q.uid(), "_book", b.book, "email", email, "type", q.s("type"), "stack_count", n));
        return Api.withMessage(obj("stack_count", n), n + " cards will be sent to " + email + ".");
    }

    // ---- memos ----

    static JsonObject addMemo(Req q, Book b, long stackId, String value) {
        JsonObject s = stack(q, b, stackId);
        if (value == null || value.isEmpty()) throw Router.invalid("memo.value", "required", "The memo is empty.");
        JsonObject m = q.store.add("memos", b.stamp(obj("card_stack_id", stackId, "stack_id", stackId, "value", value)));
        q.store.touch(s);
        return m;
    }

    static JsonObject editMemo(Req q, Book b, long stackId, long memoId, String value) {
        JsonObject m = q.store.get("memos", memoId);
        if (m == null || !b.has(m) || !Store.is(m, "card_stack_id", stackId)) throw Router.notFound();
        m.addProperty("value", value);
        q.store.touch(stack(q, b, stackId));
        return q.store.touch(m);
    }

    static void deleteMemos(Req q, Book b, long stackId, List<Long> ids) {
        JsonObject s = stack(q, b, stackId);
        q.store.removeWhere("memos", m -> b.has(m) && Store.is(m, "card_stack_id", stackId) && ids.contains(Store.id(m)));
        q.store.touch(s);
    }

    // ---- groups ----

    static JsonObject group(Req q, Book b, long id) {
        JsonObject g = q.store.get("groups", id);
        if (g == null || !b.has(g) || g.has("deleted_at")) throw Router.notFound();
        return g;
    }

    /** Groups changed since started_at; deleted=true lists the removed ones instead. */
    static JsonArray groups(Req q, Book b) {
        long since = Store.millis(q.query.get("started_at"));
        boolean deleted = Boolean.TRUE.equals(q.bool("deleted"));
        return Api.list(q.store.where("groups", g -> b.has(g) && g.has("deleted_at") == deleted
                && (since < 0 || Store.millis(g.get("updated_at")) >= since)), g -> groupOut(q.store, g));
    }

    static JsonObject createGroup(Req q, Book b, String name) {
        if (name == null || name.trim().isEmpty()) throw Router.invalid("group.name", "required", "The group name is empty.");
        if (q.store.first("groups", g -> b.has(g) && !g.has("deleted_at") && name.equals(Store.str(g, "name"))) != null)
            throw Router.invalid("group.name", "in_use", "A group with this name exists.");
        return q.store.add("groups", b.stamp(obj("name", name, "category", "user")));
    }

    static JsonObject renameGroup(Req q, Book b, long id, String name) {
        JsonObject g = group(q, b, id);
        if (name == null || name.trim().isEmpty()) throw Router.invalid("group.name", "required", "The group name is empty.");
        g.addProperty("name", name);
        return q.store.touch(g);
    }

    static void deleteGroups(Req q, Book b, List<Long> ids) {
        for (long id : ids) group(q, b, id);
        for (long id : ids) {
            q.store.touch(q.store.get("groups", id)).addProperty("deleted_at", q.store.now());
            for (JsonObject s : q.store.where("stacks", s -> b.has(s) && Store.ids(s, "group_ids").contains(id))) {
                List<Long> g = Store.ids(s, "group_ids");
                g.remove(id);
                s.add("group_ids", Store.arr(g));
                q.store.touch(s);
            }
        }
    }

    // ---- card requests ----

    private static JsonObject request(Req q, JsonObject params, boolean master) {
        String tracking = Store.str(params, "tracking_code");
        if (tracking != null && q.store.first("request_cards", rc -> Api.mine(q).test(rc) && tracking.equals(Store.str(rc, "tracking_code"))) != null)
            throw Router.invalid("tracking_code", "in_use", "This card was already sent.");
        if (Store.at(params, "image.front") == null) throw Router.invalid("request_card.image", "required", "The front image is missing.");
        List<Long> books = Store.ids(params, "book.teambook");
        if (Boolean.TRUE.equals(Store.bool(params, "book.mybook.exclude")) && books.isEmpty() && !master)
            throw Router.invalid("request_card.book", "required", "Choose a card book.");
        for (long bookId : books) TeamApi.bookScope(q, bookId);
        JsonObject rc = obj("_uid", q.uid(), "state", "request", "master", master || Boolean.TRUE.equals(Store.bool(params, "master")),
                "request_type", Store.str(params, "request_type"), "tracking_code", tracking, "requested_at", q.store.now(),
                "image", cardImage(params.get("image"), null), "group_ids", Store.arr(Store.ids(params, "book.mybook.group_ids")),
                "teambook_ids", Store.arr(books));
        if (params.has("data")) rc.add("data", params.get("data").deepCopy());
        if (q.body.has("open_profile")) rc.add("open_profile", q.o("open_profile"));
        return q.store.add("request_cards", rc);
    }

    /** An edit of my own card's request, transcribed and waiting for certification: the fields sent replace its data's. */
    private static JsonObject editMaster(Req q, JsonObject params) {
        JsonObject rc = q.store.first("request_cards", r -> Api.mine(q).test(r) && Boolean.TRUE.equals(Store.bool(r, "master")) && "uncertificated".equals(Store.str(r, "state")));
        if (rc == null) throw Router.notFound();
        JsonObject data = rc.has("data") ? rc.getAsJsonObject("data") : new JsonObject();
        data.add("default", cardData(Store.at(params, "data.default"), data.has("default") ? data.getAsJsonObject("default") : new JsonObject()));
        rc.add("data", data);
        return q.store.touch(rc);
    }

    private interface Edit {
        void apply(JsonObject row);
    }

    private static List<JsonObject> eachRequest(Req q, List<Long> ids, Edit edit) {
        List<JsonObject> out = new ArrayList<>();
        for (long id : ids) {
            JsonObject rc = Api.owned(q, "request_cards", id);
            edit.apply(rc);
            out.add(q.store.touch(rc));
        }
        return out;
    }

    // ---- search ----

    /** Searches the given sharebooks (and the caller's book when "book.mybook" is true). */
    private static JsonElement search(Req q, boolean phone) {
        String text = q.s("search.text");
        JsonArray teambooks = new JsonArray();
        for (long bookId : q.ids("book.teambook_ids")) {
            Book b = TeamApi.bookScope(q, bookId);
            List<JsonObject> hits = q.store.where("stacks", s -> b.has(s) && text != null && matches(q.store, s, text, phone));
            JsonObject page = Api.paged(q, hits, "stacks", s -> stackOut(q.store, s));
            teambooks.add(obj("teambook", TeamApi.bookOut(q.store, q.store.get("books", bookId)), "stacks", page.get("stacks"), "metainfo", page.get("metainfo")));
        }
        JsonObject res = obj("teambook", teambooks);
        if (Boolean.TRUE.equals(q.bool("book.mybook"))) {
            Book mine = mybook(q);
            res.add("mybook", Api.paged(q, q.store.where("stacks", s -> mine.has(s) && text != null && matches(q.store, s, text, phone)), "stacks", s -> stackOut(q.store, s)));
        }
        return res;
    }

    // ---- live connections ----

    private static JsonObject relate(Req q, long userId, String state) {
        if (q.store.get("users", userId) == null) throw Router.notFound();
        q.store.removeWhere("lives", l -> Api.mine(q).test(l) && Store.is(l, "user_id", userId));
        q.store.removeWhere("live_requests", l -> Store.is(l, "_uid", q.uid()) && Store.is(l, "user_id", userId));
        JsonObject live = q.store.add("lives", obj("_uid", q.uid(), "user_id", userId, "state", state));
        if ("live".equals(state) && q.store.first("lives", l -> Store.is(l, "_uid", userId) && Store.is(l, "user_id", q.uid())) == null)
            q.store.add("live_requests", obj("_uid", userId, "user_id", q.uid()));
        return live;
    }

    private static List<JsonObject> requesters(Req q) {
        return q.store.where("live_requests", Api.mine(q));
    }

    /** A live request row as the requesting user's profile (whose state the app keeps for itself). */
    private static JsonElement requester(Req q, JsonObject request) {
        JsonObject p = MainApi.profileOut(q, Store.lng(request, "user_id", 0));
        p.remove("state");
        return p;
    }

    /** Users the caller knows by phone (relations) who are not connected yet. */
    private static List<JsonObject> candidates(Req q) {
        List<JsonObject> out = new ArrayList<>();
        String source = q.s("source");
        for (JsonObject rel : q.store.where("relations", x -> Api.mine(q).test(x) && (source == null || source.equals(Store.str(x, "source"))))) {
            JsonObject u = q.store.first("users", x -> Api.digits(Store.str(rel, "phone")).equals(Api.digits(Store.str(x, "normalized_number"))));
            if (u != null && Store.id(u) != q.uid() && q.store.first("lives", l -> Api.mine(q).test(l) && Store.is(l, "user_id", Store.id(u))) == null)
                out.add(Api.copy(MainApi.profileOut(q, Store.id(u)), obj("name", obj("first", Store.str(MainApi.profileOut(q, Store.id(u)), "full_name"))), "id", "company", "profile_image_url", "created_at"));
        }
        return out;
    }

    private static List<String> strings(JsonElement e) {
        List<String> out = new ArrayList<>();
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsString());
        return out;
    }

    private static JsonObject first(Req q, String kind, Predicate<JsonObject> test) {
        JsonObject row = q.store.first(kind, test);
        if (row == null) throw Router.notFound();
        return row;
    }

    // ---- maps ----

    /**
     * The places this stand-in's geocoder knows, as the app's KoreaAddress reads them, with their
     * coordinates; a run may add more as rows of kind "places" with the same keys.
     */
    private static final String[][] PLACES = {
            {"서울특별시", "중구", "태평로1가", "세종대로", "서울특별시청", "37.566295", "126.977945"},
            {"서울특별시", "종로구", "세종로", "세종대로", "광화문광장", "37.572889", "126.976849"},
            {"서울특별시", "강남구", "역삼동", "강남대로", "강남역", "37.497942", "127.027621"},
            {"서울특별시", "영등포구", "여의도동", "여의공원로", "여의도공원", "37.525863", "126.922431"},
            {"경기도", "성남시 분당구", "삼평동", "판교역로", "판교역", "37.394761", "127.111217"},
            {"부산광역시", "해운대구", "우동", "해운대해변로", "해운대해수욕장", "35.158698", "129.160384"},
    };
    private static final String[] PLACE_PARTS = {"sido", "sigungu", "eyupmyeondong", "road", "building"};

    private static List<JsonObject> places(Store s) {
        List<JsonObject> out = new ArrayList<>();
        for (String[] p : PLACES)
            out.add(obj("sido", p[0], "sigungu", p[1], "eyupmyeondong", p[2], "manage_dong", null, "road", p[3], "building", p[4],
                    "latitude", Double.parseDouble(p[5]), "longitude", Double.parseDouble(p[6])));
        out.addAll(s.all("places"));
        return out;
    }

    private static String placeText(JsonObject place) {
        StringBuilder sb = new StringBuilder();
        for (String k : PLACE_PARTS) if (Store.str(place, k) != null) sb.append(sb.length() == 0 ? "" : " ").append(Store.str(place, k));
        return sb.toString();
    }

    /** The known place that an address names best (two parts of it at least, the province's short form counting), or null. */
    static JsonObject locate(Store s, String address) {
        if (address == null) return null;
        JsonObject best = null;
        int bestScore = 1;
        for (JsonObject p : places(s)) {
            int score = 0;
            for (String k : PLACE_PARTS) {
                String part = Store.str(p, k);
                if (part != null && !part.isEmpty() && (address.contains(part) || k.equals("sido") && address.contains(part.substring(0, Math.min(2, part.length()))))) score++;
            }
            if (score > bestScore) {
                bestScore = score;
                best = p;
            }
        }
        return best;
    }

    /** Card data whose address names a known place gets that place's coordinates, as the server's geocoder gives them. */
    static JsonObject geocoded(Store s, JsonObject data) {
        JsonElement a = data.get("address");
        if (a == null || !a.isJsonObject() || a.getAsJsonObject().has("latitude") && a.getAsJsonObject().get("latitude").getAsDouble() != 0) return data;
        JsonObject place = locate(s, Store.str(a.getAsJsonObject(), "default"));
        if (place != null) {
            a.getAsJsonObject().add("latitude", place.get("latitude"));
            a.getAsJsonObject().add("longitude", place.get("longitude"));
        }
        return data;
    }

    /** Known places whose address holds every word of the text, as the app's MapAddress reads them. */
    private static List<JsonObject> autocomplete(Req q, String text) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : places(q.store)) {
            String all = placeText(p);
            boolean hit = true;
            for (String w : String.valueOf(text).trim().split("\\s+")) hit &= all.contains(w);
            if (hit) out.add(obj("name", Store.str(p, "building"), "address", all, "latitude", p.get("latitude"), "longitude", p.get("longitude")));
        }
        return out;
    }

    /** The app reads data{latitude, longitude}; 0, 0 means nothing was found. */
    private static JsonElement geocode(Req q) {
        JsonObject p = locate(q.store, Api.required(q, "address", "address"));
        return p == null ? obj("latitude", 0, "longitude", 0) : obj("latitude", p.get("latitude"), "longitude", p.get("longitude"));
    }

    /** Metres between two coordinates (haversine). */
    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6_371_000 * Math.asin(Math.sqrt(h));
    }

    /** The known place nearest to the coordinate, in the shape of the app's KoreaAddress. */
    private static JsonObject nearest(Req q) {
        double lat = Double.parseDouble(q.s("latitude")), lng = Double.parseDouble(q.s("longitude"));
        JsonObject best = null;
        double bestD = Double.MAX_VALUE;
        for (JsonObject p : places(q.store)) {
            double d = metres(lat, lng, p.get("latitude").getAsDouble(), p.get("longitude").getAsDouble());
            if (d < bestD) {
                bestD = d;
                best = p;
            }
        }
        JsonObject out = new JsonObject();
        for (String k : new String[]{"sido", "sigungu", "eyupmyeondong", "manage_dong", "road", "building"}) out.add(k, Store.json(Store.str(best, k)));
        return out;
    }

    /** Cards with a located address within the radius (metres) around latitude/longitude, nearest first, as map cluster items. */
    static JsonElement coordinates(Req q, Book b, long teamId) {
        List<JsonObject> items = new ArrayList<>();
        double lat = Double.parseDouble(q.s("latitude")), lng = Double.parseDouble(q.s("longitude"));
        long radius = q.l("radius", 0);
        for (JsonObject s : stacks(q, b)) {
            JsonObject out = stackOut(q.store, s);
            JsonObject main = out.getAsJsonObject("main_card");
            JsonElement a = main == null ? null : Store.at(main, "data.default.address");
            if (a == null || !a.isJsonObject() || !a.getAsJsonObject().has("latitude")) continue;
            long distance = Math.round(metres(lat, lng, a.getAsJsonObject().get("latitude").getAsDouble(), a.getAsJsonObject().get("longitude").getAsDouble()));
            if (radius > 0 && distance > radius) continue;
            JsonObject d = main.getAsJsonObject("data").getAsJsonObject("default");
            items.add(obj("team_id", teamId, "book_id", b.book, "stack_id", Store.id(s),
                    "latitude", a.getAsJsonObject().get("latitude"), "longitude", a.getAsJsonObject().get("longitude"), "distance", distance,
                    "card", obj("image_url", Store.str(main, "image.front.square"), "name",
                            (String.valueOf(Store.str(d, "name.last")) + Store.str(d, "name.first")).replace("null", ""),
                            "department", Store.str(d, "department"), "position", Store.str(d, "position"), "company", Store.str(d, "company"))));
        }
        items.sort(Comparator.comparingLong(i -> Store.lng(i, "distance", 0)));
        return Api.paged(q, items, "coordinates", i -> i);
    }

    // ---- forwards and invitations ----

    static JsonObject forward(Req q, JsonObject card) {
        return q.store.add("forwards", obj("_uid", q.uid(), "card_id", Store.id(card), "code", Store.randomCode(8),
                "expires_at", Store.date(System.currentTimeMillis() + 7L * 86_400_000)));
    }

    private static JsonObject forwardByCode(Req q) {
        JsonObject f = first(q, "forwards", x -> q.s("code").equals(Store.str(x, "code")));
        if (Store.millis(f.get("expires_at")) < System.currentTimeMillis()) throw Router.invalid("code", "expired", "The link has expired.");
        return f;
    }

    private static JsonObject forwardCardOut(Req q, JsonObject f) {
        JsonObject c = cardOut(q.store, Api.need(q, "cards", Store.lng(f, "card_id", 0)));
        c.add("expired_at", f.get("expires_at"));
        return c;
    }

    private static JsonElement invite(Req q) {
        JsonArray sent = new JsonArray();
        JsonArray failed = new JsonArray();
        for (long id : q.ids("query.stack_ids")) {
            JsonObject s = stack(q, mybook(q), id);
            String email = Store.str(stackOut(q.store, s), "main_card.data.default.email");
            if (email == null || email.isEmpty()) {
                failed.add(obj("id", id));
                continue;
            }
            q.store.add("invitations", obj("_uid", q.uid(), "stack_id", id, "email", email, "invitation_type", q.s("invitation_type"),
                    "code", Store.randomCode(10), "subject", q.s("subject"), "body", q.s("body"),
                    "expires_at", Store.date(System.currentTimeMillis() + 30L * 86_400_000)));
            s.addProperty("invite_email_sent_at", q.store.now());
            sent.add(id);
        }
        if (sent.size() == 0 && failed.size() > 0)
            throw new Router.Fail("invalid_params", 422, "None of the cards has an e-mail address.", obj("stack_ids", failed));
        return obj("stack_ids", sent);
    }

    private static JsonObject invitation(Req q) {
        JsonObject inv = first(q, "invitations", x -> q.s("code").equals(Store.str(x, "code")));
        if (Store.millis(inv.get("expires_at")) < System.currentTimeMillis()) throw Router.invalid("code", "expired", "The invitation has expired.");
        return inv;
    }

    private static JsonObject invitationOut(Req q, JsonObject inv) {
        long inviter = Store.lng(inv, "_uid", 0);
        JsonObject master = q.store.first("stacks", s -> Store.is(s, "_uid", inviter) && Boolean.TRUE.equals(Store.bool(s, "master")));
        JsonObject invitee = q.store.get("stacks", Store.lng(inv, "stack_id", 0));
        return obj("code", inv.get("code"), "expires_at", inv.get("expires_at"), "created_at", inv.get("created_at"),
                "inviter_card", master == null ? null : stackOut(q.store, master).get("main_card"),
                "invitee_card", invitee == null ? null : stackOut(q.store, invitee).get("main_card"));
    }

    /** Accepting an invitation connects both users and files the inviter's own card into the caller's book. */
    private static JsonElement acceptInvitation(Req q) {
        JsonObject inv = invitation(q);
        long inviter = Store.lng(inv, "_uid", 0);
        if (inviter == q.uid()) throw Router.invalid("code", "invalid", "This is your own invitation.");
        JsonObject master = q.store.first("stacks", s -> Store.is(s, "_uid", inviter) && Boolean.TRUE.equals(Store.bool(s, "master")));
        JsonObject params = new JsonObject();
        if (master != null) {
            JsonObject main = stackOut(q.store, master).getAsJsonObject("main_card");
            params.add("data", main.get("data").deepCopy());
        }
        JsonObject card = register(q, mybook(q), params, 0);
        JsonObject stack = q.store.get("stacks", Store.lng(card, "card_stack_id", 0));
        stack.addProperty("relation", "live");
        if (master != null) card.add("image", stackOut(q.store, master).getAsJsonObject("main_card").get("image").deepCopy());
        relate(q, inviter, "live");
        inv.addProperty("accepted_at", q.store.now());
        return obj("stack", stackOut(q.store, stack));
    }
}
