/*
 * Renders one recommended post row from a CommunityRecommendationItem: a title built with its
 * preface, the community name, an optional board name, and view, like and comment counts taken as
 * ready-made text.
 */
package kr.co.lantadex.ui.community.list.holder

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.binding.CommunityRecommendationItemBinding
import kr.co.lantadex.ui.community.common.CommunityTitleFormatter
import kr.co.lantadex.ui.community.list.item.CommunityRecommendationItem

class CommunityRecommendationViewHolder(private val binding: CommunityRecommendationItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(communityRecommendationItem: CommunityRecommendationItem) {

        binding.txtTitle.text = CommunityTitleFormatter.formattedTitle(
            context = itemView.context,
            title = communityRecommendationItem.title,
            preface = communityRecommendationItem.preface
        )

        binding.txtCommunityName.text = communityRecommendationItem.communityName
        // Board name visibility follows showBoardName. The text on the next line is still assigned
        // when the board name is hidden.
        binding.txtBoardName.isVisible = communityRecommendationItem.showBoardName
        binding.txtBoardName.text = communityRecommendationItem.boardName
        // The counts go straight into the views, so any number formatting must already be done in
        // the item.
        binding.txtViewCount.text = communityRecommendationItem.viewCount
        binding.txtLikeCount.text = communityRecommendationItem.likeCount
        binding.txtCommentCount.text = communityRecommendationItem.commentCount
    }
}
