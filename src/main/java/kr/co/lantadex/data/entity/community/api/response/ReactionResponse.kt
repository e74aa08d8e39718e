/*
 * Holds reaction counts and the my_reaction string from JSON and maps them to a Reaction entity.
 */
package kr.co.lantadex.data.entity.community.api.response

import com.google.gson.annotations.SerializedName
import kr.co.lantadex.data.entity.community.Reaction
import kr.co.lantadex.data.entity.community.ReactionCount

data class ReactionResponse(
    @SerializedName("count")
    val count: ReactionCountResponse?,
    @SerializedName("my_reaction")
    val _myReaction: String?
) {
    /**
     * A missing count becomes ReactionCount(0, 0), so Reaction always has counts, while
     * _myReaction stays null when absent.
     */
    fun toReaction() = Reaction(
        count = count?.toReactionCount() ?: ReactionCount(0, 0),
        myReaction = _myReaction,
    )
}
