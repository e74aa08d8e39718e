/*
 * Gson-mapped pair of campaign and title strings for a bottom popup.
 */
package kr.co.lantadex.data.entity.third.remoteconfig

import com.google.gson.annotations.SerializedName

data class RemoteConfigBottomPopup(
    @SerializedName("campaign") val campaign: String,
    @SerializedName("title") val title: String
)
