/*
 * Supplies the autocomplete list with at most one extra row, which offers to submit the typed
 * keyword as it is. Its row count and texts come from the shared presenter, and a click on the row
 * is handed to the given listener.
 */
package kr.co.lantadex.ui.expert.search.autocomplete

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kr.co.lantadex.ui.common.adapter.ItemBinder as AdapterBinder

class EmptyItemBinder(
        private val context: Context,
        private val presenter: AutocompletePresenter,
        private val listener: ExpertAutocompleteEmptyItemView.EmptyItemClickListener
) : AdapterBinder {

    // A single "input directly" row is shown while a keyword is entered
    override fun itemCount(): Int {
        return if (presenter.keyword.isEmpty()) 0 else 1
    }

    override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because createViewHolder only builds this view type.
        val view = holder.itemView as ExpertAutocompleteEmptyItemView
        view.bind(presenter.emptyGuide, presenter.keyword, listener)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = ExpertAutocompleteEmptyItemView(context)
        return EmptyItemViewHolder(view)
    }

    class EmptyItemViewHolder(view: ExpertAutocompleteEmptyItemView) : RecyclerView.ViewHolder(view)
}
