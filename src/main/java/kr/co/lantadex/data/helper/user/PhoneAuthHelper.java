/*
 * Drives phone-number certification and related phone and account calls through PhoneApi. Each
 * public method sends its request on the io scheduler, switches to the Android main thread, and
 * maps the Response through a parser that throws ResponseException on a non-success code.
 * Successful replies are read from a named key under data: "certification", "user" or "phone".
 * Only change has a side effect, saving the returned User to UserSession before emitting it.
 */
package kr.co.lantadex.data.helper.user;

import com.google.gson.JsonElement;

import kr.co.lantadex.data.entity.card.Telephone;
import kr.co.lantadex.data.entity.user.Certification;
import kr.co.lantadex.data.entity.user.User;
import kr.co.lantadex.data.json.GsonHolder;
import kr.co.lantadex.data.preferences.UserSession;
import kr.co.lantadex.data.retrofit.ApiResult;
import kr.co.lantadex.data.retrofit.Response;
import kr.co.lantadex.data.retrofit.ResponseCode;
import kr.co.lantadex.data.retrofit.ResponseException;
import kr.co.lantadex.data.retrofit.service.PhoneApi;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PhoneAuthHelper {

  private final PhoneApi api;

  public PhoneAuthHelper(PhoneApi api) {
    this.api = api;
  }

  /**
   * 인증코드를 요청합니다.
   */
  public Observable<ApiResult<Certification>> requestPhoneAuthCode(String phone, String purpose) {
    // The OS is fixed to "android" for every code request.
    String os = "android";
    return api.requestPhoneAuthCode(phone, purpose, os)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .map(PhoneAuthHelper::parseCertificationResult);
  }

  /**
   * Keeps the server message alongside the certification in ApiResult, whereas
   * confirmPhoneAuthCode emits the certification alone.
   */
  private static ApiResult parseCertificationResult(Response res) {
    if (!ResponseCode.isSuccess(res.getCode())) {
      throw new ResponseException(res);
    }
    JsonElement dataElement = res.getData().getAsJsonObject().get("certification");
    Certification certification = GsonHolder.gson.fromJson(dataElement, Certification.class);
    return new ApiResult<>(certification, res.getMessage());
  }

  public Observable<Certification> confirmPhoneAuthCode(long id, String code) {
    return api.confirmPhoneAuthCode(id, code)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .map(PhoneAuthHelper::parseCertification);
  }

  private static Certification parseCertification(Response res) {
    if (!ResponseCode.isSuccess(res.getCode())) {
      throw new ResponseException(res);
    }
    JsonElement dataElement = res.getData().getAsJsonObject().get("certification");
    Certification certification =
        GsonHolder.gson.fromJson(dataElement, Certification.class);
    return certification;
  }

  public Observable<User> change(long id, String token, String password) {
    return api.change(id, token, password)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .map(PhoneAuthHelper::parseUser);
  }

  private static User parseUser(Response res) {
    if (!ResponseCode.isSuccess(res.getCode())) {
      throw new ResponseException(res);
    }
    JsonElement dataElement = res.getData().getAsJsonObject().get("user");
    User user = GsonHolder.gson.fromJson(dataElement, User.class);
    // Saved inside map, so the session holds the updated user before the subscriber receives it.
    UserSession.saveUser(user);
    return user;
  }

  /**
   * normalize and denormalize both read data.phone into a Telephone; normalize also sends a token.
   */
  public Observable<Telephone> normalize(String phone, String token) {
    return api.normalize(phone, token)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .map(PhoneAuthHelper::parseNormalizedPhone);
  }

  private static Telephone parseNormalizedPhone(Response res) {
    if (!ResponseCode.isSuccess(res.getCode())) {
      throw new ResponseException(res);
    }
    JsonElement dataElement = res.getData().getAsJsonObject().get("phone");
    Telephone telephone = GsonHolder.gson.fromJson(dataElement, Telephone.class);
    return telephone;
  }

  public Observable<Telephone> denormalize(String phone) {
    return api.denormalize(phone)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .map(PhoneAuthHelper::parseDenormalizedPhone);
  }

  private static Telephone parseDenormalizedPhone(Response res) {
    if (!ResponseCode.isSuccess(res.getCode())) {
      throw new ResponseException(res);
    }
    JsonElement dataElement = res.getData().getAsJsonObject().get("phone");
    Telephone telephone = GsonHolder.gson.fromJson(dataElement, Telephone.class);
    return telephone;
  }
}
