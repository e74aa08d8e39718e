/*
 * Recruiter details found under "data" in GetRecruiterResponse. Every field is nullable, so
 * callers must handle a missing id, name, email, department or position.
 */
package kr.co.lantadex.data.entity.career.response

import com.google.gson.annotations.SerializedName

data class Recruiter(
    @SerializedName("id")
    val id: Long?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("department")
    val department: String?,
    @SerializedName("position")
    val position: String?
)
