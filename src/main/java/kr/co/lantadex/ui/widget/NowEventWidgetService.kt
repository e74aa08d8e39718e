package kr.co.lantadex.ui.widget

import android.content.Intent
import android.widget.RemoteViewsService

/**
 * 위젯 목록 항목들을 보여주기 위한 서비스
 */
class NowEventWidgetService : RemoteViewsService() {
    /**
     * Each bind gets a new factory with empty items, and the intent's widget id is not read.
     */
    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        return NowWidgetListFactory(applicationContext)
    }
}
