/*
 * Retrofit endpoints for open profiles: reading the caller's own profile, presets and options,
 * keyword autocomplete, and creating, updating or deleting a profile. Each call returns the shared
 * Response as an RxJava Observable.
 */
package kr.co.lantadex.data.retrofit.openprofile

import kr.co.lantadex.data.retrofit.Response

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

import rx.Observable

interface OpenProfileService {
    @GET("open_profiles/me.json")
    fun me(): Observable<Response>

    @GET("open_profiles/preset.json")
    fun preset(): Observable<Response>

    @GET("open_profiles/options.json")
    fun options(): Observable<Response>

    /**
     * category becomes a path segment and keyword becomes a query parameter, and Retrofit
     * percent-encodes both.
     */
    @GET("open_profiles/autocomplete/{category}.json")
    fun autocomplete(@Path("category") category: String, @Query("keyword") keyword: String): Observable<Response>

    @POST("open_profiles.json")
    fun create(@Body requestBody: RequestBody): Observable<Response>

    /**
     * Multipart form of update, used when the profile change carries file parts; it uses the same
     * PUT path as the RequestBody overload.
     */
    @Multipart
    @PUT("open_profiles/{id}.json")
    fun update(@Path("id") id: Long, @Part parts: List<MultipartBody.Part>): Observable<Response>

    /**
     * Overload chosen by the argument type: a single RequestBody whose content type the caller
     * sets.
     */
    @PUT("open_profiles/{id}.json")
    fun update(@Path("id") id: Long, @Body requestBody: RequestBody): Observable<Response>

    @DELETE("open_profiles/{id}.json")
    fun delete(@Path("id") id: Long): Observable<Response>
}
