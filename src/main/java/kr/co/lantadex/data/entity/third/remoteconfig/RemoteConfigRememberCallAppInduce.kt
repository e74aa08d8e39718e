/*
 * Gson-mapped settings for a popup: whether to show it, its title and subtitle, image URL, names
 * for the cancel, confirm and never-show-again buttons, the URL acted on at confirm, and a log
 * campaign.
 */
package kr.co.lantadex.data.entity.third.remoteconfig

import com.google.gson.annotations.SerializedName

data class RemoteConfigRememberCallAppInduce(
    @SerializedName("showPopup") val showPopup: Boolean,
    @SerializedName("title") val title: String?,
    @SerializedName("subTitle") val subTitle: String?,
    @SerializedName("imgUrl") val imgUrl: String?,
    @SerializedName("cancelButtonName") val cancelButtonName: String?,
    @SerializedName("confirmButtonName") val confirmButtonName: String?,
    @SerializedName("neverShowAgainButtonName") val neverShowAgainButtonName: String?,
    @SerializedName("confirmActionUrl") val confirmActionUrl: String?,
    @SerializedName("logCampaign") val logCampaign: String?
)
