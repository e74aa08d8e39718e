package kr.co.lantadex.routing

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import kr.co.lantadex.AppTestRunner
import kr.co.lantadex.data.preferences.SessionPreferences
import kr.co.lantadex.ui.common.popup.UpdateActivity
import kr.co.lantadex.ui.expert.navigation.ExpertNavigationActivity
import kr.co.lantadex.ui.main.MainActivity
import kr.co.lantadex.ui.main.MainTab
import kr.co.lantadex.ui.more.notice.NoticeDetailActivity
import kr.co.lantadex.ui.onboarding.splash.DeepLinkForwardingActivity
import kr.co.lantadex.ui.onboarding.splash.SplashActivity
import kr.co.lantadex.ui.onboarding.walkthrough.RenewalWalkThroughActivity
import kr.co.lantadex.util.ActivityStarter
import kr.co.lantadex.util.intent.MainTabArgument
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.LocalServer

/** A link opened from outside the app: manifest filter -> DeepLinkForwardingActivity -> SplashActivity -> the screen it names. */
@RunWith(AppTestRunner::class)
class DeepLinkRoutingTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Each Robolectric sandbox has its own server; the app of this one is pointed at it.
            if (LocalServer.baseUrl() == null) LocalServer.start(0)
            System.setProperty("lantadex.server", LocalServer.baseUrl())
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /** Starts the activity with the intent and returns the next activity it starts. */
    private fun nextStarted(activity: Class<out Activity>, intent: Intent): Intent {
        Robolectric.buildActivity(activity, intent).setup()
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError(activity.simpleName + " started nothing")
    }

    private fun open(link: String): Intent {
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        assertEquals(DeepLinkForwardingActivity::class.java.name, app.packageManager.resolveActivity(view, 0)!!.activityInfo.name)
        val toSplash = nextStarted(DeepLinkForwardingActivity::class.java, view)
        assertEquals(SplashActivity::class.java.name, toSplash.component!!.className)
        assertEquals(link, toSplash.dataString)
        return nextStarted(SplashActivity::class.java, toSplash)
    }

    /** The screen is told that it was opened from outside (ExpertNavigationActivity then applies the tab argument). */
    @Test
    fun linkOpensTheScreenItNames() {
        SessionPreferences.IS_LOGGED_IN(true)
        val next = open("rmbr://profile/edit/careers")
        assertEquals(ExpertNavigationActivity::class.java.name, next.component!!.className)
        assertEquals("careers", next.getStringExtra("EXPERT_NAVIGATION_PATH_KEY"))
        assertEquals(true, next.getBooleanExtra(ActivityStarter.FROM_EXTERNAL_DEEP_LINK, false))
    }

    @Test
    fun loginGateAndLinksNamingNoScreen() {
        SessionPreferences.IS_LOGGED_IN(false)
        assertEquals(RenewalWalkThroughActivity::class.java.name, open("rmbr://notice/7").component!!.className)
        // A job posting needs no login: its page opens on the career tab.
        assertEquals(MainTab.CAREER, open("rmbr://jobposting/42").getParcelableExtra<MainTabArgument>(MainTabArgument().key)!!.tab)
        SessionPreferences.IS_LOGGED_IN(true)
        assertEquals(NoticeDetailActivity::class.java.name, open("rmbr://notice/7").component!!.className)
        // A host this version doesn't know asks for an update, unless the link opts out.
        assertEquals(UpdateActivity::class.java.name, open("rmbr://nosuchscreen/1").component!!.className)
        assertEquals(MainActivity::class.java.name, open("rmbr://nosuchscreen/1?showUpdate=false").component!!.className)
        // A community link without a path names no screen either.
        assertEquals(UpdateActivity::class.java.name, open("rmbr://community").component!!.className)
    }
}
