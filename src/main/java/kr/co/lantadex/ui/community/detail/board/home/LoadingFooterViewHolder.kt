/*
 * Holds the bottom row of the community home list: a full-width footer with a fixed height of
 * 94dp, whose progress bar shows or hides according to the LoadingItem it is bound to.
 */
package kr.co.lantadex.ui.community.detail.board.home

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.binding.EmptyFooterBinding
import kr.co.lantadex.util.decoration.ViewUtils

class LoadingFooterViewHolder(
    private val binding: EmptyFooterBinding
) : RecyclerView.ViewHolder(binding.root) {

    private val itemHeight: Int = ViewUtils.dpToPx(94)

    init {
        // Layout params are set here so that they are non-null, because bind casts
        // root.layoutParams to a non-null type and would fail otherwise.
        itemView.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils.dpToPx(94))
    }

    fun bind(model: CommunityHomeItem.LoadingItem) {
        val root = binding.root
        val layoutParams = root.layoutParams as ViewGroup.LayoutParams
        // The height is reapplied and the params are reassigned on every bind, so the root keeps
        // its fixed height.
        layoutParams.height = itemHeight
        root.layoutParams = layoutParams
        binding.progressBar.visibility = if (model.showLoading) View.VISIBLE else View.GONE
    }
}
