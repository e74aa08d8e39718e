/*
 * Feeds check bottom-sheet items into RecyclerView rows. Each row is a new
 * BaseCheckBottomSheetItemView built from the adapter's context, and binding copies an item's
 * icon, title and click listener onto it.
 */
package kr.co.lantadex.ui.base.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.ui.base.view.BaseCheckBottomSheetItem
import kr.co.lantadex.ui.base.view.BaseCheckBottomSheetItemView

class BottomSheetItemAdapter(private val context: Context) : BaseListAdapter<BaseCheckBottomSheetItem>() {
    class BottomSheetItemViewHolder(view: BaseCheckBottomSheetItemView) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = BaseCheckBottomSheetItemView(context)

        return BottomSheetItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        val itemView = (holder.itemView as BaseCheckBottomSheetItemView)
        itemView.bind(item.icon, item.title)
        // The listener is set on every bind, so a recycled view takes the current item's listener.
        itemView.setOnClickListener(item.onItemClickListener)
    }
}
