/*
 * Fetches the server's handshake status on the io scheduler and reports the result to a listener
 * on the ui scheduler. An "ok" response goes on to compare the app's version code with the
 * server's required and current versions. "503" reports maintenance with the server's message,
 * "require_update" and "require_authorize" report onStatusChecked, and any other code reports a
 * server error. A failed fetch reports a server error for HttpException and onStatusChecked
 * otherwise. Both paths end with onComplete, and destroy clears the shared composite subscription.
 */
package kr.co.lantadex.domain.interactor.status

import com.lantadex.util.add
import kr.co.lantadex.data.entity.user.Status
import kr.co.lantadex.data.entity.user.Version
import kr.co.lantadex.data.helper.app.AppInfoProvider
import kr.co.lantadex.data.helper.HandshakeHelper
import kr.co.lantadex.data.json.GsonHolder
import kr.co.lantadex.data.retrofit.Response
import kr.co.lantadex.util.network.NetworkMonitor
import kr.co.lantadex.util.scheduler.AppSchedulers
import kr.co.lantadex.util.scheduler.SchedulerProvider
import retrofit2.HttpException
import rx.Observable
import rx.subscriptions.CompositeSubscription

class ServerStatusChecker(
    private val scheduler: SchedulerProvider,
    private val statusHelper: HandshakeHelper,
    private val appInfo: AppInfoProvider
) {

    /**
     * Called on the ui scheduler; each check normally ends with onComplete after one of the other
     * callbacks.
     */
    interface ServerStatusListener {
        fun onServerError()
        fun onServerMaintenance(message: String?)
        fun onUpdateRequired()
        fun onUpdateRecommended()
        fun onStatusChecked()
        fun onComplete()
    }

    private val subscriptions: CompositeSubscription = CompositeSubscription()


    private fun fetchStatus(): Response {
        return statusHelper.getStatusResponseSynchronized()
    }

    fun checkServerStatus(listener: ServerStatusListener) {
        val subscription = Observable.fromCallable { fetchStatus() }
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
            .subscribe(
                { response ->
                    when (response.code) {
                        "ok" -> {
                            // NetworkMonitor is updated only when the provider is AppSchedulers,
                            // so other SchedulerProvider implementations leave the global monitor
                            // unchanged.
                            if (scheduler is AppSchedulers) {
                                NetworkMonitor.updateServerStatus(true)
                            }
                            checkAppVersion(response, listener)
                        }

                        "503" -> {
                            if (scheduler is AppSchedulers) {
                                NetworkMonitor.updateServerStatus(false, response.message)
                            }
                            listener.onServerMaintenance(response.message)
                        }

                        "require_update", "require_authorize" -> listener.onStatusChecked()

                        else -> listener.onServerError()
                    }
                    // Runs after whichever branch was taken, including the callback from the
                    // version check.
                    listener.onComplete()
                },
                { throwable ->
                    if (throwable is HttpException) {
                        listener.onServerError()
                    } else {
                        listener.onStatusChecked()
                    }
                    throwable.printStackTrace()
                    listener.onComplete()
                }
            )

        // Passes the subscription and the shared composite that destroy clears to the imported add
        // extension.
        subscription.add(subscriptions)
    }

    private fun checkAppVersion(response: Response, listener: ServerStatusListener) {
        // Parses the response's data payload as Status with the shared Gson instance.
        val status = GsonHolder.gson.fromJson(response.data, Status::class.java)
        val versionCode = appInfo.appVersionCode
        val version: Version = status.version
        // The required version is checked first. With versionCode 40, required 42 and current 45,
        // an update is required; with 43, it is only recommended; with 45 or higher, the status
        // counts as checked.
        when {
            versionCode < version.required -> listener.onUpdateRequired()
            versionCode < version.current -> listener.onUpdateRecommended()
            else -> listener.onStatusChecked()
        }
    }

    /**
     * Clearing unsubscribes the held subscriptions but keeps the composite usable for later
     * checks.
     */
    fun destroy() {
        subscriptions.clear()
    }
}
