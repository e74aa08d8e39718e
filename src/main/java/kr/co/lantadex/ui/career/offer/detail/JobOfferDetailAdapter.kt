/*
 * Renders the job offer detail screen as a list of mixed sections, where each section is one
 * JobOfferDetailUIModel subclass. getItemViewType turns each model into a layout resource ID,
 * onCreateViewHolder inflates the matching binding and holder for that ID, and onBindViewHolder
 * hands the model to the holder. The two click callbacks given to the constructor go only to the
 * recruiter-message and reward holders, when they are created. Updates go through ListAdapter, so
 * ItemDiffCallback decides which rows are kept, changed or replaced.
 */
package kr.co.lantadex.ui.career.offer.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.R
import kr.co.lantadex.binding.JobOfferDetailAnswerTipBinding
import kr.co.lantadex.binding.JobOfferDetailDescriptionBinding
import kr.co.lantadex.binding.JobOfferDetailMessageBinding
import kr.co.lantadex.binding.JobOfferDetailOverviewBinding
import kr.co.lantadex.binding.JobOfferDetailRecruiterMessageBinding
import kr.co.lantadex.binding.JobOfferDetailRefusalBinding
import kr.co.lantadex.binding.JobOfferDetailRewardBinding
import kr.co.lantadex.ui.career.offer.detail.adapter.NudgeTipViewHolder
import kr.co.lantadex.ui.career.offer.detail.adapter.OfferDescriptionViewHolder
import kr.co.lantadex.ui.career.offer.detail.adapter.OfferMessageViewHolder
import kr.co.lantadex.ui.career.offer.detail.adapter.RecruiterMessageViewHolder
import kr.co.lantadex.ui.career.offer.detail.adapter.RecruiterViewHolder
import kr.co.lantadex.ui.career.offer.detail.adapter.RefusalViewHolder
import kr.co.lantadex.ui.career.offer.detail.adapter.RewardViewHolder

class JobOfferDetailAdapter(
    private val onClickRecruiterMessage: () -> Unit,
    private val onClickApplyReward: () -> Unit,
) : ListAdapter<JobOfferDetailUIModel, RecyclerView.ViewHolder>(ItemDiffCallback) {
    /**
     * The layout resource ID itself serves as the view type, so onCreateViewHolder can switch on
     * the same constants. The when needs no else branch because the model is sealed; a new
     * subclass will not compile until it is mapped here.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is JobOfferDetailUIModel.RefusalModel -> R.layout.view_job_offer_detail_refusal
            is JobOfferDetailUIModel.OverviewModel -> R.layout.view_job_offer_detail_overview
            is JobOfferDetailUIModel.RewardModel -> R.layout.view_job_offer_detail_reward
            is JobOfferDetailUIModel.MessageModel -> R.layout.view_job_offer_detail_message
            is JobOfferDetailUIModel.DescriptionModel -> R.layout.view_job_offer_detail_description
            is JobOfferDetailUIModel.RecruiterMessageModel -> R.layout.view_job_offer_detail_recruiter_message
            is JobOfferDetailUIModel.AnswerTipModel -> R.layout.view_job_offer_detail_answer_tip
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Every branch inflates with attachToParent set to false, because RecyclerView attaches
        // the view itself. The else branch takes the answer-tip layout and also any other ID, so a
        // view type without its own branch gets a NudgeTipViewHolder.
        return when (viewType) {
            R.layout.view_job_offer_detail_description -> {
                JobOfferDetailDescriptionBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).let(::OfferDescriptionViewHolder)
            }

            R.layout.view_job_offer_detail_message -> {
                JobOfferDetailMessageBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).let(::OfferMessageViewHolder)
            }

            R.layout.view_job_offer_detail_overview -> {
                JobOfferDetailOverviewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).let(::RecruiterViewHolder)
            }

            R.layout.view_job_offer_detail_recruiter_message -> {
                // Only this holder and the reward holder receive a click callback. The lambda is
                // captured once when the holder is created, not on each bind.
                JobOfferDetailRecruiterMessageBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).let { RecruiterMessageViewHolder(it, onClickRecruiterMessage) }
            }

            R.layout.view_job_offer_detail_refusal -> {
                JobOfferDetailRefusalBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).let(::RefusalViewHolder)
            }

            R.layout.view_job_offer_detail_reward -> {
                JobOfferDetailRewardBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).let { RewardViewHolder(it, onClickApplyReward) }
            }

            else -> {
                JobOfferDetailAnswerTipBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).let(::NudgeTipViewHolder)
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val item = getItem(position)
        // The casts hold because each holder class is created only for the layout that
        // getItemViewType picks for one model type. For example, a RewardViewHolder is made only
        // for view_job_offer_detail_reward, and only RewardModel returns that layout.
        // RecruiterMessageViewHolder and NudgeTipViewHolder have no branch, so they stay as
        // inflated; their models are objects with no fields.
        when (holder) {
            is RefusalViewHolder -> holder.bind(item as JobOfferDetailUIModel.RefusalModel)
            is RecruiterViewHolder -> holder.bind(item as JobOfferDetailUIModel.OverviewModel)
            is RewardViewHolder -> holder.bind(item as JobOfferDetailUIModel.RewardModel)
            is OfferMessageViewHolder -> holder.bind(item as JobOfferDetailUIModel.MessageModel)
            is OfferDescriptionViewHolder -> holder.bind(item as JobOfferDetailUIModel.DescriptionModel)
        }
    }

    private object ItemDiffCallback : DiffUtil.ItemCallback<JobOfferDetailUIModel>() {
        override fun areItemsTheSame(
            oldItem: JobOfferDetailUIModel,
            newItem: JobOfferDetailUIModel
        ): Boolean {
            // Identity is decided per model type. OverviewModel matches by jobTitle, RewardModel
            // and DescriptionModel by all the fields compared here, and the two objects by
            // equality, which is true for any pair since each is a single instance. MessageModel
            // and RefusalModel match no clause and return false, so DiffUtil treats them as
            // removed and inserted in every new list. Because RewardModel identity includes
            // isRewardApplied, flipping that flag gives a remove plus insert rather than a change.
            return (oldItem is JobOfferDetailUIModel.OverviewModel && newItem is JobOfferDetailUIModel.OverviewModel && oldItem.jobTitle == newItem.jobTitle)
                    || (oldItem is JobOfferDetailUIModel.RewardModel && newItem is JobOfferDetailUIModel.RewardModel && oldItem.reward == newItem.reward && oldItem.isOfferAccepted == newItem.isOfferAccepted && oldItem.isRewardApplied == newItem.isRewardApplied)
                    || (oldItem is JobOfferDetailUIModel.DescriptionModel && newItem is JobOfferDetailUIModel.DescriptionModel && oldItem.title == newItem.title && oldItem.description == newItem.description)
                    || (oldItem is JobOfferDetailUIModel.RecruiterMessageModel && newItem is JobOfferDetailUIModel.RecruiterMessageModel && oldItem == newItem)
                    || (oldItem is JobOfferDetailUIModel.AnswerTipModel && newItem is JobOfferDetailUIModel.AnswerTipModel && oldItem == newItem)
        }

        override fun areContentsTheSame(
            oldItem: JobOfferDetailUIModel,
            newItem: JobOfferDetailUIModel
        ): Boolean {
            // This uses data class equals. An OverviewModel with the same jobTitle but a new
            // companyLogo counts as the same item with changed contents, so it is rebound in
            // place.
            return oldItem == newItem
        }
    }
}
