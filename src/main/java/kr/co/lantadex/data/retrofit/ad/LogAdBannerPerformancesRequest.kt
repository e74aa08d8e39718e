/*
 * Gson request body that reports a batch of banner performance entries, each entry a
 * PerformancesInfoRequest, together with a source and an optional tracking code and occurrence
 * time.
 */
package kr.co.lantadex.data.retrofit.ad

import com.google.gson.annotations.SerializedName

import java.util.Date

data class LogAdBannerPerformancesRequest(
        @SerializedName(value = "performance_infos")
        val performanceInfos: List<PerformancesInfoRequest>,

        @SerializedName(value = "source")
        val source: String,

        @SerializedName(value = "tracking_code")
        val tracking_code: String?,

        @SerializedName(value = "occurred_at")
        val occurredAt: Date?
)
