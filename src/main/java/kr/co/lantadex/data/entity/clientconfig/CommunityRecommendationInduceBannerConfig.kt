/*
 * Description and key strings for a community recommendation induce banner, both defaulting to
 * null.
 */
package kr.co.lantadex.data.entity.clientconfig

import com.google.gson.annotations.SerializedName

data class CommunityRecommendationInduceBannerConfig(
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("key")
    val key: String? = null,
)
