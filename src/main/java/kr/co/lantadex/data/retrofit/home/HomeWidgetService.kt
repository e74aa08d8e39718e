/*
 * Retrofit endpoints for the home screen: home fetches the typed home item payload, and widget
 * fetches one content section as a list of raw JsonObjects.
 */
package kr.co.lantadex.data.retrofit.home

import com.google.gson.JsonObject

import java.util.HashMap

import kr.co.lantadex.data.entity.home.HomeItemResponse
import kr.co.lantadex.data.retrofit.common.ApiResponse

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface HomeWidgetService {
    @GET("home")
    fun home(): Call<ApiResponse<HomeItemResponse>>

    /**
     * The contents value is percent-encoded as a single path segment, so a slash inside it is
     * encoded rather than adding a segment.
     */
    @GET("contents/{contents}")
    fun widget(
        @Path("contents") contents: String,
        @QueryMap fields: HashMap<String, Any>
    ): Call<ApiResponse<List<JsonObject>>>
}
