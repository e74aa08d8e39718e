/*
 * Fetches the home entity from the repository on the IO scheduler and emits the value it carries,
 * turning a Failure result into an error.
 */
package kr.co.lantadex.domain.usecase.home

import kr.co.lantadex.data.repository.home.HomeRepository
import kr.co.lantadex.domain.entity.home.HomeItemEntity
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable

class HomeFetcher(
    private val homeRepository: HomeRepository,
    private val scheduler: SchedulerProvider
) : GetHomeUseCase {

    override fun invoke() = Observable
        .fromCallable { fetchHome() }
        .subscribeOn(scheduler.io())
        .map { mapHome(it) }

    private fun fetchHome() = homeRepository.home()

    /**
     * A Failure throws a bare Exception, which reaches subscribers as onError because no error
     * handler is attached in this class.
     */
    private fun mapHome(result: HomeResult<HomeItemEntity>) = when (result) {
        is HomeResult.Success -> result.value
        is HomeResult.Failure -> throw Exception()
    }

}
