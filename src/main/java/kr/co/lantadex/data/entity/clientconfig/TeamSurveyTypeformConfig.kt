/*
 * Gson-mapped survey config that records shown typeform URLs in one string set under the
 * TEAM_SURVEY_TYPEFORM_URL key of SessionPreferences2, which shownSurvey reads and saveSurveyUrl
 * rewrites.
 */
package kr.co.lantadex.data.entity.clientconfig

import com.google.gson.annotations.SerializedName
import kr.co.lantadex.data.preferences.SessionPreferences2

data class TeamSurveyTypeformConfig(
    @SerializedName("typeform_url") val typeformUrl: String? = null,
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("campaign") val campaign: String? = null,
) {

    /**
     * True only when both URLs are non-null and contain non-whitespace text.
     */
    fun isValid(): Boolean {
        return !typeformUrl.isNullOrBlank() && !imageUrl.isNullOrBlank()
    }

    /**
     * Matches when any stored entry equals typeformUrl exactly.
     */
    fun shownSurvey(): Boolean {
        return SessionPreferences2.getStringSet("TEAM_SURVEY_TYPEFORM_URL")
            .any { it == this.typeformUrl }
    }

    fun saveSurveyUrl() {
        val originSet = SessionPreferences2.getStringSet("TEAM_SURVEY_TYPEFORM_URL")
        // Drops the current URL from the stored set and appends it again at the end
        val removedSet = originSet.asSequence().filter {
            it != this.typeformUrl
        }.plus(typeformUrl).toSet()
        SessionPreferences2.put("TEAM_SURVEY_TYPEFORM_URL", removedSet)
    }
}
