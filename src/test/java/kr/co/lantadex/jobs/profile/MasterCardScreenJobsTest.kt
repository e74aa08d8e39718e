package kr.co.lantadex.jobs.profile

import android.content.Intent
import kr.co.lantadex.AppTestRunner
import kr.co.lantadex.jobs.profile.JobSupport.texts
import kr.co.lantadex.jobs.profile.JobSupport.until
import kr.co.lantadex.ui.cards.stack.detail.master.MasterCardFragment
import kr.co.lantadex.ui.cards.stack.detail.master.MasterCardStateActivity
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** My own card's screen, as my profile's master card status opens it. */
@RunWith(AppTestRunner::class)
class MasterCardScreenJobsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = JobSupport.startServer()
    }

    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun myOwnCardScreenOpens() {
        JobSupport.signIn("park@example.com")
        JobSupport.registerMasterCard("Park Jisoo", "Lantadex Labs")
        val screen = Robolectric.buildActivity(MasterCardStateActivity::class.java, Intent(context, MasterCardStateActivity::class.java)).setup().get()
        until("my card") { screen.supportFragmentManager.fragments.firstOrNull { it is MasterCardFragment && it.view != null } }
        val shown = until("card shown") { texts(screen).takeIf { "Lantadex Labs" in it } }
        assertTrue(shown.toString(), shown.any { "Park Jisoo" in it })
    }
}
