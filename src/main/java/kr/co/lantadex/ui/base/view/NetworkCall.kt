/*
 * Runs callable through RxThreadUtils only when NetworkUtils reports the device online. It then
 * adds the returned subscription to the host's subscription, tying the call to that host.
 */
package kr.co.lantadex.ui.base.view

import kr.co.lantadex.R
import kr.co.lantadex.data.exception.NetworkException
import kr.co.lantadex.ui.base.DialogHost
import kr.co.lantadex.util.RxThreadUtils
import kr.co.lantadex.util.validation.NetworkUtils

class NetworkCall<T>(
    private val callable: () -> T,
    private val onNext: (data: T) -> Unit = {},
    private val onError: (error: Throwable) -> Unit = {}
) {
    var showNetworkError = true

    fun execute(environment: DialogHost) {
        val view = environment.view()

        // When offline, callable never runs, and onError receives a NetworkException. A toast is
        // shown first unless showNetworkError is false.
        if (!NetworkUtils.isOnline()) {
            if (showNetworkError) {
                view.showToast(R.string.alert_offline_mode)
            }

            onError(NetworkException())
            return
        }

        val subscription = RxThreadUtils.run(
            callable,
            onNext,
            onError
        )

        environment.subscription().add(subscription)
    }
}
