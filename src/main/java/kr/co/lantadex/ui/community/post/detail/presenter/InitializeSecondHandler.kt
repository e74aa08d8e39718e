/*
 * Second initialization callback; like the first, it passes the member, which may be null, and the
 * comment items to the presenter's onLoadComments.
 */
package kr.co.lantadex.ui.community.post.detail.presenter

import kr.co.lantadex.data.entity.community.Member
import kr.co.lantadex.ui.community.comment.CommentItem

internal class InitializeSecondHandler(
    private val presenter: CommunityCommentsDetailPresenter
) : (Member?, List<CommentItem>) -> Unit {

    override fun invoke(member: Member?, comments: List<CommentItem>) {
        presenter.onLoadComments(member, comments)
    }
}
