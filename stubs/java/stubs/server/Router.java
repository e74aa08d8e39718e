/*
 * Local stand-in of the app's server: the route table of one host. Patterns are the app's Retrofit
 * paths ("teams/{team_id}/books/{book_id}.json"); when several match, the one with the fewest
 * captures wins, so "posts/me" beats "posts/{postId}".
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Router {
    public interface Handler {
        JsonElement run(Req r);
    }

    /** An error answer: the main API reads code and errors, the other hosts the HTTP status and meta.message. */
    public static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        public final String code;
        public final int status;
        public final JsonObject errors;

        public Fail(String code, int status, String message, JsonObject errors) {
            super(message);
            this.code = code;
            this.status = status;
            this.errors = errors;
        }
    }

    public static Fail invalid(String field, String type, String message) {
        return new Fail("invalid_params", 422, message, Store.obj(field, Store.arr(List.of(Store.obj(type, message)))));
    }

    public static Fail notFound() {
        return new Fail("not_found", 404, "Not found.", null);
    }

    public static Fail forbidden(String code, String message) {
        return new Fail(code, 403, message, null);
    }

    static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final boolean open;
        final Handler handler;

        Route(String method, String path, boolean open, Handler handler) {
            this.method = method;
            this.open = open;
            this.handler = handler;
            StringBuilder re = new StringBuilder();
            Matcher m = Pattern.compile("\\{([a-zA-Z_]+)}").matcher(path);
            int last = 0;
            while (m.find()) {
                re.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+?)");
                names.add(m.group(1));
                last = m.end();
            }
            re.append(Pattern.quote(path.substring(last)));
            this.pattern = Pattern.compile(re.toString());
        }
    }

    private final List<Route> routes = new ArrayList<>();

    /** A route that needs the session token. */
    public Router on(String method, String path, Handler handler) {
        routes.add(new Route(method, strip(path), false, handler));
        return this;
    }

    /** A route open without a session. */
    public Router open(String method, String path, Handler handler) {
        routes.add(new Route(method, strip(path), true, handler));
        return this;
    }

    static String strip(String path) {
        String s = path;
        while (s.startsWith("/")) s = s.substring(1);
        while (s.endsWith("/")) s = s.substring(0, s.length() - 1);
        return s;
    }

    /** Finds the route for a request and fills its captures; null when none. */
    Route find(Req r) {
        Route best = null;
        Matcher bestM = null;
        for (Route route : routes) {
            if (!route.method.equals(r.method)) continue;
            Matcher m = route.pattern.matcher(r.path);
            if (m.matches() && (best == null || route.names.size() < best.names.size())) {
                best = route;
                bestM = m;
            }
        }
        if (best != null) for (int i = 0; i < best.names.size(); i++) r.params.put(best.names.get(i), bestM.group(i + 1));
        return best;
    }
}
