/*
 * Declares one form-encoded request for an email certification, sending the address and a purpose
 * string as certification fields.
 */
package kr.co.lantadex.data.retrofit.service;

import kr.co.lantadex.data.retrofit.Response;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface EmailAuthApi {

    @FormUrlEncoded
    @POST("certifications/email.json")
    Observable<Response> requestEmailAuth(@Field("certification[email]") String email, @Field("certification[purpose]") String purpose);

}
