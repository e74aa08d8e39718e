/*
 * Shows a community name row by passing the item's left and right arguments to the rdsListItem
 * view. The binding is public, so callers can reach its views.
 */
package kr.co.lantadex.ui.community.list.holder

import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.binding.CommunityNameItemBinding
import kr.co.lantadex.ui.community.list.item.CommunityNameItem

class RdsListItemViewHolder(val binding: CommunityNameItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: CommunityNameItem) = with(binding) {
        rdsListItem.leftArgument = item.leftArgument
        rdsListItem.rightArgument = item.rightArgument
    }


}
