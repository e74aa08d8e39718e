/*
 * Turns a Comment entity plus screen context into a CommentItem for display. toCommentItem derives
 * visibility flags, author name, company or job label, a relative timestamp and a
 * reaction-animation flag through private helpers, using format and label strings supplied by the
 * caller. The mapper keeps no state, but its output depends on the current time and a flag read
 * from SessionPreferences2, so mapping the same comment at another moment can differ.
 */
package kr.co.lantadex.ui.community.comment


import kr.co.lantadex.data.entity.community.Comment
import kr.co.lantadex.data.entity.community.ProfileVisibility
import kr.co.lantadex.data.entity.community.ReactionType
import kr.co.lantadex.data.entity.community.getMyReactionType
import kr.co.lantadex.data.entity.expert.JobCategory
import kr.co.lantadex.data.preferences.SessionPreferences2
import kr.co.lantadex.ui.community.member.MemberProfileItemMapper
import kr.co.lantadex.util.DateUtils
import java.util.Calendar
import java.util.Date

class CommentItemMapper {
    fun toCommentItem(
        comment: Comment,
        isAccountRestricted: Boolean,
        jobCategories: List<JobCategory>,
        lastExpiredAt: Date?,
        isSameProfileVisibility: Boolean,
        postProfileVisibility: ProfileVisibility,
        isForceProfile: Boolean,
        isDeleted: Boolean,
        deleteConfirmMessage: String,
        formatJustBefore: String,
        formatMinutesAgo: String,
        formatHoursAgo: String,
        anonymousName: String,
        jobCategoryEtc: String,
        leftMember: String,
        isHiddenComment: Boolean,
        isBlockedMember: Boolean
    ): CommentItem {

        val createdAt = comment.createdAt
        val updatedAt = comment.updatedAt
        val companyName = getCompanyName(comment, jobCategories, anonymousName, jobCategoryEtc)
        val myReactionType = comment.reaction.getMyReactionType()
        // isAuthor is true only when both isAccountRestricted and isDeleted are true.
        val isAuthor = isAccountRestricted && isDeleted
        val isVisibleToOthers = !isAccountRestricted && !isHiddenComment
        val isNotBlocked = !isAccountRestricted && !isBlockedMember
        // For non-hidden comments, this reduces to isDeleted or not restricted. For example,
        // restricted and not deleted gives false, while unrestricted gives true because
        // isVisibleToOthers is then true. Hidden comments always give false.
        val isVisible = (isDeleted || !isAccountRestricted) &&
                !isHiddenComment &&
                (isNotBlocked || isAuthor || isForceProfile || isVisibleToOthers)
        // Top-level comments have no parentId; replies carry one.
        val isFirstCommentDepth = comment.parentId == null

        // Arguments are positional, so their order must match the CommentItem constructor exactly.
        return CommentItem(
            comment,
            isForceProfile,
            isDeleted,
            deleteConfirmMessage,
            comment.id,
            comment.text,
            MemberProfileItemMapper().toMemberProfileItem(
                comment.member,
                comment.profileVisibility,
                jobCategories
            ),
            getAuthorName(comment, anonymousName, leftMember),
            companyName,
            comment.childCommentSize ?: 0,
            isFirstCommentDepth,
            createdAt < updatedAt,
            isAuthor,
            comment.deletedAt != null,
            comment.userBlockedAt != null,
            isVisible,
            isRecentComment(comment, isAccountRestricted, lastExpiredAt, Date()),
            isSameProfileVisibility && postProfileVisibility == comment.profileVisibility,
            comment.reaction.count.totalCount,
            myReactionType,
            comment.member.profile == null,
            getFormattedCommentCreatedAtString(
                comment,
                companyName,
                formatJustBefore,
                formatMinutesAgo,
                formatHoursAgo
            ),
            getNeedAnimation(myReactionType, isFirstCommentDepth),
            isHiddenComment,
            comment.parentText,
            isVisibleToOthers,
            isNotBlocked
        )
    }

    /**
     * Buckets the age of createdAt. Under 30 minutes gives the just-before text; under 1 hour
     * gives minutes, so 45 minutes ago formats minutesAgoString with about 45. Under 24 hours
     * gives hours. Older dates in another calendar year, 7 or more days back, use yyyy.MM.dd, and
     * the rest use MM.dd HH:mm.
     */
    private fun getFormattedCommentCreatedAtString(
        item: Comment,
        companyName: String,
        justBeforeString: String,
        minutesAgoString: String,
        hoursAgoString: String
    ): String {
        val now = Date()
        val diffDate = item.createdAt

        val timeString = when {
            // 30분 이내
            com.lantadex.util.DateUtils.plus(diffDate, com.lantadex.util.DateUtils.minutes(30)).compareTo(now) > 0 -> {
                justBeforeString
            }
            // 1시간 이내인 경우 분 단위 표시
            com.lantadex.util.DateUtils.plus(diffDate, com.lantadex.util.DateUtils.hours(1)).compareTo(now) > 0 -> {
                String.format(minutesAgoString, diffDate.getMinutesSinceNow())
            }
            // 24시간 이내인 경우 시간 단위 표시
            com.lantadex.util.DateUtils.plus(diffDate, com.lantadex.util.DateUtils.hours(24)).compareTo(now) > 0 -> {
                String.format(hoursAgoString, diffDate.getHoursSince())
            }
            // 같은 년도가 아니고 7일 이상 지난 경우 "yyyy.MM.dd" 표시
            !diffDate.isSameYear(now) && com.lantadex.util.DateUtils.daysUntil(diffDate, now) >= 7 -> {
                DateUtils.convertFormat(item.createdAt, "yyyy.MM.dd")
            }
            // "MM.dd HH:mm" 기본
            else -> {
                DateUtils.convertFormat(item.createdAt, "MM.dd HH:mm")
            }
        }

        // 회사명이 있는 경우만 " | " 구분자 추가
        return if (companyName.isNotEmpty()) {
            " | $timeString"
        } else {
            timeString
        }
    }

