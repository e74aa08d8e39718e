/*
 * Builds the reacted-posts list from a MyPostBinder followed by a loading footer binder, and keeps
 * the footer's position. Setting isLoading updates the footer, then posts a refresh of only that
 * binder to run after the current call returns.
 */
package kr.co.lantadex.ui.community.setting.mypage

import android.content.Context
import android.os.Handler
import kr.co.lantadex.ui.common.adapter.BinderAdapter
import kr.co.lantadex.ui.community.viewholder.LoadingFooterAdapter

internal class MyReactedPostAdapter(context: Context, presenter: MyReactedPostsPresenter) : BinderAdapter() {

    private val loadingViewHolder: LoadingFooterAdapter = LoadingFooterAdapter(context)
    private val handler: Handler = Handler()
    private val binderPosition: Int

    var isLoading = false

        set(value) {
            field = value
            loadingViewHolder.isLoading = value
            handler.post { notifyBinderAtPosition(binderPosition) }
        }

    init {
        addBinder(MyPostBinder(context, presenter))
        binderPosition = addBinder(loadingViewHolder)
    }
}
