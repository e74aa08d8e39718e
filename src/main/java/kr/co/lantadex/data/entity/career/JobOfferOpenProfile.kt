/*
 * Holds a profile record whose JSON keys are snake_case, with Gson's @SerializedName mapping each
 * key onto its camelCase property, and every field mutable with a default.
 */
package kr.co.lantadex.data.entity.career

import com.google.gson.annotations.SerializedName
import kr.co.lantadex.data.entity.expert.AcademicHistory
import kr.co.lantadex.data.entity.expert.AppendedInfo
import kr.co.lantadex.data.entity.expert.Career
import kr.co.lantadex.data.entity.expert.ProfileImage
import kr.co.lantadex.data.entity.expert.Skill

data class JobOfferOpenProfile(
    var id: Long = 0,
    var name: String? = null,
    @SerializedName("job_categories")
    var jobCategories: List<JobOfferJobCategory>? = null,
    @SerializedName("career_year")
    var careerYear: Int? = null,
    var introduction: String? = null,
    @SerializedName("job_seeking_status")
    var jobSeekingStatus: String? = null,
    var `public`: Boolean? = null,
    @SerializedName("skills_attributes")
    var skills: List<Skill> = emptyList(),
    @SerializedName("careers_attributes")
    var careers: List<Career> = emptyList(),
    @SerializedName("academic_histories_attributes")
    var academicHistories: List<AcademicHistory> = emptyList(),
    @SerializedName("appended_info_attributes")
    var appendedInfos: List<AppendedInfo> = emptyList(),
    @SerializedName("profile_image")
    var profileImage: ProfileImage? = null
)
