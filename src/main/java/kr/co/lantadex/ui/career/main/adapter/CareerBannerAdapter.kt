/*
 * Shows a list of CareerBanner items in a RecyclerView. Each row inflates a
 * CareerBannerItemBinding, wraps it in a CareerBannerViewHolder and receives the item at its
 * position through bind. When a new list is submitted, ListAdapter diffs it against the current
 * one with BannerDiffCallback, so only rows that changed are rebound.
 */
package kr.co.lantadex.ui.career.main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import kr.co.lantadex.binding.CareerBannerItemBinding
import kr.co.lantadex.data.entity.career.CareerBanner
import kr.co.lantadex.ui.career.main.viewholder.CareerBannerViewHolder

class CareerBannerAdapter :
    ListAdapter<CareerBanner, CareerBannerViewHolder>(BannerDiffCallback) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): CareerBannerViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself, while passing parent
        // still lets the item layout's params apply.
        val binding =
            CareerBannerItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        return CareerBannerViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: CareerBannerViewHolder,
        position: Int,
    ) {
        val jobBanner = getItem(position)
        holder.bind(jobBanner)
    }

    /**
     * A banner keeps its identity while imageUrl, action and campaign all match. A change in any
     * other field is a content change, so that row is rebound in place instead of being removed
     * and re-inserted.
     */
    private object BannerDiffCallback : DiffUtil.ItemCallback<CareerBanner>() {
        override fun areItemsTheSame(
            oldItem: CareerBanner,
            newItem: CareerBanner,
        ): Boolean =
            oldItem.imageUrl == newItem.imageUrl &&
                oldItem.action == newItem.action &&
                oldItem.campaign == newItem.campaign

        override fun areContentsTheSame(
            oldItem: CareerBanner,
            newItem: CareerBanner,
        ): Boolean = oldItem == newItem
    }
}
