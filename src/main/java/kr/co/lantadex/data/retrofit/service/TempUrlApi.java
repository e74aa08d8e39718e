/*
 * Declares one POST that refreshes temporary URLs, returning the raw Gson JsonElement instead of
 * the shared Response type.
 */
package kr.co.lantadex.data.retrofit.service;

import com.google.gson.JsonElement;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface TempUrlApi {
    @POST("temp_urls")
    Observable<JsonElement> refresh(@Body RequestBody body);
}
