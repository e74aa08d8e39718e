/*
 * Declares the contract calls for one team, each keyed by the team id in the path. They read the
 * settlement bill, change the grade with a caller-built body, and switch the contract between
 * active and inactive.
 */
package kr.co.lantadex.data.retrofit.guidemail;

import kr.co.lantadex.data.retrofit.Response;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import rx.Observable;

public interface ContractService {
    @GET("teams/{team_id}/bills/settlement.json")
    Observable<Response> bill(@Path("team_id") long teamId);

    @PUT("teams/{team_id}/contract/grade.json")
    Observable<Response> updateGrade(@Path("team_id") long teamId, @Body RequestBody data);

    @POST("teams/{team_id}/contract/active")
    Observable<Response> activate(@Path("team_id") long teamId);

    @POST("teams/{team_id}/contract/inactive")
    Observable<Response> inactivate(@Path("team_id") long teamId);
}
