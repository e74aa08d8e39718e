/*
 * Holds the job offer main banner's test name, empty by default, and its optional title and button
 * title.
 */
package kr.co.lantadex.data.entity.third.remoteconfig

import com.google.gson.annotations.SerializedName

data class RemoteConfigJobOfferMainBanner(
    @SerializedName("testName")
    val testName: String = "",
    @SerializedName("bannerTitle")
    val bannerTitle: String? = null,
    @SerializedName("bannerButtonTitle")
    val bannerButtonTitle: String? = null
)
