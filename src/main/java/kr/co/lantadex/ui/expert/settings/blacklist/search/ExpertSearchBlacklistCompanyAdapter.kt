/*
 * A RecyclerView adapter that keeps no items of its own. The row count and each item come from the
 * shared BlacklistSearchAdapter, so whoever changes that object must call notifyDataSetChanged.
 * Every row is an ExpertSearchBlacklistCompanyItemView wired to the same click listener and bound
 * with the current search text.
 */
package kr.co.lantadex.ui.expert.settings.blacklist.search

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class ExpertSearchBlacklistCompanyAdapter(private val context: Context,
                                          private val presenter: BlacklistSearchAdapter,
                                          private val itemListener: ExpertSearchBlacklistCompanyItemView.OnItemClickListener)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Takes effect only when rows are next bound; setting it alone does not refresh visible rows.
     */
    var searchText: String = ""

    class ItemViewHolder(view: ExpertSearchBlacklistCompanyItemView) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ExpertSearchBlacklistCompanyItemView(context, itemListener)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only this item view type.
        val item = presenter.getItem(position)
        (holder.itemView as ExpertSearchBlacklistCompanyItemView).bind(item, searchText)
    }

    override fun getItemCount(): Int {
        return presenter.getItemCount()
    }

}
