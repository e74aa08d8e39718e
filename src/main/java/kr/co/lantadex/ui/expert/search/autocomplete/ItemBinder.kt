/*
 * Provides the suggestion rows of the autocomplete list. Row count and data come from the
 * presenter, and each row is drawn with the presenter's current keyword, so highlighting follows
 * the text that was typed.
 */
package kr.co.lantadex.ui.expert.search.autocomplete

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kr.co.lantadex.ui.common.adapter.ItemBinder as AdapterBinder

class ItemBinder(
        private val context: Context,
        private val presenter: AutocompletePresenter,
        private val listener: ExpertAutocompleteItemView.ItemClickListener
) : AdapterBinder {

    override fun itemCount(): Int {
        return presenter.getItemCount()
    }

    override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because createViewHolder only builds ExpertAutocompleteItemView.
        val view = holder.itemView as ExpertAutocompleteItemView
        view.bind(presenter.getItem(position), presenter.keyword, listener)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = ExpertAutocompleteItemView(context)
        return ItemViewHolder(view)
    }

    class ItemViewHolder(view: ExpertAutocompleteItemView) : RecyclerView.ViewHolder(view)
}
