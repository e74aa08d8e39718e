/*
 * Opens the notice list by setting the shared single-frame layout and placing a new NoticeFragment
 * in it.
 */
package kr.co.lantadex.ui.more.notice

import android.os.Bundle

import kr.co.lantadex.R
import kr.co.lantadex.ui.base.activity.BaseActivity

class NoticeActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_frame)
        setFragment(NoticeFragment())
    }
}
