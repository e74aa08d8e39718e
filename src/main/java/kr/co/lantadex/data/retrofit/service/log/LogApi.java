package kr.co.lantadex.data.retrofit.service.log;

import com.google.gson.JsonElement;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Callers build the RequestBody themselves, so they pick its content type. The reply stays untyped
 * JSON.
 */
public interface LogApi {

    /**
     * 로그 전송
     *
     * @param requestBody 요청 본문
     * @return Observable
     */
    @POST(value = "clientlogger")
    Observable<JsonElement> log(@Body RequestBody requestBody);

    /**
     * 배치 로그 전송
     *
     * @param requestBody 요청 본문
     * @return Observable
     */
    @POST(value = "mass-clientlogger")
    Observable<JsonElement> logList(@Body RequestBody requestBody);
}
