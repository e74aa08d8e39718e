/*
 * Runs RankingService calls through a CommunityExecutor typed for RankingResponse, maps each item
 * with toRanking, and wraps the list in RankingSuccess. Any ResponseException becomes
 * RankingFailure carrying its message, so callers branch on the result type. Other exceptions are
 * not caught and still propagate.
 */
package kr.co.lantadex.data.helper.community

import kr.co.lantadex.data.entity.community.api.response.RankingResponse
import kr.co.lantadex.data.entity.community.api.response.toRanking
import kr.co.lantadex.data.retrofit.ResponseException
import kr.co.lantadex.data.retrofit.community.CommunityExecutor
import kr.co.lantadex.data.retrofit.service.community.RankingService

class RankingHelper(
    private val api: RankingService,
) : RankingContract {
    private val executor = CommunityExecutor<RankingResponse>(RankingResponse::class.java)

    override fun list(): RankingResult {
        return try {
            val call = api.list()
            val responseList = executor.list(call)
            val list = responseList.list.map { it.toRanking() }
            // An empty response still counts as success, with an empty list.
            RankingResult.RankingSuccess(list)
        } catch (e: ResponseException) {
            RankingResult.RankingFailure(e.message)
        }
    }

    override fun me(): RankingResult {
        return try {
            // me takes the same list path as list, so its result is a list as well.
            val call = api.me()
            val responseList = executor.list(call)
            val list = responseList.list.map { it.toRanking() }
            RankingResult.RankingSuccess(list)
        } catch (e: ResponseException) {
            RankingResult.RankingFailure(e.message)
        }
    }
}
