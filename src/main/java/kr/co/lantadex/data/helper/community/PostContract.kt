/*
 * Declares the post operations. These cover paging through a board or a whole community, reading,
 * creating, updating and deleting a post, reacting to it, and sending view logs and reports.
 */
package kr.co.lantadex.data.helper.community

import kr.co.lantadex.data.helper.community.lists.PostList
import kr.co.lantadex.data.helper.community.request.CategoryRequest
import kr.co.lantadex.data.helper.community.request.PostCreateRequest
import kr.co.lantadex.data.helper.community.request.PostUpdateRequest

import kr.co.lantadex.data.entity.community.Board
import kr.co.lantadex.data.entity.community.Post
import kr.co.lantadex.data.entity.community.ReactionCount
import kr.co.lantadex.data.entity.community.ReactionType
import kr.co.lantadex.data.helper.CursorPageRequest

interface PostContract {
    /**
     * Returns one cursor page of the board's posts together with the page meta info.
     */
    fun list(
        board: Board,
        cursor: CursorPageRequest,
    ): PostList?

    fun get(id: Long): Post?

    fun create(
        board: Board,
        createRequest: PostCreateRequest,
    ): Post?

    fun update(
        post: Post,
        updateRequest: PostUpdateRequest,
    ): Post?

    fun delete(post: Post)

    /**
     * PostHelper never returns null here; it throws ItemNotFoundException when the response has no
     * data.
     */
    fun react(postId: Long, reactionType: ReactionType): ReactionCount?

    fun reportViewLogs(postId: Long)

    fun reports(postId: Long, postReportsRequest: CategoryRequest)

    /**
     * Like list, but takes a bare community id, for its posts in all of its boards, and never returns null.
     */
    fun getCommunityPosts(
        communityId: Long,
        cursor: CursorPageRequest,
    ): PostList
}
