/*
 * Shows a list of SharebookCard items as RecyclerView rows. Each row is a new
 * SharebookSubCardItemView inside a plain holder, and BaseListAdapter supplies both the item
 * storage and the shared click listener.
 */
package kr.co.lantadex.ui.teams.teambook.stack.detail.subcards

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.data.entity.card.SharebookCard
import kr.co.lantadex.ui.base.adapter.BaseListAdapter

class SharebookSubCardAdapter : BaseListAdapter<SharebookCard>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = SharebookSubCardItemView(parent.context)
        return SharebookSubCardViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast works because onCreateViewHolder only ever creates this view type. The listener
        // is set again on every bind, so a recycled row takes up the adapter's current listener.
        val view = (holder.itemView as SharebookSubCardItemView)
        view.bind(getItem(position))
        view.setOnClickItemListener(onClickItemListener)
    }

    class SharebookSubCardViewHolder(itemView: SharebookSubCardItemView) : RecyclerView.ViewHolder(itemView)
}
