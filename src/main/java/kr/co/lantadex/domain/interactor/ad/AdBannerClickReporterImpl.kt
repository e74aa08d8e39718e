/*
 * Reports a banner click in two steps. First it saves the click through AdRepository. Once that
 * Single emits, it sends the click request. The whole chain subscribes on the io scheduler and
 * delivers on the ui scheduler.
 */
package kr.co.lantadex.domain.interactor.ad

import kr.co.lantadex.domain.ad.AdRepository
import kr.co.lantadex.domain.entity.ad.AdBannerSpace
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable

class AdBannerClickReporterImpl(
    private val repository: AdRepository,
    private val schedulerProvider: SchedulerProvider
): AdBannerClickReporter {

    override fun send(id: Long, adCategory: String): Observable<Boolean> = repository.saveAdBannerClickRequest(id, adCategory)
            .flatMapObservable {
                sendClickRequest(adCategory, it)
            }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())

    private fun sendClickRequest(adCategory: String, saved: Boolean): Observable<Boolean> {
        // Finds the AdBannerSpace whose rawText equals adCategory. When none matches, null is
        // passed as the second argument.
        val space = AdBannerSpace.values().firstOrNull { it.rawText == adCategory }
        return repository.sendAdBannerClickRequest(adCategory, space?.rawText)
    }

}
