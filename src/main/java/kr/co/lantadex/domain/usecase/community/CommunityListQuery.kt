/*
 * Declares the contract for loading one cursor-paged page of community recommendation items,
 * narrowed by job category ids, as an Observable.
 */
package kr.co.lantadex.domain.usecase.community

import kr.co.lantadex.data.entity.community.CommunityListEntity
import kr.co.lantadex.data.helper.CursorPageRequest
import kr.co.lantadex.ui.community.list.item.CommunityRecommendationItem
import rx.Observable

interface CommunityListQuery {
    operator fun invoke(
        jobCategories: List<Long>,
        cursor: CursorPageRequest
    ): Observable<CommunityListEntity<CommunityRecommendationItem>>
}
