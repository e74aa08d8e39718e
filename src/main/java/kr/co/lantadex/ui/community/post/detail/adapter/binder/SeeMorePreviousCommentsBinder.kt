/*
 * Shows one tappable row for earlier comments while the presenter's visibility flag is true. A tap
 * anywhere on the row is forwarded to the presenter. There is nothing to bind per position.
 */
package kr.co.lantadex.ui.community.post.detail.adapter.binder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kr.co.lantadex.binding.CommunityCommentSeeMorePreviousItemBinding
import kr.co.lantadex.ui.common.adapter.ItemBinder
import kr.co.lantadex.ui.community.post.detail.presenter.CommunityPostDetailPresenter

class SeeMorePreviousCommentsBinder (
    private val context: Context,
    private val presenter: CommunityPostDetailPresenter
): ItemBinder {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = SeeMorePreviousCommentsViewHolder(
        CommunityCommentSeeMorePreviousItemBinding.inflate(LayoutInflater.from(context), parent, false)
    ).apply {
        // The whole item view is the touch target, and it is wired once when the holder is
        // created.
        itemView.setOnClickListener {
            presenter.onClickSeeMorePreviousComments()
        }
    }

    override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
    }

    /**
     * The row count follows the presenter flag: true gives 1 and false gives 0.
     */
    override fun itemCount(): Int = if (presenter.seeMorePreviousCommentsVisibility) 1 else 0

}
