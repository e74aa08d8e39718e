/*
 * Receives a Community, stores it on the presenter, then calls reactPost with the reaction type
 * fixed at construction, so the assignment always precedes the reaction.
 */
package kr.co.lantadex.ui.community.post.detail.presenter

import kr.co.lantadex.data.entity.community.Community
import kr.co.lantadex.data.entity.community.ReactionType

class PostReactionCommunityHandler(
    private val presenter: CommunityPostDetailPresenter,
    private val reactionType: ReactionType
) : (Community) -> Unit {
    override fun invoke(community: Community) {
        with(presenter) {
            this.community = community
            reactPost(reactionType)
        }
    }
}
