/*
 * Debounces a stream of values through a PublishSubject and hands each settled value to onSuccess.
 * Failures go to onError.
 */
package kr.co.lantadex.ui.common.tracking

import java.util.concurrent.TimeUnit

import rx.subjects.PublishSubject

class ViewTracker<T>(
    private val onSuccess: (T) -> Unit,
    private val onError: (Throwable) -> Unit
) {

    private val timeoutMillis = 500L

    private val subject = PublishSubject.create<T>()
    /**
     * Consecutive equal values are dropped, and a value is emitted only after 500 ms with no newer
     * one. For example, distinct posts at 0, 200 and 900 ms emit the 200 ms value at 700 ms and
     * the 900 ms value at 1400 ms. By the Rx contract, the subscription ends after onError.
     */
    private val subscription = subject.distinctUntilChanged()
        .throttleWithTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
        .subscribe({ onSuccess(it) }, { onError(it) })

    fun postViewEvent(data: T) {
        subject.onNext(data)
    }

    fun unsubscribe() {
        subscription.unsubscribe()
    }
}
