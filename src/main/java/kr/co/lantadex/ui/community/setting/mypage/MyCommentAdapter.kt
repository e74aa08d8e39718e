/*
 * Feeds one list from two binders: comment rows read from the presenter, then a loading footer
 * that isLoading switches on and off.
 */
package kr.co.lantadex.ui.community.setting.mypage

import android.content.Context
import android.os.Handler
import kr.co.lantadex.ui.common.adapter.BinderAdapter
import kr.co.lantadex.ui.community.viewholder.LoadingFooterAdapter

class MyCommentAdapter(
    context: Context,
    presenter: MyCommentPresenter
) : BinderAdapter() {

    private val loadingBinder = LoadingFooterAdapter(context)
    private val handler = Handler()
    private val binderPosition: Int

    init {
        addBinder(MyCommentBinder(context, presenter))
        // The footer's binder position is kept so isLoading can re-notify just that binder.
        binderPosition = addBinder(loadingBinder)
    }

    var isLoading: Boolean = false
        set(value) {
            field = value
            loadingBinder.isLoading = value
            // The notify is posted, so it runs later on the handler's looper rather than inside
            // the setter's caller.
            handler.post {
                notifyLoadingBinder()
            }
        }

    private fun notifyLoadingBinder() {
        notifyBinderAtPosition(binderPosition)
    }
}
