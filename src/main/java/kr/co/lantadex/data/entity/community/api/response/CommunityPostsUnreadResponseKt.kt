/*
 * Converts an unread response to CommunityPostsUnread, treating a missing unread value as false.
 */
@file:JvmName("CommunityPostsUnreadResponseKt")

package kr.co.lantadex.data.entity.community.api.response

import kr.co.lantadex.data.entity.community.CommunityPostsUnread

fun CommunityPostsUnreadResponse.toEntity(): CommunityPostsUnread {
    return CommunityPostsUnread(
        unread = unread ?: false,
    )
}
