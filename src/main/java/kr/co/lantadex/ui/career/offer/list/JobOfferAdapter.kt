/*
 * Shows a RecyclerView list that mixes job offer rows, an accept-guide row and a loading row,
 * taken from the JobOfferListUIModel list submitted to the ListAdapter. Each model's view type
 * selects which binding and holder onCreateViewHolder builds, onBindViewHolder then casts the
 * model to what that holder needs, and taps go straight to the listener. The diff callback decides
 * which rows survive a new submission as the same item.
 */
package kr.co.lantadex.ui.career.offer.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.binding.JobOfferAcceptGuideBinding
import kr.co.lantadex.binding.JobOfferItemBinding
import kr.co.lantadex.binding.ViewLoadingItemBinding
import kr.co.lantadex.data.entity.career.JobOffer

class JobOfferAdapter(
    private val listener: JobOfferListener
) : ListAdapter<JobOfferListUIModel, RecyclerView.ViewHolder>(JobOfferDiffCallback()) {

    interface JobOfferListener {
        fun onClickJobOffer(jobOffer: JobOffer)
        fun onClickAcceptGuide()
    }

    /**
     * The view type is the ordinal from toType, and JobOfferListType.from reads it back when
     * holders are created.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).toType()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Because this when is used as an expression, it must cover every list type; views are
        // inflated unattached because RecyclerView attaches them itself.
        return when (JobOfferListType.from(viewType)) {
            JobOfferListType.JOB_OFFER -> {
                val binding = JobOfferItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                JobOfferViewHolder(binding, listener::onClickJobOffer)
            }
            JobOfferListType.ACCEPT_GUIDE -> {
                val binding = JobOfferAcceptGuideBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                AcceptGuideViewHolder(binding, listener::onClickAcceptGuide)
            }
            JobOfferListType.LOADING -> {
                val binding = ViewLoadingItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                LoadingViewHolder(binding.root)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The casts hold because each holder class follows from its model's view type; loading
        // rows match no branch and need no data.
        when (holder) {
            is JobOfferViewHolder -> holder.bind((item as JobOfferListUIModel.JobOfferModel).jobOffer)
            is AcceptGuideViewHolder -> holder.bind((item as JobOfferListUIModel.AcceptGuideModel).showBadge)
        }
    }

    private class JobOfferDiffCallback : DiffUtil.ItemCallback<JobOfferListUIModel>() {
        override fun areItemsTheSame(
            oldItem: JobOfferListUIModel,
            newItem: JobOfferListUIModel
        ): Boolean {
            // An offer row stays the same item only while its id, response status and reward info
            // id all match, so a status change or a newly applied reward replaces the row instead
            // of updating it. Guide rows match on showBadge, and LoadingModel is a single object,
            // so loading rows always match.
            return oldItem is JobOfferListUIModel.JobOfferModel
                    && newItem is JobOfferListUIModel.JobOfferModel
                    && oldItem.jobOffer.id == newItem.jobOffer.id
                    && oldItem.jobOffer.response.status == newItem.jobOffer.response.status
                    && oldItem.jobOffer.rewardInfo?.id == newItem.jobOffer.rewardInfo?.id
                    || oldItem is JobOfferListUIModel.AcceptGuideModel
                    && newItem is JobOfferListUIModel.AcceptGuideModel
                    && oldItem.showBadge == newItem.showBadge
                    || oldItem is JobOfferListUIModel.LoadingModel
                    && newItem is JobOfferListUIModel.LoadingModel
                    && oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: JobOfferListUIModel,
            newItem: JobOfferListUIModel
        ): Boolean {
            return oldItem == newItem
        }
    }

    class LoadingViewHolder(layout: ConstraintLayout) : RecyclerView.ViewHolder(layout)
}
