/*
 * Shows a mixed list of recommendation rows: a title banner, job posting cards, a "see all" row
 * and a profile inducement banner, all fed as one list of RecommendationJobPostingUIModel through
 * ListAdapter. getItemViewType maps each model subtype to a layout resource id, and
 * onCreateViewHolder switches on that same id to inflate the matching binding and holder, so the
 * two methods must stay in step. Clicks go out through RecommendationClickListener: posting and
 * bookmark clicks carry the posting id, and the see-all click carries nothing. The DiffUtil
 * callback in the companion decides which rows are kept when a new list is submitted.
 */
package kr.co.lantadex.ui.career.main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.R
import kr.co.lantadex.binding.CareerProfileInducementBinding
import kr.co.lantadex.binding.CareerRecommendationJobPostingItemBinding
import kr.co.lantadex.binding.CareerRecommendationJobPostingSeeAllBinding
import kr.co.lantadex.binding.CareerRecommendationTitleBinding
import kr.co.lantadex.ui.career.main.item.RecommendationJobPostingUIModel
import kr.co.lantadex.ui.career.main.viewholder.BannerViewHolder
import kr.co.lantadex.ui.career.main.viewholder.InducementBannerViewHolder
import kr.co.lantadex.ui.career.main.viewholder.RecommendationJobPostingViewHolder

