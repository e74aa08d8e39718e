/*
 * Sends one ad video event to AdRepository, passing the event type's rawText and the playback
 * converted to seconds. The request runs on the io scheduler and is observed on the ui scheduler.
 */
package kr.co.lantadex.domain.interactor.ad

import kr.co.lantadex.domain.ad.AdRepository
import kr.co.lantadex.domain.entity.ad.AdVideoEventType
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable
import kotlin.math.roundToInt

class AdVideoEventReporterImpl(
    private val repository: AdRepository,
    private val schedulerProvider: SchedulerProvider
) : AdVideoEventReporter {

    override fun invoke(
        id: Long,
        adVideoEventType: AdVideoEventType,
        category: String?,
        playback: Long?
    ): Observable<Boolean> {
        // milliseconds -> seconds, rounded to one decimal place
        val second = if(playback == null) null else (playback / 100f).roundToInt() / 10f
        // For example, a playback of 12345 ms gives 123.45, rounds to 123, and becomes 12.3
        // seconds. A null playback stays null.
        return repository.sendAdBannerVideoEventRequest(id, adVideoEventType.rawText, category, second)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
    }

}
