/*
 * Emits whether the repository's home call succeeds, running the call on the IO scheduler and
 * mapping Success to true and Failure to false.
 */
package kr.co.lantadex.domain.usecase.home

import kr.co.lantadex.data.repository.home.HomeRepository
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable

class HomeAvailabilityChecker(
    private val homeRepository: HomeRepository,
    private val scheduler: SchedulerProvider
) : IsHomeAvailableUseCase {

    override fun invoke() = Observable
        .fromCallable { fetchHome() }
        .subscribeOn(scheduler.io())
        .map { isSuccess(it) }
        .onErrorReturn { returnFalse(it) }

    private fun fetchHome() = homeRepository.home()

    private fun isSuccess(result: HomeResult<*>) = when (result) {
        is HomeResult.Success -> true
        is HomeResult.Failure -> false
    }

    /**
     * Any exception from the repository call or the mapping becomes false, so subscribers never
     * receive onError.
     */
    private fun returnFalse(e: Throwable?) = false

}
