/*
 * Maps a board record from JSON into a Board, turning the raw board_type string into a
 * CommunityBoardType.
 */
package kr.co.lantadex.data.entity.community.api.response

import com.google.gson.annotations.SerializedName
import kr.co.lantadex.data.entity.community.Board
import kr.co.lantadex.data.entity.community.CommunityBoardType

data class BoardResponse(
    @SerializedName("id")
    val id: Long,
    @SerializedName("community_id")
    val communityId: Long,
    @SerializedName("name")
    val name: String,
    @SerializedName("placeholder")
    val placeholder: String,
    @SerializedName("board_type")
    val type: String
) {
    val boardType: CommunityBoardType get() {
        // Compares the raw string with each enum's type field. An unrecognized value falls back to
        // NORMAL instead of throwing, and the getter repeats the search on every read.
        return CommunityBoardType.values().firstOrNull { it.type == type } ?: CommunityBoardType.NORMAL
    }

    fun toBoard(): Board {
        return Board(
            id = id,
            communityId = communityId,
            name = name,
            placeholder = placeholder,
            type = boardType
        )
    }
}
