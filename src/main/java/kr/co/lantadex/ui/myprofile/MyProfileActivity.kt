/*
 * Hosts MyProfileFragment in a frame layout, configured from one Parcelable Argument that
 * newIntent puts into the launching intent. onCreate reads that Argument, finishes with
 * RESULT_CANCELED when it is missing, and otherwise adds the fragment unless the container already
 * holds one.
 */
package kr.co.lantadex.ui.myprofile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kr.co.lantadex.R
import kr.co.lantadex.binding.FrameBinding
import kr.co.lantadex.ui.base.activity.BaseActivity

class MyProfileActivity : BaseActivity() {

    companion object {
        private const val ARGUMENT_KEY = "MY_PROFILE_ACTIVITY_ARGUMENT_KEY"

        /**
         * JvmOverloads gives Java callers overloads that drop trailing defaults, so
         * newIntent(context, MyProfileTab.MASTER_CARD) sends requestCardId 0, both flags false,
         * and null path and campaign.
         */
        @JvmStatic
        @JvmOverloads
        fun newIntent(
            context: Context,
            firstNavigationTab: MyProfileTab,
            requestCardId: Long = 0L,
            showWelcomeToast: Boolean = false,
            showEnhancementWalkthrough: Boolean = false,
            path: String? = null,
            campaign: String? = null
        ) = Intent(
            context,
            MyProfileActivity::class.java
        ).putExtra(ARGUMENT_KEY, Argument(firstNavigationTab, requestCardId, showWelcomeToast, showEnhancementWalkthrough, path, campaign))
    }

    @Parcelize
    data class Argument(
        val firstNavigationTab: MyProfileTab,
        val requestCardId: Long,
        val showWelcomeToast: Boolean,
        val showEnhancementWalkthrough: Boolean,
        val path: String?,
        val campaign: String?
    ) : Parcelable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = FrameBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val argument = intent.getParcelableExtra<Argument>(ARGUMENT_KEY) ?: run {
            setResult(Activity.RESULT_CANCELED)
            // finish() returns Unit, so this closes the activity and ends onCreate in one step.
            return finish()
        }

        // After recreation the fragment manager has already restored the fragment in
        // R.id.box_fragment, so a new one is added only when the container lacks it.
        if (supportFragmentManager.findFragmentById(R.id.box_fragment) !is MyProfileFragment) {
            setFragment(
                MyProfileFragment.newInstance(
                    firstNavigationTab = argument.firstNavigationTab,
                    toolbarMenu = MyProfileToolbarMenu(true, true),
                    requestCardId = argument.requestCardId,
                    showWelcomeToast = argument.showWelcomeToast,
                    showEnhancementWalkthrough = argument.showEnhancementWalkthrough,
                    path = argument.path,
                    campaign = argument.campaign
                )
            )
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only stores the new intent so later intent reads see it; the existing fragment keeps its
        // original arguments.
        setIntent(intent)
    }
}
