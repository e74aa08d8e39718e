/*
 * Declares the calls for cards in a book's trash: listing them, listing by id, deleting them
 * permanently, and restoring them. Each call posts a caller-built body under the team and book
 * ids.
 */
package kr.co.lantadex.data.retrofit.memo;

import kr.co.lantadex.data.retrofit.Response;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface TrashedCardService {

    /**
     * Takes the same body shape as listIds and differs only by the .json path suffix.
     */
    @POST("teams/{team_id}/books/{book_id}/cards/trashed/list.json")
    Observable<Response> list(
            @Path("team_id") long teamId,
            @Path("book_id") long bookId,
            @Body RequestBody params);

    @POST("teams/{team_id}/books/{book_id}/cards/trashed/list.ids")
    Observable<Response> listIds(
            @Path("team_id") long teamId,
            @Path("book_id") long bookId,
            @Body RequestBody params);

    /**
     * Delete and restore take the same body shape, so the caller picks the action by method alone.
     */
    @POST("teams/{team_id}/books/{book_id}/cards/trashed/delete.json")
    Observable<Response> delete(
            @Path("team_id") long teamId,
            @Path("book_id") long bookId,
            @Body RequestBody params);

    @POST("teams/{team_id}/books/{book_id}/cards/trashed/restore.json")
    Observable<Response> restore(
            @Path("team_id") long teamId,
            @Path("book_id") long bookId,
            @Body RequestBody params);
}
