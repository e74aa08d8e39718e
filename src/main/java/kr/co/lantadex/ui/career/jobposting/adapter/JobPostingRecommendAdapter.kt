/*
 * Renders a mixed list of skill and job category suggestions, and each item's class picks its
 * layout. The layout id returned as the view type is what onCreateViewHolder inflates.
 * onBindViewHolder then branches on the generated binding class to set the matching model, so the
 * item class, layout and binding type must stay paired.
 */
package kr.co.lantadex.ui.career.jobposting.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.R
import kr.co.lantadex.binding.JobCategoryItemBinding
import kr.co.lantadex.binding.SkillItemBinding
import kr.co.lantadex.ui.career.jobposting.model.JobPostingSearchUIModel

class JobPostingRecommendAdapter : ListAdapter<JobPostingSearchUIModel, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<JobPostingSearchUIModel>() {
        override fun areItemsTheSame(
            oldItem: JobPostingSearchUIModel,
            newItem: JobPostingSearchUIModel
        ): Boolean =
            run {
                // Items of different subtypes never match. A skill matches on id, name and
                // onClick, and onClick is compared with ==, so two skills are the same item only
                // when they hold equal function objects.
                oldItem is JobPostingSearchUIModel.SkillModel
                        && newItem is JobPostingSearchUIModel.SkillModel
                        && oldItem.id == newItem.id
                        && oldItem.name == newItem.name
                        && oldItem.onClick == newItem.onClick
            } || run {
                // A job category matches on level1, level2 and onClick. If both checks fail,
                // DiffUtil treats the pair as a removal and an insertion.
                oldItem is JobPostingSearchUIModel.JobCategoryModel
                        && newItem is JobPostingSearchUIModel.JobCategoryModel
                        && oldItem.level1 == newItem.level1
                        && oldItem.level2 == newItem.level2
                        && oldItem.onClick == newItem.onClick
            }

        override fun areContentsTheSame(
            oldItem: JobPostingSearchUIModel,
            newItem: JobPostingSearchUIModel
        ): Boolean = oldItem == newItem

    }
) {
    class RecommendViewHolder(view: View) : RecyclerView.ViewHolder(view)

    // The layout id doubles as the view type.
    override fun getItemViewType(position: Int): Int {
        /**
         * There is no else branch, so a new JobPostingSearchUIModel subtype needs a
         * layout here before it can be shown.
         */
        return when (getItem(position)) {
            is JobPostingSearchUIModel.JobCategoryModel -> R.layout.view_job_posting_search_job_category_item
            is JobPostingSearchUIModel.SkillModel -> R.layout.view_job_posting_search_skill_item
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        // The layout is inflated as the generic ViewDataBinding because viewType may be either
        // layout. The concrete generated class is recovered in onBindViewHolder.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            viewType,
            parent,
            false
        )

        return RecommendViewHolder(binding.root)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // A view with no binding is skipped here rather than throwing.
        val binding = DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView) ?: return

        val model = getItem(position)
        when (binding) {
            is JobCategoryItemBinding -> {
                // The cast holds only because this view was created for this position's view type.
                // A binding class not listed in the when leaves the row unbound.
                binding.model = model as JobPostingSearchUIModel.JobCategoryModel
            }

            is SkillItemBinding -> {
                binding.model = model as JobPostingSearchUIModel.SkillModel
            }
        }
    }
}
