/*
 * Models a Gson-parsed remote config for a profile button test: a campaign, a UI type string and
 * buttons tied to profile fields. Raw strings stay private and are matched to enum rawValues by
 * getters on each read.
 */
package kr.co.lantadex.data.entity.third.remoteconfig

import com.google.gson.annotations.SerializedName

data class RemoteConfigProfileButtonTestConfig(
    @SerializedName("campaign") val campaign: String,
    @SerializedName("buttonsUIType") private val _buttonType: String,
    @SerializedName("buttons") val buttons: List<RemoteConfigProfileButton>,
) {
    data class RemoteConfigProfileButton(
        @SerializedName("field") private val _field: String,
        @SerializedName("title") val title: String
    ) {
        /**
         * Yields null for an unmatched string, e.g. "Skills" is not "skills".
         */
        val field: Field?
            get() = Field.values().firstOrNull { it.rawValue == _field }
    }

    enum class ButtonType(val rawValue: String) {
        OLD("old"), TYPE_1("type1")
    }

    /**
     * Unknown strings fall back to OLD, e.g. "type2" gives OLD.
     */
    val buttonType: ButtonType
        get() = ButtonType.values().firstOrNull { it.rawValue == _buttonType } ?: ButtonType.OLD

    enum class Field(val rawValue: String) {
        INTRODUCTION("introduction"),
        JOB_CATEGORIES("job_categories"),
        SKILLS("skills"),
        CAREER("career"),
        CAREER_DESCRIPTION("career_description"),
        ACADEMIC_HISTORIES("academic_histories"),
        LANGUAGE("language"),
        ROLE("role"),
        CERTIFICATE("certificate"),
        URL("url"),
    }
}
