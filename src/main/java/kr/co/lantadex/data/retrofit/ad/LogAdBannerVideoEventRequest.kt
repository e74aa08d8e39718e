/*
 * Gson request body for one video ad event. The JSON keys come from the SerializedName values, so
 * renaming a Kotlin property leaves the sent keys unchanged.
 */
package kr.co.lantadex.data.retrofit.ad

import com.google.gson.annotations.SerializedName

data class LogAdBannerVideoEventRequest(
        @SerializedName(value = "video_ad_id")
        val videoAdId: Long,

        @SerializedName(value = "source")
        val source: String,

        @SerializedName(value = "event_type")
        val eventType: String,

        @SerializedName(value = "ad_space")
        val adSpace: String?,

        @SerializedName(value = "played_seconds")
        val playedSeconds: Float?,

        @SerializedName(value = "tracking_code")
        val trackingCode: String?
)
