/*
 * Declares card-forwarding endpoints. The two getForwardCode overloads create a code, one scoped
 * under a team and book and one for a card alone. That code can then be checked with a GET or used
 * with a POST on the same code path.
 */
package kr.co.lantadex.data.retrofit.service;

import kr.co.lantadex.data.retrofit.Response;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface CardForwardApi {
    @POST("teams/{team_id}/books/{book_id}/cards/{card_id}/forward.json")
    Observable<Response> getForwardCode(@Path("team_id") long teamId, @Path("book_id") long bookId, @Path("card_id") long cardId, @Body String cards);

    @POST("cards/{card_id}/forward.json")
    Observable<Response> getForwardCode(@Path("card_id") long cardId, @Body String cards);

    @GET("cards/forwards/code/{code}.json")
    Observable<Response> checkForwardCode(@Path("code") String code);

    @POST("cards/forwards/code/{code}.json")
    Observable<Response> useForwardCode(@Path("code") String code, @Body String cards);
}
