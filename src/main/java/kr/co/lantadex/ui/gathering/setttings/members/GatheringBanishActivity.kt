/*
 * Hosts the banish screen by placing a banish fragment, built for the gathering id from the
 * intent, into the frame layout.
 */
package kr.co.lantadex.ui.gathering.setttings.members

import android.os.Bundle
import kr.co.lantadex.R
import kr.co.lantadex.ui.base.activity.BaseActivity

class GatheringBanishActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_frame)

        // Falls back to 0 when the extra is absent.
        val gatheringId = intent.getLongExtra("GATHERING_ID_INTENT_KEY", 0L)
        setFragment(GatheringBanishFragment.newInstance(gatheringId))
    }

}
