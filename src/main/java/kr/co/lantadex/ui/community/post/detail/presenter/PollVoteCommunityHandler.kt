/*
 * Receives a Community, stores it on the presenter, then calls votePoll, so the vote runs with
 * that community set.
 */
package kr.co.lantadex.ui.community.post.detail.presenter

import kr.co.lantadex.data.entity.community.Community

class PollVoteCommunityHandler(
    private val presenter: CommunityPostDetailPresenter
) :
    (Community) -> Unit {
    override fun invoke(community: Community) {
        with(presenter) {
            this.community = community
            votePoll()
        }
    }
}
