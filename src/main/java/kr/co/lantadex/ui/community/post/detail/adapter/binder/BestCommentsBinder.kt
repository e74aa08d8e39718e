/*
 * Supplies the header row for the best-comments section. It is counted as one row only while the
 * presenter reports at least one best comment. Its layout is inflated once and has nothing to
 * bind.
 */
package kr.co.lantadex.ui.community.post.detail.adapter.binder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kr.co.lantadex.binding.CommunityBestCommentTitleItemBinding
import kr.co.lantadex.ui.common.adapter.ItemBinder
import kr.co.lantadex.ui.community.post.detail.presenter.CommunityPostDetailPresenter

class BestCommentsBinder (
    private val presenter: CommunityPostDetailPresenter
): ItemBinder {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = BestCommentsViewHolder(
        CommunityBestCommentTitleItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
    )

    override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
    }

    /**
     * For example, a bestCommentsSize of 0 gives no row, and 3 gives one row.
     */
    override fun itemCount(): Int = if (presenter.bestCommentsSize > 0) 1 else 0
}
