/*
 * Shows a single "no results" row for the skill search list, with the presenter's empty-search
 * guide and current keyword, and passes taps to the given listener. It keeps no state of its own
 * and reads the keyword from the presenter on every count and bind.
 */
package kr.co.lantadex.ui.expert.update.extra

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.ui.common.adapter.ItemBinder
import kr.co.lantadex.ui.expert.search.autocomplete.ExpertAutocompleteEmptyItemView

class AutocompleteEmptyAdapter(
    private val context: Context,
    private val presenter: ExpertSkillPresenter,
    private val listener: ExpertAutocompleteEmptyItemView.EmptyItemClickListener
) : ItemBinder {
  override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
    return AutocompleteEmptyViewHolder(ExpertAutocompleteEmptyItemView(context))
  }

  /**
   * For example, a null or "" keyword gives 0 rows, while " " gives 1, because blank keywords are
   * not excluded here.
   */
  override fun itemCount() = if (presenter.keyword.isNullOrEmpty()) 0 else 1

  override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
    (holder.itemView as ExpertAutocompleteEmptyItemView).bind(
        guide = presenter.getSearchEmptyGuide(),
        keyword = presenter.keyword,
        listener = listener
    )
  }

  private class AutocompleteEmptyViewHolder(view: ExpertAutocompleteEmptyItemView) :
      RecyclerView.ViewHolder(view)

}
