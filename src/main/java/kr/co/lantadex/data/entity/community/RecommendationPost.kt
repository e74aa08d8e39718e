/*
 * Holds a recommended post's counts plus its community and board details; unlike its neighbours,
 * it is not Parcelable.
 */
package kr.co.lantadex.data.entity.community

data class RecommendationPost(
    val postId: Long,
    val title: String,
    val viewCount: Long,
    val commentCount: Long,
    val reactionCount: Long,
    val communityId: Long,
    val communityName: String,
    val communityType: CommunityType,
    val boardId: Long,
    val boardName: String,
    val preface: String
)
