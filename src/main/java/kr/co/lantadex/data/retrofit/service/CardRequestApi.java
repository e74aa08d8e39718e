/*
 * Declares endpoints for card requests. Submitting a request and setting the master send multipart
 * parts, and listing takes a prebuilt body. The memo, group and delete calls send their id lists
 * as repeated form fields.
 */
package kr.co.lantadex.data.retrofit.service;

import java.util.HashMap;
import java.util.List;

import kr.co.lantadex.data.retrofit.Response;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;

import rx.Observable;

public interface CardRequestApi {
    @Multipart
    @POST("cards/request.json")
    Observable<Response> request(@Part List<MultipartBody.Part> realParts);

    @POST("cards/request/list.json")
    Observable<Response> list(@Body RequestBody query);

    @FormUrlEncoded
    @POST("cards/request/memos.json")
    Observable<Response> memo(@Field("request_card_ids[]") List<Long> ids, @Field("memo[value]") String memo);

    @FormUrlEncoded
    @POST("cards/request/memos/delete.json")
    Observable<Response> deleteMemo(@Field("request_card_ids[]") List<Long> ids);

    /**
     * Both group lists are sent with the affected request ids, so one call can add and remove
     * group links together. An empty list contributes no entries for its key.
     */
    @FormUrlEncoded
    @POST("cards/request/groups.json")
    Observable<Response> groups(@Field("group_ids[]") List<Long> link, @Field("ungroup_ids[]") List<Long> unlink, @Field("request_card_ids[]") List<Long> request_card_ids);

    @Multipart
    @PUT("cards/request/master.json")
    Observable<Response> master(@Part List<MultipartBody.Part> realParts);

    /**
     * The ids go as repeated query[request_card_ids][] fields, next to a separate query field
     * built from params.
     */
    @FormUrlEncoded
    @POST("cards/request/delete.json")
    Observable<Response> delete(@Field("query[request_card_ids][]") List<Long> request_ids, @Field("query") HashMap<String, Object> params);
}
