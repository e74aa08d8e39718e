package kr.co.lantadex.data.helper.community

import kr.co.lantadex.data.entity.community.Board
import kr.co.lantadex.data.entity.community.Post
import kr.co.lantadex.data.helper.community.request.PostCreateRequest
import kr.co.lantadex.data.helper.community.request.PostUpdateRequest
import java.util.concurrent.ConcurrentHashMap

/**
 * The posts of one board. Reads and writes go to the server; the last known copy of each post is
 * kept so that a failed or empty read still finds it.
 */
class BoardPostStore(
    val board: Board,
    private val postHelper: PostContract = PostHelper(),
) {
    private val posts = ConcurrentHashMap<Long, Post>()

    operator fun get(postId: Long): Post? {
        return postHelper.get(postId)?.also { posts[postId] = it } ?: posts[postId]
    }

    fun create(request: PostCreateRequest): Post? {
        return postHelper.create(board, request)?.also { posts[it.id] = it }
    }

    /**
     * A post moved to another board leaves this board's copies.
     */
    fun update(post: Post, request: PostUpdateRequest): Post? {
        val updated = postHelper.update(post, request)
        posts.remove(post.id)
        if (updated != null && updated.boardId == board.id) {
            posts[updated.id] = updated
        }
        return updated
    }

    fun delete(post: Post) {
        postHelper.delete(post)
        posts.remove(post.id)
    }

    /** Drops the kept copies, so every post is read from the server again. */
    fun refresh() {
        posts.clear()
    }
}
