/*
 * Contract for refreshing the recruiter status, emitting whether the refresh succeeded.
 */
package kr.co.lantadex.domain.interactor.recruiter

import rx.Observable

interface RecruiterUpdater {
    fun update(): Observable<Boolean>
}
