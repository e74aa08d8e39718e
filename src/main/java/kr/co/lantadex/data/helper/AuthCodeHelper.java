/*
 * Requests an authorize code from the open API on an IO thread and extracts the code string on the
 * main thread, because the map runs after observeOn.
 */
package kr.co.lantadex.data.helper;

import kr.co.lantadex.data.retrofit.Response;
import kr.co.lantadex.data.retrofit.ResponseCode;
import kr.co.lantadex.data.retrofit.ResponseException;
import kr.co.lantadex.data.retrofit.service.OpenApiAuthApi;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AuthCodeHelper {
    private final OpenApiAuthApi api;

    public AuthCodeHelper(OpenApiAuthApi api) {
        this.api = api;
    }

    public Observable<String> requestAuthCode() {
        return this.api.requestAuthCode()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(AuthCodeHelper::parseAuthCode);
    }

    private static String parseAuthCode(Response response) {
        // A failure code becomes a ResponseException thrown inside map, which reaches subscribers
        // as onError instead of a value.
        if (!ResponseCode.isSuccess(response.getCode())) {
            throw new ResponseException(response);
        }

        return response.getData().getAsJsonObject().get("authorize_code").getAsString();
    }


}
