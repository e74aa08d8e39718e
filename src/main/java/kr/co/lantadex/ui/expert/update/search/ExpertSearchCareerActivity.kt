/*
 * Hosts the career search input fragment in a plain frame layout.
 */
package kr.co.lantadex.ui.expert.update.search

import android.os.Bundle
import kr.co.lantadex.R
import kr.co.lantadex.ui.base.activity.BaseActivity

class ExpertSearchCareerActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_frame)
        // This check keeps an input fragment that was restored after recreation, instead of
        // stacking a new one.
        if (supportFragmentManager.findFragmentById(R.id.box_fragment) as? ExpertSearchCareerInputFragment == null) {
            setFragment(ExpertSearchCareerInputFragment())
        }
    }
}
