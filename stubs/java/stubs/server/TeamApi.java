/*
 * Local stand-in of the app's server: teams (the paid product), their members, invite links,
 * contracts, sharebooks with their members, stacks, cards, groups, memos and trash, and gatherings.
 * Contract rules: a new basic team is free and keeps its premium trial; a premium team runs on a
 * trial (TRIAL_MONTHS) with no payment instrument, and once the trial ends without one it needs a
 * payment instrument. No endpoint registers an instrument or makes a team paid; only code with
 * the Store (tests) can. Sharebook writes need an active contract, new books a premium grade.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import static stubs.server.Store.obj;

/**
 * routes registers every team, sharebook and gathering handler on the given Router with on, so
 * each one needs a session, and returns that Router. Handlers reach rows through guard helpers
 * that throw Router failures: team requires the caller's team_members row, admin adds the admin
 * role, book checks the book's team_id, bookScope requires a joined book membership, and writable
 * requires an active contract. contract also writes: an expired premium trial with no instrument
 * flips its state to require_payment_instrument and touches the team. Most ...Out helpers
 * deep-copy rows and add derived fields such as counts and user cards.
 */
final class TeamApi {
    static final int TRIAL_MONTHS = 3;

    private TeamApi() {
    }

    static Router routes(Router r) {
        // teams
        r.on("GET", "teams.json", q -> obj("teams", Api.list(myTeams(q), t -> teamOut(q, t))));
        r.on("POST", "teams.json", TeamApi::createTeam);
        r.on("GET", "teams/{team_id}.json", q -> obj("team", teamOut(q, team(q))));
        r.on("PUT", "teams/{team_id}.json", q -> {
            JsonObject t = admin(q);
            t.addProperty("name", Api.required(q, "team.name", "team.name"));
            t.addProperty("require_rename", false);
            return obj("team", teamOut(q, q.store.touch(t)));
        });
        r.on("DELETE", "teams/{team_id}.json", q -> {
            JsonObject t = admin(q);
            long id = Store.id(t);
            for (JsonObject b : q.store.where("books", x -> Store.is(x, "team_id", id))) deleteBook(q, b);
            q.store.removeWhere("team_members", m -> Store.is(m, "team_id", id));
            q.store.remove("teams", id);
            return Api.ok();
        });
        r.on("GET", "teams/{team_id}/usage.json", q -> {
            long id = Store.id(team(q));
            List<JsonObject> books = q.store.where("books", b -> Store.is(b, "team_id", id));
            int stacks = 0;
            for (JsonObject b : books) stacks += q.store.count("stacks", s -> Store.is(s, "_book", Store.id(b)));
            return obj("usage", obj("member_count", q.store.count("team_members", m -> Store.is(m, "team_id", id)),
                    "book_count", books.size(), "stack_count", stacks));
        });

        // team members
        r.on("GET", "teams/{id}/members/me.json", q -> obj("member", meOut(q, me(q, team(q, q.l("id"))))));
        r.on("PUT", "teams/{id}/members/me", q -> {
            JsonObject m = me(q, team(q, q.l("id")));
            m.addProperty("nickname", Api.required(q, "member.nickname", "member.nickname"));
            return obj("member", meOut(q, q.store.touch(m)));
        });
        r.on("GET", "teams/{id}/members.json", q -> {
            long id = Store.id(team(q, q.l("id")));
            return Api.paged(q, q.store.where("team_members", m -> Store.is(m, "team_id", id)), "members", m -> memberOut(q, m));
        });
        r.on("POST", "teams/{team_id}/members/{member_id}/expel.json", q -> {
            JsonObject t = admin(q);
            JsonObject m = teamMember(q, t, q.l("member_id"));
            if ("admin".equals(Store.str(m, "role"))) throw Router.forbidden("require_permission", "The admin cannot be expelled.");
            leaveTeam(q, t, m);
            return Api.ok();
        });
        r.on("POST", "teams/{id}/leave.json", q -> {
            JsonObject t = team(q, q.l("id"));
            JsonObject m = me(q, t);
            if ("admin".equals(Store.str(m, "role")) && q.store.count("team_members", x -> Store.is(x, "team_id", Store.id(t))) > 1)
                throw Router.forbidden("require_permission", "Hand the admin role to another member first.");
            leaveTeam(q, t, m);
            if (q.store.count("team_members", x -> Store.is(x, "team_id", Store.id(t))) == 0) q.store.remove("teams", Store.id(t));
            return Api.ok();
        });
        r.on("POST", "teams/{team_id}/members/{member_id}/stacks/export/mybook", q -> exportMemberStacks(q, team(q), q.l("member_id"), 0));
        r.on("POST", "teams/{team_id}/admins/transfer.json", q -> {
            JsonObject t = admin(q);
            JsonObject to = teamMember(q, t, q.l("member.id"));
            me(q, t).addProperty("role", "member");
            to.addProperty("role", "admin");
            t.addProperty("admin_user_id", Store.lng(to, "_uid", 0));
            q.store.touch(t);
            return obj("member", memberOut(q, q.store.touch(to)));
        });

        // invite links
        r.on("POST", "teams/{id}/links.json", q -> {
            JsonObject t = team(q, q.l("id"));
            JsonObject by = me(q, t);
            q.store.removeWhere("team_links", l -> Store.is(l, "team_id", Store.id(t)));
            return obj("link", q.store.add("team_links", obj("team_id", Store.id(t), "_member", Store.id(by), "code", Store.randomCode(8),
                    "expires_at", Store.date(System.currentTimeMillis() + 7L * 86_400_000))));
        });
        r.on("GET", "teams/links/{link_code}.json", q -> {
            JsonObject link = link(q);
            JsonObject t = q.store.get("teams", Store.lng(link, "team_id", 0));
            JsonObject m = q.store.get("team_members", Store.lng(link, "_member", 0)); // who invited, as TeamInviteDialog shows him
            return obj("team", teamOut(q, t), "member", m == null ? null : meOut(q, m), "link", link);
        });
        r.on("POST", "teams/links/{link_code}.json", q -> {
            JsonObject t = q.store.get("teams", Store.lng(link(q), "team_id", 0));
            if (q.store.first("team_members", x -> Store.is(x, "team_id", Store.id(t)) && Api.mine(q).test(x)) != null)
                throw Router.invalid("member", "in_use", "You are already a member.");
            JsonObject m = join(q, t, q.uid(), Api.required(q, "member.nickname", "member.nickname"), "member");
            JsonObject first = q.store.first("books", b -> Store.is(b, "team_id", Store.id(t)));
            if (first != null) joinBook(q, first, m);
            return obj("team", teamOut(q, t));
        });

        // contracts
        r.on("GET", "teams/{team_id}/bills/settlement.json", q -> obj("bills", Api.list(q.store.where("bills", b -> Store.is(b, "team_id", Store.id(team(q)))), b -> b)));
        r.on("PUT", "teams/{team_id}/contract/grade.json", TeamApi::updateGrade);
        r.on("POST", "teams/{team_id}/contract/active", q -> {
            JsonObject t = admin(q);
            JsonObject c = contract(q, t);
            if ("premium".equals(Store.str(c, "grade")) && !trialRunning(c) && !hasInstrument(t))
                throw new Router.Fail("payment_failed", 402, "A payment method is needed to activate this team.", null);
            c.addProperty("state", "active");
            return obj("contract", contract(q, q.store.touch(t)));
        });
        r.on("POST", "teams/{team_id}/contract/inactive", q -> {
            JsonObject t = admin(q);
            contract(q, t).addProperty("state", "inactive");
            return obj("contract", contract(q, q.store.touch(t)));
        });
        r.on("POST", "teams/{team_id}/instrument_guide_mails.json", q -> mail(q, "instrument"));
        r.on("POST", "teams/{team_id}/product_guide_mails.json", q -> mail(q, "product"));

        // sharebooks
        r.on("POST", "teams/{team_id}/books.json", TeamApi::createBook);
        r.on("GET", "teams/{team_id}/books/{book_id}.json", q -> obj("book", bookOut(q.store, book(q))));
        r.on("PUT", "teams/{team_id}/books/{book_id}", q -> {
            JsonObject b = book(q);
            writable(q);
            b.addProperty("name", Api.required(q, "book.name", "book.name"));
            return obj("book", bookOut(q.store, q.store.touch(b)));
        });
        r.on("DELETE", "teams/{team_id}/books/{book_id}", q -> {
            JsonObject b = book(q);
            if (!isBookAdmin(q, b)) throw Router.forbidden("require_permission", "Only the book admin can delete it.");
            deleteBook(q, b);
            return Api.ok();
        });
        r.on("GET", "teams/{team_id}/books/{book_id}/permit.json", q -> permit(book(q)));
        r.on("PUT", "teams/{team_id}/books/{book_id}/permit.json", q -> {
            JsonObject b = book(q);
            if (!isBookAdmin(q, b)) throw Router.forbidden("require_permission", "Only the book admin can change permissions.");
            JsonObject p = permit(b);
            for (String k : p.keySet()) if (q.bool(k) != null) p.addProperty(k, q.bool(k));
            b.add("permit", p);
            return p;
        });

        // sharebook members
        String book = "teams/{team_id}/books/{book_id}";
        r.on("GET", book + "/members.json", q -> {
            long id = Store.id(book(q));
            String status = q.s("status");
            return Api.paged(q, q.store.where("book_members", m -> Store.is(m, "book_id", id) && (status == null || status.equals(Store.str(m, "status")))),
                    "members", m -> bookMemberOut(q, m));
        });
        r.on("POST", book + "/members.json", q -> {
            JsonObject b = book(q);
            writable(q);
            JsonArray added = new JsonArray();
            for (long tm : q.ids("team.member_ids")) added.add(bookMemberOut(q, joinBook(q, b, teamMember(q, team(q), tm))));
            return obj("members", added);
        });
        r.on("GET", book + "/members/me.json", q -> obj("member", bookMemberOut(q, bookMe(q, book(q)))));
        r.on("GET", book + "/members/{member_id}.json", q -> obj("member", bookMemberOut(q, bookMember(q, book(q), q.l("member_id")))));
        r.on("POST", book + "/members/{member_id}/expel.json", q -> {
            JsonObject b = book(q);
            if (!isBookAdmin(q, b)) throw Router.forbidden("require_permission", "Only the book admin can expel.");
            bookMember(q, b, q.l("member_id")).addProperty("status", "expelled");
            return Api.ok();
        });
        r.on("POST", book + "/leave.json", q -> {
            JsonObject m = bookMe(q, book(q));
            m.addProperty("status", "left");
            m.addProperty("role", "member");
            q.store.touch(m);
            return Api.ok();
        });
        r.on("POST", book + "/members/{member_id}/stacks/export/mybook.json", q -> {
            JsonObject m = bookMember(q, book(q), q.l("member_id"));
            return exportMemberStacks(q, team(q), Store.lng(m, "team_member_id", 0), Store.id(book(q)));
        });
        r.on("POST", book + "/admins/transfer.json", q -> {
            JsonObject b = book(q);
            if (!isBookAdmin(q, b)) throw Router.forbidden("require_permission", "Only the book admin can hand over.");
            JsonObject to = bookMember(q, b, q.l("member.id"));
            bookMe(q, b).addProperty("role", "member");
            to.addProperty("role", "admin");
            return Api.withMessage(obj("member", bookMemberOut(q, q.store.touch(to))), "The book's admin role was handed over.");
        });

        // sharebook stacks, cards, groups, memos
        r.on("POST", book + "/stacks/list.json", q -> CardApi.stackPage(q, bookScope(q)));
        r.on("POST", book + "/stacks/list.ids", q -> Store.arr(CardApi.idsOf(CardApi.stacks(q, bookScope(q)))));
        r.on("PUT", book + "/groups/stacks.json", q -> {
            CardApi.Book b = writableScope(q);
            CardApi.assignGroups(q, b, q.ids("group_ids"), q.ids("ungroup_ids"), q.ids("query.stack_ids"));
            return obj("groups", CardApi.groups(q, b));
        });
        r.on("POST", book + "/stacks/delete.json", q -> {
            CardApi.deleteStacks(q, writableScope(q), q.ids("query.stack_ids"));
            return Api.ok();
        });
        r.on("POST", book + "/stacks/export/file.json", q -> {
            if (!Boolean.TRUE.equals(Store.bool(permit(book(q)), "file_download")) && !isBookAdmin(q, book(q)))
                throw Router.forbidden("require_permission", "File download is not permitted in this book.");
            return CardApi.exportFile(q, bookScope(q));
        });
        r.on("POST", book + "/stacks/export/mybook.json", q -> {
            if (!Boolean.TRUE.equals(Store.bool(permit(book(q)), "mybook_save")) && !isBookAdmin(q, book(q)))
                throw Router.forbidden("require_permission", "Saving to your own book is not permitted in this book.");
            return obj("stacks", copyStacks(q, bookScope(q), CardApi.mybook(q), q.ids("query.stack_ids"), hasMemo(q)));
        });
        r.on("POST", "stacks/export/teams/{team_id}/books/{book_id}.json", q ->
                obj("stacks", copyStacks(q, CardApi.mybook(q), writableScope(q), q.ids("query.stack_ids"), hasMemo(q))));
        r.on("PUT", book + "/cards/{card_id}.json", q -> obj("card", CardApi.cardOut(q.store,
                CardApi.updateCard(q, writableScope(q), q.l("card_id"), q.o("card")))));
        r.on("POST", book + "/cards/{card_id}/feedback.json", q -> {
            JsonObject c = CardApi.card(q, bookScope(q), q.l("card_id"));
            q.store.add("feedbacks", obj("_uid", q.uid(), "card_id", Store.id(c), "message", q.s("feedback.message")));
            return obj("stack", CardApi.stackOut(q.store, q.store.get("stacks", Store.lng(c, "card_stack_id", 0))));
        });
        r.on("POST", book + "/cards/delete.json", q -> {
            CardApi.deleteCards(q, writableScope(q), q.ids("card_ids"));
            return Api.ok();
        });
        r.on("POST", "teams/{team_id}/books/{book_id}/cards/{card_id}/forward.json", q -> {
            if (!Boolean.TRUE.equals(Store.bool(permit(book(q)), "forward_card")) && !isBookAdmin(q, book(q)))
                throw Router.forbidden("require_permission", "Forwarding is not permitted in this book.");
            return obj("forward", CardApi.forward(q, CardApi.card(q, bookScope(q), q.l("card_id"))));
        });
        r.on("GET", book + "/groups.json", q -> obj("groups", CardApi.groups(q, bookScope(q))));
        r.on("POST", book + "/groups.json", q -> obj("group", CardApi.groupOut(q.store, CardApi.createGroup(q, writableScope(q), q.s("group.name")))));
        r.on("PUT", book + "/groups/{group_id}.json", q -> obj("group", CardApi.groupOut(q.store,
                CardApi.renameGroup(q, writableScope(q), q.l("group_id"), q.s("group.name")))));
        r.on("POST", book + "/groups/delete.json", q -> {
            CardApi.deleteGroups(q, writableScope(q), q.ids("group_ids"));
            return Api.ok();
        });
        r.on("POST", book + "/stacks/{stack_id}/memos.json", q -> obj("memo", memoOut(q, CardApi.addMemo(q, writableScope(q), q.l("stack_id"), q.s("memo.value")))));
        r.on("PUT", book + "/stacks/{stack_id}/memos/{memo_id}.json", q -> obj("memo", memoOut(q,
                CardApi.editMemo(q, ownMemo(q), q.l("stack_id"), q.l("memo_id"), q.s("memo.value")))));
        r.on("POST", book + "/stacks/{stack_id}/memos/delete.json", q -> {
            CardApi.Book b = writableScope(q);
            for (long id : q.ids("memo_ids")) {
                JsonObject m = q.store.get("memos", id);
                if (m != null && !Store.is(m, "member_id", b.member) && !isBookAdmin(q, book(q)))
                    throw Router.forbidden("require_permission", "Only the writer can delete this memo.");
            }
            CardApi.deleteMemos(q, b, q.l("stack_id"), q.ids("memo_ids"));
            return Api.ok();
        });
        r.on("GET", book + "/memos.json", q -> {
            CardApi.Book b = bookScope(q);
            JsonObject meta = new JsonObject();
            JsonArray list = Api.cursorOf(q, q.store.where("memos", b::has), m -> memoDetail(q, m), meta);
            return obj("memos", list, "metainfo", meta);
        });
        r.on("POST", book + "/cards/trashed/list.json", q -> Api.paged(q, trashed(q), "trashed_cards", t -> t));
        r.on("POST", book + "/cards/trashed/list.ids", q -> Store.arr(CardApi.idsOf(trashed(q))));
        r.on("POST", book + "/cards/trashed/delete.json", q -> {
            writableScope(q);
            q.store.removeWhere("trashed_cards", t -> Store.is(t, "_book", Store.id(book(q))) && q.ids("query.trashed_card_ids").contains(Store.id(t)));
            return Api.ok();
        });
        r.on("POST", book + "/cards/trashed/restore.json", TeamApi::restore);
        r.on("POST", "search/teambook/card/coordinate.json", q -> {
            long bookId = q.ids("teambook_ids").isEmpty() ? q.l("book_id", q.l("query.book_id", q.l("teambook_id"))) : q.ids("teambook_ids").get(0);
            CardApi.Book b = bookScope(q, bookId);
            JsonObject t = q.store.get("teams", Store.lng(q.store.get("books", bookId), "team_id", 0));
            if ("basic".equals(Store.str(contract(q, t), "grade"))) throw Router.forbidden("require_upgrade", "The map needs the premium product.");
            return CardApi.coordinates(q, b, Store.id(t));
        });

        // gatherings
        r.on("GET", "gatherings.json", q -> Api.paged(q, Api.newest(q.store.where("gatherings", g ->
                q.store.first("gathering_members", m -> Store.is(m, "gathering_id", Store.id(g)) && Api.mine(q).test(m)) != null)), "gatherings", g -> gatheringOut(q, g)));
        r.on("POST", "gatherings.json", q -> {
            JsonObject g = q.store.add("gatherings", Api.merge(q.query.has("gathering") ? q.o("gathering") : q.query, obj("invite_code", Store.randomCode(8))));
            q.store.add("gathering_members", obj("gathering_id", Store.id(g), "_uid", q.uid(), "user_id", q.uid(), "role", "admin", "status", "joined"));
            return obj("gathering", gatheringOut(q, g));
        });
        r.on("GET", "gatherings/{id}.json", q -> {
            JsonObject g = gathering(q);
            return obj("gathering", gatheringOut(q, g), "members", Api.list(gatheringMembers(q, g), m -> gatheringMemberOut(q, m)));
        });
        r.on("PUT", "gatherings/{id}.json", q -> {
            JsonObject g = gatheringAdmin(q);
            Api.merge(q.query.has("gathering") ? q.o("gathering") : q.query, g, "invite_code");
            return obj("gathering", gatheringOut(q, q.store.touch(g)));
        });
        r.on("DELETE", "gatherings/{id}.json", q -> {
            JsonObject g = gatheringAdmin(q);
            q.store.removeWhere("gathering_members", m -> Store.is(m, "gathering_id", Store.id(g)));
            q.store.remove("gatherings", Store.id(g));
            return Api.withMessage(Api.ok(), "The gathering was deleted.");
        });
        r.on("GET", "gatherings/{id}/members/me.json", q -> obj("member", gatheringMemberOut(q, gatheringMe(q, gathering(q)))));
        r.on("POST", "gatherings/{id}/members.json", q -> Api.paged(q, gatheringMembers(q, gathering(q)), "members", m -> gatheringMemberOut(q, m)));
        r.on("POST", "gatherings/{id}/members/{member_id}/delegate.json", q -> {
            JsonObject g = gatheringAdmin(q);
            JsonObject to = gatheringMember(q, g, q.l("member_id"));
            JsonObject from = gatheringMe(q, g);
            from.addProperty("role", "member");
            to.addProperty("role", "admin");
            return Api.withMessage(obj("gathering", gatheringOut(q, q.store.touch(g)), "members",
                    Store.arr(List.of(gatheringMemberOut(q, q.store.touch(from)), gatheringMemberOut(q, q.store.touch(to))))), "The admin role was handed over.");
        });
        r.on("PUT", "gatherings/{id}/members/{member_id}/expell.json", q -> {
            JsonObject g = gatheringAdmin(q);
            JsonObject m = gatheringMember(q, g, q.l("member_id"));
            q.store.remove("gathering_members", Store.id(m));
            return Api.withMessage(obj("member", gatheringMemberOut(q, m), "gathering", gatheringOut(q, q.store.touch(g))), "The member was banished.");
        });
        r.on("POST", "gatherings/{id}/members/me/leave.json", q -> {
            q.store.remove("gathering_members", Store.id(gatheringMe(q, gathering(q))));
            return Api.ok();
        });
        r.on("POST", "gatherings/{id}/members/stacks/export/mybook", q -> {
            JsonObject g = gathering(q);
            gatheringMe(q, g);
            JsonArray out = new JsonArray();
            for (JsonObject m : gatheringMembers(q, g)) if (!Api.mine(q).test(m)) out.add(saveMemberCard(q, m));
            return obj("stacks", out);
        });
        r.on("POST", "gatherings/{id}/members/{member_id}/stacks/export/mybook", q -> {
            JsonObject g = gathering(q);
            gatheringMe(q, g);
            return Api.withMessage(obj("stacks", Store.arr(List.of(saveMemberCard(q, gatheringMember(q, g, q.l("member_id")))))), "Saved to my card book.");
        });
        r.on("GET", "gatherings/code/{invite_code}.json", q -> obj("gathering", gatheringOut(q, gatheringByCode(q))));
        r.on("POST", "gatherings/code/{invite_code}/join.json", q -> {
            JsonObject g = gatheringByCode(q);
            if (q.store.first("gathering_members", m -> Store.is(m, "gathering_id", Store.id(g)) && Api.mine(q).test(m)) == null)
                q.store.add("gathering_members", obj("gathering_id", Store.id(g), "_uid", q.uid(), "user_id", q.uid(), "role", "member", "status", "joined"));
            return obj("gathering", gatheringOut(q, g));
        });
        return r;
    }

