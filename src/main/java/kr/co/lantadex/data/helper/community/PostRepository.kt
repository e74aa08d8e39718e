/*
 * Declares fetching a list of posts for a given id.
 */
package kr.co.lantadex.data.helper.community

import kr.co.lantadex.data.entity.community.Post

interface PostRepository {
    fun list(id: Long): List<Post>
}