    /**
     * Reads the shown flag on every call. The animation is requested only for top-level comments
     * the user has not reacted to, until that flag is stored as true.
     */
    private fun getNeedAnimation(myReactionType: ReactionType, isFirstCommentDepth: Boolean): Boolean {
        val isReactionAnimationShowed = SessionPreferences2.getBoolean(
            "COMMUNITY_COMMENT_REACTION_ANIMATION_SHOWN", false
        )
        // 첫 번째 기준 depth 의 경우만 반응 여부를 안 누른 경우 체크
        return myReactionType == ReactionType.NONE && isFirstCommentDepth && !isReactionAnimationShowed
    }

    /**
     * 최신 댓글 여부
     * 1. isAuthor 가 false 인 경우
     * 2. 작성 후 3일이 지나지 않은 경우
     * 3. lastExpiredAt 이후 작성된 경우
     */
    private fun isRecentComment(item: Comment, isAuthor: Boolean, lastExpiredAt: Date?, now: Date): Boolean {
        // False when the isAuthor argument is true or the comment is older than 3 days. Otherwise,
        // it requires a known lastExpiredAt strictly before createdAt. For example, created 1 day
        // ago with lastExpiredAt 2 days ago gives true.
        if (isAuthor) return false
        if (com.lantadex.util.DateUtils.plus(item.createdAt, com.lantadex.util.DateUtils.days(3)).compareTo(now) < 0) return false

        return if (lastExpiredAt != null) {
            item.createdAt > lastExpiredAt
        } else {
            false
        }
    }

    // 회원 탈퇴 시
    private fun getAuthorName(item: Comment, anonymousString: String, withdrawnString: String): String {
        // No profile yields withdrawnString. PARTIAL without a nickname, or a null public name,
        // yields "".
        return item.member.profile?.let { profile ->
            when (item.profileVisibility) {
                ProfileVisibility.PUBLIC -> {
                    profile.name
                }

                ProfileVisibility.PARTIAL -> {
                    item.member.nickname?.name
                }

                ProfileVisibility.PRIVATE -> {
                    anonymousString
                }
            } ?: ""
        } ?: withdrawnString
    }

    private fun getCompanyName(
        item: Comment,
        jobCategories: List<JobCategory>,
        anonymousString: String,
        etcString: String
    ): String {
        // No profile yields "". PARTIAL shows the name of the profile's first job sub-category
        // instead of a company.
        return item.member.profile?.let { profile ->
            when (item.profileVisibility) {
                ProfileVisibility.PUBLIC -> {
                    profile.company
                }

                ProfileVisibility.PARTIAL -> {
                    val jobCategoryId = profile.jobCategories?.getOrNull(0)
                    jobCategories.getJobSubCategoryName(jobCategoryId, etcString)
                }

                ProfileVisibility.PRIVATE -> {
                    anonymousString
                }
            }
        } ?: ""
    }

    /**
     * Searches every sub-category of every JobCategory. It returns "" when the id is null, not
     * found, or its name equals etcString, so the etc category shows no label.
     */
    private fun List<JobCategory>.getJobSubCategoryName(subCategoryId: Long?, etcString: String): String {
        val flatten = this.flatMap { it.subCategories }
        val subCategory = flatten.find { subCategoryId != null && it.id == subCategoryId }
        return subCategory?.name?.takeIf { it != etcString } ?: ""
    }

    private fun Date.isSameYear(other: Date): Boolean {
        // False when this date is after other. Otherwise, it compares only calendar years, so 31
        // Dec to 1 Jan counts as different years.
        return if (this <= other) {
            com.lantadex.util.DateUtils.toCalendar(other).get(Calendar.YEAR) -
                com.lantadex.util.DateUtils.toCalendar(this).get(Calendar.YEAR) < 1
        } else {
            false
        }
    }

    private fun Date.getMinutesSinceNow(): Int {
        return DateUtils.diffMinFromCurrent(this)
    }

    private fun Date.getHoursSince(): Int {
        return DateUtils.diffHour(this)
    }
}
