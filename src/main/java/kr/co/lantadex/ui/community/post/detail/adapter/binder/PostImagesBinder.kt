/*
 * Supplies the post-detail list with one row per post image. The images come from the presenter
 * and are read again on every count and every bind. Each row's click forwards to the presenter's
 * onClickContentBox.
 */
package kr.co.lantadex.ui.community.post.detail.adapter.binder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kr.co.lantadex.binding.CommunityPostDetailImageBinding
import kr.co.lantadex.ui.common.adapter.ItemBinder
import kr.co.lantadex.ui.community.post.detail.presenter.CommunityPostDetailPresenter

class PostImagesBinder(
    private val context: Context,
    private val presenter: CommunityPostDetailPresenter
) : ItemBinder {

    /**
     * The row count follows the presenter's list at call time. An empty list means this binder
     * contributes no rows.
     */
    override fun itemCount(): Int = presenter.getPostImages().size

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        val binding = CommunityPostDetailImageBinding.inflate(inflater, parent, false)
        // Image rows share the content-box click handler with the text rows.
        return PostImagesViewHolder(binding, presenter::onClickContentBox)
    }

    /**
     * The whole list is passed along with the position, so the holder can open the viewer at this
     * image among all of them.
     */
    override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PostImagesViewHolder).bind(presenter.getPostImages(), position)
    }
}
