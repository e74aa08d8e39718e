/*
 * Shows one of the user's own posts as a clickable row, inflating its layout once and filling it
 * on every bind call. bind first points the row click at the caller's callback, then fills the
 * optional author profile and then the post details: board, tinted community name, title, date,
 * counts, new-comment badge and thumbnail. A view can be bound again with another item, so the row
 * click, the badge and the thumbnail state are reset on each bind.
 */
package kr.co.lantadex.ui.community.setting.mypage

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dranotra.designsystem.component.community.CommunityProfile
import kr.co.lantadex.binding.CommunityMyPostItemBinding
import kr.co.lantadex.data.entity.community.getTypeColorResourceId
import kr.co.lantadex.ui.base.view.BaseView
import kr.co.lantadex.ui.community.common.CommunityProfileArguments
import kr.co.lantadex.ui.community.common.CommunityTitleFormatter

internal class CommunityMyPostItemView(
    context: Context,
) : BaseView(context) {

    /**
     * Inflated with attachToParent true, so this view is the layout's parent and the binding holds
     * its children.
     */
    private val binding: CommunityMyPostItemBinding = CommunityMyPostItemBinding.inflate(
        LayoutInflater.from(context),
        this,
        true,
    )

    fun bind(
        showProfile: Boolean,
        myPostItem: MyPostItem,
        onClickMyPostItem: (MyPostItem) -> Unit,
    ) {
        // Set again on each bind so a reused row reports the item it shows now, not the one it
        // showed before.
        setOnClickListener { dispatchMyPostClick(onClickMyPostItem, myPostItem, it) }
        bindMemberProfile(showProfile, myPostItem)
        bindPostDetails(myPostItem)
    }

    private fun bindPostDetails(myPostItem: MyPostItem) {
        binding.txtBoard.text = myPostItem.boardName
        binding.txtCommunityName.text = myPostItem.communityName
        // The tint depends on both the community type and the insight flag, so the same type can
        // get two colors.
        binding.txtCommunityName.setTextColor(
            ContextCompat.getColor(
                context,
                myPostItem.communityType.getTypeColorResourceId(myPostItem.isInsightCommunity),
            ),
        )
        binding.txtTitle.text = CommunityTitleFormatter.formattedTitle(
            context = context,
            title = myPostItem.titlePreview,
            preface = myPostItem.post.preface,
        )
        // Passing context::getString lets each formatter resolve string resources without taking
        // the Context itself.
        binding.txtDate.text = myPostItem.formatCreatedAt(context::getString)
        binding.txtViewCount.text = myPostItem.formatPostViewCount(context::getString)
        binding.txtReactionCount.text = myPostItem.formatPostReactionCount(context::getString)
        binding.txtCommentCount.text = myPostItem.formatPostCommentCount(context::getString)
        binding.imgCommentNewBadge.visibility =
            if (myPostItem.isCommentNewBadgeVisible) VISIBLE else GONE

        // Without a thumbnail the title only needs one line
        if (myPostItem.thumbnailUrl.isNullOrEmpty()) {
            // minLines is set in both branches because a reused row that held a thumbnail would
            // otherwise keep two lines; a null or empty URL both count as no thumbnail.
            binding.txtTitle.minLines = 1
            binding.imgPreview.visibility = GONE
        } else {
            binding.txtTitle.minLines = 2
            binding.imgPreview.visibility = VISIBLE
            // centerCrop scales the image to fill the preview and cuts off the overflow.
            Glide.with(context)
                .load(myPostItem.thumbnailUrl)
                .apply(RequestOptions().centerCrop())
                .into(binding.imgPreview)
        }
    }

    private fun bindMemberProfile(
        showProfile: Boolean,
        myPostItem: MyPostItem,
    ) {
        binding.rdsMember.visibility = if (showProfile) VISIBLE else GONE
        // When hidden, the earlier profile argument stays in place and only the visibility
        // changes.
        if (!showProfile) {
            return
        }
        val profileArguments = CommunityProfileArguments()
        // Only the member's first label is used, null when there is none; a member who has left
        // gets isLeave on the badge and a blank profile image.
        binding.rdsMember.argument = (
            CommunityProfile.ProfileArgument.Horizontal(
                nameArgument = CommunityProfile.NameArgument(myPostItem.memberName),
                descriptionArgument = profileArguments.getHorizontalProfileDescriptionArgument(
                    myPostItem.memberDescription,
                ),
                labelArgument = profileArguments.getProfileLabelArgument(
                    myPostItem.post.member.labels.firstOrNull(),
                ),
                badgeArgument = CommunityProfile.BadgeArgument(
                    isLeave = myPostItem.memberItem.isLeave,
                    badgeUrl = myPostItem.post.profileBadge?.imageUrl,
                ),
                profileImageArgument = profileArguments.getCommunityProfileImageArgument(
                    profileVisibility = myPostItem.memberItem.profileVisibility,
                    isBlank = myPostItem.memberItem.isLeave,
                    nicknameId = myPostItem.memberItem.nicknameId,
                    imageUrl = myPostItem.memberItem.imageUrl,
                ),
            )
        )
    }

    /**
     * Only the bound item reaches the callback, which runs inside the click listener on the main
     * thread.
     */
    private fun dispatchMyPostClick(
        onClickMyPostItem: (MyPostItem) -> Unit,
        myPostItem: MyPostItem,
        view: View,
    ) {
        onClickMyPostItem(myPostItem)
    }
}
