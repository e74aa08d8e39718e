/*
 * Turns a list of career-screen models into RecyclerView rows, with one view type per model
 * subtype. ListAdapter diffs each submitted list on a background thread through ItemDiffCallback.
 * getItemViewType then picks a layout id, onCreateViewHolder inflates the matching binding and
 * holder, and onBindViewHolder casts the item to the type that holder expects. A bookmark toggle
 * edits the current list's item directly instead of submitting a new list.
 */
package kr.co.lantadex.ui.career.main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.R
import kr.co.lantadex.binding.CareerJobPostingBannerBinding
import kr.co.lantadex.binding.CareerJobPostingCategoryBinding
import kr.co.lantadex.binding.CareerJobPostingCountBinding
import kr.co.lantadex.binding.CareerJobPostingEmptyBinding
import kr.co.lantadex.binding.CareerJobPostingItemBinding
import kr.co.lantadex.binding.CareerJobPostingRecommendationBannerBinding
import kr.co.lantadex.binding.CareerJobPostingSearchEmptyBinding
import kr.co.lantadex.binding.CareerJobPostingTitleBinding
import kr.co.lantadex.binding.ViewLoadingItemBinding
import kr.co.lantadex.ui.career.main.item.CareerMainItem as JobPostingListUIModel
import kr.co.lantadex.ui.career.main.viewholder.ActionViewHolder
import kr.co.lantadex.ui.career.main.viewholder.EmptyStateViewHolder
import kr.co.lantadex.ui.career.main.viewholder.JobPostingCountViewHolder
import kr.co.lantadex.ui.career.main.viewholder.JobPostingViewHolder
import kr.co.lantadex.ui.career.main.viewholder.SubTabBarViewHolder
import kr.co.lantadex.ui.career.main.viewholder.TitleViewHolder
import kr.co.lantadex.ui.career.recommedation.RecommendationViewHolder

class JobPostingAdapter : ListAdapter<JobPostingListUIModel, RecyclerView.ViewHolder>(ItemDiffCallback) {

    /**
     * Layout resource ids double as view types, so each is unique and onCreateViewHolder can
     * switch on the same constants. The when has no else branch, so a new model subtype will not
     * compile until it is given a layout here.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is JobPostingListUIModel.TitleModel -> R.layout.view_career_job_posting_title
            is JobPostingListUIModel.CountModel -> R.layout.view_career_job_posting_count
            is JobPostingListUIModel.CategoryModel -> R.layout.view_career_job_posting_category
            is JobPostingListUIModel.JobPostingModel -> R.layout.view_career_job_posting_item
            is JobPostingListUIModel.BannerModel -> R.layout.view_career_job_posting_banner
            is JobPostingListUIModel.RecommendationBannerModel -> R.layout.view_career_job_posting_recommendation_banner
            is JobPostingListUIModel.EmptyModel -> R.layout.view_career_job_posting_empty
            is JobPostingListUIModel.SeparatorModel -> R.layout.view_career_job_posting_search_empty
            is JobPostingListUIModel.LoadingModel -> R.layout.view_loading_item
        }
    }

    /**
     * Each layout id from getItemViewType has its own branch except view_loading_item
     * (LoadingModel), which falls through to else and gets a FallbackViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when(viewType) {
            R.layout.view_career_job_posting_title -> TitleViewHolder(CareerJobPostingTitleBinding.inflate(inflater, parent, false))
            R.layout.view_career_job_posting_count -> JobPostingCountViewHolder(CareerJobPostingCountBinding.inflate(inflater, parent, false))
            R.layout.view_career_job_posting_category -> SubTabBarViewHolder(CareerJobPostingCategoryBinding.inflate(inflater, parent, false))
            R.layout.view_career_job_posting_item -> JobPostingViewHolder(CareerJobPostingItemBinding.inflate(inflater, parent, false))
            R.layout.view_career_job_posting_banner -> ActionViewHolder(CareerJobPostingBannerBinding.inflate(inflater, parent, false))
            R.layout.view_career_job_posting_recommendation_banner -> RecommendationViewHolder(CareerJobPostingRecommendationBannerBinding.inflate(inflater, parent, false))
            R.layout.view_career_job_posting_empty -> EmptyStateViewHolder(CareerJobPostingEmptyBinding.inflate(inflater, parent, false))
            // SeparatorModel rows use the search-empty layout; this holder and the fallback take
            // only the root ConstraintLayout, because onBindViewHolder gives them no data.
            R.layout.view_career_job_posting_search_empty -> SearchEmptyViewHolder(CareerJobPostingSearchEmptyBinding.inflate(inflater, parent, false).root)
            else -> FallbackViewHolder(ViewLoadingItemBinding.inflate(inflater, parent, false).root)
        }
    }

    /**
     * The casts hold only because getItemViewType and onCreateViewHolder pair each holder with one
     * model subtype; changing one mapping without the other throws ClassCastException here.
     * SearchEmptyViewHolder and FallbackViewHolder match no branch and stay as inflated.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is TitleViewHolder -> holder.bind(item as JobPostingListUIModel.TitleModel)
            is JobPostingCountViewHolder -> holder.bind(item as JobPostingListUIModel.CountModel)
            is SubTabBarViewHolder -> holder.bind(item as JobPostingListUIModel.CategoryModel)
            is JobPostingViewHolder -> holder.bind(item as JobPostingListUIModel.JobPostingModel)
            is ActionViewHolder -> holder.bind(item as JobPostingListUIModel.BannerModel)
            is RecommendationViewHolder -> holder.bind(item as JobPostingListUIModel.RecommendationBannerModel)
            is EmptyStateViewHolder -> holder.bind(item as JobPostingListUIModel.EmptyModel)
        }
    }

    /** 북마크 */
    fun notifyBookmarkChanged(position: Int, isNotify: Boolean) {
        (currentList[position] as? JobPostingListUIModel.JobPostingModel)?.let {
            // Flips the flag on the object inside currentList itself, so no new list goes through
            // the differ. A position outside the list throws, and a row that is not a posting is
            // skipped without effect.
            it.isBookmark = !it.isBookmark
            // With isNotify false, the row keeps showing the old state until it is rebound for
            // some other reason, such as being scrolled off and back.
            if (isNotify) notifyItemChanged(position)
        }
    }

