/*
 * Produces one list row per searched skill the presenter holds. Each row is an
 * ExpertSearchSkillItemView bound with its skill, the current keyword, a checked flag and the
 * click listener. The presenter is read on every bind, so a row shows the presenter's state at
 * bind time.
 */
package kr.co.lantadex.ui.expert.search.skill

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.ui.common.adapter.ItemBinder

class SkillItemBinder(
    private val context: Context,
    private val presenter: ExpertSearchSkillPresenter,
    private val itemListener: ExpertSearchSkillItemView.OnSkillClickListener
) : ItemBinder {
    override fun itemCount(): Int {
        return presenter.getSearchedItemCount()
    }

    override fun bind(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val view = viewHolder.itemView as ExpertSearchSkillItemView

        val skillItem = presenter.getSearchedItem(position)
        val keyword = presenter.keyword
        // A row is checked when any selected skill has the same name, whatever the object. For
        // example, with selected skills named A and B, a searched item named B is checked.
        val isChecked = presenter.selectedSkills.find { it.name == skillItem.name } != null

        view.bind(skillItem, keyword, isChecked, itemListener)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return SkillItemViewHolder(ExpertSearchSkillItemView(this.context))
    }

    class SkillItemViewHolder(view: ExpertSearchSkillItemView) : RecyclerView.ViewHolder(view)
}
