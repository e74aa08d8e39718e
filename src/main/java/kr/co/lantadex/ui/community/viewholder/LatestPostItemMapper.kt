/*
 * Builds LatestPostItem display models from Post entities for the latest-posts list, turning raw
 * post data into ready-to-show strings and flags. get makes a full item from a post plus community
 * context that the caller supplies, while update makes a new item from a refreshed post but copies
 * community, author and profile fields from an existing item. Both paths share the same private
 * helpers for count formatting, the new-post rule and the member description. Relative dates and
 * the new badge are computed against the current time when the mapper is called, so they reflect
 * the moment of mapping, not of binding.
 */
package kr.co.lantadex.ui.community.viewholder

import com.lantadex.util.days
import com.lantadex.util.plus
import java.util.Date
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.community.CommunityType
import kr.co.lantadex.data.entity.community.Label
import kr.co.lantadex.data.entity.community.Member
import kr.co.lantadex.data.entity.community.Post
import kr.co.lantadex.data.entity.community.ProfileVisibility
import kr.co.lantadex.data.entity.community.getDisplayMemberDescription
import kr.co.lantadex.data.entity.community.getDisplayName
import kr.co.lantadex.data.entity.community.getDisplayShortName
import kr.co.lantadex.data.entity.expert.JobCategory
import kr.co.lantadex.ui.community.common.CommunityDateFormatter
import kr.co.lantadex.util.resource.ResourceProvider

class LatestPostItemMapper {

  /**
   * Takes id, board, title, text, images, counts, dates and the new flags from the post, and keeps
   * community, names, profile image, badge, description, member, author, label and preface from
   * latestPostItem, so those stay as they were when the item was first built with get.
   */
  fun update(
    latestPostItem: LatestPostItem,
    post: Post,
    resourceManager: ResourceProvider,
  ): LatestPostItem {
    return LatestPostItem(
      postId = post.id,
      communityName = latestPostItem.communityName,
      communityType = latestPostItem.communityType,
      communityId = latestPostItem.communityId,
      boardId = post.boardId,
      boardName = post.boardName,
      title = post.title.trim().replace("\n", " "),
      contents = post.text.trim().replace("\n", " "),
      postImages = post.images,
      shortName = latestPostItem.shortName,
      longName = latestPostItem.longName,
      profileImage = latestPostItem.profileImage,
      badgeUrl = latestPostItem.badgeUrl,
      writerDescription = latestPostItem.writerDescription,
      createAt = CommunityDateFormatter().getCreatedAt(
        post.createdAt,
        Date(),
        resourceManager::getString,
      ),
      viewCount = formatViewCount(post.viewCount, resourceManager),
      likeCount = formatViewCount(post.reaction.count.totalCount, resourceManager),
      commentCount = formatViewCount(post.commentCount, resourceManager),
      isPostNewBadgeVisible = isNewPost(
        post.author,
        post.createdAt,
        post.viewedAt,
        Date(),
      ),
      hasNewComments = post.hasNewComments,
      viewedAt = post.viewedAt,
      isInsighter = latestPostItem.isInsighter,
      showGreyBadge = latestPostItem.showGreyBadge,
      isInsightCommunity = latestPostItem.isInsightCommunity,
      isLeave = latestPostItem.isLeave,
      profileVisibility = latestPostItem.profileVisibility,
      member = latestPostItem.member,
      author = latestPostItem.author,
      label = latestPostItem.label,
      preface = latestPostItem.preface,
    )
  }

  /**
   * Names fall back to the left-member string when the display helpers need it, and the writer
   * description is built from the member, visibility and jobCategories.
   */
  fun get(
    communityId: Long,
    communityName: String?,
    communityType: CommunityType?,
    post: Post,
    jobCategories: List<JobCategory>,
    postDateFormatter: CommunityDateFormatter,
    resourceManager: ResourceProvider,
    isInsightCommunity: Boolean,
    showGreyBadge: Boolean,
    label: Label?
  ): LatestPostItem {
    return LatestPostItem(
      postId = post.id,
      communityName = communityName,
      communityType = communityType,
      communityId = communityId,
      boardId = post.boardId,
      boardName = post.boardName,
      title = post.title.trim().replace("\n", " "),
      contents = post.text.trim().replace("\n", " "),
      postImages = post.images,
      shortName = post.member.getDisplayShortName(
        profileVisibility = post.profileVisibility,
        leftMemberName = resourceManager.getString(R.string.community_left_member),
      ),
      longName = post.member.getDisplayName(
        profileVisibility = post.profileVisibility,
        leftMemberName = resourceManager.getString(R.string.community_left_member),
      ),
      profileImage = post.member.profile?.profileImage?.original,
      badgeUrl = post.profileBadge?.imageUrl,
      writerDescription = buildMemberDescription(
        member = post.member,
        visibility = post.profileVisibility,
        jobCategories = jobCategories,
        resourceManager = resourceManager,
      ),
      createAt = postDateFormatter.getCreatedAt(
        post.createdAt,
        Date(),
        resourceManager::getString,
      ),
      viewCount = formatViewCount(post.viewCount, resourceManager),
      likeCount = formatViewCount(post.reaction.count.totalCount, resourceManager),
      commentCount = formatViewCount(post.commentCount, resourceManager),
      isPostNewBadgeVisible = isNewPost(
        post.author,
        post.createdAt,
        post.viewedAt,
        Date(),
      ),
      hasNewComments = post.hasNewComments,
      viewedAt = post.viewedAt,
      isInsighter = post.member.isInsighter,
      showGreyBadge = showGreyBadge,
      isInsightCommunity = isInsightCommunity,
      isLeave = (post.member.profile == null),
      profileVisibility = post.profileVisibility,
      member = post.member,
      author = post.author,
      label = label,
      preface = post.preface,
    )
  }

  /**
   * Returns true only when the viewer is not the author, the post was never viewed and creation
   * plus three days is strictly after now; created Monday 10:00 counts as new until just before
   * Thursday 10:00 and not at that exact time.
   */
  private fun isNewPost(
    isAuthor: Boolean,
    createdAt: Date,
    viewedAt: Date?,
    now: Date,
  ): Boolean {
    return when {
      isAuthor -> false
      createdAt.plus(days(3)) > now && viewedAt == null -> true
      else -> false
    }
  }

  /**
   * Inserts count into a localized format string from resources with String.format, which uses the
   * default locale.
   */
  private fun formatViewCount(
    count: Int,
    resourceManager: ResourceProvider,
  ): String {
    return String.format(
      resourceManager.getString(R.string.community_preview_view_count),
      count
    )
  }

  /**
   * Delegates to getDisplayMemberDescription with the anonymous and "etc" job-category strings,
   * and an empty description comes back as an empty string.
   */
  private fun buildMemberDescription(
    member: Member,
    visibility: ProfileVisibility,
    jobCategories: List<JobCategory>,
    resourceManager: ResourceProvider,
  ): String {
    return member.getDisplayMemberDescription(
      profileVisibility = visibility,
      anonymousName = resourceManager.getString(R.string.community_post_member_anonymous),
      etc = resourceManager.getString(R.string.expert_job_category_etc),
      jobCategories = jobCategories,
    ).takeIf { it.isNotEmpty() } ?: ""
  }

}
