/*
 * Renders one row of the user's own comments: the community name tinted by type, the formatted
 * post title, the comment text, its date and reaction count, and the commenter's profile when
 * allowed. A caller creates the view and then calls bind with the item, a flag for the member
 * block and a click callback. bind fills the comment fields, then the member block, then makes the
 * whole row clickable.
 */
package kr.co.lantadex.ui.community.setting.mypage

import android.content.Context
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.dranotra.designsystem.component.community.CommunityProfile
import kr.co.lantadex.binding.CommunityMyCommentItemBinding
import kr.co.lantadex.data.entity.community.getTypeColorResourceId
import kr.co.lantadex.ui.base.view.BaseView
import kr.co.lantadex.ui.community.common.CommunityProfileArguments
import kr.co.lantadex.ui.community.common.CommunityTitleFormatter

class CommunityMyCommentItemView(context: Context) : BaseView(context) {

    /**
     * attachToRoot is true, so the inflated layout becomes this view's children at construction.
     */
    private val binding = CommunityMyCommentItemBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(myCommentItem: MyCommentItem,
             isViewableMember: Boolean,
             onClickMyCommentItem: (MyCommentItem) -> Unit) {
        bindComment(myCommentItem)
        bindMember(isViewableMember, myCommentItem)
        // This replaces any earlier listener, so after a rebind, clicks report only the latest
        // item.
        setOnClickListener { onClickMyCommentItem.invoke(myCommentItem) }
    }

    private fun bindComment(myCommentItem: MyCommentItem) {
        binding.txtCommunityName.text = myCommentItem.communityName
        // The colour depends on both the community type and whether it is an insight community.
        binding.txtCommunityName.setTextColor(
            ContextCompat.getColor(
                context,
                myCommentItem.communityType.getTypeColorResourceId(myCommentItem.isInsightCommunity)
            )
        )
        binding.txtTitle.text = CommunityTitleFormatter.formattedTitle(
            context = context,
            title = myCommentItem.titlePreview,
            preface = myCommentItem.comment.preface
        )
        binding.txtComment.text = myCommentItem.comment.text
        // Passing context::getString lets the item turn resource ids into the date and count text.
        binding.txtDate.text = myCommentItem.formatCreatedAt(context::getString)
        binding.txtReactionCount.text = myCommentItem.formatCommentReactionCount(context::getString)
    }

    private fun bindMember(isViewableMember: Boolean, myCommentItem: MyCommentItem) {
        // When the member is not viewable, the block is only hidden and its argument is not
        // cleared, so a profile bound earlier stays inside it.
        binding.rdsMember.visibility = if (isViewableMember) VISIBLE else GONE
        if (isViewableMember) {
            val communityProfileArguments = CommunityProfileArguments()
            // Only the member's first label is shown, or null when there is none. The badge image
            // is null when the comment has no profileBadge, and isLeave feeds both the badge and
            // the profile image.
            binding.rdsMember.argument = (
                CommunityProfile.ProfileArgument.Horizontal(
                    CommunityProfile.NameArgument(myCommentItem.memberName),
                    communityProfileArguments.getHorizontalProfileDescriptionArgument(myCommentItem.memberDescription),
                    communityProfileArguments.getProfileLabelArgument(myCommentItem.comment.member.labels.firstOrNull()),
                    CommunityProfile.BadgeArgument(
                        myCommentItem.memberItem.isLeave,
                        myCommentItem.comment.profileBadge?.imageUrl
                    ),
                    communityProfileArguments.getCommunityProfileImageArgument(
                        myCommentItem.memberItem.profileVisibility,
                        myCommentItem.memberItem.isLeave,
                        myCommentItem.memberItem.nicknameId,
                        myCommentItem.memberItem.imageUrl
                    )
                )
            )
        }
    }
}
