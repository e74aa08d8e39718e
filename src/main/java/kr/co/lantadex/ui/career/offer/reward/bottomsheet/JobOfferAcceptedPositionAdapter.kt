/*
 * Shows either a list of positions, an empty placeholder or a loading row in one RecyclerView,
 * picking the row kind with an exhaustive when over BottomSheetItem. getItemViewType turns each
 * item into a layout resource ID, onCreateViewHolder turns that ID back into a holder, and only
 * position rows receive data in onBindViewHolder. Items arrive through ListAdapter.submitList, so
 * DiffCallback decides which rows are kept, changed, inserted or removed.
 */
package kr.co.lantadex.ui.career.offer.reward.bottomsheet

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.R
import kr.co.lantadex.binding.JobOfferAcceptedPositionEmptyBinding
import kr.co.lantadex.binding.JobOfferAcceptedPositionItemBinding
import kr.co.lantadex.binding.ViewLoadingItemBinding

class JobOfferAcceptedPositionAdapter : ListAdapter<BottomSheetItem, RecyclerView.ViewHolder>(DiffCallback) {

    /**
     * Empty and loading holders carry no state; their inflated layouts are shown as they are and
     * are never bound.
     */
    class EmptyViewHolder(layout: LinearLayout) : RecyclerView.ViewHolder(layout)
    class LoadingViewHolder(layout: ConstraintLayout) : RecyclerView.ViewHolder(layout)

    override fun getItemViewType(position: Int): Int {
        /**
         * Layout IDs double as view types, so each item kind maps to a distinct, stable number
         * without a separate constant table.
         */
        return when (getItem(position)) {
            is BottomSheetItem.EmptyItem -> R.layout.view_job_offer_accepted_position_empty
            is BottomSheetItem.PositionModel -> R.layout.view_job_offer_accepted_position_item
            is BottomSheetItem.LoadingItem -> R.layout.view_loading_item
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than the empty and position layouts falls through to the loading
        // holder, which matches the third branch of getItemViewType.
        return when (viewType) {
            R.layout.view_job_offer_accepted_position_empty ->
                EmptyViewHolder(
                    JobOfferAcceptedPositionEmptyBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ).root
                )
            R.layout.view_job_offer_accepted_position_item ->
                PositionViewHolder(
                    JobOfferAcceptedPositionItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            else -> LoadingViewHolder(
                ViewLoadingItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).root
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is PositionViewHolder -> {
                // The cast holds because a PositionViewHolder is only created for the position
                // layout, and getItemViewType returns that layout only for PositionModel.
                holder.bind(item as BottomSheetItem.PositionModel)
            }
        }
    }

    private object DiffCallback : DiffUtil.ItemCallback<BottomSheetItem>() {
        override fun areItemsTheSame(oldItem: BottomSheetItem, newItem: BottomSheetItem): Boolean {
            // A position row counts as the same item only if both the job offer id and the checked
            // flag match, so toggling checked makes DiffUtil treat it as a removal plus an
            // insertion rather than a content change; empty and loading rows match by equality.
            return oldItem is BottomSheetItem.PositionModel && newItem is BottomSheetItem.PositionModel && oldItem.jobOffer.id == newItem.jobOffer.id && oldItem.checked == newItem.checked ||
                    oldItem is BottomSheetItem.EmptyItem && newItem is BottomSheetItem.EmptyItem && oldItem == newItem ||
                    oldItem is BottomSheetItem.LoadingItem && newItem is BottomSheetItem.LoadingItem && oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: BottomSheetItem, newItem: BottomSheetItem): Boolean {
            // Relies on the item types' equals; since areItemsTheSame already requires equal id
            // and checked, a position row counts as changed here only when some other field
            // differs.
            return oldItem == newItem
        }
    }
}
