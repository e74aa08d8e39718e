/*
 * Contract for building one member's profile item from optional profile and member ids, a
 * visibility setting and job categories. The outcome is Success with the item, Empty, or Error
 * with an optional message.
 */
package kr.co.lantadex.domain.usecase.community

import kr.co.lantadex.data.entity.community.ProfileVisibility
import kr.co.lantadex.data.entity.expert.JobCategory
import kr.co.lantadex.ui.community.member.MemberProfileItem

interface MemberProfileQuery {
    fun get(
        profileId: Long?,
        memberId: Long?,
        followType: ProfileVisibility,
        communityJobCategories: List<JobCategory>
    ): MemberProfileResult

    sealed class MemberProfileResult {
        class Success(val memberProfileItem: MemberProfileItem) : MemberProfileResult()
        object Empty : MemberProfileResult()
        class Error(val message: String?) : MemberProfileResult()
    }
}
