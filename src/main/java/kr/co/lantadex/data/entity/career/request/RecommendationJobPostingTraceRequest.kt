/*
 * Request body that reports an action on a batch of job postings, along with where and when it
 * happened. Gson writes each field under the snake_case key in its annotation.
 */
package kr.co.lantadex.data.entity.career.request

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Source and platform must be given, while the action, tracking code and time may be null.
 */
data class RecommendationJobPostingTraceRequest(
    @SerializedName("job_posting_ids")
    val jobPostingIds: List<Int>,
    @SerializedName("trace_action")
    val traceAction: String?,
    @SerializedName("source")
    val source: String,
    @SerializedName("platform")
    val platform: String,
    @SerializedName("tracking_code")
    val trackingCode: String?,
    @SerializedName("occurred_at")
    val occurredAt: Date?
)
