/*
 * Opens the FAQ screen by setting the shared single-frame layout and placing a new FaqFragment in
 * it.
 */
package kr.co.lantadex.ui.more.faq

import android.os.Bundle

import kr.co.lantadex.R
import kr.co.lantadex.ui.base.activity.BaseActivity

class FaqActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_frame)
        setFragment(FaqFragment())
    }
}
