/*
 * Declares the calls for groups inside one book: listing, creating and renaming them by name, and
 * deleting several in one request. Every path nests under the team and book ids.
 */
package kr.co.lantadex.data.retrofit.memo;

import java.util.List;

import kr.co.lantadex.data.retrofit.Response;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import rx.Observable;

public interface GroupService {
    @GET("teams/{team_id}/books/{book_id}/groups.json")
    Observable<Response> list(@Path("team_id") long teamId, @Path("book_id") long bookId);

    /**
     * Creation and rename both send the name as group[name]. Create posts to the collection path,
     * and update puts to the group's own path.
     */
    @FormUrlEncoded
    @POST("teams/{team_id}/books/{book_id}/groups.json")
    Observable<Response> create(@Path("team_id") long teamId, @Path("book_id") long bookId,
                                                            @Field("group[name]") String groupName);

    @FormUrlEncoded
    @PUT("teams/{team_id}/books/{book_id}/groups/{group_id}.json")
    Observable<Response> update(@Path("team_id") long teamId, @Path("book_id") long bookId,
                                                          @Path("group_id") long groupId, @Field("group[name]") String groupName);

    /**
     * Deletes use a POST with one group_ids[] field per id instead of HTTP DELETE, so a list of
     * three ids gives three fields.
     */
    @FormUrlEncoded
    @POST("teams/{team_id}/books/{book_id}/groups/delete.json")
    Observable<Response> delete(@Path("team_id") long teamId, @Path("book_id") long bookId,
                                             @Field("group_ids[]") List<Long> groupIds);
}
