/*
 * A callback object that, when a Nickname arrives, has the presenter update the toolbar subtitle
 * using the post, expert profile and insight communities captured at construction.
 */
package kr.co.lantadex.ui.community.post.create.presenter

import kr.co.lantadex.data.entity.community.InsightCommunity
import kr.co.lantadex.data.entity.community.Nickname
import kr.co.lantadex.data.entity.community.Post
import kr.co.lantadex.data.entity.expert.ExpertProfile

internal class NicknameLoadedAction(val presenter: CommunityPostCreatePresenter, val post: Post, val expertProfile: ExpertProfile, val insightCommunities: List<InsightCommunity>): (Nickname) -> Unit {
    override operator fun invoke(nickname: Nickname) {
        presenter.updateToolbarSubtitle(post, expertProfile, nickname, insightCommunities)
    }
}
