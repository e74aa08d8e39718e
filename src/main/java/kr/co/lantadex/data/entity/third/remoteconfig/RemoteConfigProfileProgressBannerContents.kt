/*
 * Gson-mapped banner contents, each field nullable and null when its JSON key is absent.
 */
package kr.co.lantadex.data.entity.third.remoteconfig

import com.google.gson.annotations.SerializedName

/**
 * description is read from the JSON key "subtext", not "description".
 */
data class RemoteConfigProfileProgressBannerContents(
        @SerializedName("subtext") val description: String? = null,
        @SerializedName("buttonText") val buttonText: String? = null,
        @SerializedName("campaign") val campaign: String? = null
)
