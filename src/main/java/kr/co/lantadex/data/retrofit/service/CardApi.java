/*
 * Declares card endpoints for Retrofit. Creation and update send a caller-supplied list of
 * multipart parts. Deletion, feedback and the deleted-card listing use form fields, path ids or a
 * query map. Each method returns an Observable that sends its request on subscription.
 */
package kr.co.lantadex.data.retrofit.service;

import java.util.HashMap;
import java.util.List;

import kr.co.lantadex.data.retrofit.Response;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface CardApi {

    @Multipart
    @PUT("cards/{id}.json")
    Observable<Response> update(@Path("id") long id, @Part List<MultipartBody.Part> realParts);

    @Multipart
    @POST("cards.json")
    Observable<Response> directRegister(@Part List<MultipartBody.Part> realParts);

    @Multipart
    @POST("cards/virtual.json")
    Observable<Response> directRegisterWithoutImage(@Part List<MultipartBody.Part> realParts);

    @FormUrlEncoded
    @POST("cards/delete.json")
    Observable<Response> delete(@Field("card_ids[]") List<Long> card_ids);

    /**
     * Each map entry becomes one query parameter on the GET.
     */
    @GET("cards/deleted.json")
    Observable<Response> getDeleted(@QueryMap HashMap<String, Object> params);

    @GET("cards/{id}/kis_code")
    Observable<Response> kisCode(@Path("id") long cardId);

    @FormUrlEncoded
    @POST("cards/{id}/feedback.json")
    Observable<Response> feedback(@Path("id") long cardId, @Field("feedback[message]") String message);
}
