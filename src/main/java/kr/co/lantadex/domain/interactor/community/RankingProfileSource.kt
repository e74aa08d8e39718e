/*
 * Looks up a ranking profile by ranking id and another user's id, either of which may be null.
 */
package kr.co.lantadex.domain.interactor.community

interface RankingProfileSource {
    fun get(rankingId: Long?, otherUserId: Long?): RankingProfileResult
}
