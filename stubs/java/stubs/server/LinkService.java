/*
 * Local stand-in of the link service (Branch's API) that the link SDK (io.branch.sdk.android:library)
 * calls, over https on 127.0.0.1 at the port after the local server's (the SDK takes only an https
 * address; LocalAppConfig points it here). Only the calls of the app's jobs: v1/url makes a short link
 * under the app's branchUrl (the local server's /link) and keeps it with its data in the store (kind
 * "links"); v1/install and v1/open open a session and return the data of the link that was clicked
 * (the SDK sends it as push_identifier or android_app_link_url), or none when none was.
 * Its certificate comes from the standard key store setting (javax.net.ssl.keyStore, made during the
 * build); without it the service does not start.
 */
package stubs.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

final class LinkService {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String ALPHABET = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz23456789";
    private final HttpsServer server;
    private final ExecutorService pool = Executors.newFixedThreadPool(2);
    /** The app's branchUrl on the local server, e.g. http://127.0.0.1:8080/link */
    private final String linkBase;

    private LinkService(HttpsServer server, String linkBase) {
        this.server = server;
        this.linkBase = linkBase;
    }

    /** Starts on 127.0.0.1:port, or returns null when no key store is set. */
    static LinkService start(int port, String linkBase) throws IOException {
        String file = System.getProperty("javax.net.ssl.keyStore");
        if (file == null || file.isEmpty()) return null;
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        try (InputStream in = new FileInputStream(file)) {
            char[] password = System.getProperty("javax.net.ssl.keyStorePassword", "").toCharArray();
            KeyStore keys = KeyStore.getInstance(System.getProperty("javax.net.ssl.keyStoreType", KeyStore.getDefaultType()));
            keys.load(in, password);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, password);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), null, null);
            tls.createSSLEngine(); // sets up the JDK's TLS tables now: under Robolectric they fail to on the server's threads
            server.setHttpsConfigurator(new HttpsConfigurator(tls));
        } catch (IOException e) {
            server.stop(0);
            throw e;
        } catch (Exception e) {
            server.stop(0);
            throw new IOException("link service key store " + file, e);
        }
        LinkService service = new LinkService(server, linkBase);
        server.createContext("/", service::handle);
        server.setExecutor(service.pool);
        server.start();
        return service;
    }

    void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = Router.strip(ex.getRequestURI().getPath());
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject body = text.trim().startsWith("{") ? JsonParser.parseString(text).getAsJsonObject() : new JsonObject();
            JsonObject out;
            int status = 200;
            Store store = LocalServer.store();
            synchronized (store) {
                if (path.equals("v1/url")) out = shortUrl(store, body);
                else if (path.equals("v1/install") || path.equals("v1/open")) out = open(store, body, path.endsWith("install"));
                else {
                    status = 404;
                    out = Store.obj("error", Store.obj("code", 404, "message", "No such endpoint: " + path));
                }
            }
            LocalServer.log(ex.getRequestMethod() + " /link-service/" + path + " " + status + " -");
            byte[] bytes = out.toString().getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(status, bytes.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    /** A new short link for the link data sent; the link keeps the data, with its analytics under "~" keys. */
    private JsonObject shortUrl(Store store, JsonObject body) {
        JsonObject data = body.has("data") && body.get("data").isJsonObject() ? body.getAsJsonObject("data").deepCopy() : new JsonObject();
        for (String key : new String[]{"channel", "feature", "campaign", "stage", "tags"})
            if (body.has(key)) data.add("~" + key, body.get(key));
        String code;
        do {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 11; i++) sb.append(ALPHABET.charAt(RANDOM.nextInt(ALPHABET.length())));
            code = sb.toString();
        } while (find(store, linkBase + "/" + code) != null);
        String url = linkBase + "/" + code;
        store.add("links", Store.obj("url", url, "data", data));
        return Store.obj("url", url);
    }

    /** A new session; its data are those of the clicked link, if one was clicked and is known. */
    private JsonObject open(Store store, JsonObject body, boolean install) {
        JsonObject link = null;
        for (String key : new String[]{"push_identifier", "android_app_link_url"}) {
            String url = Store.str(body, key);
            if (link == null && url != null) link = find(store, url.replaceAll("[?#].*", "").replaceAll("/+$", ""));
        }
        JsonObject data = link == null ? new JsonObject() : link.getAsJsonObject("data").deepCopy();
        data.addProperty("+clicked_branch_link", link != null);
        data.addProperty("+is_first_session", install);
        if (link != null) {
            data.add("~referring_link", link.get("url"));
            data.addProperty("+click_timestamp", System.currentTimeMillis() / 1000);
        }
        String token = Store.str(body, "randomized_bundle_token");
        if (token == null) token = String.valueOf(store.nextId());
        String device = Store.str(body, "randomized_device_token");
        if (device == null) device = String.valueOf(store.nextId());
        return Store.obj("session_id", String.valueOf(store.nextId()), "randomized_bundle_token", token,
                "randomized_device_token", device, "link", linkBase + "?%24randomized_bundle_token=" + token,
                "data", data.toString());
    }

    private static JsonObject find(Store store, String url) {
        return store.first("links", row -> url.equals(Store.str(row, "url")));
    }
}
