/*
 * Gson target for a profile. Every field except id is nullable, so JSON keys that are missing or
 * null become null here, and the mapper passes them to Profile unchanged.
 */
package com.lantadex.data.remote.response.profile

import com.google.gson.annotations.SerializedName
import java.util.Date

data class ProfileResponse(
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String?,
    @SerializedName("job_categories")
    val jobCategories: List<Long>?,
    @SerializedName("career_year")
    val careerYear: Int?,
    @SerializedName("introduction")
    val introduction: String?,
    @SerializedName("job_seeking_status")
    val jobSeekingStatus: String?,
    @SerializedName("public")
    val `public`: Boolean?,
    @SerializedName("created_at")
    val createdAt: Date?
)
