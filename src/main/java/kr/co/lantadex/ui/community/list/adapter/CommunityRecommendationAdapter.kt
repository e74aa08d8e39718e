/*
 * Shows the recommended-posts list as a RecyclerView with three kinds of row: posts, a guide
 * description and a blank loading placeholder. A submitted list goes through
 * CommunityRecommendationDiffCallback, and getItemViewType turns each row into an ordinal.
 * onCreateViewHolder maps that ordinal back to a holder, and onBindViewHolder casts the row to the
 * model that holder expects. Post clicks go to the listener given at construction.
 */
package kr.co.lantadex.ui.community.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.binding.CommunityRecommendationGuideBinding
import kr.co.lantadex.binding.CommunityRecommendationItemBinding
import kr.co.lantadex.binding.ViewLoadingItemBinding
import kr.co.lantadex.ui.community.list.holder.BlankViewHolder
import kr.co.lantadex.ui.community.list.holder.CommunityRecommendationViewHolder
import kr.co.lantadex.ui.community.list.holder.DescriptionViewHolder
import kr.co.lantadex.ui.community.list.item.CommunityRecommendationItem

/**
 * The listener is held for the adapter's lifetime and receives the post item, not its position.
 */
class CommunityRecommendationAdapter(private val communityRecommendationListener: OnPostClickListener) : ListAdapter<CommunityRecommendationUIModel, RecyclerView.ViewHolder>(CommunityRecommendationDiffCallback()) {

    interface OnPostClickListener {
        fun onClickPost(item: CommunityRecommendationItem)
    }

    /**
     * The view type is the CommunityRecommendationUIType ordinal from getViewType, which is what
     * onCreateViewHolder compares against.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return item.getViewType()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Looks up the enum constant whose ordinal equals viewType; an unmatched number gives null
        // and falls to the else branch.
        return when (CommunityRecommendationUIType.values().firstOrNull { it.ordinal == viewType }) {
            CommunityRecommendationUIType.POST_TYPE -> {
                val binding = CommunityRecommendationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                CommunityRecommendationViewHolder(binding).apply {
                    // The click listener is set once per holder at creation, so it reads the
                    // holder's current position at click time rather than capturing a row.
                    itemView.setOnClickListener { onPostItemClick() }
                }
            }

            CommunityRecommendationUIType.GUIDE_TYPE -> {
                val binding = CommunityRecommendationGuideBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                DescriptionViewHolder(binding)
            }

            // Loading and unknown view types both get the blank holder
            else -> {
                val binding = ViewLoadingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                BlankViewHolder(binding)
            }
        }
    }

    /**
     * Resolves the clicked holder's current row and passes its post item to the listener.
     */
    private fun CommunityRecommendationViewHolder.onPostItemClick() {
        // bindingAdapterPosition is negative (NO_POSITION) while the holder is unbound or its
        // position is not yet known after an update, so such clicks are dropped.
        if (bindingAdapterPosition < 0) return
        // The cast holds as long as a post holder is only ever bound to a PostModel, which
        // getViewType and onCreateViewHolder keep paired.
        val item = getItem(bindingAdapterPosition) as CommunityRecommendationUIModel.PostModel
        val communityRecommendationItem = item.communityRecommendationItem
        communityRecommendationListener.onClickPost(communityRecommendationItem)
    }

    /**
     * Blank loading holders match neither branch and get no data bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is CommunityRecommendationViewHolder) {
            holder.bind((item as CommunityRecommendationUIModel.PostModel).communityRecommendationItem)
        } else if (holder is DescriptionViewHolder) {
            holder.bind((item as CommunityRecommendationUIModel.GuideModel).communityRecommendationGuideItem)
        }
    }
}
