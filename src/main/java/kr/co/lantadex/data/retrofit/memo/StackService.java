/*
 * Declares the operations on stacks in one book: listing, listing by id, assigning stacks to a
 * group, deleting, and exporting to a file or a personal book. Every call takes a caller-built
 * body, which carries the selection and options, and posts or puts it under the team and book ids.
 */
package kr.co.lantadex.data.retrofit.memo;

import kr.co.lantadex.data.retrofit.Response;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import rx.Observable;

public interface StackService {
    /**
     * list and listIds send the same kind of body. They differ only in the final path segment,
     * list.json versus list.ids.
     */
    @POST("teams/{team_id}/books/{book_id}/stacks/list.json")
    Observable<Response> list(
            @Path("team_id") long teamId,
            @Path("book_id") long bookId,
            @Body RequestBody params);

    @POST("teams/{team_id}/books/{book_id}/stacks/list.ids")
    Observable<Response> listIds(
            @Path("team_id") long teamId,
            @Path("book_id") long bookId,
            @Body RequestBody params);

    /**
     * The path targets the book's groups rather than one group, so the body must say which stacks
     * go to which group.
     */
    @PUT("teams/{team_id}/books/{book_id}/groups/stacks.json")
    Observable<Response> designateGroup(
            @Path("team_id") long teamId,
            @Path("book_id") long bookId,
            @Body RequestBody params);

    /**
     * Deletion uses POST with a body instead of HTTP DELETE, so the ids to remove travel in the
     * body.
     */
    @POST("teams/{team_id}/books/{book_id}/stacks/delete.json")
    Observable<Response> delete(
            @Path("team_id") long teamId,
            @Path("book_id") long bookId,
            @Body RequestBody params);

    /**
     * The file export and the personal-book export share the same parameters and differ only in
     * the path.
     */
    @POST("teams/{team_id}/books/{book_id}/stacks/export/file.json")
    Observable<Response> export(
            @Path("team_id") long teamId,
            @Path("book_id") long bookId,
            @Body RequestBody params);

    @POST("teams/{team_id}/books/{book_id}/stacks/export/mybook.json")
    Observable<Response> exportToMyBook(
            @Path("team_id") long teamId,
            @Path("book_id") long bookId,
            @Body RequestBody params);
}
