/*
 * Sends toast messages through one PublishSubject that is throttled to the first message in each
 * 1000 ms window. A burst of calls therefore shows a single short toast, and the rest are dropped,
 * not queued.
 */
package kr.co.lantadex.util

import java.util.concurrent.TimeUnit
import kr.co.lantadex.ui.base.BaseApplication
import kr.co.lantadex.util.decoration.Toasts
import rx.subjects.PublishSubject

object ToastQueue {

    private val messageSubject: PublishSubject<String?> = PublishSubject.create<String?>()

    init {
        // Subscribed once, when the object is first accessed, and never unsubscribed.
        messageSubject.throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe({ message -> showToast(message) }, { it.printStackTrace() })
    }

    private fun showToast(message: String?) {
        Toasts.showShort(BaseApplication.getContext(), message)
    }

    @JvmStatic
    fun show(message: String?) {
        messageSubject.onNext(message)
    }

    @JvmStatic
    fun show(resId: Int) {
        show(ResourceUtil.getString(resId))
    }
}
