/*
 * Tells DiffUtil how to match and compare recommendation rows when a new list is submitted to
 * CommunityRecommendationAdapter.
 */
package kr.co.lantadex.ui.community.list.adapter

import androidx.recyclerview.widget.DiffUtil

class CommunityRecommendationDiffCallback : DiffUtil.ItemCallback<CommunityRecommendationUIModel>() {
    /**
     * None of the UI model classes override equals, so == is reference identity: a row counts as
     * the same item only when it is the very same instance in both lists.
     */
    override fun areItemsTheSame(oldItem: CommunityRecommendationUIModel, newItem: CommunityRecommendationUIModel): Boolean {
        return oldItem == newItem
    }

    /**
     * For two post rows, the contents match when all eight displayed fields are equal: title, the
     * like, view and comment counts, community name, board name, community type and the board-name
     * flag. Guide and loading rows fall back to identity.
     */
    override fun areContentsTheSame(oldItem: CommunityRecommendationUIModel, newItem: CommunityRecommendationUIModel): Boolean {
        return if (oldItem is CommunityRecommendationUIModel.PostModel && newItem is CommunityRecommendationUIModel.PostModel) {
            return oldItem.communityRecommendationItem.title == newItem.communityRecommendationItem.title
                    && oldItem.communityRecommendationItem.likeCount == newItem.communityRecommendationItem.likeCount
                    && oldItem.communityRecommendationItem.viewCount == newItem.communityRecommendationItem.viewCount
                    && oldItem.communityRecommendationItem.commentCount == newItem.communityRecommendationItem.commentCount
                    && oldItem.communityRecommendationItem.communityName == newItem.communityRecommendationItem.communityName
                    && oldItem.communityRecommendationItem.boardName == newItem.communityRecommendationItem.boardName
                    && oldItem.communityRecommendationItem.communityType == newItem.communityRecommendationItem.communityType
                    && oldItem.communityRecommendationItem.showBoardName == newItem.communityRecommendationItem.showBoardName
        } else {
            oldItem == newItem
        }
    }
}
