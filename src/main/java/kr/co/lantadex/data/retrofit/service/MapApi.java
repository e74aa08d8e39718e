/*
 * Declares map endpoints. Autocomplete and reverse geocoding pass their inputs as query
 * parameters, and list posts a prebuilt body to a card coordinate search.
 */
package kr.co.lantadex.data.retrofit.service;

import kr.co.lantadex.data.retrofit.Response;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface MapApi {
    @GET("map/autocomplete.json")
    Observable<Response> autocomplete(@Query("address") String address);

    /**
     * The two doubles are formatted into latitude and longitude query parameters.
     */
    @GET("map/reverse_geocode")
    Observable<Response> getAddress(@Query("latitude") double latitude, @Query("longitude") double longitude);

    @POST("search/mybook/card/coordinate.json")
    Observable<Response> list(@Body RequestBody body);
}
