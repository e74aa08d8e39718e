/*
 * Declares search endpoints. Full search and phone search post prebuilt query bodies, and the
 * stack search log can be listed, cleared or appended to.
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

import rx.Observable;

public interface SearchApi {

    @GET("search/stack/log.json")
    Observable<Response> logList();

    @DELETE("search/stack/log.json")
    Observable<Response> logDelete();

    @FormUrlEncoded
    @POST("search/stack/log.json")
    Observable<Response> logSave(@Field("book") String book,
                                  @Field("teambook_id") Long teamId,
                                  @Field("stack_id") long stackId,
                                  @Field("card_id") long cardId,
                                  @Field("keyword") String keyword,
                                  @Field("matched_field") String matchedField,
                                  @Field("source") String source);

    @POST("search/stack.json")
    Observable<Response> search(@Body RequestBody query);

    @POST("search/stack/phone.json")
    Observable<Response> searchPhone(@Body RequestBody query);
}
