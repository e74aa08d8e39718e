/*
 * Gson model pairing an optional FIELD value with nullable image URL, action and campaign strings,
 * which use their property names as JSON keys.
 */
package kr.co.lantadex.data.entity.third.remoteconfig

import com.google.gson.annotations.SerializedName

data class PriorityBannerInfo constructor(
    val field: FIELD? = null,
    val imageUrl: String? = null,
    val action: String? = null,
    val campaign: String? = null
) {
    /**
     * Each constant is read from its snake_case name; an unmatched string leaves field null.
     */
    enum class FIELD {
        @SerializedName("career_year")
        CAREER_YEAR,

        @SerializedName("job_categories")
        JOB_CATEGORIES,

        @SerializedName("skills")
        SKILLS,

        @SerializedName("careers")
        CAREERS,

        @SerializedName("career_description")
        CAREER_DESCRIPTION,

        @SerializedName("academic_histories")
        ACADEMIC_HISTORIES,

        @SerializedName("introduction")
        INTRODUCTION,

        @SerializedName("job_seeking_status")
        JOB_SEEKING_STATUS,
    }
}
