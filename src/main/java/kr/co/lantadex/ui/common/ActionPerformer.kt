package kr.co.lantadex.ui.common

import kr.co.lantadex.data.retrofit.ErrorHandler
import kr.co.lantadex.ui.base.DialogHost
import rx.Observable
import rx.android.schedulers.AndroidSchedulers

/**
 * Runs a host's requests: the loader shows while the request runs, results come back on the main
 * thread, errors are shown through the host's view, and the subscription belongs to the host, so
 * it ends with the host.
 */
class ActionPerformer(private val host: DialogHost) {

    @JvmOverloads
    fun <T> perform(observable: Observable<T>, onNext: (T) -> Unit = {}) {
        val view = host.view()
        view.offView()
        val subscription = observable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onNext(it) },
                { error ->
                    view.onView()
                    ErrorHandler.failToast(error, view)
                },
                { view.onView() }
            )
        host.subscription().add(subscription)
    }
}
