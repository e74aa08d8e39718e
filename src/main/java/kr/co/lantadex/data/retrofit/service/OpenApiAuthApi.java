package kr.co.lantadex.data.retrofit.service;

import kr.co.lantadex.data.retrofit.Response;

import retrofit2.http.POST;

import rx.d_2;

public interface OpenApiAuthApi {

    /**
     * POST with no parameters. Retrofit sends an empty body.
     */
    @POST("openapi/oauth/authorize_code.json")
    d_2<Response> requestAuthCode();

}
