/*
 * Fills one best-post preview row from the preview item inside the model: a formatted title, the
 * community name, three ready-formatted counters and a new-comment badge. Each call to bind sets
 * all of these fields again.
 */
package kr.co.lantadex.ui.community.list.holder

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.binding.BestPreviewItemBinding
import kr.co.lantadex.ui.community.common.CommunityTitleFormatter
import kr.co.lantadex.ui.community.list.adapter.CommunityBestUIModel

class CommunityBestPreviewViewHolder(private val binding: BestPreviewItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(model: CommunityBestUIModel.BestPreviewModel) = model.communityBestPreviewItem.let { communityBestPreviewItem ->
        binding.txtTitle.let {
            // The title and preface are passed together to CommunityTitleFormatter, along with the
            // item view's context.
            it.text = CommunityTitleFormatter.formattedTitle(
                context = itemView.context,
                title = communityBestPreviewItem.title,
                preface = communityBestPreviewItem.preface
            )
        }

        binding.txtCommunityName.text = communityBestPreviewItem.communityName
        // The counters use the item's already formatted strings. No number formatting happens
        // here.
        binding.txtViewCount.text = communityBestPreviewItem.formatPostViewCount
        binding.txtLikeCount.text = communityBestPreviewItem.formatPostLikeCount
        binding.txtCommentCount.text = communityBestPreviewItem.formatPostCommentCount


        // The badge visibility is set on every bind, so a recycled row never keeps a badge from an
        // earlier item.
        binding.imgCommentNewBadge.isVisible = communityBestPreviewItem.isCommentNewBadgeVisible
    }
}
