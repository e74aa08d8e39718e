/*
 * Fetches a ranking profile for two optional user ids from ProfileService and reports the outcome
 * as a domain RankingProfileResult. A ResponseException becomes ResponseError carrying its
 * message; other exceptions propagate.
 */
package kr.co.lantadex.data.helper.community

import kr.co.lantadex.data.entity.community.api.response.RankingProfileResponse
import kr.co.lantadex.data.entity.community.api.response.toRankingProfile
import kr.co.lantadex.data.retrofit.ResponseException
import kr.co.lantadex.data.retrofit.community.CommunityExecutor
import kr.co.lantadex.data.retrofit.service.community.ProfileService
import kr.co.lantadex.domain.interactor.community.RankingProfileResult
import kr.co.lantadex.domain.interactor.community.RankingProfileSource

class RankingProfileHelper(
    private val api: ProfileService,
) : RankingProfileSource {
    private val executor = CommunityExecutor<RankingProfileResponse>(RankingProfileResponse::class.java)

    override fun get(firstUserId: Long?, secondUserId: Long?): RankingProfileResult {
        return try {
            val call = api.get(firstUserId, secondUserId)
            val response = executor.single(call)
            // Success can carry null when single yields no body, so a Success result alone does
            // not guarantee a profile.
            RankingProfileResult.Success(response?.toRankingProfile())
        } catch (e: ResponseException) {
            RankingProfileResult.ResponseError(e.message)
        }
    }
}
