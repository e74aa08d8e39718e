/*
 * Gson wrapper around a post's nullable reaction count, which the mapper reads as zero likes when
 * absent.
 */
package kr.co.lantadex.data.entity.community.api.response

import com.google.gson.annotations.SerializedName

data class RecommendationReactionResponse(
    @SerializedName("count") val recommendationCountResponse: RecommendationCountResponse?
)
