/*
 * A comment-list callback that deliberately ignores every update it receives.
 */
package kr.co.lantadex.ui.community.post.detail.presenter

import kr.co.lantadex.ui.community.comment.CommentItem

internal object CommentsUpdatedNoOp : (List<CommentItem>) -> Unit {

    override fun invoke(it: List<CommentItem>) {
        // Intentionally empty.
    }
}
