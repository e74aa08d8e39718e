/*
 * Hosts the gathering rename screen: it reads a Gathering parcel from the launching intent and
 * shows a GatheringEditNameFragment built from it. If the extra is absent, it finishes at once.
 */
package kr.co.lantadex.ui.gathering.edit

import android.os.Bundle
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.gathering.Gathering
import kr.co.lantadex.ui.base.activity.BaseActivity

class GatheringEditNameActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_frame)

        intent
            .getParcelableExtra<Gathering>("GATHERING_INTENT_KEY")
            ?.let { setFragment(GatheringEditNameFragment.newInstance(it)) }
            ?: finish()
    }
}
