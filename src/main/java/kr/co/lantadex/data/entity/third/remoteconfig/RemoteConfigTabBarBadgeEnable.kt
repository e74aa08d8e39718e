/*
 * Carries five per-tab flags, read by Gson from the keys card, now, community, career and profile,
 * as one immutable value.
 */
package kr.co.lantadex.data.entity.third.remoteconfig

import com.google.gson.annotations.SerializedName

data class RemoteConfigTabBarBadgeEnable(
    @SerializedName("card") val card: Boolean,
    @SerializedName("now") val now: Boolean,
    @SerializedName("community") val community: Boolean,
    @SerializedName("career") val career: Boolean,
    @SerializedName("profile") val profile: Boolean,
)
