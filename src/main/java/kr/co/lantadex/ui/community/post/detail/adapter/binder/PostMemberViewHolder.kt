/*
 * Renders the post header: a title formatted with the post's preface, a description line, and a
 * vertical community profile of the author. How much of the author's profile is shown depends on
 * the member's profile visibility. The profile's tap is throttled and kept apart from the row's
 * tap.
 */
package kr.co.lantadex.ui.community.post.detail.adapter.binder

import android.text.SpannableStringBuilder

import androidx.recyclerview.widget.RecyclerView

import com.dranotra.designsystem.component.community.CommunityProfile
import com.lantadex.util.throttleClick

import kr.co.lantadex.binding.CommunityPostDetailDescriptionBinding
import kr.co.lantadex.data.entity.community.ProfileVisibility
import kr.co.lantadex.ui.community.common.CommunityProfileArguments
import kr.co.lantadex.ui.community.common.CommunityTitleFormatter
import kr.co.lantadex.ui.community.post.PostItem

class PostMemberViewHolder(
    private val binding: CommunityPostDetailDescriptionBinding,
    onClickContentBox: () -> Unit,
    onClickBoxDetail: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener { onClickContentBox() }
        // throttleClick is used here, while the row uses a plain listener, so rapid taps on the
        // profile are rate-limited.
        binding.rdsProfile.throttleClick { onClickBoxDetail() }
    }

    fun bind(postItem: PostItem) {
        with(binding) {
            // The preface is handed to the formatter together with the title rather than being
            // shown separately.
            txtTitle.text = CommunityTitleFormatter.formattedTitle(itemView.context, postItem.title, postItem.post.preface)
            // The formatter receives a string lookup that uses the holder's context, so it can
            // resolve resource ids to text.
            txtPostDescription.text = postItem.formatPostDescription { itemView.context.getString(it) }

            val arguments = CommunityProfileArguments()

            // The when covers all three visibility values without an else branch.
            val verticalProfileDescriptionArgument = when (postItem.memberItem.profileVisibility) {
                ProfileVisibility.PUBLIC -> arguments.getVerticalProfileDescriptionArgument(itemView.context, postItem.post.member.profile)
                // A partially visible profile shows only the member description carried by the
                // post item.
                ProfileVisibility.PARTIAL -> CommunityProfile.DescriptionArgument(description = SpannableStringBuilder(postItem.memberDescription))
                // A private profile gets an empty description rather than none.
                ProfileVisibility.PRIVATE -> CommunityProfile.DescriptionArgument(description = SpannableStringBuilder())
            }
            rdsProfile.argument = (
                CommunityProfile.ProfileArgument.Vertical(
                    nameArgument = CommunityProfile.NameArgument(name = postItem.memberName),
                    descriptionArgument = verticalProfileDescriptionArgument,
                    labelArgument = arguments.getProfileLabelArgument(postItem.post.member.labels.firstOrNull()),
                    badgeArgument = CommunityProfile.BadgeArgument(
                        isLeave = postItem.memberItem.isLeave,
                        badgeUrl = postItem.memberItem.profileBadgeUrl,
                    ),
                    profileImageArgument = arguments.getCommunityProfileImageArgument(
                        profileVisibility = postItem.memberItem.profileVisibility,
                        isBlank = postItem.memberItem.isLeave,
                        nicknameId = postItem.memberItem.nicknameId,
                        imageUrl = postItem.memberItem.imageUrl
                    )
                )
            )
        }
    }
}