class CareerRecommendationAdapter(
    private val listener: RecommendationClickListener,
) : ListAdapter<RecommendationJobPostingUIModel, RecyclerView.ViewHolder>(JobPostingDiffCallback) {
    /**
     * Layout ids double as view types, so they are unique per row kind. Any subtype not named
     * here, including ProfileInducementModel, falls to the inducement layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is RecommendationJobPostingUIModel.TitleModel -> R.layout.view_career_recommendation_job_posting_title
            is RecommendationJobPostingUIModel.JobPostingModel -> R.layout.view_career_recommendation_job_posting_item
            is RecommendationJobPostingUIModel.EmptyItem -> R.layout.view_career_recommendation_job_posting_see_all
            else -> R.layout.view_career_profile_inducement
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // One inflater from the parent's context serves every branch. Each inflate passes false
        // for attach, because RecyclerView attaches the row view itself.
        val layoutInflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            R.layout.view_career_recommendation_job_posting_item -> {
                val binding: CareerRecommendationJobPostingItemBinding =
                    CareerRecommendationJobPostingItemBinding.inflate(
                        layoutInflater,
                        parent,
                        false,
                    )
                // The lambdas take an Int from the view holder and use it as an index into the
                // current list. The cast holds because only JobPostingModel rows get this holder.
                // Only the posting id leaves the adapter.
                RecommendationJobPostingViewHolder(
                    binding,
                    onClickJobPosting = {
                        val item = getItem(it) as RecommendationJobPostingUIModel.JobPostingModel
                        listener.onClickJobPosting(item.jobPosting.id)
                    },
                    onClickBookmark = {
                        val item = getItem(it) as RecommendationJobPostingUIModel.JobPostingModel
                        listener.onClickBookmarkJobPosting(item.jobPosting.id)
                    },
                )
            }

            R.layout.view_career_recommendation_job_posting_see_all -> {
                val binding: CareerRecommendationJobPostingSeeAllBinding =
                    CareerRecommendationJobPostingSeeAllBinding.inflate(
                        layoutInflater,
                        parent,
                        false,
                    )

                // The click listener is set once when the holder is created. This works because
                // the row has no per-item data to bind.
                binding.root.setOnClickListener {
                    listener.onClickRecommendationSeeAll()
                }

                SeeAllViewHolder(binding.root)
            }

            R.layout.view_career_recommendation_job_posting_title -> {
                val binding: CareerRecommendationTitleBinding = CareerRecommendationTitleBinding.inflate(
                    layoutInflater,
                    parent,
                    false,
                )
                // Title rows use BannerViewHolder and are bound with a TitleModel in
                // onBindViewHolder.
                BannerViewHolder(binding)
            }

            else -> {
                val binding: CareerProfileInducementBinding = CareerProfileInducementBinding.inflate(
                    layoutInflater,
                    parent,
                    false,
                )
                InducementBannerViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // SeeAllViewHolder has no branch here, so its row keeps the inflated layout and the click
        // set at creation.
        when (holder) {
            is RecommendationJobPostingViewHolder -> {
                holder.bind(getItem(position) as RecommendationJobPostingUIModel.JobPostingModel)
            }

            is BannerViewHolder -> {
                holder.bind(getItem(position) as RecommendationJobPostingUIModel.TitleModel)
            }

            is InducementBannerViewHolder -> {
                holder.bind(getItem(position) as RecommendationJobPostingUIModel.ProfileInducementModel)
            }
        }
    }

    /**
     * Flips isBookmark in place on the model in currentList, and only does so if that row is a
     * JobPostingModel. For any other row the call does nothing. Passing notify = false changes the
     * flag without a rebind, so the row's view is left as it is. The position must be inside
     * currentList, or the list lookup throws.
     */
    fun notifyBookmarkChanged(
        position: Int,
        notify: Boolean,
    ) {
        (currentList[position] as? RecommendationJobPostingUIModel.JobPostingModel)?.let { jobPostingViewItem ->
            jobPostingViewItem.isBookmark = !jobPostingViewItem.isBookmark
            if (notify) {
                notifyItemChanged(position)
            }
        }
    }

    class SeeAllViewHolder(
        view: ConstraintLayout,
    ) : RecyclerView.ViewHolder(view)

    /**
     * Implemented by the screen hosting this list. The two Int methods receive jobPosting.id, not
     * a list position.
     */
    interface RecommendationClickListener {
        fun onClickRecommendationSeeAll()

        fun onClickJobPosting(id: Int)

        fun onClickBookmarkJobPosting(id: Int)
    }

    companion object {
        private val JobPostingDiffCallback =
            object : DiffUtil.ItemCallback<RecommendationJobPostingUIModel>() {
                override fun areItemsTheSame(
                    oldItem: RecommendationJobPostingUIModel,
                    newItem: RecommendationJobPostingUIModel,
                ): Boolean {
                    // Each check first tests that both items are the same subtype, so rows of
                    // different kinds never match. Inducement and empty rows need full equality to
                    // match, and title rows need the same title and subTitle.
                    val inducementSame =
                        oldItem is RecommendationJobPostingUIModel.ProfileInducementModel &&
                                newItem is RecommendationJobPostingUIModel.ProfileInducementModel &&
                                oldItem == newItem
                    val titleSame =
                        oldItem is RecommendationJobPostingUIModel.TitleModel &&
                                newItem is RecommendationJobPostingUIModel.TitleModel &&
                                oldItem.title == newItem.title &&
                                oldItem.subTitle == newItem.subTitle
                    // Chips are compared by their text only
                    val jobPostingSame =
                        oldItem is RecommendationJobPostingUIModel.JobPostingModel &&
                                newItem is RecommendationJobPostingUIModel.JobPostingModel &&
                                oldItem.jobPosting == newItem.jobPosting &&
                                oldItem.isBookmark == newItem.isBookmark &&
                                oldItem.chips.map { it.text }.containsAll(newItem.chips.map { it.text })
                    val emptySame =
                        oldItem is RecommendationJobPostingUIModel.EmptyItem &&
                                newItem is RecommendationJobPostingUIModel.EmptyItem &&
                                oldItem == newItem

                    return inducementSame || titleSame || jobPostingSame || emptySame
                }

                // Plain equality decides whether a row that was judged the same item is rebound.
                override fun areContentsTheSame(
                    oldItem: RecommendationJobPostingUIModel,
                    newItem: RecommendationJobPostingUIModel,
                ): Boolean = oldItem == newItem
            }
    }
}
