/*
 * Builds the recruiter updater by constructing a RecruiterUpdaterImpl from the three given
 * dependencies.
 */
package kr.co.lantadex.di.domain

import kr.co.lantadex.domain.ad.recruiter.RecruiterRepository
import kr.co.lantadex.domain.auth.recruiter.RecruiterStatusUpdater
import kr.co.lantadex.domain.interactor.recruiter.RecruiterUpdater
import kr.co.lantadex.domain.interactor.recruiter.RecruiterUpdaterImpl
import kr.co.lantadex.util.scheduler.SchedulerProvider

/**
 * Holds no state, and each call returns a new RecruiterUpdaterImpl. The RecruiterStatusUpdater is
 * passed under the name userPropertyRepository.
 */
object RecruiterInteractorModule {

	/**
	 * Repository, status updater and scheduler provider reach the implementation unchanged.
	 */
	fun provideUpdateRecruiterUserPropertyInteractor(
			recruiterRepository: RecruiterRepository,
			userPropertyRepository: RecruiterStatusUpdater,
			schedulerProvider: SchedulerProvider
	): RecruiterUpdater = RecruiterUpdaterImpl(
			recruiterRepository = recruiterRepository,
			userPropertyRepository = userPropertyRepository,
			schedulerProvider = schedulerProvider
	)
}
