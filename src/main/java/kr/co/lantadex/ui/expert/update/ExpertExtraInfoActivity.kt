/*
 * Opens the first screen of the extra flow returned by FlowFactory.getABTest() for the expert
 * profile passed in the intent, with no transition animation; a missing profile throws
 * IllegalArgumentException.
 */
package kr.co.lantadex.ui.expert.update

import android.os.Bundle
import androidx.fragment.app.Fragment
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.ui.expert.common.FlowFactory
import kr.co.lantadex.ui.expert.common.FlowList

class ExpertExtraInfoActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_frame)
        overridePendingTransition(0, 0)

        val profile = intent.getParcelableExtra<ExpertProfile>(ExpertProfile.EXPERT_PROFILE_INTENT_KEY) ?: throw IllegalArgumentException()

        // The head screen is set only when the container is empty, so a recreated activity keeps
        // its restored fragment. A flow with no head shows nothing.
        if (supportFragmentManager.findFragmentById(R.id.box_fragment) == null) {
            extraFlow().head?.let { setFragment(it.getCurrentFragment(profile) as Fragment) }
        }
    }

    private fun extraFlow(): FlowList {
        return FlowFactory.getABTest().extraFlow
    }
}
