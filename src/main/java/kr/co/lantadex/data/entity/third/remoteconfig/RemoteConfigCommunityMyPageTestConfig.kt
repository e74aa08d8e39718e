/*
 * Holds a remote config title, icon and campaign, and each one defaults to null when its key is
 * missing.
 */
package kr.co.lantadex.data.entity.third.remoteconfig

import com.google.gson.annotations.SerializedName

data class RemoteConfigCommunityMyPageTestConfig(
    @SerializedName("title") val title: String? = null,
    @SerializedName("icon") val icon: String? = null,
    @SerializedName("campaign") val campaign: String? = null,
)
