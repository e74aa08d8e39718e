/*
 * Gson target for one job application. Each SerializedName binds a snake_case JSON key to a
 * property, and JobApplicationMapperKt turns the result into the domain entity.
 */
package com.lantadex.data.remote.response.career

import com.google.gson.annotations.SerializedName
import java.util.Date

data class JobApplicationResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("job_posting_id")
    val jobPostingId: Int,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("status")
    val status: JobApplicationStatusResponse,
    @SerializedName("latest_read_at")
    val latestReadAt: Date?,
    @SerializedName("applied_at")
    val appliedAt: Date,
    @SerializedName("resume_accepted_at")
    val resumeAcceptedAt: Date?,
    @SerializedName("final_accepted_at")
    val finalAcceptedAt: Date?,
    @SerializedName("rejected_at")
    val rejectedAt: Date?,
)
