package kr.co.lantadex.data.helper.community

import kr.co.lantadex.data.entity.community.CommunityPostsUnread

/**
 * Whether the communities of the given job categories have posts since the last visit.
 */
interface CommunityUnreadSource {
    /**
     * lastVisitedAtTimestamp is in seconds.
     */
    fun unread(jobCategories: List<Long>, lastVisitedAtTimestamp: Long): CommunityPostsUnread
}
