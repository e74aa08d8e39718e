/*
 * Declares endpoints for live connections, their requesters and exchange candidates. A single user
 * is blocked or connected through a user_id form field. Requesters are paged by start and end
 * cursors. Candidates are uploaded as phone lists per source and then fetched by that source.
 */
package kr.co.lantadex.data.retrofit.service;

import java.util.List;

import kr.co.lantadex.data.retrofit.Response;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface LiveApi {

    @FormUrlEncoded
    @POST("live2s/block.json")
    Observable<Response> block(@Field("user_id") Long userId);

    @FormUrlEncoded
    @POST("live2s.json")
    Observable<Response> connect(@Field("user_id") Long userId);

    @FormUrlEncoded
    @POST("lives/list.json")
    Observable<Response> list(@Field("stack_ids[]") List<Long> stackIds);

    @POST("live2s/requesters/obtain.json")
    Observable<Response> obtainRequests();

    @POST("live2s/requesters.json")
    Observable<Response> connectAll(@Body String ids);

    /**
     * The path ends in .count rather than .json, so this reaches a different resource than
     * getRequests below.
     */
    @GET("live2s/requesters.count")
    Observable<Response> countRequests();

    @GET("live2s/requesters.json")
    Observable<Response> getRequests(@Query("start_cursor") String startCursor, @Query("end_cursor") String endCursor, @Query("per") int perPage);

    @FormUrlEncoded
    @POST("user/relations/{source}.json")
    Observable<Response> setCandidates(@Path("source")String source, @Field("phones[]") List<String> phones);

    /**
     * Both overloads call the same path. This one pages by an ended_at time and the next by page
     * number, and both take per as the page size.
     */
    @GET("cards/exchanges/candidates.json")
    Observable<Response> getCandidates(@Query("source") String source, @Query("ended_at") String endTime, @Query("per") int perPage);

    @GET("cards/exchanges/candidates.json")
    Observable<Response> getCandidates(@Query("source") String source, @Query("page") int page, @Query("per") int perPage);

}
