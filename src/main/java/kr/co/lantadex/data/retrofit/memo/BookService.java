/*
 * Declares the calls for a book inside a team: read, rename, delete, create from a caller-built
 * body, and read or replace its permission settings. Every path nests the book under its team id,
 * so both ids must match the same team.
 */
package kr.co.lantadex.data.retrofit.memo;

import java.util.HashMap;

import kr.co.lantadex.data.retrofit.Response;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import rx.Observable;

public interface BookService {
    @GET("teams/{team_id}/books/{book_id}.json")
    Observable<Response> get(
            @Path("team_id") long teamId,
            @Path("book_id") long bookId);

    /**
     * Sends only the new name as book[name]; a null name leaves the form with no fields.
     */
    @FormUrlEncoded
    @PUT("teams/{team_id}/books/{book_id}")
    Observable<Response> update(
            @Path("team_id") long teamId,
            @Path("book_id") long bookId,
            @Field("book[name]") String name);

    @DELETE("teams/{team_id}/books/{book_id}")
    Observable<Response> delete(@Path("team_id") long teamId, @Path("book_id") long bookId);

    /**
     * The body is passed through untouched, so the caller sets its content type and encoding.
     */
    @POST("teams/{team_id}/books.json")
    Observable<Response> create(@Path("team_id") long teamId, @Body RequestBody requestBody);

    @GET("teams/{team_id}/books/{book_id}/permit.json")
    Observable<Response> getPermit(@Path("team_id") long teamId, @Path("book_id") long bookId);

    /**
     * Each map entry becomes one form field named by its key, with the value's string form. A null
     * value makes Retrofit throw, and HashMap fixes no field order.
     */
    @FormUrlEncoded
    @PUT("teams/{team_id}/books/{book_id}/permit.json")
    Observable<Response> putPermit(
            @Path("team_id") long teamId,
            @Path("book_id") long bookId,
            @FieldMap HashMap<String, Object> params);
}
