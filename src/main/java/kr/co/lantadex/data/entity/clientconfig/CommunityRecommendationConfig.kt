/*
 * Optional tab name and guide description for community recommendations, both null when absent.
 */
package kr.co.lantadex.data.entity.clientconfig

import com.google.gson.annotations.SerializedName

data class CommunityRecommendationConfig(
    @SerializedName("tab_name")
    val tabName: String? = null,
    @SerializedName("guide_description")
    val guideDescription: String? = null
)
