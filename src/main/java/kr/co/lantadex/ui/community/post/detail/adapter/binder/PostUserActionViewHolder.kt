/*
 * Wraps the user-action row. On each bind it pushes the current reaction and count into its
 * UserActionView through updateReaction and sets nothing else.
 */
package kr.co.lantadex.ui.community.post.detail.adapter.binder

import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.binding.CommunityPostDetailUserActionsBinding
import kr.co.lantadex.data.entity.community.ReactionType

class PostUserActionViewHolder(private val binding: CommunityPostDetailUserActionsBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(myReactionType: ReactionType, reactionCount: Int) {
        binding.viewUserAction.updateReaction(
            myReactionType = myReactionType,
            reactionCount = reactionCount
        )
    }
}
