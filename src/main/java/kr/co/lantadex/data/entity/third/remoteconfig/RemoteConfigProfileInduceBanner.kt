/*
 * Wraps the fill-info list of priority banners, which defaults to null.
 */
package kr.co.lantadex.data.entity.third.remoteconfig

import com.google.gson.annotations.SerializedName

data class RemoteConfigProfileInduceBanner(
    @SerializedName("fillInfo") val fillInfo: List<PriorityBannerInfo>? = null
)
