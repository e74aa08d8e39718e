/*
 * Renders a mixed career list of dashboard counters, job-offer banners and a job-offer guide
 * banner with one RecyclerView adapter. Each item's layout id doubles as its view type. That id
 * picks the holder to inflate and, in onBindViewHolder, the model cast to use. Submitted lists are
 * diffed through ItemDiffCallback.
 */
package kr.co.lantadex.ui.myprofile.dashboard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.R
import kr.co.lantadex.binding.ViewCareerDashboardBinding
import kr.co.lantadex.binding.CareerJobOfferBinding
import kr.co.lantadex.binding.CareerJobOfferGuideBannerBinding
import kr.co.lantadex.data.entity.career.CareerDashboardInfo

class CareerDashboardAdapter :
    ListAdapter<CareerDashboardUIModel, RecyclerView.ViewHolder>(ItemDiffCallback) {
    /**
     * Layout ids are distinct ints, so they serve as view types without separate constants, and
     * the when covers the sealed model exhaustively.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is CareerDashboardUIModel.DashboardModel -> R.layout.view_career_dashboard
            is CareerDashboardUIModel.JobOfferModel -> R.layout.view_career_job_offer
            is CareerDashboardUIModel.JobOfferGuideModel -> R.layout.view_career_job_offer_guide_banner
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val context = parent.context
        return when (viewType) {
            R.layout.view_career_dashboard -> {
                val binding = ViewCareerDashboardBinding.inflate(LayoutInflater.from(context), parent, false)
                DashboardViewHolder(binding)
            }

            R.layout.view_career_job_offer -> {
                val binding = CareerJobOfferBinding.inflate(LayoutInflater.from(context), parent, false)
                JobOfferBannerViewHolder(binding)
            }

            else -> {
                val binding = CareerJobOfferGuideBannerBinding.inflate(LayoutInflater.from(context), parent, false)
                JobOfferGuideBannerViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        val item = getItem(position)
        // The casts hold because each holder was created for the view type of the item at this
        // position.
        when (holder) {
            is DashboardViewHolder -> holder.bind(item as CareerDashboardUIModel.DashboardModel)
            is JobOfferGuideBannerViewHolder -> holder.bind(item as CareerDashboardUIModel.JobOfferGuideModel)
            is JobOfferBannerViewHolder -> holder.bind(item as CareerDashboardUIModel.JobOfferModel)
        }
    }

    private object ItemDiffCallback : DiffUtil.ItemCallback<CareerDashboardUIModel>() {
        override fun areItemsTheSame(
            oldItem: CareerDashboardUIModel,
            newItem: CareerDashboardUIModel,
        ): Boolean {
            // Two dashboard items count as the same only when all four counters match. If any
            // counter changes, for example noReply going from 2 to 3, DiffUtil treats it as a
            // removal plus an insertion, not an in-place update.
            val isInvitationEqual =
                if (oldItem is CareerDashboardUIModel.DashboardModel && newItem is CareerDashboardUIModel.DashboardModel) {
                    val oldData: CareerDashboardInfo = oldItem.dashboard
                    val newData: CareerDashboardInfo = newItem.dashboard

                    oldData.jobOffer.noReply == newData.jobOffer.noReply &&
                        oldData.jobOfferMessage.unread == newData.jobOfferMessage.unread &&
                        oldData.application.totalCount == newData.application.totalCount &&
                        oldData.profileView.count == newData.profileView.count
                } else {
                    false
                }
            // Banners match by the id of their profile or job offer, and items of different
            // subclasses never match.
            val isGuideEqual =
                oldItem is CareerDashboardUIModel.JobOfferGuideModel &&
                    newItem is CareerDashboardUIModel.JobOfferGuideModel &&
                    oldItem.profile.id == newItem.profile.id
            val isJobOfferEqual =
                oldItem is CareerDashboardUIModel.JobOfferModel &&
                    newItem is CareerDashboardUIModel.JobOfferModel &&
                    oldItem.jobOffer.id == newItem.jobOffer.id

            return isInvitationEqual || isGuideEqual || isJobOfferEqual
        }

        override fun areContentsTheSame(
            oldItem: CareerDashboardUIModel,
            newItem: CareerDashboardUIModel,
        ): Boolean = oldItem == newItem
    }
}
