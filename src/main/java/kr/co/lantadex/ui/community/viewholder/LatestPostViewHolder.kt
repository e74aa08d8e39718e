/*
 * Binds one LatestPostItem to the latest-post row layout: the title with its preface, text fields,
 * the profile component, the community badge and name, the new badges, and a preview image. bind
 * sets the plain text views and then calls one private helper for each of these areas in a fixed
 * order. Each helper sets visibility in both its shown and hidden cases, which matters because
 * RecyclerView reuses holders and a row must not keep the state of an item bound to it before.
 * Glide loads the first post image asynchronously into the preview view.
 */
package kr.co.lantadex.ui.community.viewholder

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.dranotra.designsystem.component.community.CommunityProfile
import kr.co.lantadex.R
import kr.co.lantadex.binding.ViewLatestPostItemBinding
import kr.co.lantadex.data.entity.community.CommunityType
import kr.co.lantadex.data.entity.community.Label
import kr.co.lantadex.data.entity.community.MemberProfile
import kr.co.lantadex.data.entity.community.PostImage
import kr.co.lantadex.data.entity.community.getTypeColorResourceId
import kr.co.lantadex.ui.community.common.CommunityProfileArguments
import kr.co.lantadex.ui.community.common.CommunityTitleFormatter

class LatestPostViewHolder(
  val binding: ViewLatestPostItemBinding,
) : RecyclerView.ViewHolder(binding.root) {

  fun bind(
    latestPostItem: LatestPostItem,
  ) {
    // The preface is passed into the title formatter rather than shown in a separate view.
    binding.txtTitle.text = CommunityTitleFormatter.formattedTitle(
      context = itemView.context,
      title = latestPostItem.title,
      preface = latestPostItem.preface,
    )
    binding.txtContents.text = latestPostItem.contents
    binding.txtCreatedAt.text = latestPostItem.createAt
    binding.txtViewCount.text = latestPostItem.viewCount
    binding.txtLikeCount.text = latestPostItem.likeCount
    binding.txtCommentCount.text = latestPostItem.commentCount
    // Insighters and labelled authors get the vertical layout, which uses the long name and a
    // description taken from the profile; everyone else gets the horizontal layout, with the short
    // name and writerDescription.
    bindProfileArgument(
      isVertical = latestPostItem.isInsighter || latestPostItem.label != null,
      longName = latestPostItem.longName,
      shortName = latestPostItem.shortName,
      label = latestPostItem.label,
      isLeave = latestPostItem.isLeave,
      badgeUrl = latestPostItem.badgeUrl,
      profile = latestPostItem.member.profile,
      writerDescription = latestPostItem.writerDescription,
    )
    bindCommunityBadge(
      showGreyBadge = latestPostItem.showGreyBadge,
      isInsightCommunity = latestPostItem.isInsightCommunity,
      communityType = latestPostItem.communityType,
      communityName = latestPostItem.communityName,
      boardName = latestPostItem.boardName,
    )
    bindNewBadges(
      isPostNewBadgeVisible = latestPostItem.isPostNewBadgeVisible,
      hasNewComments = latestPostItem.hasNewComments,
    )
    bindPreviewImage(latestPostItem.postImages)
  }

  private fun bindProfileArgument(
    isVertical: Boolean,
    longName: String,
    shortName: String,
    label: Label?,
    isLeave: Boolean,
    badgeUrl: String?,
    profile: MemberProfile?,
    writerDescription: String
  ) {
    val communityProfileArguments = CommunityProfileArguments()

    // Assigning a new argument replaces the previous row's profile; both layouts share the same
    // label and badge handling and always use the placeholder profile image.
    binding.rdsProfile.argument = when {
      isVertical -> {
        CommunityProfile.ProfileArgument.Vertical(
          nameArgument = CommunityProfile.NameArgument(longName),
          descriptionArgument = communityProfileArguments.getVerticalProfileDescriptionArgument(
            itemView.context,
            profile,
          ),
          labelArgument = communityProfileArguments.getProfileLabelArgument(label),
          badgeArgument = CommunityProfile.BadgeArgument(
            isLeave = isLeave,
            badgeUrl = badgeUrl,
          ),
          profileImageArgument = CommunityProfile.ProfileImageArgument.PlaceholderImage,
        )
      }

      else -> {
        CommunityProfile.ProfileArgument.Horizontal(
          nameArgument = CommunityProfile.NameArgument(shortName),
          descriptionArgument = communityProfileArguments.getHorizontalProfileDescriptionArgument(
            writerDescription,
          ),
          labelArgument = communityProfileArguments.getProfileLabelArgument(label),
          badgeArgument = CommunityProfile.BadgeArgument(
            isLeave = isLeave,
            badgeUrl = badgeUrl,
          ),
          profileImageArgument = CommunityProfile.ProfileImageArgument.PlaceholderImage,
        )
      }
    }
  }

  private fun bindCommunityBadge(
    showGreyBadge: Boolean,
    isInsightCommunity: Boolean,
    communityType: CommunityType?,
    communityName: String?,
    boardName: String?
  ) {
    // Visibility starts from showGreyBadge and can only be turned off below, so a typed community
    // with showGreyBadge false sets text but stays hidden.
    binding.txtGrayBadge.isVisible = showGreyBadge
    // For a known type the text is the type's name; with no type the board name is used only when
    // the grey badge is enabled, so type null, showGreyBadge true and boardName null ends up
    // hidden.
    val grayBadgeText = when (communityType) {
      CommunityType.JOB -> {
        itemView.context.getString(R.string.word_job_community)
      }

      CommunityType.SUBJECT -> {
        itemView.context.getString(R.string.word_interest_community)
      }

      CommunityType.INSIGHT -> {
        itemView.context.getString(R.string.word_insight)
      }

      null -> {
        if (showGreyBadge) {
          boardName
        } else {
          null
        }
      }
    }
    if (grayBadgeText != null) {
      binding.txtGrayBadge.text = grayBadgeText
    } else {
      binding.txtGrayBadge.isVisible = false
    }
    // The name color depends on both the possibly null community type and the insight flag,
    // through getTypeColorResourceId.
    if (communityName != null) {
      binding.txtCommunityName.text = communityName
      binding.txtCommunityName.setTextColor(
        ContextCompat.getColor(
          itemView.context,
          communityType.getTypeColorResourceId(isInsightCommunity),
        ),
      )
      binding.txtCommunityName.isVisible = true
    } else {
      binding.txtCommunityName.isVisible = false
    }
  }

  private fun bindNewBadges(
    isPostNewBadgeVisible: Boolean,
    hasNewComments: Boolean,
  ) {
    // The post and comment badges are independent; a post can show the comment badge without the
    // post badge.
    binding.imgPostNewBadge.isVisible = isPostNewBadgeVisible
    binding.imgCommentNewBadge.isVisible = hasNewComments
  }

  private fun bindPreviewImage(
    images: List<PostImage>,
  ) {
    // Only the first image is previewed; any further images are ignored here.
    val image = images.firstOrNull()
    if (image != null) {
      // Center-crops and then rounds the corners with a radius taken from a dimension resource,
      // showing img_default until the load finishes.
      Glide.with(itemView.context)
        .load(image.url)
        .apply(
          RequestOptions.bitmapTransform(
            MultiTransformation(
              CenterCrop(),
              RoundedCorners(
                itemView.context.resources.getDimensionPixelSize(
                  R.dimen.community_latest_post_image_size_corner,
                ),
              ),
            ),
          ),
        )
        .placeholder(R.drawable.img_default)
        .into(binding.imgPreview)
      binding.imgPreview.isVisible = true
    } else {
      // With no images the preview view is hidden, so a recycled row does not keep showing its
      // previous image.
      binding.imgPreview.isVisible = false
    }
  }

}
