/*
 * Declares team creation, listing, reading, renaming, usage lookup and deletion. Creation posts a
 * form that carries the team, its default book, the creator's nickname and any colleagues to
 * include.
 */
package kr.co.lantadex.data.retrofit.guidemail;

import java.util.List;

import kr.co.lantadex.data.retrofit.Response;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import rx.Observable;

public interface TeamService {
    /**
     * Each colleague id becomes its own colleague_user_ids[] field, so [3, 7] adds two entries and
     * an empty list adds none. Null String arguments are dropped from the form.
     */
    @FormUrlEncoded
    @POST("teams.json")
    Observable<Response> create(
            @Field("team[name]") String name,
            @Field("team[default_book_name]") String defaultBookName,
            @Field("team[grade]") String grade,
            @Field("member[nickname]") String nickname,
            @Field("colleague_user_ids[]") List<Long> colleagueUserIds);

    @GET("teams.json")
    Observable<Response> list();

    @GET("teams/{team_id}.json")
    Observable<Response> get(@Path("team_id") long teamId);

    @FormUrlEncoded
    @PUT("teams/{team_id}.json")
    Observable<Response> update(@Path("team_id") long teamId, @Field("team[name]") String name);

    @GET("teams/{team_id}/usage.json")
    Observable<Response> getUsage(@Path("team_id") long teamId);

    /**
     * Deletes the whole team by id with no request body.
     */
    @DELETE("teams/{team_id}.json")
    Observable<Response> delete(@Path("team_id") long teamId);
}
