/*
 * Adapts a callback that receives a member and comment items into one that receives only the
 * items, discarding the member.
 */
package kr.co.lantadex.ui.community.post.detail.presenter

import kr.co.lantadex.data.entity.community.Member
import kr.co.lantadex.ui.community.comment.CommentItem

internal class CommentsLoadedForwarder(
    private val onCommentsLoaded: (List<CommentItem>) -> Unit
) : (Member?, List<CommentItem>) -> Unit {

    override fun invoke(member: Member?, commentItems: List<CommentItem>) {
        onCommentsLoaded(commentItems)
    }
}
