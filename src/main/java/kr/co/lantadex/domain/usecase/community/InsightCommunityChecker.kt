/*
 * Returns true only when the insight community list holds an entry with the given community id
 * whose insighter flag is set; an empty list gives false.
 */
package kr.co.lantadex.domain.usecase.community

import kr.co.lantadex.data.helper.community.InsightCommunityRepository

class InsightCommunityChecker(
    private val insightCommunityInteractor: InsightCommunityRepository,
) : InsightCommunityCheck {
    override fun invoke(communityId: Long): Boolean =
        insightCommunityInteractor.list().any { community ->
            community.communityId == communityId && community.insighter
        }
}
