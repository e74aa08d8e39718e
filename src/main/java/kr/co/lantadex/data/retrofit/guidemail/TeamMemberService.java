/*
 * Declares the calls for a team's membership. They cover the caller's own member record and
 * nickname, paged member listing, expelling or exporting one member, leaving, and handing admin
 * rights to another member. Each call is keyed by the team id in the path.
 */
package kr.co.lantadex.data.retrofit.guidemail;

import kr.co.lantadex.data.retrofit.Response;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface TeamMemberService {
    @GET("teams/{id}/members/me.json")
    Observable<Response> me(@Path("id") long teamId);

    /**
     * A null nickname is left out of the form, so the request then carries no fields.
     */
    @FormUrlEncoded
    @PUT("teams/{id}/members/me")
    Observable<Response> update(@Path("id") long teamId, @Field("member[nickname]") String nickname);

    /**
     * page and per go out as query parameters; page=2 and per=20 give ?page=2&per=20.
     */
    @GET("teams/{id}/members.json")
    Observable<Response> list(@Path("id") long teamId, @Query("page") int page, @Query("per") int per);

    @POST("teams/{team_id}/members/{member_id}/expel.json")
    Observable<Response> expel(@Path("team_id") long teamId, @Path("member_id") long memberId);

    @POST("teams/{id}/leave.json")
    Observable<Response> leave(@Path("id") long teamId);

    @POST("teams/{team_id}/members/{member_id}/stacks/export/mybook")
    Observable<Response> exportToMyBook(@Path("team_id") long teamId, @Path("member_id") long memberId);

    /**
     * memberId is form-encoded with its name escaped, so 42 is sent as member%5Bid%5D=42.
     */
    @FormUrlEncoded
    @POST("teams/{team_id}/admins/transfer.json")
    Observable<Response> delegate(@Path("team_id") long teamId, @Field("member[id]") long memberId);
}
