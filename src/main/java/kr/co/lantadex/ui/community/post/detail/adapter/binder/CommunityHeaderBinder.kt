/*
 * Builds the single header row of a post-detail list. It inflates the location layout and sends
 * taps on the community and board names to the presenter. Each bind fills the row from the
 * presenter's getters. Listeners are attached once when the holder is created, so a recycled
 * holder keeps them without being wired again.
 */
package kr.co.lantadex.ui.community.post.detail.adapter.binder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.binding.CommunityPostDetailLocationBinding
import kr.co.lantadex.ui.common.adapter.ItemBinder
import kr.co.lantadex.ui.community.post.detail.presenter.CommunityPostDetailPresenter

class CommunityHeaderBinder(
    private val context: Context,
    private val presenter: CommunityPostDetailPresenter
) : ItemBinder {

    /**
     * The count is a constant 1 and does not depend on presenter state.
     */
    override fun itemCount(): Int = 1

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = CommunityPostDetailLocationBinding.inflate(LayoutInflater.from(context), parent, false)
        val holder = CommunityHeaderViewHolder(binding)
        holder.binding.txtCommunityName.setOnClickListener(::onCommunityNameClick)
        holder.binding.txtBoardName.setOnClickListener(::onBoardNameClick)
        return holder
    }

    private fun onCommunityNameClick(view: View) {
        presenter.onClickCommunityName()
    }

    private fun onBoardNameClick(view: View) {
        presenter.onClickBoardName()
    }

    /**
     * The safe cast skips a holder of any other type without error. The name, board name and color
     * resource are read from the presenter again on every bind, so they always reflect its current
     * values.
     */
    override fun bind(holder: RecyclerView.ViewHolder, index: Int) {
        (holder as? CommunityHeaderViewHolder)?.bind(presenter.getCommunityName(), presenter.getCommunityBoardName(), presenter.getCommunityTypeTextColorResourceId())
    }
}
