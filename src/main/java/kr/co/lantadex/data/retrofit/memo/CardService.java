/*
 * Declares the calls for cards in one book of a team: updating a card through a multipart upload,
 * posting feedback on a card, and deleting several cards in one request.
 */
package kr.co.lantadex.data.retrofit.memo;

import java.util.List;

import kr.co.lantadex.data.retrofit.Response;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;

import rx.Observable;

public interface CardService {

    @Multipart
    @PUT("teams/{team_id}/books/{book_id}/cards/{card_id}.json")
    Observable<Response> update(
            @Path("team_id") long teamId,
            @Path("book_id") long bookId,
            @Path("card_id") long cardId,
            @Part List<MultipartBody.Part> attachments);

    /**
     * models is sent as one models[] field per element next to the single feedback message.
     */
    @FormUrlEncoded
    @POST("teams/{team_id}/books/{book_id}/cards/{card_id}/feedback.json")
    Observable<Response> feedback(
            @Path("team_id") long teamId,
            @Path("book_id") long bookId,
            @Path("card_id") long cardId,
            @Field("feedback[message]") String message,
            @Field("models[]") List<String> models);

    /**
     * Deletes in a batch, e.g. [5, 9] becomes card_ids%5B%5D=5&card_ids%5B%5D=9.
     */
    @FormUrlEncoded
    @POST("teams/{team_id}/books/{book_id}/cards/delete.json")
    Observable<Response> delete(
            @Path("team_id") long teamId,
            @Path("book_id") long bookId,
            @Field("card_ids[]") List<Long> cardIds);
}
