/*
 * Requests email certifications from EmailAuthApi for a given purpose and returns the parsed
 * Certification with the server message. The PURPOSE constants list the purpose strings this code
 * names; requestEmailAuth accepts any string.
 */
package kr.co.lantadex.data.helper.user;

import com.google.gson.JsonElement;

import kr.co.lantadex.data.entity.user.Certification;
import kr.co.lantadex.data.json.GsonHolder;
import kr.co.lantadex.data.retrofit.ApiResult;
import kr.co.lantadex.data.retrofit.Response;
import kr.co.lantadex.data.retrofit.ResponseCode;
import kr.co.lantadex.data.retrofit.ResponseException;
import kr.co.lantadex.data.retrofit.service.EmailAuthApi;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EmailAuthHelper {

  public static final String PURPOSE_UPDATE_MASTER = "update_master";
  public static final String PURPOSE_MASTER_CARD = "master_card";
  public static final String PURPOSE_COMPLETE_MASTER = "complete_master";
  private final EmailAuthApi api;

  public EmailAuthHelper(EmailAuthApi api) {
    this.api = api;
  }

  /** complete_master 목적으로 이메일 인증을 요청합니다 */
  public Observable<ApiResult<Certification>> requestMasterCardEmailCertification(String email) {
    // Always sends PURPOSE_COMPLETE_MASTER, not PURPOSE_MASTER_CARD.
    String purpose = PURPOSE_COMPLETE_MASTER;
    return requestEmailAuth(email, purpose);
  }

  public Observable<ApiResult<Certification>> requestEmailAuth(String email, String purpose) {
    return api.requestEmailAuth(email, purpose)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .map(EmailAuthHelper::toCertificationResult);
  }

  /**
   * A non-success code becomes ResponseException; on success the certification under
   * data.certification travels with the response message in ApiResult.
   */
  private static ApiResult toCertificationResult(Response res) {
    if (!ResponseCode.isSuccess(res.getCode())) {
      throw new ResponseException(res);
    }
    JsonElement dataElement = res.getData().getAsJsonObject().get("certification");
    Certification certification = GsonHolder.gson.fromJson(dataElement, Certification.class);
    return new ApiResult<>(certification, res.getMessage());
  }
}
