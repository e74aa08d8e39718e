/*
 * Backs the horizontal best-post row. It keeps its own list of posts, builds one card per post and
 * passes a tapped card's post to the callback. updateItems clears and refills that list, then
 * redraws everything. Card width is set once, when a holder is created, from the item count at
 * that moment. Margins depend on each card's position and are set at every bind, leaving a 20dp
 * gap at both outer ends of the row.
 */
package kr.co.lantadex.ui.community.detail.board.home.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.binding.CommunityHomeBestBinding
import kr.co.lantadex.data.entity.community.getBestBadgeResourceId
import kr.co.lantadex.ui.community.common.CommunityTitleFormatter
import kr.co.lantadex.ui.community.viewholder.LatestPostItem
import kr.co.lantadex.util.decoration.ViewUtils

/**
 * The given list is kept and changed in place by updateItems; it is not copied.
 */
class BestPostAdapter(
    private val bestPostItems: ArrayList<LatestPostItem>,
    private val onBestPostItemClicked: ((LatestPostItem) -> Unit)
) : RecyclerView.Adapter<BestPostAdapter.BestPostViewHolder>() {
    override fun getItemCount(): Int {
        return bestPostItems.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BestPostViewHolder {
        val binding: CommunityHomeBestBinding =
            CommunityHomeBestBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return createViewHolder(parent, binding.root, binding)
    }

    private fun createViewHolder(
        parent: ViewGroup,
        itemView: View,
        binding: CommunityHomeBestBinding
    ): BestPostViewHolder {
        // With several cards, each one is narrower than the list so the next card peeks in
        if (itemCount > 1) {
            // Example: with a 1000px-wide parent and two or more posts, each card is 900px wide.
            // The width is set only here, not in bind.
            itemView.layoutParams.width = (parent.width * 0.9).toInt()
        }

        val bestPostViewHolder = BestPostViewHolder(itemView, binding)
        // The position is read when the click happens rather than captured at creation, so the
        // listener follows whatever post the card shows after rebinding.
        bestPostViewHolder.itemView.setOnClickListener {
            onBestPostItemClicked(bestPostItems[bestPostViewHolder.adapterPosition])
        }
        return bestPostViewHolder
    }

    override fun onBindViewHolder(holder: BestPostViewHolder, position: Int) {
        // Only the outer edges of the row get the extra margin
        var showStartMargin = false
        var showEndMargin = false

        // With three posts, position 0 gets only a start margin, position 2 only an end margin,
        // and position 1 neither; a single post gets both.
        if (itemCount == 1) {
            showStartMargin = true
            showEndMargin = true
        } else if (position == 0) {
            showStartMargin = true
        } else if (position == itemCount - 1) {
            showEndMargin = true
        }

        holder.bind(bestPostItems[position], showStartMargin, showEndMargin)
    }

    class BestPostViewHolder(
        itemView: View,
        private val binding: CommunityHomeBestBinding
    ) : RecyclerView.ViewHolder(itemView) {
        fun bind(latestPostItem: LatestPostItem, showStartMargin: Boolean, showEndMargin: Boolean) {
            val boxRoot = binding.boxRoot
            val layoutParams = boxRoot.layoutParams as ConstraintLayout.LayoutParams
            // 20dp on an outer edge, 0 otherwise. Both margins are reset on every bind because a
            // recycled card may have sat at an edge before.
            layoutParams.marginStart = if (showStartMargin) ViewUtils.dpToPx(20) else 0
            layoutParams.marginEnd = if (showEndMargin) ViewUtils.dpToPx(20) else 0
            boxRoot.layoutParams = layoutParams

            // The badge image depends on the community type and on whether it is an insight
            // community.
            val badgeResId: Int = latestPostItem.communityType.getBestBadgeResourceId(
                latestPostItem.isInsightCommunity
            )
            val badge: Drawable? = AppCompatResources.getDrawable(itemView.context, badgeResId)
            // The badge is only set when the drawable resolves; otherwise the image view keeps
            // whatever it showed before.
            if (badge != null) {
                binding.imgPostBestBadge.setImageDrawable(badge)
            }

            val imgBestPostNewBadge = binding.imgBestPostNewBadge
            imgBestPostNewBadge.visibility =
                if (latestPostItem.isPostNewBadgeVisible) View.VISIBLE else View.GONE

            val imgCommentNewBadge = binding.imgCommentNewBadge
            imgCommentNewBadge.visibility = if (latestPostItem.hasNewComments) View.VISIBLE else View.GONE

            val context: Context = itemView.context
            // Title and preface go through CommunityTitleFormatter, which returns the text shown
            // in txtTitle.
            val titleSpannable =
                CommunityTitleFormatter.formattedTitle(
                    context,
                    latestPostItem.title,
                    latestPostItem.preface
                )
            binding.txtTitle.text = titleSpannable
            binding.txtSubCaption.text = latestPostItem.contents
            // The counts are shown exactly as LatestPostItem supplies them, with no formatting
            // here.
            binding.txtViewCount.text = latestPostItem.viewCount
            binding.txtReactionCount.text = latestPostItem.likeCount
            binding.txtCommentCount.text = latestPostItem.commentCount
        }
    }

    /**
     * Replaces the whole list and redraws every card, with no per-item change tracking. Because
     * the list is cleared first, passing bestPostItems itself would leave the row empty.
     */
    fun updateItems(newItems: ArrayList<LatestPostItem>) {
        bestPostItems.clear()
        bestPostItems.addAll(newItems)
        notifyDataSetChanged()
    }
}
