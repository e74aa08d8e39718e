/*
 * Job application totals: one overall count, plus counts for each status nested under "status".
 */
package kr.co.lantadex.data.entity.career.response

import com.google.gson.annotations.SerializedName

data class JobApplicationCountResponse(
    @SerializedName("total")
    val total: Int,
    @SerializedName("status")
    val status: JobApplicationCountStatusResponse
)
