/*
 * Maps a Gson-parsed JSON object into two lists of menu features, read from atFirstOfFeatures and
 * atLastOfFeatures. Each feature carries icon URL, action, title and campaign strings.
 */
package kr.co.lantadex.data.entity.third.remoteconfig

import com.google.gson.annotations.SerializedName

data class RemoteConfigAdditionalMoreViewMenus(
    @SerializedName("atFirstOfFeatures") val headFeatures: List<Feature>,
    @SerializedName("atLastOfFeatures") val footerFeatures: List<Feature>
) {

    data class Feature(
        @SerializedName("iconURL") val iconUrl: String,
        @SerializedName("action") val action: String,
        @SerializedName("title") val title: String,
        @SerializedName("campaign") val campaign: String
    )
}
