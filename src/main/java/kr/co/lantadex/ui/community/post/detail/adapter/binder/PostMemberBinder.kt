/*
 * Supplies the post-detail list with exactly one row showing the post's title, description and
 * author profile. Bind data comes from presenter.postItem. The row click and the profile click are
 * forwarded to two different presenter methods.
 */
package kr.co.lantadex.ui.community.post.detail.adapter.binder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kr.co.lantadex.binding.CommunityPostDetailDescriptionBinding
import kr.co.lantadex.ui.common.adapter.ItemBinder
import kr.co.lantadex.ui.community.post.detail.presenter.CommunityPostDetailPresenter

class PostMemberBinder(
    private val context: Context,
    private val presenter: CommunityPostDetailPresenter
) : ItemBinder {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        val binding = CommunityPostDetailDescriptionBinding.inflate(inflater, parent, false)
        // The profile's own tap goes to onClickPostMember, while a tap elsewhere on the row goes
        // to onClickContentBox.
        return PostMemberViewHolder(binding, presenter::onClickContentBox, presenter::onClickPostMember)
    }

    override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PostMemberViewHolder -> holder.bind(presenter.postItem)
        }
    }

    /**
     * There is always a single header row per post.
     */
    override fun itemCount(): Int = 1
}
