/*
 * Declares fetching one cursor-paged list of latest posts for the given job category IDs as an
 * Observable.
 */
package kr.co.lantadex.domain.usecase.community

import kr.co.lantadex.data.entity.community.LatestPostList
import kr.co.lantadex.data.helper.CursorPageRequest
import rx.Observable

interface LatestPostListUseCase {
    fun get(
        jobCategoryIds: List<Long>,
        cursorPageRequest: CursorPageRequest
    ): Observable<LatestPostList>
}
