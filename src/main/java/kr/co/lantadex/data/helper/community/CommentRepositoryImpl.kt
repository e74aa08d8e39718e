/*
 * Implements comment operations against the comment service. Each method builds a call, runs it
 * through one executor typed for comment responses, and converts the result to domain objects.
 * Create, update and delete also broadcast the changed comment on the data bus so observers can
 * refresh; get, list, react and reports do not broadcast. A missing result from create, update,
 * get or react becomes ItemNotFoundException, while delete and reports ignore the returned value.
 */
package kr.co.lantadex.data.helper.community

import kr.co.lantadex.data.entity.community.Comment
import kr.co.lantadex.data.entity.community.ReactionCount
import kr.co.lantadex.data.entity.community.ReactionType
import kr.co.lantadex.data.entity.community.api.request.CommentCreateRequest
import kr.co.lantadex.data.entity.community.api.request.CommentReportsRequest
import kr.co.lantadex.data.entity.community.api.request.CommentUpdateRequest
import kr.co.lantadex.data.entity.community.api.request.ReactionRequest
import kr.co.lantadex.data.entity.community.api.response.CommentResponse
import kr.co.lantadex.data.entity.community.api.response.ReactionCountResponse
import kr.co.lantadex.data.helper.CursorPageRequest
import kr.co.lantadex.data.helper.community.lists.CommentList
import kr.co.lantadex.data.json.GsonHolder
import kr.co.lantadex.data.observer.DataBus
import kr.co.lantadex.data.observer.DataResult
import kr.co.lantadex.data.retrofit.community.CommunityExecutor
import kr.co.lantadex.data.retrofit.service.community.CommentService
import kr.co.lantadex.ui.community.common.ItemNotFoundException

internal class CommentRepositoryImpl(private val api: CommentService) : CommentRepository {
    private val commentExecutor = CommunityExecutor(CommentResponse::class.java)

    /**
     * Builds the request from the cursor's page size and both cursors. It then rewraps the
     * converted comments with the same metaInfo so paging can continue.
     */
    override fun list(postId: Long, cursor: CursorPageRequest): CommentList = commentExecutor
        .list(api.list(postId, cursor.per, cursor.startCursor, cursor.endCursor))
        .run { CommentList(comments = list.map { it.toComment() }, metaInfo) }

    /**
     * The added event is broadcast only after a non-null response has been converted. A null
     * result skips the broadcast and throws ItemNotFoundException.
     */
    override fun create(postId: Long, commentRequest: CommentCreateRequest): Comment = commentExecutor
        .single(api.create(postId, commentRequest))
        ?.toComment()
        ?.also { DataBus.broadcast(DataResult.added(it)) }
        ?: throw ItemNotFoundException()

    /**
     * Follows the same pattern as create, but broadcasts an updated event carrying the converted
     * server copy.
     */
    override fun update(commentId: Long, commentRequest: CommentUpdateRequest): Comment = commentExecutor
        .single(api.update(commentId, commentRequest))
        ?.toComment()
        ?.also { DataBus.broadcast(DataResult.updated(it)) }
        ?: throw ItemNotFoundException()

    /**
     * The deletion is broadcast with the caller's own comment object, not a server response. The
     * broadcast runs only if the executor call returns instead of throwing.
     */
    override fun delete(comment: Comment) {
        commentExecutor.single(api.delete(comment.id))
        DataBus.broadcast(DataResult.deleted(comment))
    }

    /**
     * Uses execute rather than single because the reply is read as a reaction count, not a
     * comment. Its data element is parsed separately.
     */
    override fun react(commentId: Long, reactionType: ReactionType): ReactionCount? {
        val request = ReactionRequest(reactionType)
        val response = commentExecutor.execute(api.reactions(commentId, request))
        // A missing response and a missing data element both throw ItemNotFoundException.
        val element = response?.data ?: throw ItemNotFoundException()

        // The raw data element is turned into a ReactionCountResponse with the shared Gson
        // instance, then converted.
        return GsonHolder.gson.fromJson(element, ReactionCountResponse::class.java).toReactionCount()
    }

    override fun get(commentId: Long): Comment = commentExecutor
        .single(api.get(commentId))
        ?.toComment()
        ?: throw ItemNotFoundException()

    /**
     * The result of single is discarded, so a null body is not treated as an error here, unlike in
     * get.
     */
    override fun reports(commentId: Long, commentReportsRequest: CommentReportsRequest) {
        commentExecutor
            .single(api.reports(commentId, commentReportsRequest))
    }
}
