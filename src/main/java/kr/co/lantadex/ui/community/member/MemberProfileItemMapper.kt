/*
 * Turns community member data into MemberProfileItem, applying one set of visibility rules
 * whichever source the data comes from. Each toMemberProfileItem overload treats a null profile as
 * a member who has left. Each one then routes name, position and company text through resolveName,
 * resolvePosition and joinCompanyAndDepartment, which choose what to show from ProfileVisibility.
 * Only the two overloads that receive badge and reaction data set hasBadgeInformation to true.
 */
package kr.co.lantadex.ui.community.member

import kr.co.lantadex.R
import kr.co.lantadex.data.entity.community.Label
import kr.co.lantadex.data.entity.community.Member
import kr.co.lantadex.data.entity.community.MemberProfile
import kr.co.lantadex.data.entity.community.Nickname
import kr.co.lantadex.data.entity.community.ProfileBadge
import kr.co.lantadex.data.entity.community.ProfileVisibility
import kr.co.lantadex.data.entity.community.RankingUserProfileData
import kr.co.lantadex.data.entity.expert.JobCategory
import kr.co.lantadex.util.ResourceUtil

class MemberProfileItemMapper {

    /**
     * Maps ranking data; nicknameId comes from the caller rather than from nickname, and a null
     * rankingProfile marks the member as left, so name becomes the withdrawn text and description1
     * becomes empty.
     */
    fun toMemberProfileItem(
        nicknameId: Long,
        rankingProfile: RankingUserProfileData?,
        nickname: Nickname?,
        monthlyReactionCount: Long,
        badge: ProfileBadge?,
        profileVisibility: ProfileVisibility,
        jobCategories: List<JobCategory>,
        label: Label?
    ): MemberProfileItem = MemberProfileItem(
        name = resolveName(
            isNotLeaveMember = rankingProfile != null,
            name = rankingProfile?.name,
            nickname = nickname?.name,
            profileVisibility = profileVisibility
        ),
        description1 = resolvePosition(
            isNotLeaveMember = rankingProfile != null,
            position = rankingProfile?.position,
            profileVisibility = profileVisibility,
            positionIds = rankingProfile?.jobCategories,
            jobCategories = jobCategories
        ),
        description2 = joinCompanyAndDepartment(
            company = rankingProfile?.company,
            department = rankingProfile?.department,
            profileVisibility = profileVisibility
        ),
        imageUrl = rankingProfile?.profileImage?.original ?: "",
        nicknameId = nicknameId,
        isLeave = rankingProfile == null,
        label = label,
        profileVisibility = profileVisibility,
        hasProfileImage = (rankingProfile?.profileImage?.original ?: "").isNotEmpty(),
        hasBadgeInformation = true,
        monthlyReactionCount = monthlyReactionCount,
        profileBadgeGrade = badge?.grade,
        profileBadgeUrl = badge?.imageUrl
    )

    /**
     * Same mapping from a MemberProfile; nicknameId falls back to 0 when nickname is null, and
     * hasProfileImage is true only when the original image URL is non-empty, matching the empty
     * imageUrl fallback.
     */
    fun toMemberProfileItem(
        profile: MemberProfile?,
        nickname: Nickname?,
        monthlyReactionCount: Long,
        profileBadge: ProfileBadge?,
        profileVisibility: ProfileVisibility,
        jobCategories: List<JobCategory>,
        label: Label?
    ): MemberProfileItem = MemberProfileItem(
        name = resolveName(
            isNotLeaveMember = profile != null,
            name = profile?.name,
            nickname = nickname?.name,
            profileVisibility = profileVisibility
        ),
        description1 = resolvePosition(
            isNotLeaveMember = profile != null,
            position = profile?.position,
            profileVisibility = profileVisibility,
            positionIds = profile?.jobCategories,
            jobCategories = jobCategories
        ),
        description2 = joinCompanyAndDepartment(
            company = profile?.company,
            department = profile?.department,
            profileVisibility = profileVisibility
        ),
        imageUrl = profile?.profileImage?.original ?: "",
        nicknameId = nickname?.id ?: 0,
        isLeave = profile == null,
        label = label,
        profileVisibility = profileVisibility,
        hasProfileImage = (profile?.profileImage?.original ?: "").isNotEmpty(),
        hasBadgeInformation = true,
        monthlyReactionCount = monthlyReactionCount,
        profileBadgeGrade = profileBadge?.grade,
        profileBadgeUrl = profileBadge?.imageUrl
    )

