/*
 * Shows another post's title in a row, with a border that can be hidden.
 */
package kr.co.lantadex.ui.community.post.detail.adapter.binder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.binding.CommunityPostDetailOtherPostBinding
import kr.co.lantadex.ui.community.post.IdTitleItem

class PostTitleViewHolder(private val binding: CommunityPostDetailOtherPostBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: IdTitleItem?, showBorder: Boolean) {
        // A null item sets the text to null, clearing any title left from a previous bind.
        binding.txtPostTitle.text = item?.title
        // GONE rather than INVISIBLE, so a hidden border takes no space.
        binding.border.visibility = if (showBorder) View.VISIBLE else View.GONE
    }
}
