/*
 * Local stand-in of the app's server. One loopback HTTP server (JDK HttpServer) answers every host
 * the app talks to, told apart by the first path segment: /api/ (main API), /career/, /community/
 * (and rooted community paths such as /posts/feeds), /home/, /logger/, /survey/, /files/, /aws/,
 * /now/, /daum/. All data lives in memory in a Store. Start it alone with
 *   java -cp <classes>:<gson.jar> stubs.server.LocalServer 8080
 * and point the app at it with -Dlantadex.server=http://127.0.0.1:8080 (see LocalAppConfig).
 * With a key store set (-Djavax.net.ssl.keyStore=target/link-service.p12 -Djavax.net.ssl.keyStorePassword=lantadex,
 * trusted by the app's run through the same file as javax.net.ssl.trustStore), the link service
 * (LinkService) answers over https on the next port.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class LocalServer {
    /** How a host wraps its answers. */
    enum Envelope { MAIN, META, RAW }

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static HttpServer server;
    private static LinkService links;
    private static ExecutorService pool;
    private static Store store = new Store();
    private static final Map<String, Router> routers = new LinkedHashMap<>();
    private static final Map<String, Envelope> envelopes = new LinkedHashMap<>();
    static boolean verbose = false;
    private static final java.util.List<String> requests = java.util.Collections.synchronizedList(new java.util.ArrayList<>());

    private LocalServer() {
    }

    /** Starts on 127.0.0.1:port (0 = any free port) with an empty store; returns the bound port. */
    public static synchronized int start(int port) throws IOException {
        stop();
        store = new Store();
        requests.clear();
        routers.clear();
        host("api", Envelope.MAIN, MainApi.routes(new Router()));
        CardApi.routes(routers.get("api"));
        TeamApi.routes(routers.get("api"));
        host("community", Envelope.META, CommunityApi.routes(new Router()));
        host("career", Envelope.META, CareerApi.routes(new Router()));
        Router home = new Router(), survey = new Router(), raw = new Router();
        CareerApi.otherHosts(home, survey, raw);
        host("home", Envelope.META, home);
        host("survey", Envelope.META, survey);
        for (String h : new String[]{"logger", "files", "aws", "now", "daum"}) host(h, Envelope.RAW, raw);
        for (int tries = 1; ; tries++) { // the link service takes the next port
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            int at = server.getAddress().getPort();
            try {
                links = LinkService.start(at + 1, "http://127.0.0.1:" + at + "/link");
                break;
            } catch (java.net.BindException e) {
                server.stop(0);
                if (port != 0 || tries == 20) throw e;
            }
        }
        server.createContext("/", LocalServer::handle);
        pool = Executors.newFixedThreadPool(4);
        server.setExecutor(pool);
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            pool.shutdownNow();
            server = null;
            if (links != null) links.stop();
            links = null;
        }
    }

    /** Empties the store; the server keeps running on its port. */
    public static synchronized void reset() {
        store = new Store();
        requests.clear();
    }

    /** Every answered request since start/reset as "METHOD /path status code" (code: the main envelope's, else "-"). */
    public static java.util.List<String> requests() {
        synchronized (requests) {
            return new java.util.ArrayList<>(requests);
        }
    }

    static void log(String line) {
        synchronized (requests) {
            if (requests.size() >= 10_000) requests.remove(0); // a long-running server keeps the latest
            requests.add(line);
        }
    }

    /** The live data, for tests that need to read or set rows directly. */
    public static Store store() {
        return store;
    }

    /** The base URL of the running server, e.g. http://127.0.0.1:8080. */
    public static synchronized String baseUrl() {
        return server == null ? null : "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public static void main(String[] args) throws Exception {
        verbose = true;
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Local server on http://127.0.0.1:" + port + "  (app setting: -Dlantadex.server=http://127.0.0.1:" + port + ")");
        Thread.currentThread().join();
    }

    private static void host(String prefix, Envelope e, Router r) {
        routers.put(prefix, r);
        envelopes.put(prefix, e);
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String full = Router.strip(ex.getRequestURI().getPath());
            int slash = full.indexOf('/');
            String prefix = slash < 0 ? full : full.substring(0, slash);
            String rest = slash < 0 ? "" : full.substring(slash + 1);
            if (!routers.containsKey(prefix)) {
                prefix = "community"; // rooted paths ("/posts/feeds") come from the community API
                rest = full;
            }
            if (prefix.equals("files") && rest.startsWith("blob/")) {
                blob(ex, rest.substring(5));
                return;
            }
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            String token = auth != null && auth.contains("token=") ? auth.substring(auth.indexOf("token=") + 6).replace("\"", "").trim() : null;
            String hostHeader = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (hostHeader != null ? hostHeader : "127.0.0.1:" + server.getAddress().getPort());
            Req r = new Req(store, ex.getRequestMethod(), rest, ex.getRequestURI().getRawQuery(),
                    ex.getRequestHeaders().getFirst("Content-Type"), ex.getRequestBody().readAllBytes(), base, token);
            Envelope env = envelopes.get(prefix);
            int[] status = {200};
            JsonElement out;
            synchronized (store) {
                out = answer(routers.get(prefix), env, r, status);
            }
            JsonElement code = out != null && out.isJsonObject() ? out.getAsJsonObject().get("code") : null;
            String line = r.method + " /" + full + " " + status[0] + " " + (code != null && code.isJsonPrimitive() ? code.getAsString() : "-");
            log(line);
            if (verbose) System.out.println(line);
            send(ex, status[0], GSON.toJson(out).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        } catch (RuntimeException e) {
            e.printStackTrace();
            log(ex.getRequestMethod() + " " + ex.getRequestURI().getPath() + " 500 internal_server_error");
            send(ex, 500, "{\"code\":\"internal_server_error\",\"message\":\"internal error\"}".getBytes(StandardCharsets.UTF_8), "application/json");
        } finally {
            ex.close();
        }
    }

    private static JsonElement answer(Router router, Envelope env, Req r, int[] status) {
        try {
            Router.Route route = router.find(r);
            if (route == null) throw new Router.Fail("not_found", 404, "No such endpoint: " + r.method + " " + r.path, null);
            r.user = store.userFor(r.token);
            if (!route.open && r.user == null) throw new Router.Fail("require_authorize", 401, "Login required.", null);
            JsonElement result = route.handler.run(r);
            return wrap(env, result);
        } catch (Router.Fail f) {
            if (env == Envelope.MAIN) {
                // The main API answers errors in the body; the app reads code, errors and message.
                if (f.status == 404 && f.getMessage().startsWith("No such endpoint")) status[0] = 404;
                return Store.obj("code", f.code, "data", null, "errors", f.errors, "message", f.getMessage());
            }
            status[0] = f.status;
            if (env == Envelope.META) return Store.obj("data", null, "meta", Store.obj("message", f.getMessage()));
            return Store.obj("message", f.getMessage());
        }
    }

    /** Handlers return plain data, or {"_data":…, "_meta":…, "_message":…} when they carry more. */
    private static JsonElement wrap(Envelope env, JsonElement result) {
        JsonElement data = result, meta = null, message = null;
        if (result != null && result.isJsonObject() && result.getAsJsonObject().has("_data")) {
            JsonObject o = result.getAsJsonObject();
            data = o.get("_data");
            meta = o.get("_meta");
            message = o.get("_message");
        }
        data = pub(data == null ? JsonNull.INSTANCE : data);
        switch (env) {
            case MAIN:
                return Store.obj("code", "ok", "data", data, "errors", null, "message", message);
            case META:
                return Store.obj("data", data, "meta", meta == null ? new JsonObject() : pub(meta));
            default:
                return data;
        }
    }

    /** A deep copy without the private "_" keys. */
    static JsonElement pub(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet())
                if (!en.getKey().startsWith("_")) o.add(en.getKey(), pub(en.getValue()));
            return o;
        }
        if (e.isJsonArray()) {
            com.google.gson.JsonArray a = new com.google.gson.JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(pub(x));
            return a;
        }
        return e;
    }

    private static void blob(HttpExchange ex, String id) throws IOException {
        byte[] data = null;
        String type = null;
        try {
            data = store.blob(Long.parseLong(id.replaceAll("\\D.*", "")));
            type = store.blobType(Long.parseLong(id.replaceAll("\\D.*", "")));
        } catch (NumberFormatException ignored) {
        }
        if (data == null) send(ex, 404, new byte[0], "text/plain");
        else send(ex, 200, data, type);
        ex.close();
    }

    private static void send(HttpExchange ex, int status, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
