/*
 * Fetches ad banner campaigns and reports banner exposures, clicks and video events to the ad API.
 * The save methods write exposures and clicks to local trace stores. The send methods later post
 * every stored record for a category, one at a time and in order, and delete each record once its
 * request completes without error. Each reply's code is checked, and a failing code becomes a
 * ResponseException. Video events skip the stores and are sent at once.
 */
package kr.co.lantadex.data.repository.ad

import kr.co.lantadex.data.db.entity.trace.BannerClickEvent
import kr.co.lantadex.data.db.entity.trace.BannerClickRecord
import kr.co.lantadex.data.repository.trace.BannerClickTraceStore
import kr.co.lantadex.data.repository.trace.BannerExposeTraceStore
import kr.co.lantadex.data.retrofit.Response
import kr.co.lantadex.data.retrofit.ResponseCode
import kr.co.lantadex.data.retrofit.ResponseException
import kr.co.lantadex.data.retrofit.ad.LogAdBannerPerformancesRequest
import kr.co.lantadex.data.retrofit.ad.LogAdBannerVideoEventRequest
import kr.co.lantadex.data.retrofit.ad.PerformancesInfoRequest
import kr.co.lantadex.data.retrofit.ad.banner.toEntity
import kr.co.lantadex.data.retrofit.ad.banner.GetAdBannersResponse
import kr.co.lantadex.data.retrofit.ad.banner.LogAdBannerResponse
import kr.co.lantadex.data.retrofit.service.AdBannerApi
import kr.co.lantadex.domain.ad.AdRepository
import kr.co.lantadex.domain.entity.ad.AdBannerFrame
import kr.co.lantadex.util.DeviceInfo
import rx.Completable
import rx.Observable
import rx.Single
import java.util.Locale

/**
 * Only the API is injected; both trace stores are reached through their static get() accessors on
 * each use.
 */
class AdBannerRepositoryImpl(private val api: AdBannerApi) : AdRepository {

    /**
     * Frame names are lowercased with the root locale, whatever the device's language, before
     * being sent as "frames[]" values.
     */
    override fun getAdBannerCampaign(frames: List<AdBannerFrame>) =
            api.getAdBanners(frames.map { it.name.lowercase(Locale.ROOT) })
                    .map { it.toCampaign() }

    /**
     * This throws inside map, so a reply lacking data or a campaign reaches subscribers of
     * getAdBannerCampaign as an error carrying the reply's code, errors and message.
     */
    private fun GetAdBannersResponse.toCampaign() =
            data
                    ?.campaign
                    ?.let {
                        it.toEntity()
                    } ?: throw ResponseException(Response(code, null, errors, message))

    override fun saveAdBannerExposeRequest(bannerId: Long, adCategory: String): Single<Boolean> {
        // The insert runs on subscription, not on call. The Single then emits true, or errors if
        // the insert throws, so it never emits false.
        return Completable.fromCallable { insertExposure(bannerId, adCategory) }.toSingleDefault(true)
    }

    private fun insertExposure(bannerId: Long, adCategory : String) {
        BannerExposeTraceStore.get().newValueObject()
                .apply {
                    this.bannerId = bannerId
                    this.category = adCategory
                }
                .let { BannerExposeTraceStore.get().insert(it) }
    }

    override fun sendAdBannerExposeRequest(adCategory: String, adSpace: String?): Observable<Boolean> {
        // The stored list is read when this method is called, not on subscription, and an empty
        // list completes with no items. concatMapDelayError holds back request errors until every
        // record has been tried. A non-success code, by contrast, throws in the map and ends the
        // stream, leaving later records unsent.
        return Observable.from(BannerExposeTraceStore.get().findAll(adCategory))
                .concatMapDelayError { sendExposure(adSpace, it) }
                .map { checkExposureResult(it) }
    }

