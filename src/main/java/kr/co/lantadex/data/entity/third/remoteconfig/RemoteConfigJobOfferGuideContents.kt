/*
 * Holds the title, message and campaign for job offer guide contents, mapped from JSON by
 * @SerializedName.
 */
package kr.co.lantadex.data.entity.third.remoteconfig

import com.google.gson.annotations.SerializedName

data class RemoteConfigJobOfferGuideContents(
    @SerializedName("title")
    val title: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("campaign")
    val campaign: String
)
