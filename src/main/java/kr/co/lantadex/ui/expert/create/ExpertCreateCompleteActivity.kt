/*
 * Shows the completion screen, logs an entry event and closes itself after 3000 ms through a
 * delayed Handler post.
 */
package kr.co.lantadex.ui.expert.create

import android.os.Bundle
import android.os.Handler
import kr.co.lantadex.R
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.ui.base.activity.BaseActivity

class ExpertCreateCompleteActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_expert_create_complete)
        PayloadLogger("v3pfComplete").log("entry")
        Handler().postDelayed({
            finish()
        }, 3000)
    }
}
