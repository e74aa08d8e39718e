package kr.co.lantadex.data.retrofit.service

import kr.co.lantadex.data.retrofit.ad.LogAdBannerPerformancesRequest
import kr.co.lantadex.data.retrofit.ad.LogAdBannerVideoEventRequest
import kr.co.lantadex.data.retrofit.ad.banner.GetAdBannersResponse
import kr.co.lantadex.data.retrofit.ad.banner.LogAdBannerResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import rx.Single

interface AdBannerApi {

    /**
     * Each frame is sent as its own "frames[]" value. The values are marked encoded, so callers
     * must URL-encode them first. Kotlin callers that omit type send client_type=android.
     */
    @GET("banners")
    fun getAdBanners(
        @Query(value = "frames[]", encoded = true) frames: List<String>,
        @Query("client_type") type: String = "android"
    ): Single<GetAdBannersResponse>

    /**
     * Exposures and clicks take the same request type and differ only by path.
     */
    @POST("ad/performances/exposures")
    fun logAdBannerPerformancesExposures(
        @Body logAdBannerPerformancesRequest: LogAdBannerPerformancesRequest
    ): Single<LogAdBannerResponse>

    @POST("ad/performances/clicks")
    fun logAdBannerPerformancesClicks(
        @Body logAdBannerPerformancesRequest: LogAdBannerPerformancesRequest
    ): Single<LogAdBannerResponse>

    @POST("ad/video/events")
    fun logAdBannerVideoEvents(
        @Body logAdBannerVideoEventRequest: LogAdBannerVideoEventRequest
    ): Single<LogAdBannerResponse>
}
