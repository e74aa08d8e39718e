/*
 * Builds one list adapter for the skill search screen from two binders. Both binders get the same
 * context and presenter, so the skill rows and the empty guide row read the same keyword and
 * results.
 */
package kr.co.lantadex.ui.expert.search.skill

import android.content.Context
import kr.co.lantadex.ui.common.adapter.BinderAdapter
import kr.co.lantadex.ui.expert.search.autocomplete.ExpertAutocompleteEmptyItemView

class SkillAdapter(
    context: Context,
    presenter: ExpertSearchSkillPresenter,
    itemClickListener: ExpertSearchSkillItemView.OnSkillClickListener,
    emptyItemClickListener: ExpertAutocompleteEmptyItemView.EmptyItemClickListener,
) : BinderAdapter() {

    init {
        // Skill rows are registered before the empty guide binder.
        addBinder(
            SkillItemBinder(
                context,
                presenter,
                itemClickListener
            )
        )

        addBinder(
            EmptyItemBinder(
                context,
                presenter,
                emptyItemClickListener
            )
        )
    }


}
