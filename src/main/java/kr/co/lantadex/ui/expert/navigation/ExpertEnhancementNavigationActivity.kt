/*
 * Hosts expert profile-enhancement routing without content of its own. onCreate sets an empty
 * frame, disables the transition and passes the deep-link flag to the injected presenter. The
 * presenter then calls back into this view, either to forward the intent to MainTabHelper or to
 * choose a destination. The destination is profile creation, the enhancement screen, or the
 * enhancement screen stacked above My Profile.
 */
package kr.co.lantadex.ui.expert.navigation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import kr.co.lantadex.binding.FrameBinding
import kr.co.lantadex.common.network.MainTabHelper
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.ui.expert.create.ExpertCreateProfileWithNameAndJobCategoriesActivity
import kr.co.lantadex.ui.expert.update.enhancement.ExpertEnhancementActivity
import kr.co.lantadex.ui.myprofile.MyProfileActivity
import kr.co.lantadex.ui.myprofile.MyProfileTab
import kr.co.lantadex.util.intent.ActivityStarter
import javax.inject.Inject

class ExpertEnhancementNavigationActivity : BaseActivity(), ProfileEnhancementPresenter.ProfileEnhancementView {

    companion object {

        fun newIntent(context: Context): Intent =
            Intent(context, ExpertEnhancementNavigationActivity::class.java)
    }

    /**
     * Must be injected before onCreate reaches presenter.onCreate, or the lateinit access throws.
     */
    @Inject
    lateinit var presenter: ProfileEnhancementPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = FrameBinding.inflate(layoutInflater)
        setContentView(binding.root)

        overridePendingTransition(0, 0)

        // This flag is false when the extra is absent, which covers any normal in-app start
        // through newIntent.
        val isFromExternalDeepLink = intent.getBooleanExtra("FROM_EXTERNAL_DEEP_LINK", false)

        presenter.onCreate(isFromExternalDeepLink)
    }

    /**
     * The three handle callbacks let the presenter decide when this activity's intent is passed to
     * MainTabHelper.
     */
    override fun handleMainTabArgument() {
        MainTabHelper.handleMainTabArgument(intent)
    }

    override fun handleEntryArgument() {
        MainTabHelper.handleEntryArgument(intent)
    }

    override fun handleEntryInAppArgument() {
        MainTabHelper.handleEntryInAppArgument(intent)
    }

    override fun goToExpertCreateActivity() {
        ActivityStarter.startActivity(context, ExpertCreateProfileWithNameAndJobCategoriesActivity.newIntent(context))
    }

    /**
     * The true flag is the same value the stacked variant below passes.
     */
    override fun goToProfileEnhancementActivity(profile: ExpertProfile) {
        ActivityStarter.startActivity(context, ExpertEnhancementActivity.newIntent(context, profile, true))
    }

    /**
     * The two intents are passed in order, so My Profile on the expert tab comes first and the
     * enhancement screen follows it.
     */
    override fun goToProfileEnhancementWithMyProfileActivities(profile: ExpertProfile) {
        ActivityStarter.startActivities(
            context,
            arrayOf(
                MyProfileActivity.newIntent(context, MyProfileTab.EXPERT_PROFILE),
                ExpertEnhancementActivity.newIntent(context, profile, true)
            )
        )
    }
}
