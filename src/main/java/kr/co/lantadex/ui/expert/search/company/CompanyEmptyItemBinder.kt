/*
 * Supplies the single guide row of the company search list, built from the presenter's current
 * keyword and guide text. It reads the presenter on every count and bind, so it reflects each
 * notifyDataSetChanged.
 */
package kr.co.lantadex.ui.expert.search.company

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.ui.common.adapter.ItemBinder
import kr.co.lantadex.ui.expert.search.autocomplete.ExpertAutocompleteEmptyItemView

class CompanyEmptyItemBinder(
    private val context: Context,
    private val presenter: ExpertSearchCompanyPresenter,
    private val listener: ExpertAutocompleteEmptyItemView.EmptyItemClickListener
)  : ItemBinder {

    /**
     * Depends only on the keyword, not on the results, so with keyword "ab" the row counts as 1
     * even when companies were found; with "" it is 0.
     */
    override fun itemCount(): Int {
        return if (presenter.keyword.isNotEmpty()) {
            1
        } else {
            0
        }
    }

    /**
     * The position is ignored because there is at most one row; the cast holds because
     * createViewHolder wraps this exact view type.
     */
    override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as ExpertAutocompleteEmptyItemView).bind(
            presenter.getEmptyGuide(),
            presenter.keyword,
            listener
        )
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = ExpertAutocompleteEmptyItemView(context)
        return EmptyItemViewHolder(view)
    }

    class EmptyItemViewHolder(view: ExpertAutocompleteEmptyItemView): RecyclerView.ViewHolder(view)
}
