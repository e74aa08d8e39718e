/*
 * Declares phone certification and number-formatting endpoints, all form-encoded. A certification
 * is requested for a split international code and national number, then confirmed by its id with
 * the received code. change sends a certification id together with the number. normalize and
 * denormalize convert between the split form and a single normalized string.
 */
package kr.co.lantadex.data.retrofit.service;

import kr.co.lantadex.data.retrofit.Response;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import rx.Observable;

public interface PhoneApi {

    @FormUrlEncoded
    @POST("certifications/mobile.json")
    Observable<Response> requestPhoneAuthCode(@Field("certification[international_code]") String international_code,
                                               @Field("certification[national_number]") String national_number,
                                               @Field("device[os]") String device);


    /**
     * The certification id goes into the URL path and the entered code goes as a form field.
     */
    @FormUrlEncoded
    @PUT("certifications/mobile/{id}.json")
    Observable<Response> confirmPhoneAuthCode(@Path("id") long id,
                                               @Field("certification[code]") String code);

    @FormUrlEncoded
    @PUT("user/phone.json")
    Observable<Response> change(@Field("certification[id]") long id,
                                 @Field("certification[international_code]") String international_code,
                                 @Field("certification[national_number]") String national_number);


    @FormUrlEncoded
    @POST("phone/denormalize.json")
    Observable<Response> denormalize(@Field("phone[normalized_number]") String normalized_number);

    @FormUrlEncoded
    @POST("phone/normalize.json")
    Observable<Response> normalize(
            @Field("phone[international_code]") String international_code,
            @Field("phone[national_number]") String national_number);


}