    // ---- teams ----

    private static List<JsonObject> myTeams(Req q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : q.store.where("team_members", Api.mine(q))) {
            JsonObject t = q.store.get("teams", Store.lng(m, "team_id", 0));
            if (t != null) out.add(t);
        }
        return out;
    }

    private static JsonObject team(Req q) {
        return team(q, q.l("team_id"));
    }

    private static JsonObject team(Req q, long id) {
        JsonObject t = q.store.get("teams", id);
        if (t == null || q.store.first("team_members", m -> Store.is(m, "team_id", id) && Api.mine(q).test(m)) == null) throw Router.notFound();
        return t;
    }

    private static JsonObject admin(Req q) {
        JsonObject t = team(q);
        if (!"admin".equals(Store.str(me(q, t), "role"))) throw Router.forbidden("require_permission", "Only the team admin can do this.");
        return t;
    }

    private static JsonObject me(Req q, JsonObject t) {
        JsonObject m = q.store.first("team_members", x -> Store.is(x, "team_id", Store.id(t)) && Api.mine(q).test(x));
        if (m == null) throw Router.notFound();
        return m;
    }

    private static JsonObject teamMember(Req q, JsonObject t, long id) {
        JsonObject m = q.store.get("team_members", id);
        if (m == null || !Store.is(m, "team_id", Store.id(t))) throw Router.notFound();
        return m;
    }

    private static JsonElement createTeam(Req q) {
        String name = Api.required(q, "team.name", "team.name");
        String grade = q.s("team.grade") == null ? "basic" : q.s("team.grade");
        if (!grade.equals("basic") && !grade.equals("premium")) throw Router.invalid("team.grade", "invalid", "Unknown product.");
        JsonObject contract = obj("grade", "basic", "state", "active", "state_detail", "", "description", null, "description_type", null,
                "unit_price", 0, "payment_day", 0, "trial_month", TRIAL_MONTHS, "trial_expires_at", null, "paymentable", false);
        JsonObject t = q.store.add("teams", obj("name", name, "admin_user_id", q.uid(), "require_rename", false,
                "contract", contract, "instrument", null, "instrument_registration_inducement", null));
        if (grade.equals("premium")) startTrial(contract);
        JsonObject admin = join(q, t, q.uid(), q.s("member.nickname") != null ? q.s("member.nickname") : Store.str(q.user, "email"), "admin");
        JsonObject book = q.store.add("books", obj("team_id", Store.id(t), "name", q.s("team.default_book_name") != null ? q.s("team.default_book_name") : name,
                "category", "default", "permit", obj("file_download", true, "mybook_save", true, "contact_save", true, "forward_card", true)));
        joinBook(q, book, admin).addProperty("role", "admin");
        for (long uid : q.ids("colleague_user_ids")) {
            JsonObject u = q.store.get("users", uid);
            if (u != null && uid != q.uid()) joinBook(q, book, join(q, t, uid, Store.str(u, "email"), "member"));
        }
        return obj("team", teamOut(q, t));
    }

    private static JsonObject join(Req q, JsonObject t, long uid, String nickname, String role) {
        return q.store.add("team_members", obj("team_id", Store.id(t), "_uid", uid, "nickname", nickname, "role", role));
    }

    private static void leaveTeam(Req q, JsonObject t, JsonObject m) {
        for (JsonObject bm : q.store.where("book_members", x -> Store.is(x, "team_member_id", Store.id(m)))) {
            bm.addProperty("status", "left");
            q.store.touch(bm);
        }
        q.store.remove("team_members", Store.id(m));
        q.store.touch(t);
    }

    private static JsonObject link(Req q) {
        JsonObject link = q.store.first("team_links", l -> q.s("link_code").equals(Store.str(l, "code")));
        if (link == null) throw Router.notFound();
        if (Store.millis(link.get("expires_at")) < System.currentTimeMillis()) throw Router.invalid("link_code", "expired", "The invite link has expired.");
        return link;
    }

    static JsonObject teamOut(Req q, JsonObject t) {
        JsonObject o = t.deepCopy();
        o.add("contract", contract(q, t).deepCopy());
        o.getAsJsonObject("contract").addProperty("paymentable", hasInstrument(t));
        JsonArray books = new JsonArray();
        for (JsonObject b : q.store.where("books", b -> Store.is(b, "team_id", Store.id(t))))
            if (q.store.first("book_members", m -> Store.is(m, "book_id", Store.id(b)) && Api.mine(q).test(m) && "joined".equals(Store.str(m, "status"))) != null)
                books.add(bookOut(q.store, b));
        o.add("books", books);
        return o;
    }

    static JsonObject memberOut(Req q, JsonObject m) {
        JsonObject o = m.deepCopy();
        o.add("user", userCard(q, Store.lng(m, "_uid", 0)));
        return o;
    }

    /** A membership read by Gson into TeamMember (the caller's own, or an invite link's inviter): the user's name as a Name (first, last) from his master card. */
    private static JsonObject meOut(Req q, JsonObject m) {
        JsonObject o = memberOut(q, m);
        o.getAsJsonObject("user").add("name", Store.at(o, "user.stack.main_card.data.default.name"));
        return o;
    }

    /** The TeamUser view of a user: contact fields and the name (one string) from the user's master card, and that stack. */
    private static JsonObject userCard(Req q, long uid) {
        JsonObject u = q.store.get("users", uid);
        JsonObject o = obj("id", uid, "email", u == null ? null : Store.str(u, "email"), "mobile",
                u == null ? null : Api.phone(Store.str(u, "normalized_number")));
        JsonObject master = q.store.first("stacks", s -> Store.is(s, "_uid", uid) && Store.lng(s, "_book", 0) == 0 && Boolean.TRUE.equals(Store.bool(s, "master")));
        if (master != null) {
            o.add("stack", CardApi.stackOut(q.store, master));
            JsonObject main = o.getAsJsonObject("stack").getAsJsonObject("main_card");
            JsonElement d = main == null ? null : Store.at(main, "data.default");
            if (d != null) Api.copy(d.getAsJsonObject(), o, "company", "department", "position");
            if (d != null) o.addProperty("name", (String.valueOf(Store.str(d.getAsJsonObject(), "name.last")) + Store.str(d.getAsJsonObject(), "name.first")).replace("null", "").trim());
            if (main != null) o.add("profile_image_url", Store.json(Store.str(main, "image.avatar.original")));
        }
        return o;
    }

    // ---- contracts ----

    /** The team's contract; a premium trial that ran out without an instrument needs one now. */
    static JsonObject contract(Req q, JsonObject t) {
        JsonObject c = t.getAsJsonObject("contract");
        if ("premium".equals(Store.str(c, "grade")) && "active".equals(Store.str(c, "state")) && !trialRunning(c) && !hasInstrument(t)) {
            c.addProperty("state", "require_payment_instrument");
            c.addProperty("description", "Register a payment method to keep using the premium product.");
            c.addProperty("description_type", "warning");
            q.store.touch(t);
        }
        return c;
    }

    private static boolean trialRunning(JsonObject c) {
        return Store.millis(c.get("trial_expires_at")) > System.currentTimeMillis();
    }

    private static boolean hasInstrument(JsonObject t) {
        JsonElement i = t.get("instrument");
        return i != null && i.isJsonObject() && !"inactive".equals(Store.str(i.getAsJsonObject(), "state"));
    }

    private static void startTrial(JsonObject c) {
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        cal.add(Calendar.MONTH, Math.max(1, (int) Store.lng(c, "trial_month", 0)));
        c.addProperty("grade", "premium");
        c.addProperty("state", "active");
        c.addProperty("trial_expires_at", Store.date(cal.getTimeInMillis()));
        c.addProperty("trial_month", 0);
        c.addProperty("description", "Free trial until " + Store.date(cal.getTimeInMillis()).substring(0, 10));
        c.addProperty("description_type", "information");
    }

    private static JsonElement updateGrade(Req q) {
        JsonObject t = admin(q);
        JsonObject c = contract(q, t);
        String grade = Api.required(q, "grade", "grade");
        if (grade.equals("basic")) {
            c.addProperty("grade", "basic");
            c.addProperty("state", "active");
            c.add("description", null);
        } else if (grade.equals("premium")) {
            if ("premium".equals(Store.str(c, "grade"))) throw Router.invalid("grade", "invalid", "The team already has this product.");
            if (Store.lng(c, "trial_month", 0) > 0) startTrial(c);
            else if (hasInstrument(t)) {
                c.addProperty("grade", "premium");
                c.addProperty("state", "active");
            } else throw new Router.Fail("payment_failed", 402, "A payment method is needed for this product.", null);
        } else throw Router.invalid("grade", "invalid", "Unknown product.");
        q.store.touch(t);
        return obj("contract", contract(q, t));
    }

    /** Sharebook changes need an active contract. */
    private static JsonObject writable(Req q) {
        JsonObject t = team(q);
        if (!"active".equals(Store.str(contract(q, t), "state")))
            throw Router.forbidden("require_activate", "This team is not active.");
        return t;
    }

    private static JsonElement mail(Req q, String kind) {
        JsonObject t = team(q);
        q.store.add("guide_mails", obj("_uid", q.uid(), "team_id", Store.id(t), "kind", kind, "email", Store.str(q.user, "email")));
        return Api.ok();
    }

    // ---- sharebooks ----

    private static JsonObject book(Req q) {
        JsonObject t = team(q);
        JsonObject b = q.store.get("books", q.l("book_id"));
        if (b == null || !Store.is(b, "team_id", Store.id(t))) throw Router.notFound();
        return b;
    }

    static JsonObject bookOut(Store s, JsonObject b) {
        JsonObject o = b.deepCopy();
        long id = Store.id(b);
        o.remove("permit");
        o.addProperty("stack_count", s.count("stacks", x -> Store.is(x, "_book", id)));
        o.addProperty("member_count", s.count("book_members", m -> Store.is(m, "book_id", id) && "joined".equals(Store.str(m, "status"))));
        long monthStart = Store.millis(Store.json(Store.date(System.currentTimeMillis()).substring(0, 8) + "01T00:00:00.000+0000"));
        o.addProperty("this_month_stack_count", s.count("stacks", x -> Store.is(x, "_book", id) && Store.millis(x.get("created_at")) >= monthStart));
        o.add("max_stack_count", null);
        return o;
    }

    private static JsonObject permit(JsonObject b) {
        if (!b.has("permit")) b.add("permit", obj("file_download", true, "mybook_save", true, "contact_save", true, "forward_card", true));
        return b.getAsJsonObject("permit");
    }

    private static JsonElement createBook(Req q) {
        JsonObject t = team(q);
        JsonObject c = contract(q, t);
        if ("basic".equals(Store.str(c, "grade"))) throw Router.forbidden("require_upgrade", "More sharebooks need the premium product.");
        writable(q);
        JsonObject b = q.store.add("books", obj("team_id", Store.id(t), "name", Api.required(q, "book.name", "book.name"), "category", "normal"));
        permit(b);
        joinBook(q, b, me(q, t)).addProperty("role", "admin");
        for (long tm : q.ids("team.member_ids")) joinBook(q, b, teamMember(q, t, tm));
        return obj("book", bookOut(q.store, b));
    }

    private static void deleteBook(Req q, JsonObject b) {
        long id = Store.id(b);
        for (String kind : new String[]{"stacks", "cards", "memos", "groups", "trashed_cards"}) q.store.removeWhere(kind, x -> Store.is(x, "_book", id));
        q.store.removeWhere("book_members", m -> Store.is(m, "book_id", id));
        q.store.remove("books", id);
    }

    static JsonObject joinBook(Req q, JsonObject b, JsonObject teamMember) {
        JsonObject m = q.store.first("book_members", x -> Store.is(x, "book_id", Store.id(b)) && Store.is(x, "team_member_id", Store.id(teamMember)));
        if (m == null) m = q.store.add("book_members", obj("book_id", Store.id(b), "team_member_id", Store.id(teamMember),
                "_uid", Store.lng(teamMember, "_uid", 0), "nickname", Store.str(teamMember, "nickname"), "role", "member"));
        m.addProperty("status", "joined");
        return q.store.touch(m);
    }

    private static JsonObject bookMe(Req q, JsonObject b) {
        JsonObject m = q.store.first("book_members", x -> Store.is(x, "book_id", Store.id(b)) && Api.mine(q).test(x) && "joined".equals(Store.str(x, "status")));
        if (m == null) throw Router.notFound();
        return m;
    }

    private static JsonObject bookMember(Req q, JsonObject b, long id) {
        JsonObject m = q.store.get("book_members", id);
        if (m == null || !Store.is(m, "book_id", Store.id(b))) throw Router.notFound();
        return m;
    }

    private static boolean isBookAdmin(Req q, JsonObject b) {
        return "admin".equals(Store.str(bookMe(q, b), "role"));
    }

    private static JsonObject bookMemberOut(Req q, JsonObject m) {
        JsonObject o = m.deepCopy();
        o.add("user", userCard(q, Store.lng(m, "_uid", 0)));
        o.add("avatar", Store.at(o, "user.profile_image_url"));
        return o;
    }

    /** The caller's scope in the book named by the path (or given), checked for membership. */
    static CardApi.Book bookScope(Req q) {
        book(q);
        return bookScope(q, q.l("book_id"));
    }

    static CardApi.Book bookScope(Req q, long bookId) {
        JsonObject b = q.store.get("books", bookId);
        if (b == null) throw Router.invalid("request_card.book.teambook", "invalid", "No such sharebook.");
        JsonObject m = q.store.first("book_members", x -> Store.is(x, "book_id", bookId) && Api.mine(q).test(x) && "joined".equals(Store.str(x, "status")));
        if (m == null) throw Router.invalid("request_card.book.teambook", "invalid", "You are not a member of this sharebook.");
        return new CardApi.Book(q.uid(), bookId, Store.id(m));
    }

    private static CardApi.Book writableScope(Req q) {
        CardApi.Book b = bookScope(q);
        writable(q);
        return b;
    }

    private static CardApi.Book ownMemo(Req q) {
        CardApi.Book b = writableScope(q);
        JsonObject m = q.store.get("memos", q.l("memo_id"));
        if (m != null && !Store.is(m, "member_id", b.member)) throw Router.forbidden("require_permission", "Only the writer can edit this memo.");
        return b;
    }

    private static boolean hasMemo(Req q) {
        JsonElement inc = q.body.get("includes");
        return inc != null && inc.toString().contains("memo");
    }

    /** Copies stacks (cards and, when asked, memos) from one book into another. */
    private static JsonArray copyStacks(Req q, CardApi.Book from, CardApi.Book to, List<Long> ids, boolean memos) {
        JsonArray out = new JsonArray();
        for (long id : ids) {
            JsonObject src = CardApi.stackOut(q.store, CardApi.stack(q, from, id));
            JsonObject main = src.getAsJsonObject("main_card");
            JsonObject card = CardApi.register(q, to, main == null ? new JsonObject() : obj("data", main.get("data")), 0);
            if (main != null) card.add("image", main.get("image").deepCopy());
            long stackId = Store.lng(card, "card_stack_id", 0);
            if (memos) for (JsonElement m : src.getAsJsonArray("memos"))
                q.store.add("memos", to.stamp(obj("card_stack_id", stackId, "stack_id", stackId, "value", Store.str(m.getAsJsonObject(), "value"))));
            out.add(CardApi.stackOut(q.store, q.store.get("stacks", stackId)));
        }
        return out;
    }

    private static JsonElement exportMemberStacks(Req q, JsonObject t, long teamMemberId, long bookId) {
        JsonObject tm = teamMember(q, t, teamMemberId);
        long uid = Store.lng(tm, "_uid", 0);
        JsonObject master = q.store.first("stacks", s -> Store.is(s, "_uid", uid) && Store.lng(s, "_book", 0) == 0 && Boolean.TRUE.equals(Store.bool(s, "master")));
        if (master == null) throw new Router.Fail("require_master_card", 422, "This member has no card yet.", null);
        return Api.withMessage(obj("stacks", copyStacks(q, new CardApi.Book(uid, 0, 0), CardApi.mybook(q), List.of(Store.id(master)), false)), "Saved to my card book.");
    }

    private static JsonObject memoOut(Req q, JsonObject m) {
        return m;
    }

    private static JsonObject memoDetail(Req q, JsonObject m) {
        JsonObject o = m.deepCopy();
        JsonObject stack = q.store.get("stacks", Store.lng(m, "card_stack_id", 0));
        if (stack != null) o.add("stack", CardApi.stackOut(q.store, stack));
        JsonObject bm = q.store.get("book_members", Store.lng(m, "member_id", 0));
        if (bm != null) o.add("member", bookMemberOut(q, bm));
        return o;
    }

    /** Deleted sharebook cards wait in the trash for 30 days; the id is the card's id. */
    static void trash(Req q, CardApi.Book b, JsonObject card) {
        JsonObject d = card.getAsJsonObject("data").getAsJsonObject("default");
        String name = d == null ? "" : (String.valueOf(Store.str(d, "name.last")) + Store.str(d, "name.first")).replace("null", "");
        q.store.add("trashed_cards", obj("id", Store.id(card), "_book", b.book, "_card", card.deepCopy(),
                "member_id", card.get("member_id"), "trasher_member_id", b.member, "card_image_url", Store.str(card, "image.front.square"),
                "full_name", name, "remaining_days", 30, "trashed_at", q.store.now()));
    }

    private static List<JsonObject> trashed(Req q) {
        long book = Store.id(book(q));
        // A TrashedCardQuery body: only the selected ids when they are given, never the excluded ones.
        JsonObject query = q.body.has("query") && q.body.get("query").isJsonObject() ? q.o("query") : q.body;
        List<Long> only = Store.ids(query, "trashed_card_ids"), except = Store.ids(query, "exclude_trashed_card_ids");
        return Api.newest(q.store.where("trashed_cards", t -> Store.is(t, "_book", book)
                && (Store.at(query, "trashed_card_ids") == null || only.contains(Store.id(t))) && !except.contains(Store.id(t))
                && Store.millis(t.get("trashed_at")) + 30L * 86_400_000 > System.currentTimeMillis()));
    }

    private static JsonElement restore(Req q) {
        CardApi.Book b = writableScope(q);
        JsonArray out = new JsonArray();
        for (long id : q.ids("query.trashed_card_ids")) {
            JsonObject t = q.store.get("trashed_cards", id);
            if (t == null || !Store.is(t, "_book", b.book)) throw Router.notFound();
            JsonObject card = t.getAsJsonObject("_card").deepCopy();
            long stackId = Store.lng(card, "card_stack_id", 0);
            if (q.store.get("stacks", stackId) == null)
                q.store.add("stacks", b.stamp(obj("id", stackId, "user_id", q.uid(), "master", false, "group_ids", new JsonArray())));
            q.store.add("cards", card);
            q.store.touch(card);
            q.store.touch(q.store.get("stacks", stackId));
            q.store.remove("trashed_cards", id);
            out.add(CardApi.stackOut(q.store, q.store.get("stacks", stackId)));
        }
        return obj("stacks", out);
    }

    // ---- gatherings ----

    private static JsonObject gathering(Req q) {
        return Api.need(q, "gatherings", q.l("id"));
    }

    private static JsonObject gatheringByCode(Req q) {
        JsonObject g = q.store.first("gatherings", x -> q.s("invite_code").equals(Store.str(x, "invite_code")));
        if (g == null) throw Router.notFound();
        return g;
    }

    private static List<JsonObject> gatheringMembers(Req q, JsonObject g) {
        List<Long> ids = q.ids("member_ids"); // the members asked for, else all
        return q.store.where("gathering_members", m -> Store.is(m, "gathering_id", Store.id(g)) && (ids.isEmpty() || ids.contains(Store.id(m))));
    }

    private static JsonObject gatheringMe(Req q, JsonObject g) {
        JsonObject m = q.store.first("gathering_members", x -> Store.is(x, "gathering_id", Store.id(g)) && Api.mine(q).test(x));
        if (m == null) throw Router.notFound();
        return m;
    }

    private static JsonObject gatheringAdmin(Req q) {
        JsonObject g = gathering(q);
        if (!"admin".equals(Store.str(gatheringMe(q, g), "role"))) throw Router.forbidden("require_permission", "Only the host can do this.");
        return g;
    }

    private static JsonObject gatheringMember(Req q, JsonObject g, long id) {
        JsonObject m = q.store.get("gathering_members", id);
        if (m == null || !Store.is(m, "gathering_id", Store.id(g))) throw Router.notFound();
        return m;
    }

    private static JsonObject gatheringOut(Req q, JsonObject g) {
        JsonObject o = g.deepCopy();
        List<JsonObject> members = gatheringMembers(q, g);
        o.addProperty("member_count", members.size());
        JsonArray admins = new JsonArray();
        for (JsonObject m : members) {
            if ("admin".equals(Store.str(m, "role"))) admins.add(obj("id", Store.id(m), "member_id", Store.id(m), "user_id", m.get("user_id"),
                    "name", Store.str(MainApi.profileOut(q, Store.lng(m, "_uid", 0)), "full_name")));
            if (Api.mine(q).test(m)) o.add("member_id", m.get("id"));
        }
        o.add("admins", admins);
        return o;
    }

    private static JsonObject gatheringMemberOut(Req q, JsonObject m) {
        JsonObject o = m.deepCopy();
        long uid = Store.lng(m, "_uid", 0);
        JsonObject master = q.store.first("stacks", s -> Store.is(s, "_uid", uid) && Store.lng(s, "_book", 0) == 0 && Boolean.TRUE.equals(Store.bool(s, "master")));
        o.add("stack", master == null ? null : CardApi.stackOut(q.store, master));
        return o;
    }

    private static JsonObject saveMemberCard(Req q, JsonObject m) {
        long uid = Store.lng(m, "_uid", 0);
        JsonObject master = q.store.first("stacks", s -> Store.is(s, "_uid", uid) && Store.lng(s, "_book", 0) == 0 && Boolean.TRUE.equals(Store.bool(s, "master")));
        if (master == null) throw new Router.Fail("require_master_card", 422, "This member has no card yet.", null);
        return copyStacks(q, new CardApi.Book(uid, 0, 0), CardApi.mybook(q), List.of(Store.id(master)), false).get(0).getAsJsonObject();
    }
}
