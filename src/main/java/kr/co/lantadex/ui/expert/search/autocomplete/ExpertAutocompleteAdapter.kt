/*
 * Combines the suggestion rows and the direct-input row into one list by registering two binders,
 * in this order, that both read the same presenter and report clicks to the caller's listeners.
 */
package kr.co.lantadex.ui.expert.search.autocomplete

import android.content.Context

import kr.co.lantadex.ui.common.adapter.BinderAdapter

class ExpertAutocompleteAdapter(
        context: Context,
        presenter: AutocompletePresenter,
        itemClickListener: ExpertAutocompleteItemView.ItemClickListener,
        emptyItemClickListener: ExpertAutocompleteEmptyItemView.EmptyItemClickListener
) : BinderAdapter() {

    init {
        addBinder(ItemBinder(context, presenter, itemClickListener))
        addBinder(EmptyItemBinder(context, presenter, emptyItemClickListener))
    }
}
