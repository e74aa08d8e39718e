/*
 * Collects analytics events and posts them to the log API. log pushes each event into a shared
 * subject that initialize subscribes to. Events pushed before initialize runs reach no subscriber
 * and are dropped. logList sends a given list right away without going through the subject.
 */
package kr.co.lantadex.data.helper.logging

import com.lantadex.util.add
import kr.co.lantadex.common.network.toNetworkObservable
import kr.co.lantadex.data.entity.log.LoggerData
import kr.co.lantadex.data.retrofit.ApiClient
import kr.co.lantadex.data.retrofit.service.log.LogApi
import kr.co.lantadex.data.retrofit.factory.LoggerApiFactory
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subjects.PublishSubject
import rx.subscriptions.CompositeSubscription
import java.util.concurrent.TimeUnit

object AnalyticsLogger {
    /**
     * Keeps the subscription that initialize creates for the buffering pipeline.
     */
    private val subscriptions = CompositeSubscription()

    private val logSubject: PublishSubject<LoggerData> = PublishSubject.create()
    private val logApi: LogApi = LoggerApiFactory.getInstance(LogApi::class.java)

    fun initialize() {
        // Events are collected for 500 ms; a single event and a batch go to different endpoints.
        logSubject
                .buffer(500, TimeUnit.MILLISECONDS, Schedulers.computation())
                .filter { it.isNotEmpty() }
                .flatMap {
                    // Empty windows are filtered out above. A window with exactly one event goes
                    // to the single-event endpoint, and two or more go to the list endpoint, so
                    // three events within 500 ms become one logList request.
                    if (it.size == 1) {
                        // Each request's error becomes a null item, so one failed post does not
                        // end the pipeline for later events.
                        logApi.log(ApiClient.getJsonBody(it.first().toParams()))
                                .onErrorReturn { null }
                    } else {
                        logApi.logList(ApiClient.getJsonBody(toListParams(it)))
                                .onErrorReturn { null }
                    }
                }
                .subscribeOn(Schedulers.io())
                .subscribe({ }, Throwable::printStackTrace)
                .add(subscriptions)
    }

    /**
     * label defaults to null, and JvmOverloads also gives Java callers a two-argument overload.
     */
    @JvmStatic
    @JvmOverloads
    fun log(category: String, action: String, label: String? = null) {
        log(LoggerData(category, action, label))
    }

    @JvmStatic
    fun log(data: LoggerData) {
        logSubject.onNext(data)
    }

    /**
     * Unlike log, this posts the given list immediately as one request with no 500 ms buffering,
     * and it works without initialize.
     */
    @JvmStatic
    fun logList(logs: List<LoggerData>) {
        logApi
                .logList(ApiClient.getJsonBody(toListParams(logs)))
                .toNetworkObservable(false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }, Throwable::printStackTrace)
    }

    /**
     * Wraps each event's params in a map under the key "events", which is the body shape both list
     * requests send.
     */
    private fun toListParams(logs: List<LoggerData>): Map<String, Any> {
        return mutableMapOf("events" to logs.map { it.toParams() })
    }
}
