/*
 * Binds the presenter's search results as rows, each showing the skill, the current keyword and
 * whether that name is already selected. Taps go to the given listener. The row count and contents
 * are read from the presenter on every call, so a row reflects searchedSkills only once it is
 * redrawn.
 */
package kr.co.lantadex.ui.expert.update.extra

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.ui.common.adapter.ItemBinder
import kr.co.lantadex.ui.expert.search.skill.ExpertSearchSkillItemView

class SearchSkillAdapter(
    private val context: Context,
    private val presenter: ExpertSkillPresenter,
    private val listener: ExpertSearchSkillItemView.OnSkillClickListener
) : ItemBinder {
  override fun itemCount() = presenter.getSearchedSkillCount()

  override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
    return SearchSkillViewHolder(ExpertSearchSkillItemView(context))
  }

  override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
    (holder.itemView as ExpertSearchSkillItemView).bind(
        presenter.getSearchedSkillAt(position),
        presenter.keyword ?: "",
        presenter.isSelected(presenter.getSearchedSkillAt(position).name),
        listener)
  }

  private class SearchSkillViewHolder(view: ExpertSearchSkillItemView) :
      RecyclerView.ViewHolder(view)

}
