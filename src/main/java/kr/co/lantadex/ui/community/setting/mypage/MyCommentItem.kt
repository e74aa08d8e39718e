/*
 * Turns a MyComment into display values for a list of the user's own comments. It finds the
 * comment's community in the passed list and derives the author's shown name and description from
 * the profile visibility. It also builds a MemberProfileItem. Properties are filled once, in
 * declaration order, so the build helpers must read only constructor parameters, because the init
 * block sets communityName and communityType last. Text that depends on the current time or on
 * caller-supplied resources comes from the format methods on each call.
 */
package kr.co.lantadex.ui.community.setting.mypage

import com.lantadex.util.daysUntil
import com.lantadex.util.hours
import com.lantadex.util.minutes
import com.lantadex.util.plus
import com.lantadex.util.toCalendar
import java.util.Calendar
import java.util.Date
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.community.Community
import kr.co.lantadex.data.entity.community.CommunityType
import kr.co.lantadex.data.entity.community.MyComment
import kr.co.lantadex.data.entity.community.ProfileVisibility
import kr.co.lantadex.data.entity.expert.JobCategory
import kr.co.lantadex.ui.community.member.MemberProfileItem
import kr.co.lantadex.ui.community.member.MemberProfileItemMapper
import kr.co.lantadex.util.DateUtils
import kr.co.lantadex.util.ResourceUtil

class MyCommentItem(
    communities: List<Community>,
    val comment: MyComment,
    val jobCategories: List<JobCategory> = emptyList(),
    val isInsightCommunity: Boolean,
) {
    val id: Long = comment.id
    val boardId: Long = comment.boardId
    val postId: Long = comment.postId
    val communityId: Long = comment.communityId
    val communityName: String?
    val communityType: CommunityType
    val titlePreview: String = comment.postTitle
    val memberName: String = buildMemberName()
    val memberDescription: String = comment.getMemberDescription()
    val memberItem: MemberProfileItem = buildMemberItem()

    /**
     * A community id missing from the list leaves communityName null and falls back to
     * CommunityType.SUBJECT.
     */
    init {
        communityName = communities.find { it.id == comment.communityId }?.name
        communityType = communities.find { it.id == comment.communityId }?.type ?: CommunityType.SUBJECT
    }

    /**
     * The resource string serves as a format pattern filled with the total reaction count.
     */
    fun formatCommentReactionCount(getStringFromResourceId: (Int) -> String): String {
        return String.format(
            getStringFromResourceId(R.string.community_comment_reaction_like_count),
            comment.reaction.count.totalCount
        )
    }

    fun formatCreatedAt(getStringFromResourceId: (Int) -> String): String {
        val createdAt = comment.createdAt
        val currentDate = Date()

        // The first matching branch wins. For example, a comment 20 minutes old shows the
        // just-written text, one 45 minutes old the minute count, and one 5 hours old the hour
        // count.
        return when {
            createdAt.plus(minutes(30)) > currentDate -> {
                getStringFromResourceId(R.string.community_comment_written_just_before)
            }

            createdAt.plus(hours(1)) > currentDate -> {
                String.format(
                    getStringFromResourceId(R.string.community_comment_written_n_minutes_ago),
                    createdAt.minutesSince()
                )
            }

            createdAt.plus(hours(24)) > currentDate -> {
                String.format(
                    getStringFromResourceId(R.string.community_comment_written_n_hours_ago),
                    createdAt.hoursSince()
                )
            }

            // A date from an earlier calendar year still gets the month-day format while
            // daysUntil(currentDate) is under 7.
            createdAt.isSameYear(currentDate) || createdAt.daysUntil(currentDate) < 7 -> {
                DateUtils.convertFormat(comment.createdAt, "MM.dd HH:mm")
            }

            else -> {
                DateUtils.convertFormat(comment.createdAt, "yyyy.MM.dd")
            }
        }
    }

    // False when this date lies after the given one.
    private fun Date.isSameYear(date: Date): Boolean {
        if (this > date) return false
        // A year difference below 1 means the same year, so Dec 31 checked against Jan 2 of the
        // next year gives false.
        return date.toCalendar().get(Calendar.YEAR) - this.toCalendar().get(Calendar.YEAR) < 1
    }

    private fun buildMemberName(): String {
        // A missing profile yields the left-member label, which skips the length cut below.
        val profile = comment.member.profile ?: return getLeftMemberLabel()

        val name = when (comment.profileVisibility) {
            ProfileVisibility.PUBLIC -> {
                profile.name ?: ""
            }

            ProfileVisibility.PARTIAL -> {
                comment.member.nickname?.name ?: ""
            }

            ProfileVisibility.PRIVATE -> {
                ""
            }
        }

        // A 10-character name keeps its first 8 characters plus an ellipsis.
        return if (name.length > 8) {
            name.substring(0, 8) + "..."
        } else {
            name
        }
    }

    private fun MyComment.getMemberDescription(): String {
        // Unlike the name, a missing profile gives an empty description.
        val profile = this.member.profile ?: return ""

        return when (this.profileVisibility) {
            ProfileVisibility.PUBLIC -> {
                profile.company ?: ""
            }

            ProfileVisibility.PARTIAL -> {
                // Only the first job category id is used, and an empty or null list yields an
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
        // The search covers subcategories of every category, and the first id match wins.
        val subCategories = jobCategories.flatMap { it.subCategories }
        val name = subCategories.find { subCategoryId != null && it.id == subCategoryId }?.name

        // Both an unknown id and the category named by the expert_job_category_etc string give an
        // empty string.
        return if (name == null || name == ResourceUtil.getString(R.string.expert_job_category_etc)) {
            ""
        } else {
            name
        }
    }

    private fun buildMemberItem(): MemberProfileItem {
        return MemberProfileItemMapper().toMemberProfileItem(
            comment.member,
            comment.profileVisibility,
            jobCategories
        )
    }

    private fun Date.hoursSince(): Int {
        return DateUtils.diffHour(this)
    }

    private fun Date.minutesSince(): Int {
        return DateUtils.diffMinFromCurrent(this)
    }
}
