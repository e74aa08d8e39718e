/*
 * Fetches the full ranking list and turns each entry into a RankingItem row through
 * MemberProfileItemMapper, keeping the source's order. A source failure becomes RankingListError
 * with its message, and an empty success becomes RankingListEmpty. Row building matches
 * MemberRankingUseCaseImpl except for the ID handed to the mapper.
 */
package kr.co.lantadex.domain.usecase.community

import kr.co.lantadex.data.entity.expert.JobCategory
import kr.co.lantadex.data.helper.community.RankingContract
import kr.co.lantadex.data.helper.community.RankingResult
import kr.co.lantadex.ui.community.member.MemberProfileItemMapper
import kr.co.lantadex.ui.community.ranking.item.RankingItem

class RankingListUseCaseImpl(private val rankingInteractor: RankingContract) : RankingListUseCase {
    override fun list(jobCategories: List<JobCategory>) =
        when (val result = rankingInteractor.list()) {
            is RankingResult.RankingFailure -> {
                RankingListUseCase.RankingListResult.RankingListError(result.message)
            }
            is RankingResult.RankingSuccess -> {
                // Only an empty success list lands here; a failure was handled above, so
                // RankingListEmpty never hides an error.
                if (result.list.isEmpty())
                    RankingListUseCase.RankingListResult.RankingListEmpty
                else {
                    // Each entry's position is passed to the mapper as its ID: the first entry
                    // gets 0 and the third gets 2, whatever its rank value.
                    RankingListUseCase.RankingListResult.RankingListSuccess(
                        result.list.mapIndexed { i, ranking ->
                            val profileItem = MemberProfileItemMapper().toMemberProfileItem(
                                i.toLong(),
                                ranking.rankingUserProfileData,
                                ranking.nickname,
                                ranking.monthlyReactionCount,
                                ranking.profileBadge,
                                ranking.profileVisibility,
                                jobCategories,
                                ranking.labels.firstOrNull()
                            )
                            // Joins both descriptions with " | ", leaving out a blank one
                            val description = profileItem.run {
                                // For example, "A" and "B" give "A | B", null and "B" give "B",
                                // and two nulls give an empty string; if the second is blank, the
                                // first is kept even when it is blank itself.
                                if (description2.isNullOrBlank()) {
                                    description1.orEmpty()
                                } else if (description1.isNullOrBlank()) {
                                    description2
                                } else "$description1 | $description2"
                            }
                            // An entry with no rank shows "-". The avatar comes from the profile
                            // badge image, so an entry with no badge gets a null badgeUrl.
                            RankingItem(
                                ranking = ranking.ranking?.toString() ?: "-",
                                name = profileItem.name,
                                description = description,
                                badgeUrl = ranking.profileBadge?.imageUrl,
                                monthlyReactionCount = ranking.monthlyReactionCount,
                                memberProfileItem = profileItem
                            )
                        }
                    )
                }
            }
        }
}
