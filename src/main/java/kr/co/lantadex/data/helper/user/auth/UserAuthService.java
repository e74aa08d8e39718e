/*
 * Wraps the account and OAuth REST calls as RxJava observables for checking whether an account
 * exists, listing accounts, resetting a password, signing in, unlocking, joining, logging out and
 * unregistering. Most calls run on the io scheduler and deliver on the Android main thread. Each
 * response is checked with ResponseCode.isSuccess, and a failure becomes a ResponseException. On
 * success, the needed field is read from the JSON data object with the shared GsonHolder instance.
 * login, unlock and join all go through auth, which chains the device token, the API call, the
 * user info set-up, the team sync and the handshake.
 */
package kr.co.lantadex.data.helper.user.auth;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kr.co.lantadex.data.entity.user.Account;
import kr.co.lantadex.data.entity.user.Certification;
import kr.co.lantadex.data.entity.user.Device;
import kr.co.lantadex.data.entity.user.Existence;
import kr.co.lantadex.data.entity.user.Account.Oauth;
import kr.co.lantadex.data.entity.user.Setting;
import kr.co.lantadex.data.entity.user.UnregisterVerify;
import kr.co.lantadex.data.entity.user.UnregisterVerifyMapper;
import kr.co.lantadex.data.entity.user.UnregisterVerifyResponse;
import kr.co.lantadex.data.entity.user.User;
import kr.co.lantadex.data.helper.PromotionRepository;
import kr.co.lantadex.data.helper.HandshakeHelper;
import kr.co.lantadex.data.json.GsonHolder;
import kr.co.lantadex.data.retrofit.ApiClient;
import kr.co.lantadex.data.retrofit.ApiResult;
import kr.co.lantadex.data.retrofit.Response;
import kr.co.lantadex.data.retrofit.ResponseCode;
import kr.co.lantadex.data.retrofit.ResponseException;
import kr.co.lantadex.data.retrofit.RetrofitManager;
import kr.co.lantadex.data.retrofit.service.AccountApi;
import kr.co.lantadex.data.retrofit.service.OauthApi;
import kr.co.lantadex.domain.auth.account.AccountExistenceRepository;
import kr.co.lantadex.third.analytics2.CrashReporter;
import kr.co.lantadex.util.AuthClearException;
import kr.co.lantadex.util.FirebaseMessagingUtil;
import kr.co.lantadex.util.LogoutUtil;
import kr.co.lantadex.util.text.StringUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserAuthService implements AccountExistenceRepository {

  /**
   * Built with the default constructor when the class loads, so RetrofitManager must be able to
   * supply the APIs by then.
   */
  public static final UserAuthService INSTANCE = new UserAuthService();

  public static final String FIELD_MOBILE = "mobile";
  public static final String FIELD_EMAIL = "email";
  public static final String MODEL_USER = "user";
  public static final String FIELD_PHONE = "phone";

  private final AccountApi accountApi;
  private final OauthApi authApi;
  private final PromotionRepository authHelper;

  public UserAuthService() {
    accountApi = RetrofitManager.get().getInstance(AccountApi.class);
    authApi = RetrofitManager.get().getInstance(OauthApi.class);
    authHelper = new PromotionRepository();
  }

  /**
   * Takes its collaborators from the caller instead of RetrofitManager, which lets stubs be passed
   * in.
   */
  public UserAuthService(AccountApi accountApi, OauthApi authApi, PromotionRepository authHelper) {
    this.accountApi = accountApi;
    this.authApi = authApi;
    this.authHelper = authHelper;
  }

  public Observable<Boolean> existWithoutStatus(String key, String value) {
    return accountApi.existWithoutStatus(key, value)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .map(response -> {
          if (!ResponseCode.isSuccess(response.getCode())) {
            throw new ResponseException(response);
          }

          // Reads data.existence and maps it to Existence; the caller receives only its result
          // flag.
          JsonElement data = response.getData().getAsJsonObject().get("existence");

          Existence existence = GsonHolder.gson.fromJson(data, Existence.class);
          return existence.getResult();
        });
  }

  public Observable<List<Account>> accountList(String key, String value) {
    return accountApi.accountList(key, value)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .map(response -> {
          if (!ResponseCode.isSuccess(response.getCode())) {
            throw new ResponseException(response);
          }

          // The anonymous TypeToken subclass keeps the generic List<Account> type, which Gson
          // needs to build Account elements instead of maps.
          Type listType = new TypeToken<List<Account>>() {
          }.getType();

          JsonElement data = response.getData().getAsJsonObject().get("accounts");
          return GsonHolder.gson.fromJson(data, listType);
        });
  }

  public Observable<User> account(String mobile) {
    return accountApi.account(mobile)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .map(response -> {
          if (!ResponseCode.isSuccess(response.getCode())) {
            throw new ResponseException(response);
          }

          JsonElement data = response.getData().getAsJsonObject().get(MODEL_USER);
          return GsonHolder.gson.fromJson(data, User.class);
        });
  }

  public Observable<ApiResult<Integer>> requestResetPasswordAuthCode(String email, String mobile) {
    return accountApi.requestResetPasswordAuthCode(email, mobile)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .map((response) -> {
          if (!ResponseCode.isSuccess(response.getCode())) {
            throw new ResponseException(response);
          }

          // Reads data.user.reset_password_expires_in; for example, a value of 180 yields
          // ApiResult(180, message).
          JsonObject dataObject = response.getData().getAsJsonObject();
          JsonObject userObject = dataObject.getAsJsonObject(MODEL_USER);
          JsonElement jsonElement = userObject.get("reset_password_expires_in");

          Integer expiredSeconds = jsonElement.getAsInt();

          return new ApiResult<>(expiredSeconds, response.getMessage());
        });
  }

  public Observable<String> resetPassword(String email, String mobile, String authCode) {
    return accountApi.resetPassword(email, mobile, authCode)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .map((response) -> {

          if (!ResponseCode.isSuccess(response.getCode())) {
            throw new ResponseException(response);
          }

          return response.getMessage();
        });
  }

  /**
   * Gets the messaging token, turns it into device params, and lets the helper build and send the
   * request. handleResponse runs on the main thread; the user info set-up, the team sync and the
   * handshake then follow in that order. The final subscribeOn makes the token lookup start on io.
   * Whatever T the helper produces is the value emitted.
   */
  public <T> Observable<T> auth(String mobile, String authCode, final Oauth oauth, final BaseAuthHelper<T> authHelper) {
    return FirebaseMessagingUtil.INSTANCE.getTokenObservable()
        .flatMap(Device::getDeviceParams)
        .map(deviceParams -> authHelper.getApiParams(mobile, authCode, oauth, deviceParams))
        .flatMap(params -> authHelper.callApi(oauth, params))
        .observeOn(AndroidSchedulers.mainThread())
        .map(authHelper::handleResponse)
        .flatMap(t -> authHelper.initializeUserInfo(oauth, t))
        .flatMap(authHelper::syncTeam)
        .flatMap(UserAuthService::handshake)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  // A failed handshake is only reported; the auth result is passed on either way.
  @SuppressWarnings("unchecked")
  private static <T> Observable<T> handshake(T auth) {
    return HandshakeHelper.INSTANCE
        .basicHandshake()
        .map(__ -> auth)
        .onErrorReturn(e -> {
          CrashReporter.recordException(e);
          return auth;
        });
  }

  public Observable<User> login(String mobile, String authCode, Oauth oauth) {
    // A new helper is made for each call; all of them share this service's APIs and
    // PromotionRepository.
    SignInHelper signInHelper = new SignInHelper(accountApi, authApi, authHelper);
    return auth(mobile, authCode, oauth, signInHelper);
  }

  public Observable<Response> unlock(String mobile, String authCode, Oauth oauth,
      Certification certification) {
    UnlockHelper unlockHelper = new UnlockHelper(accountApi, authApi, authHelper, certification);
    return auth(mobile, authCode, oauth, unlockHelper);
  }

  public Observable<Response> join(String name, String mobile, Oauth oauth,
      Certification certification,
      boolean isAllowMarketingNotification,
      boolean isAgreePrivacyUntilDestroy) {
    // The two choices are sent as string settings "true" or "false", under the keys the server
    // expects.
    List<Setting> settings = new ArrayList<>();
    settings.add(new Setting("marketing_subscription", String.valueOf(isAllowMarketingNotification)));
    settings.add(new Setting("keep_privacy_until_unregistration", String.valueOf(isAgreePrivacyUntilDestroy)));
    SignUpHelper singUpHelper = new SignUpHelper(accountApi, authApi, authHelper, certification, settings);
    // auth receives name in its mobile slot and mobile in its authCode slot, so the SignUpHelper
    // gets them in that order.
    return auth(name, mobile, oauth, singUpHelper);
  }

  public Observable<String> logout() {
    return accountApi.logout()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .map((response) -> {
          if (!ResponseCode.isSuccess(response.getCode())) {
            throw new ResponseException(response);
          }

          // Local auth state is cleared only after the server accepts the logout. A failure to
          // clear is only printed, and the message is still returned.
          try {
            LogoutUtil.clear();
          } catch (AuthClearException e) {
            e.printStackTrace();
          }

          return response.getMessage();
        });
  }

  public Observable<UnregisterVerify> unregisterVerify() {
    return accountApi.unregisterVerify()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .map(response -> {
          if (!ResponseCode.isSuccess(response.getCode())) {
            throw new ResponseException(response);
          }

          // A success code with no data still counts as a failure here, since the mapper needs the
          // body.
          if (response.getData() == null) {
            throw new ResponseException(response);
          }

          final JsonObject dataObject = response.getData().getAsJsonObject();
          final UnregisterVerifyResponse unregisterVerifyResponse = GsonHolder.gson.fromJson(dataObject, UnregisterVerifyResponse.class);

          return new UnregisterVerifyMapper().convert(unregisterVerifyResponse);
        });
  }

  public Observable<Boolean> destroy(String type, String content) {
    Map<String, String> params = new HashMap<>();
    params.put("category", type);
    // The message key is sent only when StringUtils.isEmpty reports content as non-empty; the
    // category is always sent.
    if (!StringUtils.isEmpty(content)) {
      params.put("message", content);
    }

    return accountApi.destroy(ApiClient.getJsonBody(params))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .map(response -> {
          if (!ResponseCode.isSuccess(response.getCode())) {
            throw new ResponseException(response);
          }

          // The account is gone on the server by now, so local auth state is cleared; a clear
          // failure does not turn the result into an error.
          try {
            LogoutUtil.clear();
          } catch (AuthClearException e) {
            e.printStackTrace();
          }

          return true;
        });
  }

  public Observable<ApiResult<Existence>> existAccount(String key, String value, String type) {
    return accountApi.exist(key, value, type)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .map(response -> {
          if (!ResponseCode.isSuccess(response.getCode())) {
            throw new ResponseException(response);
          }

          JsonElement data = response.getData().getAsJsonObject().get("existence");

          Existence existence = GsonHolder.gson.fromJson(data, Existence.class);

          return new ApiResult<>(existence, response.getMessage());
        });
  }

  @Override
  public Observable<ApiResult<Existence>> existAccountSimple(String key, String value, String type) {
    // Same mapping as existAccount, but with no subscribeOn or observeOn, so the threading is
    // whatever the api observable and the subscriber give it.
    return accountApi.exist(key, value, type)
        .map(response -> {
          if (!ResponseCode.isSuccess(response.getCode())) {
            throw new ResponseException(response);
          }

          JsonElement data = response.getData().getAsJsonObject().get("existence");

          Existence existence = GsonHolder.gson.fromJson(data, Existence.class);

          return new ApiResult<>(existence, response.getMessage());
        });
  }
}
