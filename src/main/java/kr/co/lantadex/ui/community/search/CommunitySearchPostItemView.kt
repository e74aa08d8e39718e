/*
 * Shows one search-result post as a row: the author profile, board and community names, title,
 * date, counts and an optional thumbnail. The constructor inflates the layout into this view. bind
 * then sets the click callback and fills the member and post parts from the same SearchPostItem.
 * Each bind sets every shown field again, so a reused view keeps nothing from its previous item.
 */
package kr.co.lantadex.ui.community.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dranotra.designsystem.component.community.CommunityProfile

import kr.co.lantadex.binding.CommunitySearchPostItemBinding
import kr.co.lantadex.data.entity.community.CommunityType
import kr.co.lantadex.data.entity.community.getTypeColorResourceId
import kr.co.lantadex.ui.base.view.BaseView
import kr.co.lantadex.ui.community.common.CommunityProfileArguments
import kr.co.lantadex.ui.community.common.CommunityTitleFormatter
import kr.co.lantadex.ui.community.common.InsightChecker

class CommunitySearchPostItemView(context: Context) : BaseView(context) {

    /**
     * attachToRoot is true, so the layout becomes part of this view as soon as the view is
     * constructed.
     */
    private val binding = CommunitySearchPostItemBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Each call replaces the previous click listener, so a reused view reports only the most
     * recently bound item.
     */
    fun bind(
        searchPostItem: SearchPostItem,
        onClickSearchPostItem: (SearchPostItem) -> Unit
    ) {
        setOnClickListener {
            onItemClick(onClickSearchPostItem, searchPostItem, it)
        }
        bindMember(searchPostItem)
        bindPost(searchPostItem)
    }

    private fun onItemClick(
        onClickSearchPostItem: (SearchPostItem) -> Unit,
        searchPostItem: SearchPostItem,
        it: View
    ) {
        onClickSearchPostItem.invoke(searchPostItem)
    }

    private fun bindPost(searchPostItem: SearchPostItem) {
        binding.txtBoard.text = searchPostItem.boardName
        binding.txtCommunityName.text = searchPostItem.communityName

        // The insight flag is true when the type is INSIGHT or when the checker flags the
        // community id. For example, a non-INSIGHT community whose id the checker recognizes still
        // gets the insight color.
        val communityTextColor = ContextCompat.getColor(
            context,
            searchPostItem.communityType.getTypeColorResourceId(searchPostItem.communityType == CommunityType.INSIGHT || InsightChecker().isInsight(
                    searchPostItem.communityId
                ))
        )
        binding.txtCommunityName.setTextColor(communityTextColor)

        // The shared formatter combines the title preview with the post's preface.
        binding.txtTitle.text = CommunityTitleFormatter.formattedTitle(
            context,
            searchPostItem.titlePreview,
            searchPostItem.post.preface
        )
        // Each format method is given context::getString, so the item resolves the string
        // resources for the date and the counts itself.
        binding.txtDate.text = searchPostItem.formatCreatedAt(context::getString)
        binding.txtViewCount.text = searchPostItem.formatPostViewCount(context::getString)
        binding.txtReactionCount.text = searchPostItem.formatPostReactionCount(context::getString)
        binding.txtCommentCount.text = searchPostItem.formatPostCommentCount(context::getString)
        binding.imgCommentNewBadge.isVisible = searchPostItem.isCommentNewBadgeVisible
        // A null or empty URL hides the preview and lets the title take a single line. With a
        // thumbnail, the title keeps at least two lines beside the center-cropped image.
        if (searchPostItem.thumbnailUrl.isNullOrEmpty()) {
            binding.imgPreview.isVisible = false
            binding.txtTitle.minLines = 1
        } else {
            binding.imgPreview.isVisible = true
            binding.txtTitle.minLines = 2
            Glide.with(context)
                .load(searchPostItem.thumbnailUrl)
                .apply(RequestOptions().centerCrop())
                .into(binding.imgPreview)
        }
    }

    private fun bindMember(searchPostItem: SearchPostItem) {
        val profileArguments = CommunityProfileArguments()
        // Only the member's first label is shown, and the label is null when the member has none.
        // A member who has left sets isLeave on the badge and gets a blank profile image.
        binding.rdsMember.argument = (
            CommunityProfile.ProfileArgument.Horizontal(
                nameArgument = CommunityProfile.NameArgument(searchPostItem.memberName),
                descriptionArgument = profileArguments.getHorizontalProfileDescriptionArgument(
                    searchPostItem.memberDescription
                ),
                labelArgument = profileArguments.getProfileLabelArgument(
                    searchPostItem.post.member.labels.firstOrNull()
                ),
                badgeArgument = CommunityProfile.BadgeArgument(
                    isLeave = searchPostItem.memberItem.isLeave,
                    badgeUrl = searchPostItem.post.profileBadge?.imageUrl
                ),
                profileImageArgument = profileArguments.getCommunityProfileImageArgument(
                    profileVisibility = searchPostItem.memberItem.profileVisibility,
                    isBlank = searchPostItem.memberItem.isLeave,
                    nicknameId = searchPostItem.memberItem.nicknameId,
                    imageUrl = searchPostItem.memberItem.imageUrl
                )
            )
        )
    }
}