    /**
     * Decides whether an old and a new entry are the same row; entries of different subtypes never
     * match, so a row that changes subtype is animated as a removal plus an insertion.
     */
    private object ItemDiffCallback : DiffUtil.ItemCallback<JobPostingListUIModel>() {

        override fun areItemsTheSame(oldItem: JobPostingListUIModel, newItem: JobPostingListUIModel): Boolean {
            return when {
                // Titles carry no id, so all their visible attributes together identify one.
                oldItem is JobPostingListUIModel.TitleModel && newItem is JobPostingListUIModel.TitleModel ->
                    oldItem.title == newItem.title && oldItem.paddingTop == newItem.paddingTop
                            && oldItem.titleColor == newItem.titleColor && oldItem.titleStyle == newItem.titleStyle

                // containsAll works in one direction only: old labels [A, B, C] against new [A, B]
                // match, but old [A] against new [A, B] do not. The default category label must
                // also be equal.
                oldItem is JobPostingListUIModel.CategoryModel && newItem is JobPostingListUIModel.CategoryModel ->
                    oldItem.categories.map { it.label }.containsAll(newItem.categories.map { it.label }) &&
                            oldItem.defaultJobPostingCategory.label == newItem.defaultJobPostingCategory.label

                // Because isBookmark is part of identity, a posting whose flag differs between two
                // submitted lists counts as a different item, not a changed one. Chip texts follow
                // the same one-way containsAll rule as categories.
                oldItem is JobPostingListUIModel.JobPostingModel && newItem is JobPostingListUIModel.JobPostingModel ->
                    oldItem.jobPosting.id == newItem.jobPosting.id
                            && oldItem.isBookmark == newItem.isBookmark
                            && oldItem.chips.map { it.text }.containsAll(newItem.chips.map { it.text })

                // Banner, separator and loading rows are identified by full equality, so
                // areContentsTheSame is always true once they match here.
                oldItem is JobPostingListUIModel.BannerModel && newItem is JobPostingListUIModel.BannerModel ->
                    oldItem == newItem

                oldItem is JobPostingListUIModel.RecommendationBannerModel && newItem is JobPostingListUIModel.RecommendationBannerModel ->
                    oldItem.title == newItem.title &&
                            oldItem.jobCategory == newItem.jobCategory && oldItem.careerYear == newItem.careerYear

                oldItem is JobPostingListUIModel.EmptyModel && newItem is JobPostingListUIModel.EmptyModel ->
                    oldItem.title == newItem.title && oldItem.message == newItem.message

                oldItem is JobPostingListUIModel.SeparatorModel && newItem is JobPostingListUIModel.SeparatorModel ->
                    oldItem == newItem

                oldItem is JobPostingListUIModel.LoadingModel && newItem is JobPostingListUIModel.LoadingModel ->
                    oldItem == newItem

                else -> false
            }
        }

        /**
         * DiffUtil asks this only for pairs already judged the same item; false makes that row
         * rebind in place.
         */
        override fun areContentsTheSame(oldItem: JobPostingListUIModel, newItem: JobPostingListUIModel): Boolean {
            return oldItem == newItem
        }
    }

}
