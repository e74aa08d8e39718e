/*
 * Retrofit interface for the WordPress REST posts endpoint and for media fetched by URL.
 */
package kr.co.lantadex.ui.widget.api

import kr.co.lantadex.ui.widget.model.Media
import kr.co.lantadex.ui.widget.model.NowNews
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface WpPostService {

    @GET("wp-json/wp/v2/posts/")
    suspend fun posts(
        @Query("per_page") perPage: Int
    ): Response<List<NowNews>>

    @GET
    suspend fun getMedia(
        @Url url: String
    ): Response<Media>
}
