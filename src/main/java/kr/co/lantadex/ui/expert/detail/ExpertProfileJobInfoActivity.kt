/*
 * Hosts the job info fragment in a plain frame layout and passes it the expert profile read from
 * the launching intent.
 */
package kr.co.lantadex.ui.expert.detail

import android.os.Bundle
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.ui.base.activity.BaseActivity

class ExpertProfileJobInfoActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_frame)
        // Null if the extra is absent. It is handed to the fragment unchanged.
        val profile: ExpertProfile? = intent.getParcelableExtra(ExpertProfile.Companion.EXPERT_PROFILE_INTENT_KEY)
        setFragment(ExpertProfileJobInfoFragment.newInstance(profile))
    }
}
