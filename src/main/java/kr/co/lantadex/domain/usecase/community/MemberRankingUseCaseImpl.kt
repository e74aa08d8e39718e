/*
 * Fetches the member's ranking entries from the ranking source and turns each into a RankingItem
 * row through MemberProfileItemMapper. A failure from the source becomes MemberRankingError with
 * its message. An empty success becomes MemberRankingEmpty. Any other success becomes
 * MemberRankingSuccess with one row per entry, in the source's order.
 */
package kr.co.lantadex.domain.usecase.community

import kr.co.lantadex.data.entity.expert.JobCategory
import kr.co.lantadex.data.helper.community.RankingContract
import kr.co.lantadex.data.helper.community.RankingResult
import kr.co.lantadex.ui.community.member.MemberProfileItemMapper
import kr.co.lantadex.ui.community.ranking.item.RankingItem

class MemberRankingUseCaseImpl(private val rankingInteractor: RankingContract) : MemberRankingUseCase {
    /**
     * The id argument is not sent to the source; it only reaches the mapper, with null replaced by
     * 0, and every row gets that same value.
     */
    override fun me(id: Long?, jobCategories: List<JobCategory>) =
        when (val result = rankingInteractor.me()) {
            is RankingResult.RankingFailure -> {
                MemberRankingUseCase.MemberRankingResult.MemberRankingError(result.message)
            }
            is RankingResult.RankingSuccess -> {
                if (result.list.isEmpty())
                    MemberRankingUseCase.MemberRankingResult.MemberRankingEmpty
                else {
                    MemberRankingUseCase.MemberRankingResult.MemberRankingSuccess(
                        result.list.map {
                            // A new mapper is created for each entry; the first label, or null
                            // when labels is empty, is the only label passed on.
                            val profileItem = MemberProfileItemMapper().toMemberProfileItem(
                                id ?: 0,
                                it.rankingUserProfileData,
                                it.nickname,
                                it.monthlyReactionCount,
                                it.profileBadge,
                                it.profileVisibility,
                                jobCategories,
                                it.labels.firstOrNull()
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
                                ranking = it.ranking?.toString() ?: "-",
                                name = profileItem.name,
                                description = description,
                                badgeUrl = it.profileBadge?.imageUrl,
                                monthlyReactionCount = it.monthlyReactionCount,
                                memberProfileItem = profileItem
                            )
                        }
                    )
                }
            }
        }
}
