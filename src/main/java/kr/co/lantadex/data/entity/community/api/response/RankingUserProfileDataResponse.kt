/*
 * Carries the open profile shown beside a ranking entry, read by Gson from snake_case keys, and
 * copies it field for field into RankingUserProfileData.
 */
package kr.co.lantadex.data.entity.community.api.response

import com.google.gson.annotations.SerializedName
import kr.co.lantadex.data.entity.community.RankingUserProfileData
import kr.co.lantadex.data.entity.expert.ProfileImage

/**
 * Every field is nullable, jobCategories holds Long values, and profileImage uses the ProfileImage
 * type from the expert package directly instead of a separate response class.
 */
data class RankingUserProfileDataResponse(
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
    val profileImage: ProfileImage?,
) {
    /**
     * Copies each field as is with no defaults, so nulls pass through and the entity receives the
     * same list and image references.
     */
    fun toRankingUserProfileData() = RankingUserProfileData(
        name = name,
        company = company,
        careerYear = careerYear,
        jobCategories = jobCategories,
        department = department,
        position = position,
        profileImage = profileImage,
    )
}
