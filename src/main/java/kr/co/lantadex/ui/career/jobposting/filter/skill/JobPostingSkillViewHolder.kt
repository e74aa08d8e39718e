/*
 * Binds a skill model to an item view; a click asks the model's callback for the new checked
 * state, stores it and rebinds.
 */
package kr.co.lantadex.ui.career.jobposting.filter.skill

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.binding.JobPostingSkillItemBinding

class JobPostingSkillViewHolder(
    private val binding: JobPostingSkillItemBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(skill: JobPostingSkillModel) {
        binding.model = skill
        binding.root.setOnClickListener {
            toggleChecked(skill, this, it)
        }
    }

    // The callback decides the resulting checked state
    private fun toggleChecked(skill: JobPostingSkillModel, holder: JobPostingSkillViewHolder, view: View) {
        // Mutates the model in place, the same object the adapter holds. For example, when checked
        // is false this calls onChecked(true), and a false return keeps it unchecked.
        skill.checked = skill.onChecked(!skill.checked)
        // Reassigning the model is what refreshes the view, since the model itself is not
        // observable.
        holder.binding.model = skill
    }
}
