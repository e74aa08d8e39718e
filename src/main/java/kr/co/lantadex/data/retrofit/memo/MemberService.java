/*
 * Declares the calls for a book's members: filtered listing, adding team members, reading oneself
 * or another member, expelling, leaving, exporting a member's stacks to a personal book, and
 * transferring admin rights. Every path is scoped by team and book ids, which mirrors the
 * team-level member calls.
 */
package kr.co.lantadex.data.retrofit.memo;

import java.util.HashMap;
import java.util.List;

import kr.co.lantadex.data.retrofit.Response;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface MemberService {
    /**
     * Each map entry is added as a query parameter named by its key with the value's string form.
     * A null value makes Retrofit throw, and HashMap fixes no parameter order.
     */
    @GET("teams/{team_id}/books/{book_id}/members.json")
    Observable<Response> list(@Path("team_id") long teamId, @Path("book_id") long bookId,
                                                    @QueryMap HashMap<String, Object> data);

    /**
     * The ids go out under team[member_ids][], one field per id, so [4, 8] adds two entries.
     */
    @FormUrlEncoded
    @POST("teams/{team_id}/books/{book_id}/members.json")
    Observable<Response> add(
            @Path("team_id") long teamId,
            @Path("book_id") long bookId,
            @Field("team[member_ids][]") List<Long> userIds);

    @GET("teams/{team_id}/books/{book_id}/members/me.json")
    Observable<Response> me(@Path("team_id") long teamId, @Path("book_id") long bookId);

    /**
     * Expels the member named by memberId from this book only; it posts to expel.json with no
     * body.
     */
    @POST("teams/{team_id}/books/{book_id}/members/{member_id}/expel.json")
    Observable<Response> banish(@Path("team_id") long teamId, @Path("book_id") long bookId,
                                         @Path("member_id") long memberId);

    @POST("teams/{team_id}/books/{book_id}/leave.json")
    Observable<Response> leave(@Path("team_id") long teamId, @Path("book_id") long bookId);

    /**
     * Acts on the member named in the path, not the caller, and sends no body.
     */
    @POST("teams/{team_id}/books/{book_id}/members/{member_id}/stacks/export/mybook.json")
    Observable<Response> exportToMyBook(@Path("team_id") long teamId, @Path("book_id") long bookId,
                                                 @Path("member_id") long memberId);

    /**
     * The new admin's id is form-encoded as member[id]; memberId 42 becomes member%5Bid%5D=42.
     */
    @FormUrlEncoded
    @POST("teams/{team_id}/books/{book_id}/admins/transfer.json")
    Observable<Response> delegate(@Path("team_id") long teamId, @Path("book_id") long bookId,
                                         @Field("member[id]") long memberId);

    @GET("teams/{team_id}/books/{book_id}/members/{member_id}.json")
    Observable<Response> get(@Path("team_id") long teamId, @Path("book_id") long bookId, @Path("member_id") long memberId);
}
