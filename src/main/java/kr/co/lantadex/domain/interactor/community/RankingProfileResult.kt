package kr.co.lantadex.domain.interactor.community

import kr.co.lantadex.data.entity.community.RankingProfile

/**
 * Outcome of a ranking profile lookup: a profile that may be null on success, or an error message.
 */
sealed class RankingProfileResult {
    data class Success(val rankingProfile: RankingProfile?) : RankingProfileResult()
    data class ResponseError(val message: String?) : RankingProfileResult()
}
