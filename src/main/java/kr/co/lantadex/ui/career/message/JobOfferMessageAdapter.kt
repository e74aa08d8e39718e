/*
 * Lists job offer messages followed by one loading footer, using two binders in that order.
 * Setting isLoading updates the footer binder and posts a rebind of binder 1 through a Handler
 * tied to the constructing thread's looper.
 */
package kr.co.lantadex.ui.career.message

import android.content.Context
import android.os.Handler
import kr.co.lantadex.ui.common.adapter.BinderAdapter

class JobOfferMessageAdapter(
    context: Context,
    presenter: JobOfferMessagePresenter
): BinderAdapter() {

    private val footerBinder = LoadingFooterBinder(context)

    var isLoading: Boolean = false
        set(value) {
            field = value
            footerBinder.isLoading = value
            // The footer is the second binder added
            handler.post { notifyBinderAtPosition(1) }
        }
    val handler = Handler()

    init {
        addBinder(JobOfferMessageBinder(context, presenter))
        addBinder(footerBinder)
    }
}
