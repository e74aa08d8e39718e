/*
 * Fetches recommended posts for the given job categories, sending the cursor's page size and both
 * cursors. It then rebuilds the list wrapper with converted posts and the original metaInfo.
 */
package kr.co.lantadex.data.helper.community

import kr.co.lantadex.data.entity.community.RecommendationPost
import kr.co.lantadex.data.entity.community.api.response.RecommendationPostResponse
import kr.co.lantadex.data.entity.community.api.response.toRecommendationPost
import kr.co.lantadex.data.helper.CursorPageRequest
import kr.co.lantadex.data.retrofit.community.CommunityExecutor
import kr.co.lantadex.data.retrofit.community.CommunityListEntity
import kr.co.lantadex.data.retrofit.service.community.RecommendationPostService

internal class RecommendationPostRepositoryImpl(private val api: RecommendationPostService) :
    RecommendationPostRepository {
    private val executor = CommunityExecutor(RecommendationPostResponse::class.java)
    /**
     * Inside run, list and metaInfo refer to the executor's result. The returned wrapper therefore
     * keeps its paging data while its items change type.
     */
    override fun list(
        jobCategories: List<Long>,
        cursor: CursorPageRequest
    ): CommunityListEntity<RecommendationPost> = executor
        .list(api.list(jobCategories, cursor.per, cursor.startCursor, cursor.endCursor))
        .run { CommunityListEntity(list = list.map { it.toRecommendationPost() }, metaInfo) }
}
