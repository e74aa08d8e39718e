/*
 * Reports banner clicks and exposures to the ad banner API. Each call returns a Single that emits
 * true when the reply code is a success and errors otherwise. Both methods take a record from the
 * BannerExposeTraceStore singleton and put its tracking code and time into the request.
 */
package kr.co.lantadex.data.helper.banner

import kr.co.lantadex.data.db.entity.trace.BannerClickRecord
import kr.co.lantadex.data.repository.trace.BannerExposeTraceStore
import kr.co.lantadex.data.retrofit.Response
import kr.co.lantadex.data.retrofit.ResponseCode
import kr.co.lantadex.data.retrofit.ResponseException
import kr.co.lantadex.data.retrofit.ad.LogAdBannerPerformancesRequest
import kr.co.lantadex.data.retrofit.ad.PerformancesInfoRequest
import kr.co.lantadex.data.retrofit.service.AdBannerApi
import rx.Single

class BannerHelper(
    private val bannerApi: AdBannerApi
) : BannerPerformanceLogger {

    /**
     * Each banner id becomes its own entry with a null second value. The whole list goes out in
     * one request tagged with the "android" platform string.
     */
    override fun click(bannerIds: List<Long>): Single<Boolean> {
        val traces = BannerExposeTraceStore.get()
        // A record is taken from the trace store on each call. It supplies the tracking code and
        // occurrence time for this request only.
        val clickRecord: BannerClickRecord = traces.newValueObject()

        return bannerApi.logAdBannerPerformancesClicks(
            LogAdBannerPerformancesRequest(
                bannerIds.map { PerformancesInfoRequest(it, null) },
                "android",
                clickRecord.trackingCode,
                clickRecord.occurredAt
            )
        ).map { response ->
            if (ResponseCode.isSuccess(response.code)) {
                true
            } else {
                // Throwing inside map turns the Single into an error that carries the code, errors
                // and message. The data slot is left null.
                throw ResponseException(Response(response.code, null, response.errors, response.message))
            }
        }
    }

    /**
     * Same flow as click, but the report is sent to the exposures endpoint.
     */
    override fun exposure(bannerIds: List<Long>): Single<Boolean> {
        val traces = BannerExposeTraceStore.get()
        val clickRecord: BannerClickRecord = traces.newValueObject()

        return bannerApi.logAdBannerPerformancesExposures(
            LogAdBannerPerformancesRequest(
                bannerIds.map { PerformancesInfoRequest(it, null) },
                "android",
                clickRecord.trackingCode,
                clickRecord.occurredAt
            )
        ).map { response ->
            if (ResponseCode.isSuccess(response.code)) {
                true
            } else {
                throw ResponseException(Response(response.code, null, response.errors, response.message))
            }
        }
    }
}
