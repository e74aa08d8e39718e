/*
 * Declares building ranking rows for the given member and job categories, returning rows, an error
 * with an optional message, or empty when there are none.
 */
package kr.co.lantadex.domain.usecase.community

import kr.co.lantadex.data.entity.expert.JobCategory
import kr.co.lantadex.ui.community.ranking.item.RankingItem

interface MemberRankingUseCase {
    fun me(id: Long?, jobCategories: List<JobCategory>): MemberRankingResult

    sealed class MemberRankingResult {
        class MemberRankingSuccess(val list: List<RankingItem>) : MemberRankingResult()
        class MemberRankingError(val message: String?) : MemberRankingResult()
        object MemberRankingEmpty : MemberRankingResult()
    }
}
