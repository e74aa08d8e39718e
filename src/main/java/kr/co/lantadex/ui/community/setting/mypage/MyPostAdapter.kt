/*
 * RecyclerView adapter that stacks two binders: the user's post rows, then a loading footer.
 * Setting isLoading updates the footer and redraws only the footer's position, which was recorded
 * when the footer binder was added.
 */
package kr.co.lantadex.ui.community.setting.mypage

import android.content.Context
import android.os.Handler
import kr.co.lantadex.ui.common.adapter.BinderAdapter
import kr.co.lantadex.ui.community.viewholder.LoadingFooterAdapter

class MyPostAdapter(
    context: Context,
    presenter: MyPostPresenter
): BinderAdapter() {

    var isLoading: Boolean = false
        set(value) {
            field = value
            communityBinder.isLoading = value
            // The redraw is posted to the handler rather than run inside the setter, so it happens
            // on a later pass of the message loop.
            handler.post {
                notifyBinderAtPosition(loadingBinderPosition)
            }
        }

    private val handler = Handler()
    private val communityBinder: LoadingFooterAdapter = LoadingFooterAdapter(context)
    private val loadingBinderPosition: Int

    // binder position
    init {
        addBinder(MyPostAdapterBinder(context, presenter))
        loadingBinderPosition = addBinder(communityBinder)
    }
}
