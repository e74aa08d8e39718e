/*
 * Declares loading best-post previews for the given job category IDs as an Observable.
 */
package kr.co.lantadex.domain.usecase.community

import kr.co.lantadex.data.entity.community.CommunityBestPreview
import rx.Observable

interface BestPreviewListUseCase {
    fun list(jobCategoryIds: List<Long>): Observable<List<CommunityBestPreview>>
}
