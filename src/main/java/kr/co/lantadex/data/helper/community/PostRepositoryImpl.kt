/*
 * Fetches posts from the best post service for the given id and maps each response item to a Post.
 * The id is passed through without checks.
 */
package kr.co.lantadex.data.helper.community

import kr.co.lantadex.data.entity.community.Post
import kr.co.lantadex.data.entity.community.api.response.PostResponse
import kr.co.lantadex.data.retrofit.community.CommunityExecutor
import kr.co.lantadex.data.retrofit.service.community.BestPostService

internal class PostRepositoryImpl(
    private val api: BestPostService
) : PostRepository {
    private val executor = CommunityExecutor(PostResponse::class.java)

    override fun list(id: Long): List<Post> = executor
        .list(api.list(id))
        .list
        .map { it.toPost() }
}
