/*
 * Supplies the app's OkHttp clients, plus helpers for request bodies and list query values. Three
 * static builders set the timeouts: 15 seconds, or 30 for the long client. The default and long
 * builders also add a network interceptor that stamps auth, language and package headers onto
 * requests. Each ApiClient turns those builders into clients through HttpClientFactory when it is
 * constructed: get() returns the shared instance and refresh() replaces it. setSSLFactory
 * separately configures a given builder for TLS, using the platform's default trust store.
 */
package kr.co.lantadex.data.retrofit;

import com.facebook.flipper.plugins.network.NetworkFlipperPlugin;

import java.io.File;
import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import kr.co.lantadex.data.json.GsonHolder;
import kr.co.lantadex.data.preferences.SessionPreferences;
import kr.co.lantadex.util.text.StringUtils;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ApiClient {

  public static final MediaType TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
  public static final int TIME_OUT_SEC = 15;
  public static final int TIME_OUT_LONG_SEC = 30;

  private static ApiClient                 instance;
  public static final NetworkFlipperPlugin networkFlipperPlugin  = new NetworkFlipperPlugin();
  /**
   * No interceptor here, so requests sent with the basic client carry none of the headers added by
   * addAuthHeaders.
   */
  private static OkHttpClient.Builder      basicBuilder          = new OkHttpClient.Builder()
      .connectTimeout(TIME_OUT_SEC, TimeUnit.SECONDS)
      .readTimeout(TIME_OUT_SEC, TimeUnit.SECONDS);
  private static OkHttpClient.Builder      defaultBuilder        = new OkHttpClient.Builder()
      .connectTimeout(TIME_OUT_SEC, TimeUnit.SECONDS)
      .readTimeout(TIME_OUT_SEC, TimeUnit.SECONDS)
      .addNetworkInterceptor(ApiClient::addAuthHeaders);
  private static OkHttpClient.Builder      longBuilder           = new OkHttpClient.Builder()
      .connectTimeout(TIME_OUT_LONG_SEC, TimeUnit.SECONDS)
      .readTimeout(TIME_OUT_LONG_SEC, TimeUnit.SECONDS)
      .addNetworkInterceptor(ApiClient::addAuthHeaders);
  /**
   * These are instance fields, so each construction (the first get() and every refresh()) builds
   * new clients from the shared static builders.
   */
  private        OkHttpClient              client                = HttpClientFactory
      .createClient(defaultBuilder);
  private        OkHttpClient              longClient            = HttpClientFactory
      .createClient(longBuilder);
  private        OkHttpClient              basicClient           = HttpClientFactory
      .createClient(basicBuilder);

  public OkHttpClient getClient() {
    return client;
  }

  public OkHttpClient getLongClient() {
    return longClient;
  }

  public OkHttpClient getBasicClient() {
    return basicClient;
  }

  /**
   * Runs as a network interceptor, so it applies to each request that actually goes over the
   * network, including redirect follow-ups. With language "KO" and region "kr" the language header
   * is "ko-KR". A token "abc" gives "Token token=abc", and an empty token omits the Authorization
   * header.
   */
  private static Response addAuthHeaders(Interceptor.Chain chain) throws IOException {
    Request.Builder requestBuilder = chain.request().newBuilder();

    String token = SessionPreferences.ACCESS_TOKEN();
    if (!StringUtils.isEmpty(token)) {
      requestBuilder.addHeader("Authorization", "Token token=" + token);
    }
    requestBuilder.addHeader("Accept-Language", SessionPreferences
        .USER_LANGUAGE()
        .toLowerCase(Locale.US) + "-" + SessionPreferences
        .USER_REGION()
        .toUpperCase(Locale.US));
    requestBuilder.addHeader("Package", "kr.co.lantadex");
    return chain.proceed(requestBuilder.build());
  }

  public static synchronized ApiClient get() {
    if (instance == null) {
      instance = new ApiClient();
    }
    return instance;
  }

  /**
   * Replaces the shared instance unconditionally; anyone still holding the previous instance keeps
   * its old clients.
   */
  public static synchronized ApiClient refresh() {
    instance = new ApiClient();
    return instance;
  }

  private ApiClient() { }

  public static void setSSLFactory(OkHttpClient.Builder builder) {
    SSLSocketFactory sslSocketFactory = null;
    X509TrustManager trustManager = null;
    try {
      // Platform default trust manager
      TrustManagerFactory factory = TrustManagerFactory
          .getInstance(TrustManagerFactory.getDefaultAlgorithm());
      // A null KeyStore makes the factory use the platform's default certificate store.
      factory.init((KeyStore) null);
      TrustManager[] trustManagers = factory.getTrustManagers();
      // OkHttp's check uses only the first trust manager, while the SSLContext receives the whole
      // array.
      trustManager = (X509TrustManager) trustManagers[0];

      // TLS socket factory backed by that trust manager
      SSLContext sslContext = SSLContext.getInstance("TLS");
      sslContext.init(null, trustManagers, new SecureRandom());
      sslSocketFactory = sslContext.getSocketFactory();
    } catch (NoSuchAlgorithmException | KeyStoreException | KeyManagementException e) {
      e.printStackTrace();
    }

    // If any step threw, the builder is left as it was.
    if (sslSocketFactory != null && trustManager != null) {
      builder
          .sslSocketFactory(sslSocketFactory, trustManager)
          .followSslRedirects(true)
          .hostnameVerifier(ApiClient::verifyHostname);
    }

  }

  private static boolean verifyHostname(String hostname, SSLSession session) {
    return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
  }

  public static RequestBody getJsonBody(Object object) {
    return RequestBody.create(TYPE_JSON, GsonHolder.gson.toJson(object));
  }

  public static RequestBody getTextBody(String value) {
    return RequestBody.create(MediaType.parse("text/plain"), value);
  }

  public static MultipartBody.Part getImagePart(String name, File imageFile) {
    return getFilePart(name, imageFile, "image/*");
  }

  public static MultipartBody.Part getFilePart(String name, File file, String type) {
    return MultipartBody.Part.createFormData(name, file.getName(), RequestBody.create(MediaType.parse(type), file));
  }

  /**
   * Joins toString values with commas, so [3, 7, 9] gives "3,7,9". A null or empty list gives "".
   */
  public static <T> String getListQuery(List<T> values) {
    String query = "";

    if (values != null && !values.isEmpty()) {
      for (int i = 0; i < values.size(); i++) {
        query += values.get(i).toString();
        if (i != values.size() - 1) {
          query += ",";
        }
      }
    }

    return query;
  }
}
