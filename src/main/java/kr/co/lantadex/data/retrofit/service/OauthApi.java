/*
 * Declares OAuth account endpoints. The provider string is substituted into each provider-specific
 * path, so one method covers whatever provider name is passed. Linking, login, registration and
 * unlock post caller-built bodies. The Google and Apple helpers send their authorization data as
 * form fields.
 */
package kr.co.lantadex.data.retrofit.service;

import kr.co.lantadex.data.retrofit.Response;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import rx.Observable;

public interface OauthApi {

    @DELETE("user/oauths/{provider}.json")
    Observable<Response> delete(@Path("provider") String provider);

    @GET("user/oauths.json")
    Observable<Response> list();

    @POST("user/oauths/{provider}.json")
    Observable<Response> createOrUpdate(@Path("provider") String provider, @Body RequestBody oauth);

    @POST("sessions/oauth/{provider}.json")
    Observable<Response> login(@Path("provider") String provider, @Body RequestBody body);

    @POST("registration/oauth.json")
    Observable<Response> join(@Body RequestBody oauth);

    @PUT("user/unlock/oauth/{provider}.json")
    Observable<Response> unlock(@Path("provider") String provider, @Body RequestBody oauth);

    @FormUrlEncoded
    @POST("google/oauth/token.json")
    Observable<Response> getGoogleOauthToken(@Field("code") String code);

    /**
     * The code, id token, client id and redirect URI are each sent as a separate form field.
     */
    @FormUrlEncoded
    @POST("apple/verify.json")
    Observable<Response> getAppleOauth(@Field("code") String code,@Field("id_token") String idToken,@Field("client_id") String clientId,@Field("redirect_uri") String redirectUri);
}
