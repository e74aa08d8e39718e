/*
 * Declares blocking a user identified through a post id or a comment id.
 */
package kr.co.lantadex.data.helper.community

interface UserBlockRepository {
    fun userBlock(postId: Long?, commentId: Long?)
}
