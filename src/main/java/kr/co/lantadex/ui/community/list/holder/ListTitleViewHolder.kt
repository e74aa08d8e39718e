/*
 * Shows a category title row by handing the item's left and right values to the list title view's
 * two arguments. Both are replaced on every bind.
 */
package kr.co.lantadex.ui.community.list.holder

import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.binding.CommunityCategoryTitleItemBinding
import kr.co.lantadex.ui.community.list.item.CategoryTitleItem

class ListTitleViewHolder(private val binding: CommunityCategoryTitleItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: CategoryTitleItem) {
        binding.viewListTitle.leftArgument = item.left
        binding.viewListTitle.rightArgument = item.right
    }
}
