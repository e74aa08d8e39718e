/*
 * Supplies the single reaction-and-share row of a post. The view is set up once in
 * createViewHolder with the clickable flag, the current reaction and count, and a listener that
 * forwards taps to the constructor callbacks. bind later refreshes only the reaction and the
 * count.
 */
package kr.co.lantadex.ui.community.post.detail.adapter.binder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.binding.CommunityPostDetailUserActionsBinding
import kr.co.lantadex.data.entity.community.ReactionType
import kr.co.lantadex.ui.common.adapter.ItemBinder
import kr.co.lantadex.ui.community.post.detail.view.UserActionView

class PostUserActionBinder(
    private val context: Context,
    private val postUserActionsInterface: PostUserActionsInterface,
    private val onClickPostReaction: (ReactionType) -> Unit,
    private val onClickPostShare: () -> Unit,
) : ItemBinder {

    /**
     * Rereads reactionType and reactionCount on each bind, so a changed reaction shows without
     * recreating the view.
     */
    override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? PostUserActionViewHolder)?.bind(
            myReactionType = postUserActionsInterface.reactionType,
            reactionCount = postUserActionsInterface.reactionCount,
        )
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val bind =
            CommunityPostDetailUserActionsBinding.inflate(LayoutInflater.from(context), parent, false)
        // active is read only here, so a later change to it reaches the view only when a new
        // holder is created.
        bind.viewUserAction.initialize(
            clickable = postUserActionsInterface.active,
            myReactionType = postUserActionsInterface.reactionType,
            reactionCount = postUserActionsInterface.reactionCount,
            listener = object : UserActionView.UserActionListener {

                override fun onClickPostReaction(reactionType: ReactionType) {
                    // The label is required, because an unqualified call would resolve to this
                    // override itself and recurse.
                    this@PostUserActionBinder.onClickPostReaction(reactionType)
                }

                override fun onClickPostShare() {
                    this@PostUserActionBinder.onClickPostShare()
                }

            },
        )
        return PostUserActionViewHolder(bind)
    }

    override fun itemCount(): Int = 1
}
