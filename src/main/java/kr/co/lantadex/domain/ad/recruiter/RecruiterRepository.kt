/*
 * Contract that exposes the current recruiter as an Rx Observable.
 */
package kr.co.lantadex.domain.ad.recruiter

import kr.co.lantadex.domain.entity.Recruiter
import rx.Observable

interface RecruiterRepository {
    fun getRecruiter(): Observable<Recruiter>
}
