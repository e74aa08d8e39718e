/*
 * Hosts the expert settings screen. newIntent packs a profile and an optional campaign into one
 * parcelable Argument extra, and onCreate reads it back and closes the activity when the extra is
 * missing.
 */
package kr.co.lantadex.ui.expert.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kr.co.lantadex.binding.FrameBinding
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.ui.base.activity.BaseActivity

class ExpertSettingsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = FrameBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val argument = intent.getParcelableExtra<Argument>(KEY_ARGUMENT)
        // The fragment is added only on first creation, so a recreated activity does not add a
        // second settings fragment.
        when {
            argument == null -> finish()
            savedInstanceState == null -> setFragment(ExpertSettingsFragment.newInstance(argument.profile, argument.campaign))
        }
    }

    @Parcelize
    data class Argument(
        val profile: ExpertProfile,
        val campaign: String?
    ) : Parcelable

    companion object {
        private const val KEY_ARGUMENT: String = "EXPERT_SETTINGS_ACTIVITY_ARGUMENT_KEY"

        fun newIntent(context: Context, profile: ExpertProfile, campaign: String? = null): Intent {
            // The key is private, so newIntent is the only shown way to build an intent this
            // activity accepts.
            return Intent(context, ExpertSettingsActivity::class.java).putExtra(KEY_ARGUMENT, Argument(profile, campaign))
        }
    }
}
