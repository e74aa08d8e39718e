/*
 * Declares an invokable reporter that sends one ad video event and yields the request's Boolean
 * result.
 */
package kr.co.lantadex.domain.interactor.ad

import kr.co.lantadex.domain.entity.ad.AdVideoEventType
import rx.Observable

interface AdVideoEventReporter {

    operator fun invoke(
        id: Long,
        adVideoEventType: AdVideoEventType,
        category: String?,
        playback: Long? = null
    ): Observable<Boolean>
}