    /**
     * Each request carries one banner entry, the platform string, and the record's own tracking
     * code and occurrence time, so a resent record keeps its original time.
     */
    private fun sendExposure(adSpace: String?, record: BannerClickRecord) =
            api.logAdBannerPerformancesExposures(
                    LogAdBannerPerformancesRequest(listOf(PerformancesInfoRequest(record.bannerId, adSpace)),
                                                   "android",
                                                   record.trackingCode,
                                                   record.occurredAt))
                    .doOnSuccess { deleteExposure(record, it) }
                    .toObservable()

    /**
     * The reply is not examined here; deletion runs in doOnSuccess, before checkExposureResult
     * looks at the code.
     */
    private fun deleteExposure(record: BannerClickRecord, _response: LogAdBannerResponse) {
        BannerExposeTraceStore.get().deleteByTrackingCode(record.trackingCode)
    }

    /**
     * Returns only true; a failing code throws instead, ending the send stream.
     */
    private fun checkExposureResult(response: LogAdBannerResponse): Boolean {
        val isSuccess = ResponseCode.isSuccess(response.code)
        if (!isSuccess) {
            throw ResponseException(Response(response.code, null, response.errors, response.message))
        }
        return isSuccess
    }

    /**
     * Same shape as saveAdBannerExposeRequest, but the record goes to the click trace store.
     */
    override fun saveAdBannerClickRequest(bannerId: Long, adCategory: String): Single<Boolean> {
        return Completable.fromCallable { insertClick(bannerId, adCategory) }.toSingleDefault(true)
    }

    private fun insertClick(bannerId: Long, adCategory : String) {
        BannerClickTraceStore.get().newValueObject()
                .apply {
                    this.bannerId = bannerId
                    this.category = adCategory
                }
                .let { BannerClickTraceStore.get().insert(it) }
    }

    /**
     * Click records follow the exposure flow: they are read at call time and sent in order with
     * request errors delayed, and a non-success code stops the stream.
     */
    override fun sendAdBannerClickRequest(adCategory: String, adSpace: String?): Observable<Boolean> {
        return Observable.from(BannerClickTraceStore.get().findAll(adCategory))
                .concatMapDelayError { sendClick(adSpace, it) }
                .map { checkClickResult(it) }
    }

    /**
     * Uses the clicks endpoint; the request body is built exactly as for exposures.
     */
    private fun sendClick(adSpace: String?, record: BannerClickEvent) =
            api.logAdBannerPerformancesClicks(
                    LogAdBannerPerformancesRequest(listOf(PerformancesInfoRequest(record.bannerId, adSpace)),
                                                   "android",
                                                   record.trackingCode,
                                                   record.occurredAt))
                    .doOnSuccess { deleteClick(record, it) }
                    .toObservable()

    private fun deleteClick(record: BannerClickEvent, _response: LogAdBannerResponse) {
        BannerClickTraceStore.get().deleteByTrackingCode(record.trackingCode)
    }

    private fun checkClickResult(response: LogAdBannerResponse): Boolean {
        val isSuccess = ResponseCode.isSuccess(response.code)
        if (!isSuccess) {
            throw ResponseException(Response(response.code, null, response.errors, response.message))
        }
        return isSuccess
    }

    override fun sendAdBannerVideoEventRequest(bannerId: Long,
                                               eventType: String,
                                               adSpace: String?,
                                               playedSeconds: Float?)
            : Observable<Boolean> {

        // Nothing is stored locally, so a failed video event is not kept for a later send. The
        // identifier comes from DeviceInfo.getRandomUUID() at call time, and adSpace and
        // playedSeconds may be sent as null.
        return api.logAdBannerVideoEvents(
                LogAdBannerVideoEventRequest(bannerId,
                                             "android",
                                             eventType,
                                             adSpace,
                                             playedSeconds,
                                             DeviceInfo.getRandomUUID()))
                .toObservable()
                .map { checkVideoEventResult(it) }
    }

    /**
     * A success code maps to true; any other code errors the returned Observable with the reply's
     * errors and message.
     */
    private fun checkVideoEventResult(response: LogAdBannerResponse): Boolean {
        val isSuccess = ResponseCode.isSuccess(response.code)
        if (!isSuccess) {
            throw ResponseException(Response(response.code, null, response.errors, response.message))
        }
        return isSuccess
    }
}
