/*
 * Declares memo endpoints scoped to one stack. The stack id, plus the memo id for updates, fills
 * the URL path, and the memo text travels as memo[value].
 */
package kr.co.lantadex.data.retrofit.service;

import java.util.List;

import kr.co.lantadex.data.retrofit.Response;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import rx.Observable;

public interface StackMemoApi {

    @FormUrlEncoded
    @POST("stacks/{stack_id}/memos.json")
    Observable<Response> add(@Path("stack_id") long stack_id, @Field("memo[value]") String memo);

    @FormUrlEncoded
    @PUT("stacks/{stack_id}/memos/{memo_id}.json")
    Observable<Response> update(@Path("stack_id") long stack_id, @Path("memo_id") long memo_id, @Field("memo[value]") String memo);

    /**
     * Deletion posts the memo ids as repeated stack_memo_ids[] fields rather than using HTTP
     * DELETE.
     */
    @FormUrlEncoded
    @POST("stacks/{stack_id}/memos/delete.json")
    Observable<Response> delete(@Path("stack_id") long stack_id, @Field("stack_memo_ids[]") List<Long> stack_memo_ids);

}
