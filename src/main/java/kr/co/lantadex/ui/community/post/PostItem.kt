/*
 * PostItem turns a community, a post, an optional board and job categories into display-ready
 * values for a community post. Most values are computed once when the item is built, from the
 * post's fields and the author's profile visibility. The format functions take a resource-lookup
 * callback and build localized strings on every call, using the current time for dates.
 * reactionCount and myReactionType are vars, so they can be changed after construction without
 * rebuilding the item.
 */
package kr.co.lantadex.ui.community.post

import java.util.Date
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.community.Board
import kr.co.lantadex.data.entity.community.Community
import kr.co.lantadex.data.entity.community.Post
import kr.co.lantadex.data.entity.community.ProfileVisibility
import kr.co.lantadex.data.entity.community.getMyReactionType
import kr.co.lantadex.data.entity.expert.JobCategory
import kr.co.lantadex.ui.community.common.CommunityDateFormatter
import kr.co.lantadex.ui.community.member.MemberProfileItem
import kr.co.lantadex.ui.community.member.MemberProfileItemMapper
import kr.co.lantadex.util.ResourceUtil

/**
 * Equality, hashCode and copy in this data class use only the four constructor properties; every
 * value computed in the body is left out.
 */
data class PostItem(
    val community: Community,
    val post: Post,
    val jobCategories: List<JobCategory> = emptyList(),
    val board: Board? = null,
) {
    private val timeFormatter = CommunityDateFormatter()

    val isActive = community.isActive
    val communityId = community.id
    val communityName = community.name
    val boardId = post.boardId
    val boardName = board?.name
    val postId = post.id
    val title = post.title
    /**
     * Body properties initialize from top to bottom, so this must stay below title; moved above
     * it, title would still be null and trim would throw.
     */
    val titlePreview = buildTitlePreview()
    val text = post.text
    val textPreview = buildTextPreview()
    val images = post.images
    val memberItem = buildMemberItem()
    val memberName = buildMemberName()
    val memberDescription = buildMemberDescription()
    val memberDescriptionWithName = buildMemberDescriptionWithName()
    val viewedAt = post.viewedAt

    /**
     * This must stay below images for the same ordering reason; it is null when the post has no
     * images.
     */
    val thumbnailUrl = images.firstOrNull()?.thumbnailUrl

    /**
     * This is a getter, so it is checked again on every access; an author without a profile counts
     * as having left.
     */
    val isMemberLeft get() = post.member.profile == null

    val isCommentNewBadgeVisible = computeCommentNewBadgeVisible()

    var reactionCount = post.reaction.count.totalCount
    var myReactionType = post.reaction.getMyReactionType()

    fun formatCreatedAt(getStringFromResourceId: (resId: Int) -> String): String =
        timeFormatter.getCreatedAt(post.createdAt, Date(), getStringFromResourceId)

    /**
     * For example, a detail date "A" and a view string "B" give "A | B"; a blank part is dropped,
     * so one part alone has no separator.
     */
    fun formatPostDescription(getStringFromResourceId: (resId: Int) -> String): String {
        val detailCreatedAt = formatDetailCreatedAt(getStringFromResourceId)
        // The preview view-count string is placed inside the post view-count template.
        val viewCount = getStringFromResourceId(R.string.community_post_view_count).format(
            formatPostViewCount(getStringFromResourceId)
        )
        return listOfNotNull(detailCreatedAt, viewCount)
            .filter { it.isNotBlank() }
            .joinToString(" | ")
    }

    fun formatPostViewCount(getStringFromResourceId: (resId: Int) -> String): String =
        getStringFromResourceId(R.string.community_preview_view_count).format(post.viewCount)

    fun formatPostReactionCount(getStringFromResourceId: (resId: Int) -> String): String =
        getStringFromResourceId(R.string.community_comment_reaction_like_count).format(
            post.reaction.count.totalCount
        )

    fun formatPostCommentCount(getStringFromResourceId: (resId: Int) -> String): String =
        getStringFromResourceId(R.string.community_preview_comment_count).format(post.commentCount)

    private fun formatDetailCreatedAt(getStringFromResourceId: (resId: Int) -> String) =
        timeFormatter.getDetailCreatedAt(
            createdDate = post.createdAt,
            currentDate = Date(),
            getStringFromResourceId = getStringFromResourceId,
        )

    /**
     * For example, "  Hi\nthere " becomes "Hi there".
     */
    private fun buildTitlePreview(): String =
        title.trim().replace("\n", " ")

    private fun buildTextPreview(): String =
        text.trim().replace("\n", " ")

    private fun buildMemberItem(): MemberProfileItem =
        MemberProfileItemMapper().toMemberProfileItem(post.member, post.profileVisibility, jobCategories)

    /**
     * PUBLIC shows the profile name, PARTIAL shows the nickname and PRIVATE shows nothing; an
     * author without a profile gets the left-member label.
     */
    private fun buildMemberName(): String =
        post.member.profile?.let {
            when (post.profileVisibility) {
                ProfileVisibility.PUBLIC -> it.name.orEmpty()
                ProfileVisibility.PARTIAL -> post.member.nickname?.name.orEmpty()
                ProfileVisibility.PRIVATE -> ""
            }
        } ?: getLeftMemberName()

    /**
     * Without a profile this is empty; PRIVATE uses the anonymous label as the description.
     */
    private fun buildMemberDescription(): String = post.member.profile?.let {
        when (post.profileVisibility) {
            ProfileVisibility.PUBLIC -> it.company.orEmpty()
            // Only the first job category id on the profile is looked up.
            ProfileVisibility.PARTIAL -> findJobSubCategoryName(it.jobCategories?.getOrNull(0))
            ProfileVisibility.PRIVATE -> getAnonymousMemberName()
        }
    }.orEmpty()

    /**
     * Both builders run again here; a PRIVATE post gives an empty name, so the result is just the
     * anonymous label.
     */
    private fun buildMemberDescriptionWithName(): String =
        listOf(buildMemberName(), buildMemberDescription())
            .filter { it.isNotBlank() }
            .joinToString(" | ")

    private fun getAnonymousMemberName(): String =
        ResourceUtil.getString(R.string.community_post_member_anonymous)

    // The generic "etc" sub category is shown as an empty description
    private fun findJobSubCategoryName(id: Long?): String =
        jobCategories.flatMap { it.subCategories }
            .find { null != id && it.id == id }
            ?.run {
                // The match is against the localized string, so it depends on the current resource
                // locale.
                if (name == ResourceUtil.getString(R.string.expert_job_category_etc))
                    "" else name
            }
            .orEmpty()

    private fun getLeftMemberName(): String =
        ResourceUtil.getString(R.string.community_left_member)

    /**
     * This returns the post's flag unchanged.
     */
    private fun computeCommentNewBadgeVisible(): Boolean {
        return post.hasNewComments
    }
}
