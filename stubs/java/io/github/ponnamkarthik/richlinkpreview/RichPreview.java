/*
 * Stand-in for RichLinkPreview (io.github.ponnamkarthik:richlinkpreview, not served): fetches a page
 * with OkHttp and reads its title, description and image from the og: meta tags, falling back to
 * <title> and <meta name="description">; the result or the failure reaches the listener on the
 * main thread.
 */
package io.github.ponnamkarthik.richlinkpreview;

import android.os.Handler;
import android.os.Looper;
import android.text.Html;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class RichPreview {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Pattern META = Pattern.compile("<meta\\s[^>]*>", Pattern.CASE_INSENSITIVE);
    private static final Pattern TITLE = Pattern.compile("<title[^>]*>(.*?)</title>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    private final ResponseListener responseListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public RichPreview(ResponseListener responseListener) {
        this.responseListener = responseListener;
    }

    public void getPreview(String url) {
        String address = url.matches("(?i)^https?://.*") ? url : "http://" + url;
        HttpUrl httpUrl = HttpUrl.parse(address);
        if (httpUrl == null) {
            mainHandler.post(() -> responseListener.onError(new IllegalArgumentException("Not a web address: " + url)));
            return;
        }
        CLIENT.newCall(new Request.Builder().url(httpUrl).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> responseListener.onError(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code() + " for " + httpUrl);
                    }
                    MetaData metaData = parse(body.string(), response.request().url());
                    mainHandler.post(() -> responseListener.onData(metaData));
                } catch (IOException e) {
                    mainHandler.post(() -> responseListener.onError(e));
                }
            }
        });
    }

    private static MetaData parse(String html, HttpUrl pageUrl) {
        MetaData metaData = new MetaData();
        metaData.setUrl(pageUrl.toString());
        Matcher title = TITLE.matcher(html);
        if (title.find()) metaData.setTitle(text(title.group(1)));
        Matcher meta = META.matcher(html);
        while (meta.find()) {
            String tag = meta.group();
            String key = attribute(tag, "property");
            if (key == null) key = attribute(tag, "name");
            String content = attribute(tag, "content");
            if (key == null || content == null) continue;
            switch (key.toLowerCase()) {
                case "og:title":
                    metaData.setTitle(text(content));
                    break;
                case "og:description":
                    metaData.setDescription(text(content));
                    break;
                case "description":
                    if (metaData.getDescription().isEmpty()) metaData.setDescription(text(content));
                    break;
                case "og:image":
                    HttpUrl image = pageUrl.resolve(content.trim());
                    if (image != null) metaData.setImageurl(image.toString());
                    break;
                case "og:url":
                    HttpUrl canonical = pageUrl.resolve(content.trim());
                    if (canonical != null) metaData.setUrl(canonical.toString());
                    break;
                default:
                    break;
            }
        }
        return metaData;
    }

    private static String attribute(String tag, String name) {
        Matcher m = Pattern.compile("\\b" + name + "\\s*=\\s*(\"([^\"]*)\"|'([^']*)')", Pattern.CASE_INSENSITIVE).matcher(tag);
        if (!m.find()) return null;
        return m.group(2) != null ? m.group(2) : m.group(3);
    }

    private static String text(String html) {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString().trim();
    }
}
