/*
 * Turns a Post into display values for a list of the user's own posts, with the community name and
 * type supplied by the caller rather than looked up. Properties are filled once during
 * construction, in declaration order, from the post and jobCategories. Counts and the created time
 * are formatted on demand through a caller-supplied resource lookup. The author name and
 * description follow the same visibility rules as MyCommentItem.
 */
package kr.co.lantadex.ui.community.setting.mypage

import java.util.Date
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.community.CommunityType
import kr.co.lantadex.data.entity.community.Post
import kr.co.lantadex.data.entity.community.ProfileVisibility
import kr.co.lantadex.data.entity.expert.JobCategory
import kr.co.lantadex.ui.community.common.CommunityDateFormatter
import kr.co.lantadex.ui.community.member.MemberProfileItem
import kr.co.lantadex.ui.community.member.MemberProfileItemMapper
import kr.co.lantadex.util.ResourceUtil

class MyPostItem(
    val communityName: String?,
    val communityType: CommunityType,
    val post: Post,
    val jobCategories: List<JobCategory> = emptyList(),
    val isInsightCommunity: Boolean,
) {
    val boardId: Long = post.boardId
    val boardName: String = post.boardName
    val communityId: Long = post.communityId
    val titlePreview: String = post.title
    /**
     * This is null when the post has no images, and only the first image's thumbnail is used.
     */
    val thumbnailUrl: String? = post.images.firstOrNull()?.thumbnailUrl
    val isCommentNewBadgeVisible: Boolean = hasNewComments()
    val memberItem: MemberProfileItem = buildMemberItem()
    val memberName: String = buildMemberName()
    val memberDescription: String = buildMemberDescription()

    private fun hasNewComments(): Boolean {
        return post.hasNewComments
    }

    private fun buildMemberItem(): MemberProfileItem {
        return MemberProfileItemMapper().toMemberProfileItem(
            post.member,
            post.profileVisibility,
            jobCategories,
        )
    }

    /**
     * Each count formatter uses the looked-up resource string as a format pattern for a single
     * number.
     */
    fun formatPostViewCount(getStringFromResourceId: (Int) -> String): String {
        return String.format(
            getStringFromResourceId(R.string.community_preview_view_count),
            post.viewCount,
        )
    }

    fun formatPostReactionCount(getStringFromResourceId: (Int) -> String): String {
        return String.format(
            getStringFromResourceId(R.string.community_comment_reaction_like_count),
            post.reaction.count.totalCount,
        )
    }

    fun formatPostCommentCount(getStringFromResourceId: (Int) -> String): String {
        return String.format(
            getStringFromResourceId(R.string.community_preview_comment_count),
            post.commentCount,
        )
    }

    /**
     * The relative time is measured against the current time on each call, so repeated calls on
     * the same item can return different text.
     */
    fun formatCreatedAt(getStringFromResourceId: (Int) -> String): String {
        return CommunityDateFormatter().getCreatedAt(
            post.createdAt,
            Date(),
            getStringFromResourceId,
        )
    }

    private fun buildMemberName(): String {
        // An author with no profile shows the left-member label, which is not truncated.
        val profile = post.member.profile ?: return getLeftMemberLabel()

        val name = when (post.profileVisibility) {
            ProfileVisibility.PUBLIC -> {
                profile.name ?: ""
            }

            ProfileVisibility.PARTIAL -> {
                post.member.nickname?.name ?: ""
            }

            ProfileVisibility.PRIVATE -> {
                ""
            }
        }

        // Names longer than 8 characters are cut to 8 plus an ellipsis.
        return if (name.length > 8) {
            name.substring(0, 8) + "..."
        } else {
            name
        }
    }

    private fun buildMemberDescription(): String {
        val profile = post.member.profile ?: return ""

        return when (post.profileVisibility) {
            ProfileVisibility.PUBLIC -> {
                profile.company ?: ""
            }

            ProfileVisibility.PARTIAL -> {
                // Only the first job category id is used, and a missing id or no match gives an
                // empty string.
                findJobSubCategoryName(profile.jobCategories?.getOrNull(0))
            }

            ProfileVisibility.PRIVATE -> {
                getAnonymousLabel()
            }
        }
    }

    private fun getAnonymousLabel(): String {
        return ResourceUtil.getString(R.string.community_post_member_anonymous)
    }

    private fun getLeftMemberLabel(): String {
        return ResourceUtil.getString(R.string.community_left_member)
    }

    private fun findJobSubCategoryName(subCategoryId: Long?): String {
        val subCategories = jobCategories.flatMap { it.subCategories }
        val name = subCategories.find { subCategoryId != null && it.id == subCategoryId }?.name

        // This hides unknown ids as well as the category whose name equals the
        // expert_job_category_etc string.
        return if (name == null || name == ResourceUtil.getString(R.string.expert_job_category_etc)) {
            ""
        } else {
            name
        }
    }
}
