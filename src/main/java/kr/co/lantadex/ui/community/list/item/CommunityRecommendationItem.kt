/*
 * Describes one recommended post row, with its counts already formatted as strings and ids for its
 * community, board and post. showBoardName defaults to false unless a caller sets it.
 */
package kr.co.lantadex.ui.community.list.item

import kr.co.lantadex.data.entity.community.CommunityType

data class CommunityRecommendationItem(
    val title: String,
    val communityName: String,
    val communityType: CommunityType,
    val boardName: String,
    val viewCount: String,
    val commentCount: String,
    val likeCount: String,
    val communityId: Long,
    val boardId: Long,
    val postId: Long,
    val showBoardName: Boolean = false,
    val preface : String,
)
