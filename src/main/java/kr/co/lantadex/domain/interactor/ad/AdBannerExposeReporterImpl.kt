/*
 * Reports a banner exposure in two steps. It saves the exposure through AdRepository, then sends
 * the exposure request once the save emits. Work runs on the io scheduler and results arrive on
 * the ui scheduler.
 */
package kr.co.lantadex.domain.interactor.ad

import kr.co.lantadex.domain.ad.AdRepository
import kr.co.lantadex.domain.entity.ad.AdBannerSpace
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable

class AdBannerExposeReporterImpl(
    private val repository: AdRepository,
    private val schedulerProvider: SchedulerProvider
): AdBannerExposeReporter {

    override fun send(id: Long, adCategory: String): Observable<Boolean> = repository.saveAdBannerExposeRequest(id, adCategory)
            .flatMapObservable {
                sendExposeRequest(adCategory, it)
            }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())

    private fun sendExposeRequest(adCategory: String, exposed: Boolean): Observable<Boolean> {
        // The second argument is adCategory itself only when it matches some AdBannerSpace
        // rawText, and null otherwise.
        val space = AdBannerSpace.values().firstOrNull { it.rawText == adCategory }
        return repository.sendAdBannerExposeRequest(adCategory, space?.rawText)
    }

}
