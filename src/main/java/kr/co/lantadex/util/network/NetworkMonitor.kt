/*
 * Tracks device connectivity and a server-reachability flag, and pushes changes through two Rx
 * subjects. checkNetwork polls the system and emits on both subjects when connectivity flips.
 * updateServerStatus emits only on the status subject when the server flag flips. Both cached
 * flags start true, and a PublishSubject holds no value, so a new subscriber hears nothing until
 * the next change.
 */
package kr.co.lantadex.util.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import kr.co.lantadex.third.analytics2.CrashReporter
import kr.co.lantadex.ui.base.BaseApplication
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.subjects.PublishSubject

object NetworkMonitor {
    private val statusPublisher: PublishSubject<NetworkStatus> = PublishSubject.create()
    private val networkPublisher: PublishSubject<Boolean> = PublishSubject.create()

    /**
     * Delivers on the main thread; stream errors go to the crash reporter instead of the caller.
     */
    fun observe(onChanged: (NetworkStatus) -> Unit): Subscription {
        return statusPublisher
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onChanged, ::logError)
    }

    private fun logError(e: Throwable) {
        CrashReporter.recordException(e)
    }

    fun observeNetwork(onChanged: (Boolean) -> Unit): Subscription {
        return networkPublisher
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onChanged, ::logNetworkError)
    }

    private fun logNetworkError(e: Throwable){
        CrashReporter.recordException(e)
    }

    private var serverOnline = true
    private var networkConnected = true

    fun isOnline(): Boolean {
        return isServerOnline() && isConnected()
    }

    private fun isServerOnline(): Boolean {
        return serverOnline
    }

    /**
     * Queries the system on every call instead of reading the cached flag. It reports false when
     * the service, the active network or its capabilities are missing.
     */
    fun isConnected(): Boolean {
        val connectivityManager = BaseApplication.get().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)?.run {
                // Only cellular, Wi-Fi or Ethernet count; a network with only some other transport
                // reads as disconnected.
                return this.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        this.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        this.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            }
        } else {
            connectivityManager.activeNetworkInfo?.run {
                return this.isConnectedOrConnecting
            }
        }

        return false
    }

    fun checkNetwork() {
        // 이전과 다를때만 업데이트
        val connected = isConnected()
        if (networkConnected != connected) {
            // The cached server flag is combined with live connectivity. If the server was marked
            // offline when the network returns, this emits isOnline false while the boolean stream
            // gets true.
            statusPublisher.onNext(NetworkStatus(isOnline()))
            networkPublisher.onNext(connected)
        }
        networkConnected = connected
    }

    @JvmStatic
    @JvmOverloads
    fun updateServerStatus(online: Boolean, errorMessage: String? = null) {
        if (serverOnline == online) return

        serverOnline = online
        statusPublisher.onNext(NetworkStatus(isOnline(), errorMessage))
    }
}
