/*
 * Holds a member's open profile as parsed from JSON and turns it into the MemberProfile entity.
 * Every field except id may be null, and the conversion passes those nulls through as they are
 * instead of filling in defaults.
 */
package kr.co.lantadex.data.entity.community.api.response

import com.google.gson.annotations.SerializedName
import kr.co.lantadex.data.entity.community.MemberProfile
import kr.co.lantadex.data.entity.expert.ProfileImage

data class MemberProfileResponse(
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String?,
    @SerializedName("company")
    val company: String?,
    @SerializedName("career_year")
    val careerYear: Int?,
    @SerializedName("job_categories")
    val jobCategories: List<Long>?,
    @SerializedName("department")
    val department: String?,
    @SerializedName("position")
    val position: String?,
    @SerializedName("profile_image")
    val profileImage: ProfileImage?
) {
    /**
     * Arguments are passed by position, so their order here must match the parameter order of the
     * MemberProfile constructor.
     */
    fun toMemberProfile(): MemberProfile {
        return MemberProfile(
            id,
            name,
            company,
            careerYear,
            jobCategories,
            department,
            position,
            profileImage
        )
    }
}
