/*
 * Shows one picker item in a row by putting the item's title text into the row's text view.
 */
package kr.co.lantadex.ui.common.dialog.picker

import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.binding.StringPickerItemBinding

class PickerViewHolder<T:PickerItem>(private val binding: StringPickerItemBinding):RecyclerView.ViewHolder(binding.root) {
    fun bind(item: T) {
        binding.txtItem.text = item.toTitle()
    }
}
