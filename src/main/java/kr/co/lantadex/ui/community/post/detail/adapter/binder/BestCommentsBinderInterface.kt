/*
 * Contract for reading a best comment by position and getting the best-comment count.
 */
package kr.co.lantadex.ui.community.post.detail.adapter.binder

import kr.co.lantadex.ui.community.comment.CommentItem

interface BestCommentsBinderInterface {
    fun getBestCommentItem(position: Int): CommentItem?
    val bestCommentsSize: Int
}
