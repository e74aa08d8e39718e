/*
 * Gson-mapped list of banners read from "banners", which may be null.
 */
package kr.co.lantadex.data.entity.third.remoteconfig

import com.google.gson.annotations.SerializedName

data class RemoteConfigProfileViewInduceBanner(@SerializedName("banners") val banners: List<PriorityBannerInfo>? = null)
