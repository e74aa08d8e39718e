/*
 * Opens a notice detail screen, passing the notice id and source from the intent to
 * NoticeDetailFragment.
 */
package kr.co.lantadex.ui.more.notice

import android.os.Bundle

import kr.co.lantadex.R
import kr.co.lantadex.ui.base.activity.BaseActivity

class NoticeDetailActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_frame)
        // A missing id becomes 0, and a missing FROM_KEY is passed on as null.
        setFragment(NoticeDetailFragment.newInstance(
                intent.getLongExtra("NOTICE_INTENT_KEY", 0L),
                intent.getStringExtra("FROM_KEY")
        ))
    }
}
