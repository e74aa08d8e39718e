/*
 * Fills a job category selection row with the item's title, subtitle and button label. Only text
 * is set here, and this holder attaches no click listener to the button.
 */
package kr.co.lantadex.ui.community.list.holder

import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.binding.ViewSelectJobCategoryItemBinding
import kr.co.lantadex.ui.community.list.item.SelectJobCategoryItem

class SelectJobCategoryViewHolder(private val binding: ViewSelectJobCategoryItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(selectJobCategoryItem: SelectJobCategoryItem) = with(binding) {
        txtTitle.text = selectJobCategoryItem.title
        txtSubTitle.text = selectJobCategoryItem.subTitle
        btnSelectJob.text = selectJobCategoryItem.buttonTitle
    }
}
