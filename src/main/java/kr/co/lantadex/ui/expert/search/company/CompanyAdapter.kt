/*
 * Registers two binders that share one presenter: the company result rows, and the empty-guide row
 * that is shown while a keyword is set.
 */
package kr.co.lantadex.ui.expert.search.company

import android.content.Context
import kr.co.lantadex.ui.common.adapter.BinderAdapter
import kr.co.lantadex.ui.expert.search.autocomplete.ExpertAutocompleteEmptyItemView

class CompanyAdapter(
    context: Context,
    presenter: ExpertSearchCompanyPresenter,
    itemClickListener: ExpertSearchCompanyItemView.ItemClickListener,
    emptyItemClickListener: ExpertAutocompleteEmptyItemView.EmptyItemClickListener
) : BinderAdapter() {

    init {
        // The result-row binder is added before the empty-guide binder, so the two are registered
        // in that order.
        addBinder(CompanyItemBinder(context, presenter, itemClickListener))
        addBinder(CompanyEmptyItemBinder(context, presenter, emptyItemClickListener))
    }
}
