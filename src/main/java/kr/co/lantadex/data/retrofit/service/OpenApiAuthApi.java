/*
 * Declares one bodiless POST that requests an authorization code, delivered through an Observable.
 */
package kr.co.lantadex.data.retrofit.service;

import kr.co.lantadex.data.retrofit.Response;

import retrofit2.http.POST;

import rx.Observable;

public interface OpenApiAuthApi {

    @POST("openapi/oauth/authorize_code.json")
    Observable<Response> requestAuthCode();

}
