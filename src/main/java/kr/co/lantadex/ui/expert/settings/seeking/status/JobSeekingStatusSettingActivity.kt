/*
 * Hosts the job-seeking status screen. It reads the expert profile, the optional campaign and the
 * origin tag from the launching intent, using an empty string when no origin is given, and hands
 * all three to the fragment.
 */
package kr.co.lantadex.ui.expert.settings.seeking.status

import android.os.Bundle
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.ui.base.activity.BaseActivity

class JobSeekingStatusSettingActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_frame)

        val profile: ExpertProfile? = intent.getParcelableExtra(ExpertProfile.EXPERT_PROFILE_INTENT_KEY)
        val campaign: String? = intent.getStringExtra("EXPERT_CAMPAIGN_KEY")
        val from: String = intent.getStringExtra("FROM_KEY") ?: ""

        setFragment(JobSeekingStatusSettingFragment.newInstance(profile, from, campaign))
    }
}
