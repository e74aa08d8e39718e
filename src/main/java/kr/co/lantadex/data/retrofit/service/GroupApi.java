/*
 * Declares group endpoints. Create and rename send the name as the group[name] form field, and
 * delete sends ids as repeated group_ids[] fields. Listing turns a map into query parameters.
 */
package kr.co.lantadex.data.retrofit.service;

import java.util.HashMap;
import java.util.List;

import kr.co.lantadex.data.retrofit.Response;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface GroupApi {

    @FormUrlEncoded
    @POST("groups.json")
    Observable<Response> create(@Field("group[name]") String name);

    /**
     * The id is placed into the URL path, so id 12 targets groups/12.json.
     */
    @FormUrlEncoded
    @PUT("groups/{id}.json")
    Observable<Response> update(@Path("id") long id, @Field("group[name]") String name);

    @FormUrlEncoded
    @POST("groups/delete.json")
    Observable<Response> delete(@Field("group_ids[]") List<Long> group_ids);

    @GET("groups.json")
    Observable<Response> groups(@QueryMap HashMap<String, Object> params);
}
