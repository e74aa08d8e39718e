/*
 * Item binder that renders fill requests in a binder-based list. It reads the item count and each
 * item from FillRequestListPresenter and draws each item into a FillRequestItemView built in code.
 */
package kr.co.lantadex.ui.career.request

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.ui.common.adapter.ItemBinder

class FillRequestAdapter(
    private val context: Context,
    private val presenter: FillRequestListPresenter
) : ItemBinder {
    override fun itemCount(): Int
        = presenter.getItemCount()

    override fun bind(holder: RecyclerView.ViewHolder, index: Int) {
        // The cast holds for holders made by createViewHolder below, which always wraps a
        // FillRequestItemView.
        val itemView  = holder.itemView as FillRequestItemView
        itemView.bind(presenter.getItem(index))
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val itemView  = FillRequestItemView(context)
        return FillRequestViewHolder(itemView)
    }

    class FillRequestViewHolder(view: FillRequestItemView) : RecyclerView.ViewHolder(view)
}
