/*
 * Combines two binders in one list adapter: one for skill search results and one for the empty
 * autocomplete row. Both are driven by the same ExpertSkillPresenter, and each gets its own click
 * listener.
 */
package kr.co.lantadex.ui.expert.update.extra

import android.content.Context
import kr.co.lantadex.ui.common.adapter.BinderAdapter
import kr.co.lantadex.ui.expert.search.autocomplete.ExpertAutocompleteEmptyItemView
import kr.co.lantadex.ui.expert.search.skill.ExpertSearchSkillItemView

class ExpertSearchResultAdapter(context: Context,
                                presenter: ExpertSkillPresenter,
                                itemClickListener: ExpertSearchSkillItemView.OnSkillClickListener,
                                emptyItemClickListener: ExpertAutocompleteEmptyItemView.EmptyItemClickListener) : BinderAdapter() {
    init {
        addBinder(SearchSkillAdapter(context, presenter, itemClickListener))
        addBinder(AutocompleteEmptyAdapter(context, presenter, emptyItemClickListener))
    }
}
