/*
 * Declares fetching the best comments for one post by its id.
 */
package kr.co.lantadex.data.helper.community

import kr.co.lantadex.data.helper.community.lists.BestCommentList

interface PostDetailRepository {
    fun list(postId: Long): BestCommentList
}
