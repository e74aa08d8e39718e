/*
 * Uses the same entry presenter as ExpertMasterNavigationActivity but reacts differently. The
 * profile and create-profile outcomes only set MainTabStore's current tab to MY_PROFILE and start
 * nothing. Only the create-with-master outcome starts an activity, and it forwards the main-tab
 * argument read in onCreate.
 */
package kr.co.lantadex.ui.expert.navigation

import android.content.Intent
import android.os.Bundle
import javax.inject.Inject
import kr.co.lantadex.R
import kr.co.lantadex.common.network.MainTabHelper
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.ui.expert.create.master.ExpertCreateWithMasterActivity
import kr.co.lantadex.ui.main.MainTab
import kr.co.lantadex.ui.main.MainTabStore
import kr.co.lantadex.util.intent.ActivityStarter
import kr.co.lantadex.util.intent.MainTabArgument

class ExpertMasterRegisterNavigationActivity : BaseActivity(), ExpertEntryNavigationPresenter.ExpertEntryNavigationView {

    @Inject
    lateinit var presenter: ExpertEntryNavigationPresenter
    private var mainTabArgument: MainTabArgument? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_frame)
        overridePendingTransition(0, 0)
        MainTabHelper.handleEntryArgument(intent)
        MainTabHelper.handleEntryInAppArgument(intent)
        // Only goToCreateWithMaster uses this value.
        mainTabArgument = intent.getParcelableExtra("MAIN_TAB_ARGUMENT_KEY")
        presenter.navigate()
    }

    override fun goToProfile(profile: ExpertProfile) {
        // Switching the stored tab is the only effect here, and the profile passed in is not read.
        MainTabStore.currentTab = MainTab.MY_PROFILE
    }

    override fun goToCreateProfileActivity() {
        // Same effect as goToProfile, so both outcomes end on the my-profile tab and no activity
        // is started.
        MainTabStore.currentTab = MainTab.MY_PROFILE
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
