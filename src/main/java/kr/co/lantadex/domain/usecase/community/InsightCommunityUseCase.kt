/*
 * Fetches insight communities by passing the call straight to the repository, on the caller's
 * thread, with no filtering or error handling.
 */
package kr.co.lantadex.domain.usecase.community

import kr.co.lantadex.data.entity.community.InsightCommunity
import kr.co.lantadex.data.helper.community.InsightCommunityRepository

class InsightCommunityUseCase(
    private val insightCommunityInteractor: InsightCommunityRepository
) : InsightCommunityQuery {

    override fun invoke(): List<InsightCommunity> {
        return insightCommunityInteractor.list()
    }
}
