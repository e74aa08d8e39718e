/*
 * Builds the comment header row, which is always present. At creation it wires the two sort
 * buttons and the whole-row tap to the presenter. On each bind it pushes the presenter's current
 * comment-count text and sort visibility into the view holder.
 */
package kr.co.lantadex.ui.community.post.detail.adapter.binder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kr.co.lantadex.binding.CommunityCommentTitleItemBinding
import kr.co.lantadex.ui.common.adapter.ItemBinder
import kr.co.lantadex.ui.community.post.detail.presenter.CommunityPostDetailPresenter

class CommentSortingBinder (
    private val context: Context,
    private val presenter: CommunityPostDetailPresenter
): ItemBinder {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = CommentSortingViewHolder(
        CommunityCommentTitleItemBinding.inflate(LayoutInflater.from(context), parent, false),
        presenter::onClickSortingRegistration,
        presenter::onClickSortingLatest
    ).apply {
        // Set once when the holder is created, so recycled holders keep this listener without any
        // work in bind.
        binding.root.setOnClickListener {
            presenter.onClickContentBox()
        }
    }

    override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? CommentSortingViewHolder)?.bind(presenter.getCommentTotalCount(), presenter.getSortingVisibility())
    }

    /**
     * Always exactly one row, whatever the comment count is.
     */
    override fun itemCount(): Int = 1
}
