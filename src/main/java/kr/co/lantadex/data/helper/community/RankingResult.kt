/*
 * Sealed result for ranking reads: either a ranking list on success, or a nullable error message
 * on failure.
 */
package kr.co.lantadex.data.helper.community

import kr.co.lantadex.data.entity.community.Ranking

sealed class RankingResult {
    class RankingSuccess(val list: List<Ranking>) : RankingResult()
    class RankingFailure(val message: String?) : RankingResult()
}
