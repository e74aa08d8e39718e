/*
 * Wraps Rx Observables so that a connectivity check runs before the source is subscribed. The
 * check throws a NetworkException when offline, and the scheduler overload adds io/ui threading. A
 * plain lambda can also be turned into a lazy Observable.
 */
package kr.co.lantadex.common.network

import kr.co.lantadex.R
import kr.co.lantadex.data.exception.NetworkException
import kr.co.lantadex.util.ResourceUtil
import kr.co.lantadex.util.scheduler.AppSchedulers
import kr.co.lantadex.util.scheduler.SchedulerProvider
import kr.co.lantadex.util.validation.NetworkUtils
import rx.Observable

/**
 * fromCallable defers the check to each subscription. If it throws, the error reaches onError and
 * the receiver is never subscribed; otherwise flatMap subscribes to the receiver.
 */
fun <T> Observable<T>.toNetworkObservable(showOfflineMessage: Boolean = true, checkNetwork: Boolean = true): Observable<T> =
    Observable.fromCallable { checkConnection(checkNetwork, showOfflineMessage) }.flatMap { this }

// Connectivity is only checked when the app's own schedulers are used.
fun <T> Observable<T>.toNetworkObservable(scheduler: SchedulerProvider, showOfflineMessage: Boolean = true): Observable<T> =
    this.toNetworkObservable(showOfflineMessage, scheduler is AppSchedulers)
        .subscribeOn(scheduler.io())
        .observeOn(scheduler.ui())

/**
 * The lambda runs anew on every subscription, not when toObservable is called.
 */
fun <T> (() -> T).toObservable(): Observable<T> =
    Observable.fromCallable { this.invoke() }

// Private

private fun checkConnection(checkNetwork: Boolean, showOfflineMessage: Boolean) {
    // With checkNetwork true and the device offline, showOfflineMessage true throws with the
    // localized offline text, and false throws a NetworkException with no message.
    if (checkNetwork && !NetworkUtils.isOnline()) throw when (showOfflineMessage) {
        true -> NetworkException(ResourceUtil.getString(R.string.alert_offline_mode))
        else -> NetworkException()
    }
}

// Lets callers write NetworkObservables.f(observable, ...).
object NetworkObservables {
    @JvmStatic
    @JvmOverloads
    fun <T> toNetworkObservable(observable: Observable<T>, scheduler: SchedulerProvider, showOfflineMessage: Boolean = true): Observable<T> =
        observable.toNetworkObservable(scheduler, showOfflineMessage)

    @JvmStatic
    fun <T> toObservable(callable: () -> T): Observable<T> = callable.toObservable()
}
