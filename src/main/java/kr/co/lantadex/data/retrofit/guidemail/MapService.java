/*
 * Declares the map calls: a coordinate search whose filters travel in a caller-built body, reverse
 * geocoding of one point, and address autocomplete.
 */
package kr.co.lantadex.data.retrofit.guidemail;

import kr.co.lantadex.data.retrofit.Response;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface MapService {
    @POST("search/teambook/card/coordinate.json")
    Observable<Response> list(@Body RequestBody data);

    /**
     * Both coordinates become query parameters in their decimal string form, so 37.5 is sent as
     * latitude=37.5.
     */
    @GET("map/reverse_geocode")
    Observable<Response> getAddress(@Query("latitude") double latitude, @Query("longitude") double longitude);

    @GET("map/autocomplete.json")
    Observable<Response> autocomplete(@Query("address") String address);
}
