/*
 * Declares the team invite link flow: issuing a link for a team, looking a link up by its code,
 * and joining through that code with a nickname.
 */
package kr.co.lantadex.data.retrofit.guidemail;

import kr.co.lantadex.data.retrofit.Response;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface TeamLinkService {
    @POST("teams/{id}/links.json")
    Observable<Response> issue(@Path("id") long teamId);

    @GET("teams/links/{link_code}.json")
    Observable<Response> confirm(@Path("link_code") String linkCode);

    /**
     * Uses the same path as confirm but with POST. A null linkCode fails when the call is built,
     * because Retrofit rejects null path values.
     */
    @FormUrlEncoded
    @POST("teams/links/{link_code}.json")
    Observable<Response> use(
            @Path("link_code") String linkCode,
            @Field("member[nickname]") String nickname);
}
