package kr.co.lantadex.ui.common.listener

import android.view.View

/**
 * View가 생성된 후 처리를 위한 Listener입니다.
 */
fun interface ViewCreatedListener<T : View> {
    /**
     * Being a fun interface, a lambda can be passed wherever this listener is expected.
     */
    fun onViewCreated(view: T)
}
