/*
 * Holds the current banner schedules for the "career_line" category and turns banner exposures and
 * clicks into stored tracking records that are then sent to the server. Callers report events
 * through addAndExpose and addAndClick. The ids collect in locked lists, and each burst of events
 * is debounced for 500 ms before one save-then-send pass runs. Sending removes each stored record
 * first, and the failure handlers store it again unless the error is one that should not be
 * retried. Schedule changes are broadcast to subscribers obtained from register.
 */
package kr.co.lantadex.data.manager

import java.util.concurrent.TimeUnit
import kr.co.lantadex.data.db.entity.trace.BannerClickEvent
import kr.co.lantadex.data.db.entity.trace.MultiBannerEvent
import kr.co.lantadex.data.retrofit.ad.banner.CampaignData.Banner
import kr.co.lantadex.data.entity.banner.BannerSchedule
import kr.co.lantadex.data.helper.logging.TrackingHelper
import kr.co.lantadex.data.repository.trace.BannerClickTraceStore
import kr.co.lantadex.data.repository.trace.ExposeRequestRepository
import kr.co.lantadex.data.retrofit.ResponseException
import kr.co.lantadex.util.scheduler.SchedulerProvider
import kr.co.lantadex.util.validation.NetworkUtils
import rx.Observable
import rx.subjects.PublishSubject

object BannerManager {
    private val category = "career_line"

    /**
     * Replaced wholesale by setSchedules and read by getBanners.
     */
    private val schedules = mutableListOf<BannerSchedule>()
    private val scheduleNotifier = PublishSubject.create<Void?>()

    private val exposeBannerIds = mutableListOf<Long>()
    private val clickBannerIds = mutableListOf<Long>()

    private val exposeSubject = PublishSubject.create<Void?>()
    private val clickSubject = PublishSubject.create<Void?>()

    /**
     * throttleWithTimeout emits only after 500 ms pass with no new signal, so three addAndExpose
     * calls 100 ms apart give one onExposeThrottled about 500 ms after the last call. The handlers
     * run on RxJava's computation scheduler, away from the caller's thread, which is why the id
     * lists are locked.
     */
    init {
        exposeSubject
                .throttleWithTimeout(500, TimeUnit.MILLISECONDS)
                .subscribe({ onExposeThrottled(it) }, Throwable::printStackTrace)
        clickSubject
                .throttleWithTimeout(500, TimeUnit.MILLISECONDS)
                .subscribe({ onClickThrottled(it) }, Throwable::printStackTrace)
    }

    private val bannerTracker = TrackingHelper()

    /**
     * A null list leaves no schedules, and subscribers are notified even when nothing changed.
     */
    fun setSchedules(schedules: List<BannerSchedule>?) {
        this.schedules.clear()
        schedules?.let { this.schedules.addAll(it) }
        scheduleNotifier.onNext(null)
    }

    /**
     * Null banner lists count as empty, and distinctBy keeps the first banner for each id:
     * schedules holding banners 1,2 and 2,3 give 1,2,3.
     */
    fun getBanners(): List<Banner> {
        return schedules
                .map { it.banners ?: emptyList() }
                .flatten()
                .distinctBy { it.id }
    }

    /**
     * Being a PublishSubject, it delivers only notifications made after subscribing.
     */
    fun register(scheduler: SchedulerProvider): Observable<Void?> {
        return scheduleNotifier.observeOn(scheduler.ui())
    }

    /**
     * An invalid banner adds no id but still signals, so a save-and-send pass for already stored
     * records runs anyway.
     */
    fun addAndExpose(banner: Banner) {
        if (Banner.isValid(banner))
            synchronized(exposeBannerIds) { exposeBannerIds.add(banner.id) }

        exposeSubject.onNext(null)
    }

    fun addAndClick(banner: Banner) {
        if (Banner.isValid(banner))
            synchronized(clickBannerIds) { clickBannerIds.add(banner.id) }

        clickSubject.onNext(null)
    }

    /**
     * The ids are copied and cleared under the lock, so ids added meanwhile go to the next batch.
     * All ids become one record: ids 4 and 9 are stored as "4,9".
     */
    private fun saveExposeIds() {
        val ids = synchronized(exposeBannerIds) { exposeBannerIds.toList().also { exposeBannerIds.clear() } }
        if (ids.isEmpty()) return
        val value = ExposeRequestRepository.newValueObject().apply {
            bannerIds = ids.joinToString(",")
            category = this@BannerManager.category
        }
        ExposeRequestRepository.insert(value)
    }

    /**
     * Unlike exposures, each click id becomes its own record, and an empty batch stores nothing.
     */
    private fun saveClickIds() {
        val ids = synchronized(clickBannerIds) { clickBannerIds.toList().also { clickBannerIds.clear() } }
        for (bannerId in ids) {
            val value = BannerClickTraceStore.get().newValueObject().apply {
                this.bannerId = bannerId
                category = this@BannerManager.category
            }
            BannerClickTraceStore.get().insert(value)
        }
    }

    /**
     * When offline, records stay stored for a later pass. Each record is deleted before its
     * request, and onExposeFailed puts it back.
     */
    @Synchronized
    fun sendExposeRequests() {
        if (!NetworkUtils.isOnline()) return

        for (request in ExposeRequestRepository.findAll(category)) {
            ExposeRequestRepository.deleteByTrackingCode(request.trackingCode)

            bannerTracker.bannerExpose(request)
                    .subscribe({ onSubscribeNoop(it) }, { onExposeFailed(request, it) })
        }
    }

    private fun onExposeFailed(request: MultiBannerEvent, e: Throwable) {
        e.printStackTrace()
        if (!isIgnorableError(e)) ExposeRequestRepository.insert(request)
    }

    @Synchronized
    fun sendClickRequests() {
        if (!NetworkUtils.isOnline()) return

        for (event in BannerClickTraceStore.get().findAll(category)) {
            BannerClickTraceStore.get().deleteByTrackingCode(event.trackingCode)

            bannerTracker.bannerClick(event)
                    .subscribe({ onSubscribeNoopAlt(it) }, { onClickFailed(event, it) })
        }
    }

    private fun onClickFailed(request: BannerClickEvent, e: Throwable) {
        e.printStackTrace()
        if (!isIgnorableError(e)) BannerClickTraceStore.get().insert(request)
    }

    // Errors after which a failed request is not stored again for a retry
    private fun isIgnorableError(e: Throwable): Boolean {
        // Because && binds tighter than ||, a record is dropped on "not_found" alone, or on
        // "invalid_params" together with a tracking_code "in_use" error.
        return e is ResponseException && (
                e.equalCode("not_found") ||
                e.equalCode("invalid_params") && e.findError("tracking_code", "in_use"))
    }
    /**
     * The success result is ignored; only failures are handled.
     */
    private fun onSubscribeNoop(actual: Boolean) {}
    private fun onSubscribeNoopAlt(actual: Boolean) {}
    /**
     * Saving first means the ids just collected are part of the following send pass.
     */
    private fun onExposeThrottled(actual: Void?) {
        saveExposeIds()
        sendExposeRequests()
    }
    private fun onClickThrottled(actual: Void?) {
        saveClickIds()
        sendClickRequests()
    }
}
