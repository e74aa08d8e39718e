/*
 * Wraps a single flag telling whether community posts remain unread.
 */
package kr.co.lantadex.data.entity.community

data class CommunityPostsUnread(
    val unread: Boolean
)
