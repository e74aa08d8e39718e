/*
 * Gson-mapped counts read from the request_count and max_count keys of a JSON object.
 */
package kr.co.lantadex.data.entity.third.remoteconfig

import com.google.gson.annotations.SerializedName

data class RemoteConfigCareerRecommendedJobPostings(
    @SerializedName("request_count") val requestCount: Int,
    @SerializedName("max_count") val maxCount: Int
)
