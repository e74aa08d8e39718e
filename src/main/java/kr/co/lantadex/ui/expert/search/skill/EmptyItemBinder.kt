/*
 * Supplies the empty-result guide row for the skill search list. It reports one row whenever the
 * presenter's keyword is non-empty and none otherwise, builds that row as an
 * ExpertAutocompleteEmptyItemView, and fills it with the presenter's guide text and current
 * keyword.
 */
package kr.co.lantadex.ui.expert.search.skill

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.ui.common.adapter.ItemBinder
import kr.co.lantadex.ui.expert.search.autocomplete.ExpertAutocompleteEmptyItemView

/**
 *    - 해당 키워드로 검색된 데이터가 없을때 바인드되는 클래스
 */
class EmptyItemBinder(
    private val context: Context,
    private val presenter: ExpertSearchSkillPresenter,
    private val emptyItemListener: ExpertAutocompleteEmptyItemView.EmptyItemClickListener
) : ItemBinder {

    override fun itemCount(): Int {
        // The count depends only on the keyword, not on how many skills were found: an empty
        // keyword gives 0 rows and any other keyword gives 1.
        return if (presenter.keyword.isEmpty()) {
            0
        } else {
            1
        }
    }

    override fun bind(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder.itemView as ExpertAutocompleteEmptyItemView).bind(
            presenter.getSearchEmptyGuide(),
            presenter.keyword,
            emptyItemListener
        )
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return EmptyItemViewHolder(ExpertAutocompleteEmptyItemView(this.context))
    }

    class EmptyItemViewHolder(view: ExpertAutocompleteEmptyItemView) : RecyclerView.ViewHolder(view)

}
