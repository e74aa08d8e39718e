/*
 * Runs post calls against the PostService from CommunityApiFactory, sending each through one
 * CommunityExecutor typed for PostResponse and converting responses with toPost. Get, create,
 * update and delete also broadcast a DataResult on DataBus, so observers receive the affected
 * post. Create and update throw ItemNotFoundException when no post comes back. React parses the
 * raw data field of the response into ReactionCount with the shared Gson.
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
import kr.co.lantadex.data.entity.community.api.request.ReactionRequest
import kr.co.lantadex.data.entity.community.api.response.PostResponse
import kr.co.lantadex.data.helper.CursorPageRequest
import kr.co.lantadex.data.json.GsonHolder
import kr.co.lantadex.data.observer.DataBus
import kr.co.lantadex.data.observer.DataResult
import kr.co.lantadex.data.retrofit.community.CommunityExecutor
import kr.co.lantadex.data.retrofit.factory.CommunityApiFactory
import kr.co.lantadex.data.retrofit.service.community.PostService
import kr.co.lantadex.ui.community.common.ItemNotFoundException

class PostHelper : PostContract {
    private val api: PostService = CommunityApiFactory.getInstance(PostService::class.java)
    private val postExecutor = CommunityExecutor<PostResponse>(PostResponse::class.java)

    /**
     * Returns a non-null PostList even though the contract allows null. An empty page becomes an
     * empty posts list, still carrying that page's metaInfo.
     */
    override fun list(
        board: Board,
        cursor: CursorPageRequest,
    ): PostList {
        // The cursor fields are passed unchanged, so a null per is sent as null here, unlike
        // getCommunityPosts, which substitutes 8.
        val call = api.list(
            boardId = board.id,
            per = cursor.per,
            startCursor = cursor.startCursor,
            endCursor = cursor.endCursor
        )
        val resultList = postExecutor.list(call)
        val list = resultList.list.takeIf { it.isNotEmpty() }
            ?.map { it.toPost() } ?: emptyList()
        return PostList(
            posts = list,
            metaInfo = resultList.metaInfo,
        )
    }

    /**
     * singleWithMetaInfo returns a pair of the parsed body and its meta info. Only this method
     * hands the meta info into toPost.
     */
    override fun get(id: Long): Post? {
        val call = api.get(postId = id)
        val responseWithMetaInfo =
            postExecutor.singleWithMetaInfo(call)
        val metaInfo = responseWithMetaInfo.second
        // The updated broadcast runs only when a post was returned, so a null body broadcasts
        // nothing and returns null.
        return responseWithMetaInfo.first?.toPost(metaInfo)
            ?.apply { DataBus.broadcast(DataResult.updated(this)) }
    }

    override fun create(
        board: Board,
        createRequest: PostCreateRequest,
    ): Post? {
        val call = api.create(
            board.id,
            createRequest.toParts()
        )
        // Order is convert, broadcast added, then return. A null body skips the broadcast and
        // throws ItemNotFoundException, so this never returns null despite the nullable type.
        return postExecutor.single(call)?.toPost()
            ?.also { DataBus.broadcast(DataResult.added(it)) }
            ?: throw ItemNotFoundException()
    }

    override fun update(
        post: Post,
        updateRequest: PostUpdateRequest,
    ): Post? {
        val call = api.update(
            post.id,
            updateRequest.toParts()
        )
        // Works like create, but broadcasts updated instead of added.
        return postExecutor.single(call)?.toPost()
            ?.also { DataBus.broadcast(DataResult.updated(it)) }
            ?: throw ItemNotFoundException()
    }

    override fun delete(post: Post) {
        val call = api.delete(post.id)
        // The response body is ignored. If single throws, the deleted broadcast below is never
        // sent.
        postExecutor.single(call)
        // Broadcasts the Post that was passed in, not one read back from the server.
        DataBus.broadcast(DataResult.deleted(post))
    }

    override fun getCommunityPosts(
        communityId: Long,
        cursor: CursorPageRequest,
    ): PostList {
        // Example: per = null sends per = 8, while per = 20 sends 20.
        val call = api.list(
            communityId = communityId,
            // Defaults to 8 items per page when no page size is given
            per = if (cursor.per != null) {
                cursor.per
            } else {
                8
            },
            startCursor = cursor.startCursor,
            endCursor = cursor.endCursor,
        )
        val resultList = postExecutor.list(call)
        val list = resultList.list.takeIf { it.isNotEmpty() }
            ?.map { it.toPost() } ?: emptyList()
        return PostList(
            posts = list,
            metaInfo = resultList.metaInfo,
        )
    }

    /**
     * The declared return type is non-null, narrowing the contract's nullable ReactionCount.
     */
    override fun react(
        postId: Long,
        reactionType: ReactionType,
    ): ReactionCount {
        val call = api.reactions(
            postId = postId,
            request = ReactionRequest(
                reactionType = reactionType
            )
        )
        // execute returns the raw response whose data field is parsed below. A null response or
        // null data throws ItemNotFoundException.
        val data = postExecutor.execute(call)?.data
            ?: throw ItemNotFoundException()
        // Gson maps the data element straight to ReactionCount, bypassing the executor's
        // PostResponse type.
        return GsonHolder.gson.fromJson(data, ReactionCount::class.java)
    }

    override fun reportViewLogs(postId: Long) {
        // The result of execute is discarded; only a thrown exception reaches the caller.
        postExecutor.execute(call = api.reportViewLogs(postId = postId))
    }

    override fun reports(postId: Long, postReportsRequest: CategoryRequest) {
        val call = api.reports(postId = postId, request = postReportsRequest)
        postExecutor.execute(call = call)
    }
}
