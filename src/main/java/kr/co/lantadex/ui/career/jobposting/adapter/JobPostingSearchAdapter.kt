/*
 * Builds the job posting search screen as one RecyclerView list of headers, recent keywords, an
 * empty placeholder, a nested recommendation strip and a profile input row. Each item's class
 * chooses its layout id as the view type, and onCreateViewHolder inflates that layout with data
 * binding. onBindViewHolder matches the generated binding class to assign the model. The
 * recommendation row hosts its own RecyclerView driven by JobPostingRecommendAdapter, which gets a
 * copy of the row's suggestion list on each bind.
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
import kotlin.collections.toList
import kr.co.lantadex.R
import kr.co.lantadex.binding.JobPostingSearchHeaderBinding
import kr.co.lantadex.binding.KeywordItemBinding
import kr.co.lantadex.binding.ProfileInputBinding
import kr.co.lantadex.binding.RecommendListBinding
import kr.co.lantadex.ui.career.jobposting.decoration.ItemSpacingDecoration
import kr.co.lantadex.ui.career.jobposting.model.JobPostingListItem

class JobPostingSearchAdapter: ListAdapter<JobPostingListItem, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<JobPostingListItem>() {
        override fun areItemsTheSame(
            oldItem: JobPostingListItem,
            newItem: JobPostingListItem
        ): Boolean = oldItem.let {
            // Each flag is true only when both items share one subtype and their key fields agree.
            // For example, two keyword items with the same text but different onDelete function
            // objects are not the same item, so DiffUtil removes one and inserts the other.
            val sameHeader =
                oldItem is JobPostingListItem.HeaderModel && newItem is JobPostingListItem.HeaderModel && oldItem.titleResId == newItem.titleResId && oldItem.onDeleteAll == newItem.onDeleteAll
            val sameKeyword =
                oldItem is JobPostingListItem.KeywordModel && newItem is JobPostingListItem.KeywordModel && oldItem.keyword == newItem.keyword && oldItem.onClick == newItem.onClick && oldItem.onDelete == newItem.onDelete
            val sameEmpty =
                oldItem is JobPostingListItem.EmptyModel && newItem is JobPostingListItem.EmptyModel && oldItem == newItem
            // A recommendation row is identified by its whole suggestion list. Any change in the
            // suggestions therefore replaces the row instead of rebinding it.
            val sameRecommend =
                oldItem is JobPostingListItem.RecommendModel && newItem is JobPostingListItem.RecommendModel && oldItem.jobPostingSearchUIModels == newItem.jobPostingSearchUIModels
            val sameProfileInput =
                oldItem is JobPostingListItem.ProfileInputModel && newItem is JobPostingListItem.ProfileInputModel && oldItem == newItem
            sameHeader || sameKeyword || sameEmpty || sameRecommend || sameProfileInput
        }

        override fun areContentsTheSame(
            oldItem: JobPostingListItem,
            newItem: JobPostingListItem
        ): Boolean = oldItem == newItem
    }
) {
    class SearchViewHolder(view: View): RecyclerView.ViewHolder(view)

    // The layout id doubles as the view type.
    override fun getItemViewType(position: Int): Int {
        /**
         * There is no else branch, so every subtype of JobPostingListItem needs a layout
         * here.
         */
        return when (getItem(position)) {
            is JobPostingListItem.HeaderModel -> R.layout.view_job_posting_search_header
            is JobPostingListItem.KeywordModel -> R.layout.view_job_posting_search_keyword_item
            is JobPostingListItem.EmptyModel -> R.layout.view_job_posting_search_empty_keyword
            is JobPostingListItem.RecommendModel -> R.layout.view_job_posting_search_recommend_list
            is JobPostingListItem.ProfileInputModel -> R.layout.view_job_posting_search_profile_input
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val binding: ViewDataBinding = DataBindingUtil.inflate(
            inflater,
            viewType,
            parent,
            false
        )

        return SearchViewHolder(binding.root)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val binding = DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)?: return

        val model = getItem(position)
        // EmptyModel has no branch here, so its layout is inflated but never given a model.
        when (binding) {
            is JobPostingSearchHeaderBinding -> {
                binding.model = model as JobPostingListItem.HeaderModel
            }
            is KeywordItemBinding -> {
                binding.model = model as JobPostingListItem.KeywordModel
            }
            is RecommendListBinding -> {
                // The nested list is filled from a toList copy of jobPostingSearchUIModels. This
                // gives submitList a new list instance on each bind, because ListAdapter ignores a
                // list identical to the one it already holds.
                with(binding.list) {
                    // A recycled view keeps its inner adapter and decoration, so this check
                    // creates them once per view holder. Without it, every rebind would stack
                    // another spacing decoration.
                    if(adapter == null) {
                        adapter = JobPostingRecommendAdapter()
                        addItemDecoration(ItemSpacingDecoration(binding.root.context))
                    }
                }
                (model as JobPostingListItem.RecommendModel).jobPostingSearchUIModels.toList().run {
                    (binding.list.adapter as? JobPostingRecommendAdapter)?.submitList(
                        this
                    )
                }
            }
            is ProfileInputBinding -> {
                // As in the other branches, the cast depends on the view type that getItemViewType
                // chose for this same position.
                binding.model = model as JobPostingListItem.ProfileInputModel
            }
        }
    }
}
