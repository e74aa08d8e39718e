/*
 * Declares building the full ranking list for the given job categories, returning rows, an error
 * with an optional message, or empty when there are none.
 */
package kr.co.lantadex.domain.usecase.community

import kr.co.lantadex.data.entity.expert.JobCategory
import kr.co.lantadex.ui.community.ranking.item.RankingItem

interface RankingListUseCase {
    fun list(jobCategories: List<JobCategory>): RankingListResult

    sealed class RankingListResult {
        class RankingListSuccess(val list: List<RankingItem>) : RankingListResult()
        class RankingListError(val message: String?) : RankingListResult()
        object RankingListEmpty : RankingListResult()
    }
}
