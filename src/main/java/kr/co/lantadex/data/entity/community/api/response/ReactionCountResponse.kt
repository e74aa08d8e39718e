/*
 * Reads like and total reaction counts from JSON and turns them into a ReactionCount entity.
 */
package kr.co.lantadex.data.entity.community.api.response

import com.google.gson.annotations.SerializedName
import kr.co.lantadex.data.entity.community.ReactionCount

data class ReactionCountResponse(
    @SerializedName("like_count")
    val likeCount: Int,
    @SerializedName("total_count")
    val totalCount: Int,
) {
    /**
     * Passes both counts through unchanged.
     */
    fun toReactionCount() = ReactionCount(
        likeCount = likeCount,
        totalCount = totalCount,
    )
}
