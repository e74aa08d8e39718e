/*
 * Holds an expert's profile as a mutable object whose JSON keys are set by the @SerializedName
 * annotations, and builds request maps from it for sending back. Scalar fields go into the map
 * only when non-null, while each nested list is turned element by element into its own
 * "_attributes" key. The career helpers replace the whole careers list with one entry, and the
 * job-seeking checks compare the status string with the companion constants. Count and length
 * limits come from the top-level constants in ExpertProfileKt.
 */
package kr.co.lantadex.data.entity.expert

import com.google.gson.annotations.SerializedName
import kr.co.lantadex.data.entity.core.AbstractParcel
import kr.co.lantadex.data.entity.interfaces.IdentifiableLong
import kr.co.lantadex.data.json.GsonCreator
import java.util.Date

data class ExpertProfile(
        var id: Long = 0,
        var name: String? = null,
        @SerializedName("job_categories")
        var jobCategories: List<Long>? = null,
        @SerializedName("career_year")
        var careerYear: Int? = null,
        var introduction: String? = null,
        @SerializedName("job_seeking_status")
        var jobSeekingStatus: String? = null,
        var public: Boolean? = null,
        @SerializedName("skills_attributes")
        var skills: List<Skill> = listOf(),
        @SerializedName("careers_attributes")
        var careers: List<Career> = listOf(),
        @SerializedName("academic_histories_attributes")
        var academicHistories: List<AcademicHistory> = listOf(),
        @SerializedName("appended_info_attributes")
        var appendedInfos: List<AppendedInfo> = listOf(),
        @SerializedName("languages_attributes")
        var languages: List<Language> = listOf(),
        @SerializedName("profile_image")
        var profileImage: ProfileImage? = null,
        @SerializedName("attachment")
        var attachment: Attachment? = null,
        @SerializedName("created_at")
        var createdAt: Date? = null,
) : AbstractParcel(), IdentifiableLong {

    companion object {
        @JvmField
        val CREATOR = GsonCreator(ExpertProfile::class.java)

        // ExpertProfile 을 Intent extra 로 주고 받기 위한 키 정의 ************************************************************
        @JvmField
        val EXPERT_PROFILE_INTENT_KEY = "EXPERT_PROFILE_INTENT_KEY"
        val EXPERT_PROFILE_ID_INTENT_KEY = "EXPERT_PROFILE_ID_INTENT_KEY" //id값만 가져와야할경우
        @JvmField
        val EXPERT_ENTRY_KEY = "EXPERT_ENTRY_KEY" // 어떤 경로로 Expert 프로필 등록을하는지 알려주기 위한 key

        // 구직 상태값 ***************************************************************************
        const val STATUS_TO_BE_DETERMINED = "to_be_determined"
        const val STATUS_ACTIVE = "active"
        const val STATUS_INACTIVE = "inactive"
        const val STATUS_PASSIVE = "passive"
    }

    /**
     * Exposes id for IdentifiableLong, so a profile built with defaults reports 0.
     */
    override val identity: Long
        get() = id

    /**
     * Replaces any existing careers, leaving exactly one Career built from the given company.
     */
    fun setCompany(company: Company) {
        careers = listOf(Career(company))
    }
    /**
     * A null career leaves careers untouched; otherwise the flags are written onto the passed
     * object itself before it becomes the only entry.
     */
    fun setCareer(career: Career?, isMain: Boolean = true, isPresent: Boolean = true) {
        career?.let {
            career.isMain = isMain
            career.isPresent = isPresent
            careers = listOf(career)
        }
    }

    /**
     * Returns the first career flagged isMain, or null when none is flagged or the list is empty.
     */
    fun getMainCareer(): Career? {
        return careers.find { it.isMain }
    }

    fun toRequestParams(): HashMap<String, Any> {
        val params = hashMapOf<String, Any>()
        // The name is cut to NAME_MAX_LENGTH characters, so a 120-character name sends only its
        // first 100.
        name?.let { params["name"] = it.take(NAME_MAX_LENGTH) }
        jobCategories?.let { params["job_categories"] = it }
        careerYear?.let {  params["career_year"] = it }
        introduction?.let { params["introduction"] = it }
        public?.let { params["public"] = it }
        // List keys are always put, even for empty lists, unlike the nullable scalars above, which
        // are left out when null.
        skills.map { it.serialize() }.let { params["skills_attributes"] = it }
        careers.map { it.serialize() }.let { params["careers_attributes"] = it }
        academicHistories.map { it.serialize() }.let { params["academic_histories_attributes"] = it }
        appendedInfos.map { it.serialize() }.let { params["appended_info_attributes"] = it }
        languages.map { it.serialize() }.let { params["languages_attributes"] = it }
        jobSeekingStatus?.let { params["job_seeking_status"] = it }
        return params
    }

    /**
     * The key is always present: a null careerYear yields {"career_year": ""}, while 3 yields
     * {"career_year": 3}.
     */
    fun toCareerYearRequestParams(): HashMap<String, Any> {
        return careerYear?.let {
            hashMapOf<String, Any>().apply {
                put("career_year", it)
            }
        } ?: hashMapOf<String, Any>().apply {
            put("career_year", "")
        }
    }

    /**
     * True once the count reaches the cap, so 50 careers already returns true.
     */
    fun hasMaximumCareer() = careers.size >= CAREER_MAX_COUNT

    fun hasMaximumAcademicHistory() = academicHistories.size >= ACADEMIC_HISTORY_MAX_COUNT

    // 상태값이 없거나 active, passive 일때는 true
    fun isJobSeeking() = jobSeekingStatus == null || jobSeekingStatus == STATUS_ACTIVE || jobSeekingStatus == STATUS_PASSIVE

    // 구직중일수 없는 상태일때
    fun isJobSeekingInactive() = jobSeekingStatus == STATUS_INACTIVE

    /**
     * Unlike isJobSeeking, a null status counts as not active here.
     */
    fun isJobSeekingActive() = jobSeekingStatus == STATUS_ACTIVE
}
