/*
 * These helpers turn a Member into display text according to a profile visibility level.
 * getDisplayShortName delegates to getDisplayName with an eight-character limit.
 * getDisplayMemberDescription resolves a job position name from the categories the caller passes
 * in. When the member has no profile, getDisplayName returns the caller's leftMemberName and
 * getDisplayMemberDescription returns an empty string.
 */
package kr.co.lantadex.data.entity.community

import kr.co.lantadex.data.entity.expert.JobCategory
import kr.co.lantadex.data.entity.expert.JobSubCategory

const val NULL_MEMBER_PROFILE_ID = 0L
private const val MEMBER_NAME_SHORT_LENGTH = 8

val Member.isAdmin: Boolean
    get() = role == Role.ADMIN

val Member.isAnonymous: Boolean
    get() = role == Role.UNKNOWN

fun Member.getDisplayShortName(profileVisibility: ProfileVisibility, leftMemberName: String) =
    getDisplayName(profileVisibility, leftMemberName, MEMBER_NAME_SHORT_LENGTH)

fun Member.getDisplayName(
    profileVisibility: ProfileVisibility,
    leftMemberName: String,
    truncatedLength: Int? = null
): String {
    // A member without a profile gets leftMemberName unchanged, with no truncation applied.
    val localProfile = profile ?: return leftMemberName
    var displayedName: String = ""
    when (profileVisibility) {
        ProfileVisibility.PRIVATE -> displayedName = ""
        ProfileVisibility.PARTIAL -> displayedName = nickname?.name.orEmpty()
        ProfileVisibility.PUBLIC -> displayedName = localProfile.name.orEmpty()
    }
    // With a limit of 8, a ten-character name such as "abcdefghij" becomes "abcdefgh...", so the
    // result can run three characters past the limit. Names of 8 characters or fewer are returned
    // unchanged.
    truncatedLength?.let {
        if (displayedName.length > it)
            displayedName = displayedName.substring(0, it) + "..."
    }
    return displayedName
}

fun Member.getDisplayMemberDescription(
    profileVisibility: ProfileVisibility,
    anonymousName: String,
    etc: String,
    jobCategories: List<JobCategory>
): String {
    val localProfile = profile ?: return ""
    return when (profileVisibility) {
        ProfileVisibility.PRIVATE -> anonymousName
        ProfileVisibility.PARTIAL ->
            run {
                // This flattens the subcategories of every category into one list, so the
                // profile's id can be matched whatever its parent category.
                val jobSubCategories = mutableListOf<JobSubCategory>().apply {
                    jobCategories.forEach { category -> addAll(category.subCategories) }
                }.toList()

                // Only the profile's first job category id is used; an empty or null list gives
                // null.
                val jobCategoryId = localProfile.jobCategories?.getOrNull(0)
                val position = jobSubCategories.firstOrNull { it.id == jobCategoryId }?.name

                // A position equal to the etc text is dropped, so orEmpty below turns it into an
                // empty string, as it also does for a missing company.
                position.takeIf { it != etc }
            }
        ProfileVisibility.PUBLIC -> localProfile.company
    }.orEmpty()
}
