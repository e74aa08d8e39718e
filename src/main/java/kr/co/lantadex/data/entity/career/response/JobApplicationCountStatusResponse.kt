/*
 * Application counts for each status, read from snake_case JSON keys. The Kotlin names shorten
 * "accepted" to "Accept", and toEntity maps them back to the accepted names.
 */
package kr.co.lantadex.data.entity.career.response

import com.google.gson.annotations.SerializedName

data class JobApplicationCountStatusResponse(
    @SerializedName("applied")
    val applied: Int,
    @SerializedName("resume_accepted")
    val resumeAccept: Int,
    @SerializedName("final_accepted")
    val finalAccept: Int,
    @SerializedName("rejected")
    val rejected: Int
)
