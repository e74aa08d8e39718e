/*
 * Declares stack endpoints: listing by a prebuilt query, deletion, group linking, export, choosing
 * the main card, and invitations with their codes. Many calls identify stacks through repeated
 * query[stack_ids][] form fields, so the server receives one entry per id.
 */
package kr.co.lantadex.data.retrofit.service;

import java.util.List;

import kr.co.lantadex.data.retrofit.Response;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import rx.Observable;

public interface StackApi {

    @POST("stacks/list.json")
    Observable<Response> list(@Body RequestBody query);

    /**
     * Takes the same kind of body as list, but the path ends in .ids instead of .json.
     */
    @POST("stacks/list.ids")
    Observable<Response> listIds(@Body RequestBody query);

    @FormUrlEncoded
    @POST("stacks/delete.json")
    Observable<Response> delete(@Field("query[stack_ids][]") List<Long> stack_ids);

    @FormUrlEncoded
    @PUT("groups/stacks.json")
    Observable<Response> putStacks(@Field("group_ids[]") List<Long> link, @Field("ungroup_ids[]") List<Long> unlink, @Field("query[stack_ids][]") List<Long> stack_ids);

    /**
     * team_id and book_id fill the path, while the stack ids and the includes names go as repeated
     * form fields.
     */
    @FormUrlEncoded
    @POST("stacks/export/teams/{team_id}/books/{book_id}.json")
    Observable<Response> exportToSharebook(@Path("team_id") long sharebook_id, @Path("book_id") long book_id, @Field("query[stack_ids][]") List<Long> stack_ids, @Field("includes[]") List<String> includes);

    @PUT("stacks/{stack_id}/cards/{card_id}.json")
    Observable<Response> changeMainCard(@Path("stack_id") long stack_id, @Path("card_id") long card_id);

    @FormUrlEncoded
    @POST("stacks/invitations.json")
    Observable<Response> invite(@Field("query[stack_ids][]") List<Long> stack_ids, @Field("invitation_type") String invitationType);

    /**
     * Posts to the same path as invite, adding subject and body fields to the invitation type.
     */
    @FormUrlEncoded
    @POST("stacks/invitations.json")
    Observable<Response> greeting(@Field("query[stack_ids][]") List<Long> stack_ids, @Field("invitation_type") String invitationType, @Field("subject") String subject, @Field("body") String body);

    @FormUrlEncoded
    @POST("cards/request/invitations.json")
    Observable<Response> requestInvitations(@Field("request_card_ids[]") List<Long> ids);

    @GET("stacks/invitations/{code}")
    Observable<Response> getInvitation(@Path("code") String code);

    /**
     * Uses the same path as getInvitation: the GET reads the invitation for a code, and this POST
     * acts on it.
     */
    @POST("stacks/invitations/{code}")
    Observable<Response> connect(@Path("code") String code);

    @POST("stacks/export/file")
    Observable<Response> export(@Body RequestBody query);

}
