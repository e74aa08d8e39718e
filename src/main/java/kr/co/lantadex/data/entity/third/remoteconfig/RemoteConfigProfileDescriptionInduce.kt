/*
 * Holds Gson-parsed custom confirmation texts for the introduction and career sections of the
 * profile edit screen; each text may be null.
 */
package kr.co.lantadex.data.entity.third.remoteconfig

import com.google.gson.annotations.SerializedName

/**
 * 프로필 수정 화면 custom text
 */
data class RemoteConfigProfileDescriptionInduce(
    @SerializedName("introduction") val introduction: Introduction, //자기소개 section
    @SerializedName("career") val career: Career, //경험상세 section
) {
    data class Introduction(
        @SerializedName("saveConfirm") val saveConfirm: String?,
        @SerializedName("backConfirm") val backConfirm: String?,
    )

    /**
     * Unlike Introduction, has no back confirmation text.
     */
    data class Career(
        @SerializedName("saveConfirm") val saveConfirm: String?,
    )
}
