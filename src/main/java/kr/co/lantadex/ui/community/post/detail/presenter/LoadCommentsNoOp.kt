/*
 * A comments-loaded callback that ignores both the member and the items, so the load causes no
 * reaction.
 */
package kr.co.lantadex.ui.community.post.detail.presenter

import kr.co.lantadex.data.entity.community.Member
import kr.co.lantadex.ui.community.comment.CommentItem

internal object LoadCommentsNoOp : (Member?, List<CommentItem>) -> Unit {

    override fun invoke(member: Member?, comments: List<CommentItem>) = Unit
}