    /**
     * Maps a Member with no badge or reaction data, so hasBadgeInformation is false,
     * monthlyReactionCount stays 0 and both badge fields stay null. Only the first entry of
     * member.labels is used, and an empty list gives a null label.
     */
    fun toMemberProfileItem(
        member: Member,
        profileVisibility: ProfileVisibility,
        jobCategories: List<JobCategory>
    ): MemberProfileItem = MemberProfileItem(
        name = resolveName(
            isNotLeaveMember = member.profile != null,
            name = member.profile?.name,
            nickname = member.nickname?.name,
            profileVisibility = profileVisibility
        ),
        description1 = resolvePosition(
            isNotLeaveMember = member.profile != null,
            position = member.profile?.position,
            profileVisibility = profileVisibility,
            positionIds = member.profile?.jobCategories,
            jobCategories = jobCategories
        ),
        description2 = joinCompanyAndDepartment(
            company = member.profile?.company,
            department = member.profile?.department,
            profileVisibility = profileVisibility
        ),
        imageUrl = member.profile?.profileImage?.original ?: "",
        nicknameId = member.nickname?.id ?: 0,
        isLeave = member.profile == null,
        label = member.labels.firstOrNull(),
        profileVisibility = profileVisibility,
        hasProfileImage = (member.profile?.profileImage?.original ?: "").isNotEmpty(),
        hasBadgeInformation = false,
    )

    /**
     * Picks the display name: a left member always gets the withdrawn text whatever the
     * visibility, otherwise the real name, the nickname, or nothing.
     */
    private fun resolveName(
        isNotLeaveMember: Boolean,
        name: String?,
        nickname: String?,
        profileVisibility: ProfileVisibility
    ): String {
        return if (isNotLeaveMember.not())
            getWithdrawnMemberText()
        else when (profileVisibility) {
            ProfileVisibility.PUBLIC -> name.orEmpty()
            ProfileVisibility.PARTIAL -> nickname.orEmpty()
            ProfileVisibility.PRIVATE -> ""
        }
    }

    /**
     * Builds description1 with three outcomes the caller can tell apart: empty for a left member,
     * the raw position (possibly null) for PUBLIC, and null for PRIVATE.
     */
    private fun resolvePosition(
        isNotLeaveMember: Boolean,
        position: String?,
        profileVisibility: ProfileVisibility,
        positionIds: List<Long>?,
        jobCategories: List<JobCategory>
    ): String? {
        return if (isNotLeaveMember.not())
            ""
        else when (profileVisibility) {
            ProfileVisibility.PUBLIC -> position
            // Partial profiles show the first job sub-category's name instead of the position, hiding "etc".
            ProfileVisibility.PARTIAL -> {
                // Only the first listed job category id is looked up; a null or empty list leaves
                // it null, so the find below matches nothing and the name ends up empty.
                val positionSubCatId = positionIds?.getOrNull(0)
                val name = jobCategories.flatMap { it.subCategories }
                    .find { positionSubCatId != null && it.id == positionSubCatId }?.name
                // The comparison is against the localized resource string, so a sub-category is
                // hidden only when its name is exactly that text.
                if (name == ResourceUtil.getString(R.string.expert_job_category_etc)) {
                    ""
                } else {
                    name.orEmpty()
                }
            }

            ProfileVisibility.PRIVATE -> null
        }
    }

    /**
     * Builds description2 from visibility alone, without checking whether the member left; PARTIAL
     * and PRIVATE both give an empty string.
     */
    private fun joinCompanyAndDepartment(
        company: String?,
        department: String?,
        profileVisibility: ProfileVisibility
    ): String {
        return when (profileVisibility) {
            // Null parts become empty but the separating space stays: company "A" with a null
            // department gives "A ".
            ProfileVisibility.PUBLIC -> "${company.orEmpty()} ${department.orEmpty()}"
            ProfileVisibility.PARTIAL -> ""
            ProfileVisibility.PRIVATE -> ""
        }
    }

    /**
     * Reads the left-member string from resources on every call.
     */
    private fun getWithdrawnMemberText() = ResourceUtil.getString(R.string.community_left_member)
}
