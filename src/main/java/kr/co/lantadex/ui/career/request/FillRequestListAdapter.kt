/*
 * List adapter that puts the fill request rows ahead of a loading indicator binder and tracks
 * whether a page load is in progress.
 */
package kr.co.lantadex.ui.career.request

import android.content.Context
import android.os.Handler
import kr.co.lantadex.ui.common.adapter.BinderAdapter
import kr.co.lantadex.ui.expert.settings.blacklist.LoadingBinder

class FillRequestListAdapter(context: Context, presenter: FillRequestListPresenter) : BinderAdapter() {

    private val binder : LoadingBinder
    private var loading = false

    init {
        binder = LoadingBinder(context)
        addBinder(FillRequestAdapter(context, presenter))
        addBinder(binder)
    }

    // region 로딩 상태 표시
    val handler = Handler()
    fun isLoading() : Boolean = loading
    /**
     * Index 1 matches the loading binder's place as the second binder added in init. Posting the
     * refresh moves it out of the current call, so a call made during a scroll or layout pass does
     * not notify the RecyclerView mid-pass.
     */
    fun setLoading(mode: Boolean){
        loading = mode
        binder.isLoading = mode
        handler.post {
            notifyBinderAtPosition(1)
        }
    }
    // endregion

}
