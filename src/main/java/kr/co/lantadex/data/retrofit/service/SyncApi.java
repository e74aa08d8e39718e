/*
 * Declares sync endpoints built on overloading. Two paths serve both reads and writes, and the
 * annotation on each overload chooses GET, POST or PUT.
 */
package kr.co.lantadex.data.retrofit.service;

import java.util.HashMap;

import kr.co.lantadex.data.retrofit.Response;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface SyncApi {
    //OPTIONS
    @GET("syncs/options.json")
    Observable<Response> options();

    @POST("syncs/options.json")
    Observable<Response> options(@Body RequestBody options);

    @FormUrlEncoded
    @POST("syncs.json")
    Observable<Response> syncs(@FieldMap HashMap<String, Object> params);

    @GET("syncs.json")
    Observable<Response> syncs();

    /**
     * Adds status as a query parameter. A null status is omitted, which makes this call the same
     * as the bodiless overload above.
     */
    @GET("syncs.json")
    Observable<Response> syncs(@Query("status") String status);


    @FormUrlEncoded
    @PUT("syncs/{id}.json")
    Observable<Response> syncs(@Path("id") long id, @Field("sync[status]") String status);
}
