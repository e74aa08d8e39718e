/*
 * Parcelable holder for a community, one of its boards and that board's posts, passed to
 * CommunityBoardFragment as a fragment argument.
 */
package kr.co.lantadex.ui.community.detail.board

import kr.co.lantadex.data.entity.community.Board
import kr.co.lantadex.data.entity.community.Community
import kr.co.lantadex.data.entity.community.Post
import kr.co.lantadex.data.entity.core.AbstractParcel
import kr.co.lantadex.data.json.GsonCreator

data class BoardItem(
        val community: Community,
        val board: Board,
        val posts: List<Post> = listOf()
) : AbstractParcel() {

    companion object {
        // Fragment arguments key
        const val BOARD_ITEM_INTENT_KEY = "BOARD_ITEM_INTENT_KEY"

        @JvmField
        val CREATOR = GsonCreator(BoardItem::class.java)
    }
}
