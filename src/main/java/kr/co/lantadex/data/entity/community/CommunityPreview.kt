/*
 * Summarizes one community: identity, status, post previews, member counts, join state and
 * recent-post info, with recentPostedAt nullable.
 */
package kr.co.lantadex.data.entity.community

import java.util.Date

data class CommunityPreview(
    val id: Long,
    val name: String,
    val description: String,
    val status: CommunityStatus,
    val posts: List<PostPreview>,
    val memberCount: Int,
    val minMemberCount: Int,
    val joined: Boolean,
    val recentPostedAt: Date?,
    val newPostCount: Int
)
