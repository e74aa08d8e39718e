/*
 * Declares the account and session endpoints as a Retrofit service interface. Retrofit builds the
 * implementation, so each method describes one HTTP request and returns an RxJava Observable that
 * sends it when subscribed. Login, registration, unlock, trace and unregistration take a
 * RequestBody the caller has already built. The password-support and existence lookups are
 * form-encoded, so their bracketed @Field keys become the form parameter names exactly as written.
 */
package kr.co.lantadex.data.retrofit.service;

import kr.co.lantadex.data.retrofit.Response;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.GET;

import rx.Observable;

public interface AccountApi {

    @POST("sessions/email.json")
    Observable<Response> login(@Body RequestBody body);

    @DELETE("sessions.json")
    Observable<Response> logout();

    @POST("registration/email.json")
    Observable<Response> join(@Body RequestBody body);

    @PUT("user/unlock/email.json")
    Observable<Response> unlock(@Body RequestBody body);

    /**
     * Form-encoded, so the email travels as a user[email] form field rather than in a JSON body.
     */
    @FormUrlEncoded
    @POST("support/password/account.json")
    Observable<Response> account(@Field("user[email]") String email);

    @FormUrlEncoded
    @POST("support/password/code.json")
    Observable<Response> requestResetPasswordAuthCode(@Field("user[email]") String email, @Field("channel") String channel);

    @FormUrlEncoded
    @POST("support/password/reset.json")
    Observable<Response> resetPassword(@Field("user[email]") String email, @Field("user[reset_password_token]") String resetPasswordToken, @Field("user[password]") String password);

    @FormUrlEncoded
    @POST("support/account/list.json")
    Observable<Response> accountList(@Field("certification[international_code]") String international_code, @Field("certification[national_number]") String national_number);

    @POST("user/trace.json")
    Observable<Response> userTrace(@Body RequestBody body);

    /**
     * Both path values are substituted into the URL. For example, model "user" and field "email"
     * request existence/user/email.json, with the checked value sent as existence[value].
     */
    @FormUrlEncoded
    @POST("existence/{model}/{field}.json")
    Observable<Response> exist(
            @Path(value = "model") String model,
            @Path(value = "field") String field,
            @Field("existence[value]") String value);

    @FormUrlEncoded
    @POST("support/account/existence.json")
    Observable<Response> existWithoutStatus(@Field("user[international_code]") String international_code, @Field("user[national_number]") String national_number);

    @GET("unregistration/verify.json")
    Observable<Response> unregisterVerify();

    /**
     * Despite the name, this is a POST carrying a caller-built body, not an HTTP DELETE.
     */
    @POST("unregistration.json")
    Observable<Response> destroy(@Body RequestBody params);
}
