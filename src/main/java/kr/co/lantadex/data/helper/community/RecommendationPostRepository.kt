/*
 * Declares cursor-paged recommended posts for a list of job category ids. It returns the generic
 * list wrapper along with its page metadata.
 */
package kr.co.lantadex.data.helper.community

import kr.co.lantadex.data.entity.community.RecommendationPost
import kr.co.lantadex.data.helper.CursorPageRequest
import kr.co.lantadex.data.retrofit.community.CommunityListEntity

interface RecommendationPostRepository {
    fun list(jobCategories: List<Long>, cursor: CursorPageRequest): CommunityListEntity<RecommendationPost>
}
