/*
 * Completion callback for a nickname lookup after a comment is created: it puts the result on the
 * presenter and reloads the comments under the presenter's commentParentId.
 */
package kr.co.lantadex.ui.community.post.detail.presenter

import kr.co.lantadex.data.entity.community.Comment
import kr.co.lantadex.data.entity.community.Nickname

/**
 * Nickname is stored before the thread is reloaded.
 */
internal class CreateCommentNicknameHandler(
    private val presenter: CommunityCommentsDetailPresenter,
    private val createdComment: Comment
) : (Nickname) -> Unit {

    override fun invoke(nickname: Nickname) {
        presenter.nickname = nickname
        presenter.loadComments(presenter.commentParentId)
    }
}
