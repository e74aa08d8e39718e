package kr.co.lantadex.ui.community.post.detail.presenter

import kr.co.lantadex.data.entity.community.Comment
import kr.co.lantadex.data.entity.community.Nickname
import kr.co.lantadex.data.entity.community.isPublic

/**
 * Nickname is stored before the reload; the flag is true only when the new comment isn't public.
 */
internal class CreateCommentNicknameHandler(
    private val presenter: CommunityCommentsDetailPresenter,
    private val createdComment: Comment
) : (Nickname) -> Unit {

    override fun invoke(nickname: Nickname) {
        presenter.nickname = nickname
        presenter.loadComments(presenter.community.id, !createdComment.isPublic())
    }
}
