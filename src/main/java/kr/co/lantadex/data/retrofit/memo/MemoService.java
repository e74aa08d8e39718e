/*
 * Declares the calls for memos attached to one stack: adding and editing with caller-built bodies,
 * and deleting several by id. Each path nests team, book and stack ids, so all four levels must
 * refer to the same chain.
 */
package kr.co.lantadex.data.retrofit.memo;

import java.util.List;

import kr.co.lantadex.data.retrofit.Response;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import rx.Observable;

public interface MemoService {
    /**
     * The body is sent as given, so its fields and content type come from the caller.
     */
    @POST("teams/{team_id}/books/{book_id}/stacks/{stack_id}/memos.json")
    Observable<Response> add(
            @Path("team_id") long teamId,
            @Path("book_id") long bookId,
            @Path("stack_id") long stackId,
            @Body RequestBody params);

    /**
     * Same caller-built body as add, addressed to one memo by memoId.
     */
    @PUT("teams/{team_id}/books/{book_id}/stacks/{stack_id}/memos/{memo_id}.json")
    Observable<Response> update(
            @Path("team_id") long teamId,
            @Path("book_id") long bookId,
            @Path("stack_id") long stackId,
            @Path("memo_id") long memoId,
            @Body RequestBody params);

    /**
     * Deletion is a POST that sends one memo_ids[] field per id. An empty list leaves the form
     * with no fields.
     */
    @FormUrlEncoded
    @POST("teams/{team_id}/books/{book_id}/stacks/{stack_id}/memos/delete.json")
    Observable<Response> delete(
            @Path("team_id") long teamId,
            @Path("book_id") long bookId,
            @Path("stack_id") long stackId,
            @Field("memo_ids[]") List<Long> memoIds);
}
