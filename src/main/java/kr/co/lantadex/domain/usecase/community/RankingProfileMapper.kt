/*
 * Adapts a ranking profile lookup to the member profile query contract. The raw result for the
 * community and member ids is returned directly and translated into one of three outcomes. These
 * are an error carrying the response message, an empty state, or a success wrapping a member
 * profile item. That item is built from the ranking profile's fields plus the caller's visibility
 * and job categories.
 */
package kr.co.lantadex.domain.usecase.community

import kr.co.lantadex.data.entity.community.ProfileVisibility
import kr.co.lantadex.data.entity.expert.JobCategory
import kr.co.lantadex.domain.interactor.community.RankingProfileResult
import kr.co.lantadex.domain.interactor.community.RankingProfileSource
import kr.co.lantadex.ui.community.member.MemberProfileItemMapper
import kr.co.lantadex.domain.usecase.community.MemberProfileQuery.MemberProfileResult

class RankingProfileMapper(
    private val rankingProfileInteractor: RankingProfileSource,
) : MemberProfileQuery {
    /**
     * Null community and member ids are forwarded to the ranking source as they are; this method
     * adds no checks of its own.
     */
    override fun get(
        communityId: Long?,
        memberId: Long?,
        profileVisibility: ProfileVisibility,
        jobCategories: List<JobCategory>,
    ): MemberProfileResult =
        rankingProfileInteractor
            .get(communityId, memberId)
            .toProfile(profileVisibility, jobCategories)

    private fun RankingProfileResult.toProfile(profileVisibility: ProfileVisibility, jobCategories: List<JobCategory>): MemberProfileResult =
        when (this) {
            is RankingProfileResult.ResponseError -> MemberProfileResult.Error(message)
            // Without a ranking profile the result is the empty state, not a success
            is RankingProfileResult.Success -> rankingProfile
                ?.let { profile ->
                    MemberProfileResult
                        .Success(
                            memberProfileItem = MemberProfileItemMapper().toMemberProfileItem(
                                profile = profile.memberProfile,
                                nickname = profile.nickname,
                                monthlyReactionCount = profile.monthlyReactionCount,
                                profileBadge = profile.profileBadge,
                                profileVisibility = profileVisibility,
                                jobCategories = jobCategories,
                                null,
                            ),
                        )
                }
                ?: MemberProfileResult.Empty
        }
}
