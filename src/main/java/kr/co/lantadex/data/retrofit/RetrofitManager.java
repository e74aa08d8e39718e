/*
 * Creates Retrofit service proxies for the API and caches one Retrofit per base URL. Services come
 * from the normal or the long-timeout builder, each wired with a lenient Gson converter and an
 * RxJava call adapter. get() uses the app config's API URL. refresh(locale) replaces the shared
 * manager with one whose URL comes from that locale's config.
 */
package kr.co.lantadex.data.retrofit;

import java.util.HashMap;

import kr.co.lantadex.common.config.AppConfigRegistry;
import kr.co.lantadex.data.json.GsonHolder;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitManager {

  /**
   * Created once when the class loads, from whatever ApiClient.get() returns at that moment. A
   * later ApiClient.refresh() does not change the clients inside these builders.
   */
  public static final Retrofit.Builder builder       = createRetrofitBuilder(ApiClient.get().getClient());
  public static final Retrofit.Builder basicBuilder  = createRetrofitBuilder(ApiClient.get().getBasicClient());
  public static final Retrofit.Builder longBuilder   = createRetrofitBuilder(
      ApiClient.get().getLongClient());

  private static RetrofitManager instance;

  /**
   * Keyed by base URL. getInstance with the default URL and with an explicit URL share this map,
   * so the same URL reuses one Retrofit.
   */
  private final HashMap<String, Retrofit> retrofitByUrl = new HashMap<>();
  private final HashMap<String, Retrofit> longRetrofitByUrl = new HashMap<>();

  private final String apiUrl;

  public static Retrofit.Builder createRetrofitBuilder(OkHttpClient client) {
    // Lenient parsing lets the converter accept JSON that strict Gson would reject, such as
    // unquoted names.
    return new Retrofit.Builder()
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(GsonHolder.gson.newBuilder().setLenient().create()))
        .addCallAdapterFactory(RxJavaCallAdapterFactory.create());
  }

  @Deprecated
  public static synchronized RetrofitManager get() {
    if (instance == null) {
      instance = new RetrofitManager();
    }
    return instance;
  }

  @Deprecated
  public static synchronized RetrofitManager refresh(String locale) {
    instance = new RetrofitManager(locale);
    return instance;
  }

  /**
   * Uses the app's config (prod unless the "lantadex.server" setting is set); refresh(locale) picks
   * another config by that key.
   */
  private RetrofitManager() {
    this.apiUrl = AppConfigRegistry.app().getApiUrl();
  }

  private RetrofitManager(String locale) {
    this.apiUrl = getApiUrl(locale);
  }

  public <S> S getInstance(Class<S> serviceClass) {
    return getRetrofit(apiUrl).create(serviceClass);
  }

  public <S> S getInstance(String url, Class<S> serviceClass) {
    return getRetrofit(url).create(serviceClass);
  }

  public <S> S getLongInstance(Class<S> serviceClass) {
    return getLongRetrofit(apiUrl).create(serviceClass);
  }

  private Retrofit getRetrofit(String url) {
    return getOrCreateRetrofit(url, builder);
  }

  private Retrofit getLongRetrofit(String url) {
    Retrofit longRetrofit = longRetrofitByUrl.get(url);
    if (longRetrofit == null) {
      longRetrofit = longBuilder.baseUrl(url).build();
      longRetrofitByUrl.put(url, longRetrofit);
    }
    return longRetrofit;
  }

  private Retrofit getOrCreateRetrofit(String url, Retrofit.Builder retrofitBuilder) {
    Retrofit retrofit = retrofitByUrl.get(url);
    if (retrofit == null) {
      // baseUrl sets the URL on the shared builder just before build, so each build uses the URL
      // passed in this call.
      retrofit = retrofitBuilder.baseUrl(url).build();
      retrofitByUrl.put(url, retrofit);
    }
    return retrofit;
  }

  public static String getApiUrl(String locale) {
    return AppConfigRegistry.app(locale).getApiUrl();
  }
}
