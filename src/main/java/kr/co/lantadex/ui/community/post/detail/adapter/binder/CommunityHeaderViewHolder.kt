/*
 * Holds the header row's views and writes the community name, its color resource and the optional
 * board name into them.
 */
package kr.co.lantadex.ui.community.post.detail.adapter.binder

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.binding.CommunityPostDetailLocationBinding

class CommunityHeaderViewHolder(
    val binding: CommunityPostDetailLocationBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(communityName: String, boardName: String?, @ColorRes textColor: Int) {
        binding.txtCommunityName.text = communityName
        binding.txtCommunityName.setTextColor(ContextCompat.getColor(itemView.context, textColor))
        // A null board name hides the label and it takes no space. The text is set only when a
        // name is present, so a hidden label keeps its old text.
        binding.txtBoardName.isGone = (boardName == null)
        if (boardName != null)
            binding.txtBoardName.text = boardName
    }
}
