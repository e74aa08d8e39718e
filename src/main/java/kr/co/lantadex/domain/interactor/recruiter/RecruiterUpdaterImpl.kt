/*
 * Loads the recruiter on the io scheduler, saves whether one exists as the user's recruiter
 * status, and emits true on the ui scheduler. Any error, from the fetch or from saving the status,
 * becomes a single false instead of an error.
 */
package kr.co.lantadex.domain.interactor.recruiter

import kr.co.lantadex.domain.auth.recruiter.RecruiterStatusUpdater
import kr.co.lantadex.domain.ad.recruiter.RecruiterRepository
import kr.co.lantadex.domain.entity.Recruiter
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable

internal class RecruiterUpdaterImpl(
    private val recruiterRepository: RecruiterRepository,
    private val userPropertyRepository: RecruiterStatusUpdater,
    private val schedulerProvider: SchedulerProvider,
) : RecruiterUpdater {

    override fun update(): Observable<Boolean> {
        return recruiterRepository.getRecruiter()
            .subscribeOn(schedulerProvider.io())
            .map(::applyRecruiterStatus)
            .observeOn(schedulerProvider.ui())
            .onErrorResumeNext(Observable.just(false))

    }

    /**
     * A null recruiter still counts as success: the status is saved as false, but true is
     * returned.
     */
    private fun applyRecruiterStatus(recruiter: Recruiter?): Boolean {
        userPropertyRepository.updateRecruiterStatus(recruiter != null)
        return true
    }
}
