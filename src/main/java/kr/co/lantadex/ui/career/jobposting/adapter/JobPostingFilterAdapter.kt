/*
 * Shows job posting filter entries in a RecyclerView through data binding. Each view holder
 * inflates the filter item layout once, and each bind hands the item at that position to the
 * layout's model variable, so the layout alone decides how a filter is drawn.
 */
package kr.co.lantadex.ui.career.jobposting.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.R
import kr.co.lantadex.binding.JobPostingFilterItemBinding
import kr.co.lantadex.ui.career.jobposting.model.JobPostingFilterModel

class JobPostingFilterAdapter : ListAdapter<JobPostingFilterModel, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<JobPostingFilterModel>() {
        /**
         * Identity covers title, applied and icon. Flipping applied on an otherwise equal filter
         * therefore makes DiffUtil treat it as a removal plus an insertion, not as a change.
         */
        override fun areItemsTheSame(
            oldItem: JobPostingFilterModel,
            newItem: JobPostingFilterModel
        ): Boolean =
            oldItem.title == newItem.title &&
                    oldItem.applied == newItem.applied &&
                    oldItem.icon == newItem.icon
        override fun areContentsTheSame(
            oldItem: JobPostingFilterModel,
            newItem: JobPostingFilterModel
        ): Boolean = oldItem == newItem
    }
) {
    class FilterViewHolder(view: View): RecyclerView.ViewHolder(view)
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<JobPostingFilterItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.view_job_posting_filter_item,
            parent,
            false
        )

        return FilterViewHolder(binding.root)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // A view without a data binding yields null here, and the row is then left unbound.
        DataBindingUtil.getBinding<JobPostingFilterItemBinding>(holder.itemView)?.let {
            it.model = getItem(position)
        }
    }
}
