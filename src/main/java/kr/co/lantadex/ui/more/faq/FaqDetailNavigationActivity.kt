/*
 * Opens a FAQ detail screen for a notice id taken from the intent. It logs a view_notice analytics
 * event with that id, then shows FaqDetailFragment in the frame layout.
 */
package kr.co.lantadex.ui.more.faq

import android.os.Bundle

import kr.co.lantadex.R
import kr.co.lantadex.data.entity.third.firebase.NoticeParam
import kr.co.lantadex.third.analytics2.AnalyticsTracker
import kr.co.lantadex.ui.base.activity.BaseActivity

class FaqDetailNavigationActivity : BaseActivity() {

    companion object {
        private val TAG = FaqDetailNavigationActivity::class.java.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_frame)
        // If the extra is missing, the id falls back to 0, and that 0 is still logged and passed
        // on.
        val noticeId = intent.getLongExtra("NOTICE_INTENT_KEY", 0L)
        AnalyticsTracker.sendEvent("view_notice", NoticeParam(noticeId))
        setFragment(FaqDetailFragment.newInstance(noticeId, fromSource))
    }
}
