/*
 * Feeds skill models into a RecyclerView, inflating one item binding per holder and passing each
 * item to the holder's bind. Diffing for submitList goes through the private callback below.
 */
package kr.co.lantadex.ui.career.jobposting.filter.skill

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import kr.co.lantadex.binding.JobPostingSkillItemBinding

class JobPostingSkillAdapter : ListAdapter<JobPostingSkillModel, JobPostingSkillViewHolder>(SkillDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JobPostingSkillViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = JobPostingSkillItemBinding.inflate(inflater, parent, false)
        return JobPostingSkillViewHolder(binding)
    }

    override fun onBindViewHolder(holder: JobPostingSkillViewHolder, position: Int) {
        val jobPostingSkill = getItem(position)
        holder.bind(jobPostingSkill)
    }

    private object SkillDiffCallback : DiffUtil.ItemCallback<JobPostingSkillModel>() {

        override fun areItemsTheSame(
            oldItem: JobPostingSkillModel,
            newItem: JobPostingSkillModel
        ): Boolean {
            // Because checked is part of item identity, a toggled skill is treated as one item
            // removed and another inserted, not as a changed item. For example, "Kotlin" going
            // from unchecked to checked becomes a remove plus an insert.
            return oldItem.name == newItem.name && oldItem.checked == newItem.checked
        }

        override fun areContentsTheSame(
            oldItem: JobPostingSkillModel,
            newItem: JobPostingSkillModel
        ): Boolean {
            // Data class equality compares all three constructor properties, including the
            // onChecked function value.
            return oldItem == newItem
        }
    }
}
