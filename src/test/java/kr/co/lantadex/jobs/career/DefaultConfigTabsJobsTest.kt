/*
 * Opens two tab screens in Robolectric under a signed-in user and waits until each tab's fragment
 * has a view. Both tests search the activity's whole fragment tree through fragments, because a
 * tab fragment may sit inside another fragment's child manager. The local server is started once
 * for the class, before either test runs.
 */
package kr.co.lantadex.jobs.career

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import kr.co.lantadex.AppTestRunner
import kr.co.lantadex.jobs.profile.JobSupport
import kr.co.lantadex.jobs.profile.JobSupport.until
import kr.co.lantadex.ui.career.dashboard.CareerDashBoardTab
import kr.co.lantadex.ui.career.dashboard.CareerDashboardActivity
import kr.co.lantadex.ui.career.message.preview.JobOfferMessagePreviewsFragment
import kr.co.lantadex.ui.main.MainActivity
import kr.co.lantadex.ui.main.MainTab
import kr.co.lantadex.ui.main.MainTabStore
import kr.co.lantadex.ui.myprofile.MyProfileFragment
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** Tabs whose screens read remote-config values that only the start's defaults give here. */
@RunWith(AppTestRunner::class)
class DefaultConfigTabsJobsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = JobSupport.startServer()
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Depth-first flattening: each fragment is listed before the fragments of its own child
     * manager, so a tab nested at any depth is found. An empty manager gives an empty list.
     */
    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    @Test
    fun theCareerDashboardsMessagesTabOpens() {
        JobSupport.signIn("messages@example.com")
        val screen = Robolectric.buildActivity(CareerDashboardActivity::class.java, CareerDashboardActivity.newIntent(app, CareerDashBoardTab.MESSAGES)).setup().get()
        // A fragment counts only once its view exists, so the block stays null while the tab is
        // attached but its view is not yet created.
        val tab = until("messages") { fragments(screen.supportFragmentManager).filterIsInstance<JobOfferMessagePreviewsFragment>().firstOrNull { it.view != null } }
        assertNotNull(tab.presenter)
    }

    @Test
    fun theMyProfileTabOpens() {
        JobSupport.signIn("myprofile@example.com")
        // Set before the activity is built, so the stored tab is already in place when setup runs
        // the activity's creation.
        MainTabStore.currentTab = MainTab.MY_PROFILE
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        until("my profile") { fragments(main.supportFragmentManager).filterIsInstance<MyProfileFragment>().firstOrNull { it.view != null } }
    }
}
