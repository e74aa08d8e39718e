/*
 * Gson model holding one optional Field value whose JSON strings are declared per constant.
 */
package kr.co.lantadex.data.entity.third.remoteconfig

import com.google.gson.annotations.SerializedName

data class ProfileMainPopupField constructor(
    val field: Field? = null
) {
    /**
     * Names differ from PriorityBannerInfo.FIELD, e.g. "career" not "careers", and there is no
     * job_seeking_status.
     */
    enum class Field {
        @SerializedName("job_categories")
        JOB_CATEGORIES,

        @SerializedName("skills")
        SKILLS,

        @SerializedName("career_year")
        CAREER_YEAR,

        @SerializedName("career")
        CAREER,

        @SerializedName("academic_history")
        ACADEMIC_HISTORY,

        @SerializedName("introduction")
        INTRODUCTION,

        @SerializedName("career_description")
        CAREER_DESCRIPTION,
    }
}
