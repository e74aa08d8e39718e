/*
 * Opens the greeting candidate list in a fragment, but only when the remote greetings config
 * exists and its category equals the intent's CATEGORY_KEY extra. Otherwise the activity finishes
 * before any layout is set.
 */
package kr.co.lantadex.ui.greeting

import android.os.Bundle
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigGreetings
import kr.co.lantadex.third.RemoteConfigManager
import kr.co.lantadex.ui.base.activity.BaseActivity

class GreetingCandidateListActivity : BaseActivity() {

    companion object {
        const val CATEGORY_KEY = "CATEGORY_KEY"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val greetingConfig =
            RemoteConfigManager.getConfigByType(RemoteConfigGreetings::class.java, "greetingsConfig")

        // A missing extra or config counts as a mismatch; return skips setContentView for the
        // finishing activity.
        if (greetingConfig == null || intent.getStringExtra(CATEGORY_KEY) != greetingConfig.category) {
            finish()
            return
        }

        setContentView(R.layout.activity_frame)
        // The stack id defaults to 0L when the extra is absent.
        setFragment(
            GreetingCandidateListFragment.newInstance(
                intent.getLongExtra("STACK_ID_INTENT_KEY", 0L),
                intent.getStringExtra("LOG_LABEL_KEY")
            )
        )
    }
}
