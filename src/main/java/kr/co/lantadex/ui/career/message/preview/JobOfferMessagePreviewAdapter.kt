/*
 * Feeds a RecyclerView from a list of UI models, each of which is a loading row, an update banner
 * or a message preview. getItemViewType maps each model subtype to a layout id, and
 * onCreateViewHolder inflates the matching binding and hands it the click callback from the
 * constructor. onBindViewHolder then casts the item back to its subtype and binds it. DiffCallback
 * matches banners on showBanner and action, and previews on job offer id, profile id and last
 * message text. It matches loading rows by equality, and contents compare by equality.
 */
package kr.co.lantadex.ui.career.message.preview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.R
import kr.co.lantadex.binding.JobOfferMessagePreviewItemBinding
import kr.co.lantadex.binding.JobOfferMessageUpdateBannerBinding
import kr.co.lantadex.binding.ViewLoadingItemBinding
import kr.co.lantadex.data.entity.career.JobOfferMessagePreview

class JobOfferMessagePreviewAdapter(
    private val onClickUpdateBanner: (String) -> Unit,
    private val onClickItem: (JobOfferMessagePreview) -> Unit
) : ListAdapter<JobOfferMessagePreviewUIModel, RecyclerView.ViewHolder>(DiffCallback()) {
    // Layout ids double as view types.
    override fun getItemViewType(position: Int) = when(getItem(position)) {
        is JobOfferMessagePreviewUIModel.UpdateBannerModel -> R.layout.view_job_offer_message_update_banner
        is JobOfferMessagePreviewUIModel.PreviewModel -> R.layout.view_job_offer_message_preview_item
        else -> R.layout.view_loading_item
    }

    /**
     * The viewType received here is the layout id returned by getItemViewType, so the branches
     * must stay aligned with that mapping; any other id gets a loading row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when(viewType) {
        R.layout.view_job_offer_message_update_banner -> JobOfferMessageUpdateBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {
            UpdateBannerViewHolder(it, onClickUpdateBanner)
        }
        R.layout.view_job_offer_message_preview_item -> JobOfferMessagePreviewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {
            JobOfferMessagePreviewViewHolder(it, onClickItem)
        }
        else -> ViewLoadingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).root.let(JobOfferMessagePreviewAdapter::LoadingViewHolder)
    }

    /**
     * The casts hold only because getItemViewType and onCreateViewHolder pair each holder type
     * with one model subtype; a loading holder matches neither branch and is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is UpdateBannerViewHolder) {
            val model = item as JobOfferMessagePreviewUIModel.UpdateBannerModel
            holder.bind(model.config)
        } else if (holder is JobOfferMessagePreviewViewHolder) {
            val model = item as JobOfferMessagePreviewUIModel.PreviewModel
            holder.bind(model.preview)
        }
    }

    /**
     * It takes the loading binding's root directly, so that layout's root must stay a
     * ConstraintLayout for the constructor reference above to compile; it has no bind step.
     */
    class LoadingViewHolder(layout: ConstraintLayout): RecyclerView.ViewHolder(layout)

    private class DiffCallback : DiffUtil.ItemCallback<JobOfferMessagePreviewUIModel>() {
        /**
         * The last message text is part of identity, so a preview whose latest message changes is
         * treated as a removed row plus an inserted row rather than as an updated one.
         */
        override fun areItemsTheSame(oldItem: JobOfferMessagePreviewUIModel, newItem: JobOfferMessagePreviewUIModel): Boolean {
            return (oldItem is JobOfferMessagePreviewUIModel.UpdateBannerModel && newItem is JobOfferMessagePreviewUIModel.UpdateBannerModel &&
                oldItem.config.showBanner == newItem.config.showBanner && oldItem.config.action == newItem.config.action
            ) || (oldItem is JobOfferMessagePreviewUIModel.PreviewModel && newItem is JobOfferMessagePreviewUIModel.PreviewModel &&
                oldItem.preview.jobOffer.id == newItem.preview.jobOffer.id &&
                        oldItem.preview.profile.id == newItem.preview.profile.id &&
                        oldItem.preview.lastMessage.message == newItem.preview.lastMessage.message
            ) || (oldItem is JobOfferMessagePreviewUIModel.LoadingModel && newItem is JobOfferMessagePreviewUIModel.LoadingModel && oldItem == newItem)
        }
        /**
         * Banner and preview models compare their wrapped values through data class equality,
         * while LoadingModel is a single object and equals only itself.
         */
        override fun areContentsTheSame(oldItem: JobOfferMessagePreviewUIModel, newItem: JobOfferMessagePreviewUIModel): Boolean = oldItem == newItem
    }
}
