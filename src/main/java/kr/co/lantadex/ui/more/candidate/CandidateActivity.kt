/*
 * Opens the candidate screen by setting the shared single-frame layout and placing a new
 * CandidateFragment in it.
 */
package kr.co.lantadex.ui.more.candidate

import android.os.Bundle

import kr.co.lantadex.R
import kr.co.lantadex.ui.base.activity.BaseActivity

class CandidateActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_frame)
        setFragment(CandidateFragment())
    }
}
