/*
 * Contract for streaming the new-post counts as an Observable list.
 */
package kr.co.lantadex.domain.usecase.community

import kr.co.lantadex.data.entity.community.NewPostCount
import rx.Observable

interface NewPostCountQuery {
    operator fun invoke(): Observable<List<NewPostCount>>
}
