/*
 * Asks the post API whether the communities of the given job categories have posts newer than the
 * last visit. A CommunityExecutor built for CommunityPostsUnreadResponse runs the call, and the
 * flag is wrapped in a CommunityPostsUnread.
 */
package kr.co.lantadex.data.helper.community

import kr.co.lantadex.data.entity.community.CommunityPostsUnread
import kr.co.lantadex.data.entity.community.api.response.CommunityPostsUnreadResponse
import kr.co.lantadex.data.retrofit.community.CommunityExecutor
import kr.co.lantadex.data.retrofit.service.community.PostService

class CommunityUnreadRemote(private val api: PostService) : CommunityUnreadSource {
    private val executor = CommunityExecutor(CommunityPostsUnreadResponse::class.java)

    override fun unread(jobCategories: List<Long>, lastVisitedAtTimestamp: Long): CommunityPostsUnread {
        // The timestamp is passed on in seconds, as the interface requires.
        val response = executor.single(api.unread(jobCategories, lastVisitedAtTimestamp))
        // An absent flag counts as nothing unread.
        return CommunityPostsUnread(response.unread ?: false)
    }
}
