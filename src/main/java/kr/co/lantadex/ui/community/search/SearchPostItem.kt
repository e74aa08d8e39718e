/*
 * Builds one ready-to-display row for a post in search results. The constructor copies the board,
 * community and thumbnail fields from the post and highlights the keyword in the title. It also
 * works out the author's profile item, name and description once, based on the post's profile
 * visibility. Property initializers run in declaration order, so the private helpers run during
 * construction and read only post and jobCategories, which are constructor parameters. The view,
 * reaction, comment and date texts are built only when asked for, using a string lookup that the
 * caller passes in.
 */
package kr.co.lantadex.ui.community.search

import com.lantadex.util.StringUtils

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

class SearchPostItem(
        val communityName: String?,
        val communityType: CommunityType,
        val post: Post,
        val jobCategories: List<JobCategory> = emptyList(),
        keyword: String,
        highlightColor: Int,
        foregroundColor: Int) {

    val boardId = post.boardId
    val boardName = post.boardName
    val communityId = post.communityId
    /**
     * Null when the post has no images; only the first image's thumbnail is used.
     */
    val thumbnailUrl = post.images.firstOrNull()?.thumbnailUrl
    /**
     * keyword and the two colors are used only here and are not kept as properties.
     */
    val titlePreview = StringUtils.highlight(post.title, keyword, highlightColor, foregroundColor)
    val isCommentNewBadgeVisible = checkShowNewComment()
    /**
     * Built by the shared mapper from the same member, visibility and jobCategories that the name
     * and description below use.
     */
    val memberItem = createMemberProfileItem()
    val memberName = setMemberNickname()
    val memberDescription = setMemberDescription()

    fun formatPostViewCount(getStringFromResourceId: (Int) -> String): String {
        return String.format(getStringFromResourceId(R.string.community_preview_view_count), post.viewCount)
    }

    fun formatPostReactionCount(getStringFromResourceId: (Int) -> String): String {
        return String.format(getStringFromResourceId(R.string.community_comment_reaction_like_count), post.reaction.count.totalCount)
    }

    fun formatPostCommentCount(getStringFromResourceId: (Int) -> String): String {
        return String.format(getStringFromResourceId(R.string.community_preview_comment_count), post.commentCount)
    }

    /**
     * A new Date() is taken on every call, so the relative created-at text is measured against the
     * time of that call, not the time this item was built.
     */
    fun formatCreatedAt(getStringFromResourceId: (Int) -> String): String {
        return CommunityDateFormatter().getCreatedAt(
                post.createdAt,
                Date(),
                getStringFromResourceId)
    }

    // private region
    private fun createMemberProfileItem(): MemberProfileItem {
        return MemberProfileItemMapper().toMemberProfileItem(
                post.member,
                post.profileVisibility,
                jobCategories
        )
    }

    /**
     * A member without a profile gets the left-member label whatever the visibility. PUBLIC shows
     * the profile name, PARTIAL the nickname, and PRIVATE an empty string; a missing value also
     * gives an empty string.
     */
    private fun setMemberNickname(): String {
        val profile = post.member.profile ?: return getLeftMemberLabel()
        var nickname = when (post.profileVisibility) {
            ProfileVisibility.PUBLIC -> profile.name ?: ""
            ProfileVisibility.PARTIAL -> post.member.nickname?.name ?: ""
            ProfileVisibility.PRIVATE -> ""
        }

        // Names longer than eight characters keep their first eight and get "..." added, so a
        // ten-character name becomes eleven characters; names of eight or fewer are left as they
        // are.
        if (nickname.length > 8) {
            nickname = "${nickname.substring(0, 8)}..."
        }
        return nickname
    }

    /**
     * For PRIVATE posts the name above is empty, so the anonymous label appears here in the
     * description slot instead. PARTIAL shows the sub-category matching the profile's first job
     * category id, or nothing if the profile has none.
     */
    private fun setMemberDescription(): String {
        val profile = post.member.profile ?: return ""

        return when (post.profileVisibility) {
            ProfileVisibility.PUBLIC -> profile.company ?: ""
            ProfileVisibility.PARTIAL -> findJobSubCategoryName(profile.jobCategories?.getOrNull(0))
            ProfileVisibility.PRIVATE -> getAnonymousMemberLabel()
        }
    }

    private fun getAnonymousMemberLabel(): String {
        return ResourceUtil.getString(R.string.community_post_member_anonymous)
    }

    private fun checkShowNewComment(): Boolean {
        return post.hasNewComments
    }

    private fun getLeftMemberLabel(): String {
        return ResourceUtil.getString(R.string.community_left_member)
    }

    /**
     * Searches the sub-categories of every category given to the constructor. A null id, no match
     * or the default empty list gives "". A match whose name equals the localized etc label is
     * also shown as "".
     */
    private fun findJobSubCategoryName(id: Long?): String {
        return this.jobCategories
                .flatMap { it.subCategories }
                .find { it.id == id }
                ?.name
                ?.takeIf { it != ResourceUtil.getString(R.string.expert_job_category_etc) }
                ?: ""
    }
}
