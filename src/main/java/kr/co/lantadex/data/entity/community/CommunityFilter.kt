/*
 * Groups a community id, a post id and an optional comment id into one value.
 */
package kr.co.lantadex.data.entity.community

data class CommunityFilter(
    val communityId: Long,
    val postId: Long,
    val commentId: Long?
)
