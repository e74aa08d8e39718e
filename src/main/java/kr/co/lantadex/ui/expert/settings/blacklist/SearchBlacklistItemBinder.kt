/*
 * Turns the presenter's loaded blacklist entries into rows. The count and the entries are read
 * from the presenter on every call, so rows show whatever load, loadFirst, addAll or delete last
 * left in its list. Every row view gets the shared delete listener.
 */
package kr.co.lantadex.ui.expert.settings.blacklist

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.ui.common.adapter.ItemBinder

class SearchBlacklistItemBinder(private val context: Context,
                                private val presenter: SearchBlacklistPresenter,
                                private val itemListener: ExpertSearchBlacklistItemView.DeleteListener) : ItemBinder {

    override fun itemCount() = presenter.getItemCount()

    override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
        val itemView = holder.itemView as ExpertSearchBlacklistItemView
        // position is local to this binder; getItem throws if it reaches the current entry count.
        itemView.bindBlackListItem(presenter.getItem(position))
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ItemHolder(ExpertSearchBlacklistItemView(context, itemListener))
    }

    private class ItemHolder(view: ExpertSearchBlacklistItemView) : RecyclerView.ViewHolder(view)
}
