/*
 * Entry redirect into the user's expert profile. onCreate shows an empty frame, passes the intent
 * to MainTabHelper, keeps the main-tab argument and asks the shared entry presenter to navigate.
 * The presenter then picks one of three outcomes: show the existing profile, create a profile, or
 * create one with the master flow. Each outcome starts at most one activity.
 */
package kr.co.lantadex.ui.expert.navigation

import android.content.Intent
import android.os.Bundle
import javax.inject.Inject
import kr.co.lantadex.R
import kr.co.lantadex.common.network.MainTabHelper
import kr.co.lantadex.data.analytics.EntryPointHolder
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.ui.expert.create.ExpertCreateProfileWithNameAndJobCategoriesActivity
import kr.co.lantadex.ui.expert.create.master.ExpertCreateWithMasterActivity
import kr.co.lantadex.ui.main.MainTab
import kr.co.lantadex.ui.main.MainTabStore
import kr.co.lantadex.ui.myprofile.MyProfileActivity
import kr.co.lantadex.ui.myprofile.MyProfileTab
import kr.co.lantadex.util.intent.ActivityStarter
import kr.co.lantadex.util.intent.MainTabArgument

class ExpertMasterNavigationActivity : BaseActivity(), ExpertEntryNavigationPresenter.ExpertEntryNavigationView {

    @Inject
    lateinit var presenter: ExpertEntryNavigationPresenter
    /**
     * Null when the intent has no main-tab extra; the destinations then receive no such extra.
     */
    private var mainTabArgument: MainTabArgument? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_frame)
        overridePendingTransition(0, 0)
        MainTabHelper.handleEntryArgument(intent)
        MainTabHelper.handleEntryInAppArgument(intent)
        // Read before navigate() because goToProfile and goToCreateWithMaster forward it.
        mainTabArgument = intent.getParcelableExtra("MAIN_TAB_ARGUMENT_KEY")
        presenter.navigate()
    }

    override fun goToProfile(profile: ExpertProfile) {
        // Set before the tab check, so the entry point is recorded even when no activity is
        // started below.
        EntryPointHolder.point = "me"

        // When MainTabStore already reports the my-profile tab, nothing is started, and the tab
        // currently shown is left as it is.
        if (!MainTabStore.isCurrentlyAt(MainTab.MY_PROFILE)) {
            ActivityStarter.startActivity(
                context,
                MyProfileActivity.newIntent(
                    context,
                    MyProfileTab.EXPERT_PROFILE
                ).apply { mainTabArgument?.let { this.putExtra(it.key, it) } }
            )
        }
    }

    /**
     * This is the only outcome here that does not attach the main-tab argument.
     */
    override fun goToCreateProfileActivity() {
        ActivityStarter.startActivity(
            context,
            ExpertCreateProfileWithNameAndJobCategoriesActivity.newIntent(context)
        )
    }

    override fun goToCreateWithMaster() {
        ActivityStarter.startActivity(
            context,
            Intent(
                context,
                ExpertCreateWithMasterActivity::class.java
            ).apply { mainTabArgument?.let { this.putExtra(it.key, it) } }
        )
    }
}
