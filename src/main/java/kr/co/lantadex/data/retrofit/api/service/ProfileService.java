/*
 * Declares Retrofit calls to read and edit one user's profile at the same path. The edit sends the
 * caller-built request body unchanged.
 */
package kr.co.lantadex.data.retrofit.api.service;

import kr.co.lantadex.data.retrofit.Response;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import rx.Observable;

public interface ProfileService {
    @GET("profiles/{user_id}.json")
    Observable<Response> get(@Path("user_id") long userId);

    @PUT("profiles/{user_id}.json")
    Observable<Response> edit(@Path("user_id") long userId, @Body RequestBody body);
}
