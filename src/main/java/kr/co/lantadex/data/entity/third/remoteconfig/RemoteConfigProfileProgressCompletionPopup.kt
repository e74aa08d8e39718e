package kr.co.lantadex.data.entity.third.remoteconfig

import com.google.gson.annotations.SerializedName

/**
 * present: 이직프로필이 처음 제출된 적이 있는 사람: experienced
 * none: 이직프로필을 제출한 적이 없는 사람: first
 */
data class RemoteConfigProfileProgressCompletionPopup(
        @SerializedName("first") val first: Contents,
        @SerializedName("experienced") val experienced: Contents,
        @SerializedName("campaign") val campaign: String? = null
) {
    /**
     * Shared by first and experienced, so each JSON object should carry both title and
     * description.
     */
    data class Contents(
            @SerializedName("title") val title: String,
            @SerializedName("description") val description: String
    )
}
