/*
 * Declares two status calls: a handshake that posts a caller-built body, and a bodiless GET of the
 * Android status resource.
 */
package kr.co.lantadex.data.retrofit.service;

import kr.co.lantadex.data.retrofit.Response;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

import rx.Observable;

public interface StatusApi {

    @POST("handshake.json")
    Observable<Response> handshake(@Body RequestBody body);

    @GET("status/android.json")
    Observable<Response> get();
}
