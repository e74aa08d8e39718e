/*
 * Generic adapter that shows PickerItem rows through PickerViewHolder and reports the tapped item
 * through onClickItem.
 */
package kr.co.lantadex.ui.common.dialog.picker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.binding.StringPickerItemBinding
import kr.co.lantadex.ui.base.adapter.BaseListAdapter

class PickerListAdapter<T : PickerItem> : BaseListAdapter<T>() {

    var onClickItem: ((T) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            StringPickerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val pickerViewHolder = PickerViewHolder<T>(binding)

        // Each holder gets its listener only once, and the listener looks up the item by the
        // holder's current adapterPosition at tap time, so it follows the row after rebinding or
        // list changes.
        pickerViewHolder.itemView.setOnClickListener {
            onClickItem?.invoke(getItem(pickerViewHolder.adapterPosition))
        }
        return pickerViewHolder
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? PickerViewHolder<T>)?.bind(getItem(position))
    }
}
