/*
 * Local stand-in of the app's server: the community API ({"data","meta"} envelope, HTTP status on
 * errors). Communities and boards are read-only for the app and start empty (tests may add rows
 * "communities" / "boards" to the Store); posts, comments, reactions, polls, nicknames,
 * memberships and settings are stored from what the app sends.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import static stubs.server.Store.obj;

final class CommunityApi {
    private CommunityApi() {
    }

    static Router routes(Router r) {
        // communities and memberships
        r.on("GET", "communities", q -> Api.list(q.store.where("communities", c -> q.s("status") == null || "all".equals(q.s("status")) || q.s("status").equals(Store.str(c, "status"))), c -> communityOut(q, c)));
        r.on("GET", "communities/previews", q -> {
            int n = (int) q.l("count", 3);
            return Api.list(q.store.where("communities", c -> q.s("community_type") == null || q.s("community_type").equals(Store.str(c, "community_type"))), c -> {
                JsonObject o = communityOut(q, c);
                List<JsonObject> posts = Api.newest(q.store.where("posts", p -> Store.is(p, "community_id", Store.id(c))));
                o.add("posts", Api.list(posts.subList(0, Math.min(n, posts.size())), p -> Api.copy(p, new JsonObject(), "id", "board_id", "title", "text", "created_at", "updated_at")));
                o.add("recent_posted_at", posts.isEmpty() ? null : posts.get(0).get("created_at"));
                return o;
            });
        });
        r.on("POST", "communities/requests", q -> q.store.add("community_requests", Api.merge(q.body, obj("_uid", q.uid()))));
        r.on("POST", "communities/{communityId}/visit_logs", q -> q.store.add("visit_logs", obj("_uid", q.uid(), "community_id", Store.id(community(q)))));
        r.on("GET", "communities/{communityId}", q -> communityOut(q, community(q)));
        r.on("GET", "communities/{communityId}/boards", q -> Api.list(q.store.where("boards", b -> Store.is(b, "community_id", Store.id(community(q)))), b -> b));
        r.on("POST", "communities/{communityId}/join", q -> {
            JsonObject c = community(q);
            JsonObject m = membership(q, Store.id(c), q.uid());
            if (m == null) m = q.store.add("community_members", obj("community_id", Store.id(c), "_uid", q.uid(), "role", "member", "insighter", false));
            return memberOut(q, m, "public");
        });
        r.on("POST", "communities/{communityId}/leave", q -> {
            JsonObject m = membership(q, Store.id(community(q)), q.uid());
            if (m == null) throw Router.notFound();
            q.store.remove("community_members", Store.id(m));
            return memberOut(q, m, "public");
        });
        r.on("GET", "communities/{communityId}/members", q -> {
            long id = Store.id(community(q));
            JsonObject meta = new JsonObject();
            return Api.withMeta(Api.cursorOf(q, q.store.where("community_members", m -> Store.is(m, "community_id", id)), m -> memberOut(q, m, "public"), meta), meta);
        });
        r.on("GET", "communities/{communityId}/members/me", q -> {
            JsonObject m = membership(q, Store.id(community(q)), q.uid());
            if (m == null) throw Router.notFound();
            return memberOut(q, m, "public");
        });
        r.on("GET", "communities/{communityId}/best_posts", q -> Api.list(best(q, p -> Store.is(p, "community_id", q.l("communityId"))), p -> postOut(q, p)));
        r.on("GET", "best_posts/previews", q -> Api.list(best(q, p -> true), p -> obj("id", p.get("id"), "community_id", p.get("community_id"), "post", postOut(q, p))));
        r.on("GET", "insights_communities", q -> Api.list(q.store.where("community_members", m -> Api.mine(q).test(m)),
                m -> obj("community_id", m.get("community_id"), "insighter", Boolean.TRUE.equals(Store.bool(m, "insighter")))));

        // posts
        r.on("POST", "boards/{boardId}/posts", CommunityApi::createPost);
        r.on("GET", "boards/{boardId}/posts", q -> page(q, visible(q, p -> Store.is(p, "board_id", q.l("boardId"))), p -> postOut(q, p)));
        r.on("GET", "posts", q -> page(q, visible(q, p -> Store.is(p, "community_id", q.l("community_id"))), p -> postOut(q, p)));
        r.on("GET", "posts/{postId}", q -> {
            JsonObject p = post(q);
            List<JsonObject> siblings = visible(q, x -> Store.is(x, "board_id", Store.lng(p, "board_id", 0)));
            JsonObject meta = new JsonObject();
            for (JsonObject s : siblings) {
                if (Store.id(s) > Store.id(p) && !meta.has("newer_post")) meta.add("newer_post", obj("id", s.get("id"), "title", s.get("title")));
                if (Store.id(s) < Store.id(p)) meta.add("older_post", obj("id", s.get("id"), "title", s.get("title")));
            }
            return Api.withMeta(postOut(q, p), meta);
        });
        r.on("PUT", "posts/{postId}", CommunityApi::updatePost);
        r.on("DELETE", "posts/{postId}", q -> {
            JsonObject p = authored(q, post(q));
            q.store.remove("posts", Store.id(p));
            q.store.removeWhere("comments", c -> Store.is(c, "post_id", Store.id(p)));
            return postOut(q, p);
        });
        r.on("PUT", "posts/{postId}/reactions", q -> react(q, "post", Store.id(post(q))));
        r.on("POST", "posts/{postId}/reports", q -> q.store.add("reports", Api.merge(q.body, obj("_uid", q.uid(), "post_id", Store.id(post(q))))));
        r.on("POST", "posts/{postId}/post_view_logs", q -> {
            JsonObject p = post(q);
            p.addProperty("view_count", Store.lng(p, "view_count", 0) + 1);
            q.store.removeWhere("post_views", v -> Api.mine(q).test(v) && Store.is(v, "post_id", Store.id(p)));
            return q.store.add("post_views", obj("_uid", q.uid(), "post_id", Store.id(p)));
        });
        r.on("GET", "posts/feeds", q -> page(q, visible(q, p -> true), p -> postOut(q, p)));
        r.on("GET", "posts/unread", q -> {
            long since = q.l("last_visited_at_timestamp") * (q.l("last_visited_at_timestamp") < 100_000_000_000L ? 1000 : 1);
            return obj("unread", !visible(q, p -> !Api.mine(q).test(p) && Store.millis(p.get("created_at")) > since).isEmpty());
        });
        r.on("GET", "posts/me", q -> page(q, visible(q, p -> Api.mine(q).test(p)
                && visibilityIs(q, p)), p -> postOut(q, p)));
        r.on("GET", "posts/reactions/me", q -> page(q, visible(q, p -> liked(q, "post", Store.id(p))), p -> postOut(q, p)));
        r.on("GET", "posts/search", q -> {
            String k = String.valueOf(q.s("keyword")).toLowerCase();
            return page(q, visible(q, p -> (Store.str(p, "title") + " " + Store.str(p, "text")).toLowerCase().contains(k)), p -> postOut(q, p));
        });
        r.on("GET", "posts/previews/new_post_count", q -> {
            JsonArray out = new JsonArray();
            for (JsonObject m : q.store.where("community_members", Api.mine(q))) {
                long cid = Store.lng(m, "community_id", 0);
                long since = 0;
                for (JsonObject v : q.store.where("visit_logs", v -> Api.mine(q).test(v) && Store.is(v, "community_id", cid)))
                    since = Math.max(since, Store.millis(v.get("created_at")));
                long from = since;
                out.add(obj("community_id", cid, "new_post_count", visible(q, p -> Store.is(p, "community_id", cid) && Store.millis(p.get("created_at")) > from).size()));
            }
            return out;
        });
        r.on("GET", "recommendation_posts", q -> page(q, best(q, p -> true), p -> obj("id", p.get("id"), "post_id", p.get("id"),
                "board", obj("id", p.get("board_id"), "name", p.get("board_name")),
                "community", obj("id", p.get("community_id"), "name", Store.str(communityOf(q, p), "name"), "community_type", Store.str(communityOf(q, p), "community_type")),
                "title", p.get("title"), "view_count", Store.lng(p, "view_count", 0), "comment_count", comments(q, p).size(),
                "reaction", obj("count", reactionCount(q, "post", Store.id(p))), "preface", p.get("preface"))));

        // comments
        r.on("GET", "posts/{postId}/comments", q -> {
            JsonObject p = post(q);
            JsonObject meta = new JsonObject();
            List<JsonObject> top = q.store.where("comments", c -> Store.is(c, "post_id", Store.id(p)) && Store.at(c, "parent_comment_id") == null);
            JsonArray list = Api.cursorOf(q, top, c -> commentOut(q, c, p), meta);
            meta.addProperty("total_comment_count", comments(q, p).size());
            return Api.withMeta(list, meta);
        });
        r.on("POST", "posts/{postId}/comments", q -> {
            JsonObject p = post(q);
            String text = Api.required(q, "text", "text");
            Long parent = q.s("parent_comment_id") == null ? null : q.l("parent_comment_id");
            if (parent != null && q.store.get("comments", parent) == null) throw Router.notFound();
            JsonObject c = q.store.add("comments", obj("_uid", q.uid(), "post_id", Store.id(p), "community_id", p.get("community_id"), "board_id", p.get("board_id"),
                    "parent_comment_id", parent, "text", text, "profile_visibility", q.s("profile_visibility") == null ? "public" : q.s("profile_visibility")));
            return commentOut(q, c, p);
        });
        r.on("GET", "comments/{commentId}", q -> commentOut(q, comment(q), q.store.get("posts", Store.lng(comment(q), "post_id", 0))));
        r.on("PUT", "comments/{commentId}", q -> {
            JsonObject c = authored(q, comment(q));
            c.addProperty("text", Api.required(q, "text", "text"));
            if (q.s("profile_visibility") != null) c.addProperty("profile_visibility", q.s("profile_visibility"));
            return commentOut(q, q.store.touch(c), q.store.get("posts", Store.lng(c, "post_id", 0)));
        });
        r.on("DELETE", "comments/{commentId}", q -> {
            JsonObject c = authored(q, comment(q));
            c.addProperty("deleted_at", q.store.now());
            c.addProperty("text", "");
            return commentOut(q, q.store.touch(c), q.store.get("posts", Store.lng(c, "post_id", 0)));
        });
        r.on("PUT", "comments/{commentId}/reactions", q -> react(q, "comment", Store.id(comment(q))));
        r.on("POST", "comments/{commentId}/reports", q -> q.store.add("reports", Api.merge(q.body, obj("_uid", q.uid(), "comment_id", Store.id(comment(q))))));
        r.on("GET", "posts/{postId}/best_comments", q -> {
            JsonObject p = post(q);
            List<JsonObject> best = new ArrayList<>(q.store.where("comments", c -> Store.is(c, "post_id", Store.id(p)) && !c.has("deleted_at")
                    && Store.lng(reactionCount(q, "comment", Store.id(c)), "like_count", 0) > 0));
            best.sort(Comparator.comparingLong((JsonObject c) -> Store.lng(reactionCount(q, "comment", Store.id(c)), "like_count", 0)).reversed());
            return Api.list(best.subList(0, Math.min(3, best.size())), c -> {
                JsonObject o = commentOut(q, c, p);
                JsonObject parent = Store.at(c, "parent_comment_id") == null ? null : q.store.get("comments", Store.lng(c, "parent_comment_id", 0));
                o.add("parent_comment_text", parent == null ? null : parent.get("text"));
                o.addProperty("child_comment_count", o.getAsJsonArray("child_comments").size());
                return o;
            });
        });
        r.on("GET", "comments/me", q -> page(q, q.store.where("comments", c -> Api.mine(q).test(c) && !c.has("deleted_at")
                && visibilityIs(q, c)), c -> myComment(q, c)));
        r.on("GET", "comments/reactions/me", q -> page(q, q.store.where("comments", c -> liked(q, "comment", Store.id(c))), c -> myComment(q, c)));

        // polls
        r.on("GET", "polls/{pollId}", q -> pollOut(q, poll(q), true));
        r.on("POST", "polls/{pollId}/choice", q -> {
            JsonObject poll = poll(q);
            if (Store.millis(poll.get("ends_at")) < System.currentTimeMillis()) throw Router.invalid("poll", "ended", "The poll has ended.");
            List<Long> choices = q.ids("choice_ids");
            if (choices.isEmpty() || choices.size() > 1 && !Boolean.TRUE.equals(Store.bool(poll, "allow_choice_duplicates")))
                throw Router.invalid("choice_ids", "invalid", "Choose one answer.");
            for (long c : choices) if (Store.ids(poll, "_choice_ids").indexOf(c) < 0) throw Router.invalid("choice_ids", "invalid", "No such answer.");
            q.store.removeWhere("poll_votes", v -> Api.mine(q).test(v) && Store.is(v, "poll_id", Store.id(poll)));
            for (long c : choices) q.store.add("poll_votes", obj("_uid", q.uid(), "poll_id", Store.id(poll), "choice_id", c));
            return pollOut(q, poll, true);
        });

        // profiles, rankings, nicknames, settings, blocks
        r.on("GET", "profiles", q -> rankingProfile(q, authorOf(q)));
        r.on("GET", "profiles/posts", q -> {
            long uid = authorOf(q);
            return page(q, visible(q, p -> Store.is(p, "_uid", uid) && "public".equals(Store.str(p, "profile_visibility"))
                    && (q.s("community_id") == null || Store.is(p, "community_id", q.l("community_id")))), p -> {
                JsonObject o = postOut(q, p);
                JsonObject c = communityOf(q, p);
                o.add("community", c == null ? null : communityOut(q, c));
                o.add("community_type", c == null ? null : c.get("community_type"));
                o.add("name", c == null ? null : c.get("name"));
                return o;
            });
        });
        r.on("GET", "profiles/posts_count", q -> {
            long uid = authorOf(q);
            return obj("total_count", visible(q, p -> Store.is(p, "_uid", uid) && "public".equals(Store.str(p, "profile_visibility"))).size());
        });
        r.on("GET", "rankings", q -> Api.list(ranking(q), x -> x));
        r.on("GET", "rankings/me", q -> {
            for (JsonObject x : ranking(q)) if (Store.is(x, "_uid", q.uid())) return x;
            return rankingRow(q, q.uid(), null);
        });
        r.on("GET", "nicknames/me", q -> {
            JsonObject n = q.store.first("nicknames", Api.mine(q));
            if (n == null) throw Router.notFound();
            return n;
        });
        r.on("PUT", "nicknames/me", q -> {
            String name = Api.required(q, "name", "name");
            if (q.store.first("nicknames", n -> !Api.mine(q).test(n) && name.equalsIgnoreCase(Store.str(n, "name"))) != null)
                throw new Router.Fail("conflict", 409, "This nickname is already taken.", null);
            JsonObject n = q.store.first("nicknames", Api.mine(q));
            if (n == null) n = q.store.add("nicknames", obj("_uid", q.uid()));
            n.addProperty("name", name);
            return q.store.touch(n);
        });
        r.on("GET", "notification_settings/me", q -> notificationSettings(q));
        r.on("PUT", "notification_settings/me", q -> {
            JsonObject s = notificationSettings(q);
            for (String k : s.keySet()) if (!k.equals("id") && !k.startsWith("_") && q.bool(k) != null) s.addProperty(k, q.bool(k));
            return q.store.touch(s);
        });
        r.on("GET", "content_visibility_settings/me", q -> visibility(q));
        r.on("PUT", "content_visibility_settings/me", q -> {
            JsonObject s = visibility(q);
            for (String k : new String[]{"public_post", "partial_post"}) if (q.bool(k) != null) s.addProperty(k, q.bool(k));
            return q.store.touch(s);
        });
        r.on("POST", "blocked_users", q -> {
            long uid = authorOf(q);
            if (uid == q.uid()) throw Router.invalid("user", "invalid", "You cannot block yourself.");
            return q.store.add("blocked_users", obj("_uid", q.uid(), "user_id", uid));
        });
        return r;
    }

    /** The my-page filter: the app sends profile_visibility "all", "public" or "partial" ("all" or none: every row). */
    private static boolean visibilityIs(Req q, JsonObject row) {
        String v = q.s("profile_visibility");
        return v == null || v.equals("all") || v.equals(Store.str(row, "profile_visibility"));
    }

    // ---- communities ----

    private static JsonObject community(Req q) {
        return Api.need(q, "communities", q.l("communityId"));
    }

    private static JsonObject communityOf(Req q, JsonObject post) {
        return q.store.get("communities", Store.lng(post, "community_id", 0));
    }

    private static JsonObject membership(Req q, long communityId, long uid) {
        return q.store.first("community_members", m -> Store.is(m, "community_id", communityId) && Store.is(m, "_uid", uid));
    }

    private static JsonObject communityOut(Req q, JsonObject c) {
        JsonObject o = c.deepCopy();
        long id = Store.id(c);
        o.add("boards", Api.list(q.store.where("boards", b -> Store.is(b, "community_id", id)), b -> b));
        o.addProperty("member_count", q.store.count("community_members", m -> Store.is(m, "community_id", id)));
        o.addProperty("joined", membership(q, id, q.uid()) != null);
        if (!o.has("subscription_terms")) o.add("subscription_terms", obj("job_categories", new JsonArray()));
        return o;
    }

    /** The author's membership view; the open profile shows as far as the chosen visibility allows. */
    private static JsonObject memberOut(Req q, JsonObject m, String visibility) {
        long uid = Store.lng(m, "_uid", 0);
        JsonObject o = m.deepCopy();
        JsonObject nick = q.store.first("nicknames", n -> Store.is(n, "_uid", uid));
        o.add("nickname", nick == null ? null : obj("id", nick.get("id"), "name", nick.get("name")));
        if (!o.has("labels")) o.add("labels", new JsonArray());
        JsonObject op = q.store.first("open_profiles", x -> Store.is(x, "_uid", uid));
        JsonObject profile = null;
        if (op != null && !"private".equals(visibility)) {
            profile = Api.copy(op, obj("id", op.get("id")), "company", "career_year", "job_categories", "department", "position", "profile_image");
            if ("public".equals(visibility)) Api.copy(op, profile, "name");
        }
        o.add("open_profile", profile);
        return o;
    }

    private static JsonObject authorMember(Req q, JsonObject row) {
        long uid = Store.lng(row, "_uid", 0), cid = Store.lng(row, "community_id", 0);
        JsonObject m = membership(q, cid, uid);
        if (m == null) m = obj("id", 0, "community_id", cid, "_uid", uid, "role", "member", "insighter", false,
                "created_at", row.get("created_at"), "updated_at", row.get("updated_at"));
        return memberOut(q, m, String.valueOf(Store.str(row, "profile_visibility")));
    }

    // ---- posts ----

    private static JsonObject post(Req q) {
        JsonObject p = q.store.get("posts", q.l("postId"));
        if (p == null) throw Router.notFound();
        return p;
    }

    /** The writer's row, or one in a community where the caller is an admin (who moves and deletes others' posts and comments). */
    private static JsonObject authored(Req q, JsonObject row) {
        JsonObject m = membership(q, Store.lng(row, "community_id", 0), q.uid());
        if (!Api.mine(q).test(row) && !(m != null && "admin".equals(Store.str(m, "role")))) throw new Router.Fail("require_permission", 403, "Only the writer can do this.", null);
        return row;
    }

    /** Posts matching a test, newest first, without those of users the caller blocked. */
    private static List<JsonObject> visible(Req q, Predicate<JsonObject> test) {
        List<Long> blocked = new ArrayList<>();
        for (JsonObject b : q.store.where("blocked_users", Api.mine(q))) blocked.add(Store.lng(b, "user_id", 0));
        return Api.newest(q.store.where("posts", p -> test.test(p) && !blocked.contains(Store.lng(p, "_uid", 0))));
    }

    private static List<JsonObject> best(Req q, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>(visible(q, p -> test.test(p) && Store.lng(reactionCount(q, "post", Store.id(p)), "like_count", 0) > 0));
        out.sort(Comparator.comparingLong((JsonObject p) -> Store.lng(reactionCount(q, "post", Store.id(p)), "like_count", 0)).reversed());
        return out;
    }

    private static JsonObject page(Req q, List<JsonObject> rows, java.util.function.Function<JsonObject, JsonElement> out) {
        JsonObject meta = new JsonObject();
        return Api.withMeta(Api.cursorOf(q, rows, out, meta), meta);
    }

    private static JsonElement createPost(Req q) {
        long boardId = q.l("boardId");
        JsonObject board = q.store.get("boards", boardId);
        String title = Api.required(q, "title", "title"), text = Api.required(q, "text", "text");
        long communityId = board == null ? 0 : Store.lng(board, "community_id", 0);
        JsonObject p = q.store.add("posts", obj("_uid", q.uid(), "board_id", boardId, "board_name", board == null ? "" : Store.str(board, "name"),
                "community_id", communityId, "profile_visibility", q.s("profile_visibility") == null ? "public" : q.s("profile_visibility"),
                "title", title, "text", text, "view_count", 0, "preface", null, "profile_badge", null, "images", images(q, new JsonArray())));
        if (q.body.has("poll")) {
            JsonObject in = q.o("poll");
            JsonArray choices = new JsonArray();
            List<Long> ids = new ArrayList<>();
            for (JsonElement c : in.has("choices") ? in.getAsJsonArray("choices") : new JsonArray()) {
                long id = q.store.nextId();
                ids.add(id);
                choices.add(obj("id", id, "title", c.getAsString()));
            }
            if (ids.size() < 2) throw Router.invalid("poll.choices", "invalid", "A poll needs at least two answers.");
            long days = Math.max(1, Store.lng(in, "duration_day", 7));
            JsonObject poll = q.store.add("polls", obj("post_id", Store.id(p), "title", Store.str(in, "title"), "choices", choices, "_choice_ids", Store.arr(ids),
                    "allow_choice_duplicates", Boolean.TRUE.equals(Store.bool(in, "allow_choice_duplicates")),
                    "ends_at", Store.date(System.currentTimeMillis() + days * 86_400_000L)));
            p.addProperty("_poll", Store.id(poll));
        }
        return postOut(q, p);
    }

    private static JsonElement updatePost(Req q) {
        JsonObject p = authored(q, post(q));
        for (String k : new String[]{"title", "text", "profile_visibility"}) if (q.s(k) != null) p.addProperty(k, q.s(k));
        if (q.s("board_id") != null) {
            JsonObject board = q.store.get("boards", q.l("board_id"));
            p.addProperty("board_id", q.l("board_id"));
            if (board != null) p.add("board_name", board.get("name"));
        }
        JsonArray kept = new JsonArray();
        List<Long> drop = q.ids("delete_image_ids");
        for (JsonElement img : p.getAsJsonArray("images")) if (!drop.contains(Store.id(img.getAsJsonObject()))) kept.add(img);
        p.add("images", images(q, kept));
        return postOut(q, q.store.touch(p));
    }

    /** Uploaded "images[][file]" parts (already stored as blobs) become post images. */
    private static JsonArray images(Req q, JsonArray into) {
        JsonElement parts = q.body.get("images");
        if (parts != null && parts.isJsonArray()) for (JsonElement e : parts.getAsJsonArray()) {
            String url = e.isJsonObject() ? Store.str(e.getAsJsonObject(), "file") : null;
            if (url == null) continue;
            byte[] data = q.store.blob(Long.parseLong(url.substring(url.lastIndexOf('/') + 1)));
            into.add(obj("id", q.store.nextId(), "url", url, "thumbnail_url", url, "thumbnail_width", 0, "thumbnail_height", 0, "size", data == null ? 0 : data.length));
        }
        return into;
    }

    private static List<JsonObject> comments(Req q, JsonObject p) {
        return q.store.where("comments", c -> Store.is(c, "post_id", Store.id(p)) && !c.has("deleted_at"));
    }

    static JsonObject postOut(Req q, JsonObject p) {
        JsonObject o = p.deepCopy();
        long id = Store.id(p);
        o.addProperty("author", Api.mine(q).test(p));
        o.add("member", authorMember(q, p));
        o.addProperty("comment_count", comments(q, p).size());
        o.add("reaction", obj("count", reactionCount(q, "post", id), "my_reaction", myReaction(q, "post", id)));
        JsonObject view = q.store.first("post_views", v -> Api.mine(q).test(v) && Store.is(v, "post_id", id));
        o.add("viewed_at", view == null ? p.get("created_at") : view.get("created_at"));
        long seen = view == null ? Long.MAX_VALUE : Store.millis(view.get("created_at"));
        o.addProperty("has_new_comments", Api.mine(q).test(p) && comments(q, p).stream().anyMatch(c -> Store.millis(c.get("created_at")) > seen));
        JsonObject poll = p.has("_poll") ? q.store.get("polls", Store.lng(p, "_poll", 0)) : null;
        if (poll != null) {
            JsonObject out = pollOut(q, poll, false);
            o.add("poll_preview", obj("id", poll.get("id"), "participated", out.get("participated"), "enabled", out.get("enabled")));
            o.add("poll", Api.copy(poll, new JsonObject(), "id", "title", "choices", "allow_choice_duplicates", "ends_at"));
        }
        return o;
    }

    // ---- comments ----

    private static JsonObject comment(Req q) {
        JsonObject c = q.store.get("comments", q.l("commentId"));
        if (c == null) throw Router.notFound();
        return c;
    }

    private static JsonObject commentOut(Req q, JsonObject c, JsonObject post) {
        JsonObject o = c.deepCopy();
        long id = Store.id(c);
        o.addProperty("author", Api.mine(q).test(c));
        o.addProperty("post_author", post != null && Store.is(post, "_uid", Store.lng(c, "_uid", 0)));
        o.add("member", authorMember(q, c));
        o.add("reaction", obj("count", reactionCount(q, "comment", id), "my_reaction", myReaction(q, "comment", id)));
        o.add("profile_badge", null);
        JsonArray children = new JsonArray();
        if (Store.at(c, "parent_comment_id") == null)
            for (JsonObject child : q.store.where("comments", x -> Store.is(x, "parent_comment_id", id))) children.add(commentOut(q, child, post));
        o.add("child_comments", children);
        JsonObject blocked = q.store.first("blocked_users", b -> Api.mine(q).test(b) && Store.is(b, "user_id", Store.lng(c, "_uid", 0)));
        o.add("user_blocked_at", blocked == null ? null : blocked.get("created_at"));
        return o;
    }

    private static JsonObject myComment(Req q, JsonObject c) {
        JsonObject post = q.store.get("posts", Store.lng(c, "post_id", 0));
        JsonObject o = commentOut(q, c, post);
        o.add("post", post == null ? null : Api.copy(post, new JsonObject(), "id", "title", "preface"));
        return o;
    }

    // ---- reactions and polls ----

    private static JsonElement react(Req q, String target, long id) {
        String type = q.s("reaction_type");
        q.store.removeWhere("reactions", x -> Api.mine(q).test(x) && target.equals(Store.str(x, "target")) && Store.is(x, "target_id", id));
        if (type != null && !type.isEmpty()) q.store.add("reactions", obj("_uid", q.uid(), "target", target, "target_id", id, "reaction_type", type));
        JsonObject count = reactionCount(q, target, id);
        count.add("likeCount", count.get("like_count"));
        count.add("totalCount", count.get("total_count"));
        return count;
    }

    private static JsonObject reactionCount(Req q, String target, long id) {
        List<JsonObject> all = q.store.where("reactions", x -> target.equals(Store.str(x, "target")) && Store.is(x, "target_id", id));
        long likes = all.stream().filter(x -> "like".equals(Store.str(x, "reaction_type"))).count();
        return obj("like_count", likes, "total_count", all.size());
    }

    private static String myReaction(Req q, String target, long id) {
        JsonObject mine = q.store.first("reactions", x -> Api.mine(q).test(x) && target.equals(Store.str(x, "target")) && Store.is(x, "target_id", id));
        return mine == null ? null : Store.str(mine, "reaction_type");
    }

    private static boolean liked(Req q, String target, long id) {
        return myReaction(q, target, id) != null;
    }

    private static JsonObject poll(Req q) {
        return Api.need(q, "polls", q.l("pollId"));
    }

    private static JsonObject pollOut(Req q, JsonObject poll, boolean results) {
        long id = Store.id(poll);
        List<JsonObject> votes = q.store.where("poll_votes", v -> Store.is(v, "poll_id", id));
        boolean mine = votes.stream().anyMatch(v -> Api.mine(q).test(v));
        boolean open = Store.millis(poll.get("ends_at")) > System.currentTimeMillis();
        JsonArray choices = new JsonArray();
        for (JsonElement e : poll.getAsJsonArray("choices")) {
            long cid = Store.id(e.getAsJsonObject());
            long n = votes.stream().filter(v -> Store.is(v, "choice_id", cid)).count();
            boolean chose = votes.stream().anyMatch(v -> Store.is(v, "choice_id", cid) && Api.mine(q).test(v));
            choices.add(obj("id", cid, "title", Store.str(e.getAsJsonObject(), "title"), "chose", chose,
                    "result", results && (mine || !open) ? Store.arr(List.of(obj("name", null, "count", n))) : new JsonArray()));
        }
        return obj("id", id, "title", poll.get("title"), "choices", choices,
                "participant_count", votes.stream().map(v -> Store.lng(v, "_uid", 0)).distinct().count(),
                "ends_at", poll.get("ends_at"), "enabled", open, "participated", mine, "allow_choice_duplicates", poll.get("allow_choice_duplicates"));
    }

    // ---- profiles and rankings ----

    /** The author of the post_id or comment_id in the query (the caller when neither is given). */
    private static long authorOf(Req q) {
        if (q.l("post_id") > 0) return Store.lng(Api.need(q, "posts", q.l("post_id")), "_uid", 0);
        if (q.l("comment_id") > 0) return Store.lng(Api.need(q, "comments", q.l("comment_id")), "_uid", 0);
        return q.uid();
    }

    private static JsonObject rankingProfile(Req q, long uid) {
        JsonObject m = memberOut(q, obj("_uid", uid), "public");
        return obj("monthly_reaction_count", monthlyLikes(q, uid), "nickname", m.get("nickname"), "open_profile", m.get("open_profile"),
                "profile_badge", null, "insighter", false);
    }

    private static long monthlyLikes(Req q, long uid) {
        long since = System.currentTimeMillis() - 30L * 86_400_000;
        return q.store.count("reactions", x -> "like".equals(Store.str(x, "reaction_type")) && Store.millis(x.get("created_at")) > since && ownerOf(q, x) == uid);
    }

    private static long ownerOf(Req q, JsonObject reaction) {
        JsonObject target = q.store.get("post".equals(Store.str(reaction, "target")) ? "posts" : "comments", Store.lng(reaction, "target_id", 0));
        return target == null ? -1 : Store.lng(target, "_uid", -1);
    }

    private static List<JsonObject> ranking(Req q) {
        List<Long> users = new ArrayList<>();
        for (JsonObject p : q.store.all("posts")) if (!users.contains(Store.lng(p, "_uid", 0))) users.add(Store.lng(p, "_uid", 0));
        for (JsonObject c : q.store.all("comments")) if (!users.contains(Store.lng(c, "_uid", 0))) users.add(Store.lng(c, "_uid", 0));
        users.removeIf(u -> monthlyLikes(q, u) == 0);
        users.sort(Comparator.comparingLong((Long u) -> monthlyLikes(q, u)).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (int i = 0; i < users.size(); i++) out.add(rankingRow(q, users.get(i), (long) i + 1));
        return out;
    }

    private static JsonObject rankingRow(Req q, long uid, Long rank) {
        JsonObject p = rankingProfile(q, uid);
        p.add("ranking", Store.json(rank));
        p.addProperty("profile_visibility", "public");
        p.add("labels", new JsonArray());
        p.addProperty("_uid", uid);
        return p;
    }

    private static JsonObject notificationSettings(Req q) {
        JsonObject s = q.store.first("community_notification_settings", Api.mine(q));
        return s != null ? s : q.store.add("community_notification_settings", obj("_uid", q.uid(), "post_created", true, "comment_created", true,
                "my_post_comment_created", true, "reaction_created", true, "best_post_selected", true));
    }

    private static JsonObject visibility(Req q) {
        JsonObject s = q.store.first("content_visibility_settings", Api.mine(q));
        return s != null ? s : q.store.add("content_visibility_settings", obj("_uid", q.uid(), "public_post", true, "partial_post", true));
    }
}
