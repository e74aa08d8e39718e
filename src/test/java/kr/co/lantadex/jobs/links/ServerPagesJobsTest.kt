/*
 * Follows the team payment-method flow under Robolectric. The promotion screen's confirm must
 * start TeamInstrumentRegistrationWebViewActivity for a result, and that screen's web view must
 * load a page from the local server. views flattens the window's tree, and loaded polls until some
 * WebView reports a last loaded url.
 */
package kr.co.lantadex.jobs.links

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import kr.co.lantadex.AppTestRunner
import kr.co.lantadex.Finger
import kr.co.lantadex.R
import kr.co.lantadex.jobs.profile.JobSupport
import kr.co.lantadex.jobs.profile.JobSupport.until
import kr.co.lantadex.ui.teams.team.instrument.TeamInstrumentRegistrationWebViewActivity
import kr.co.lantadex.ui.teams.team.promotion.TeamInstrumentRegistrationPromotionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.LocalServer

/** The team's payment-method page opens at the local server's address (host and port kept). */
@RunWith(AppTestRunner::class)
class ServerPagesJobsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = JobSupport.startServer()
    }

    private val app get() = RuntimeEnvironment.getApplication()

    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /**
     * Takes the first WebView that has loaded anything; until keeps polling while none has.
     */
    private fun loaded(root: View): String = until("page") { views(root).filterIsInstance<WebView>().firstNotNullOfOrNull { shadowOf(it).lastLoadedUrl } }

    @Test
    fun thePaymentMethodPageLoadsFromTheLocalServer() {
        JobSupport.signIn("payment@example.com")
        // The ids 3 and 42 are passed in; only 42 is checked, in the route below.
        val promotion = Robolectric.buildActivity(TeamInstrumentRegistrationPromotionActivity::class.java,
            TeamInstrumentRegistrationPromotionActivity.newIntent(app, 3L, 42L)).setup().get()
        Finger.tap(promotion.findViewById<View>(R.id.btn_confirm)!!)
        // Read from the promotion activity's shadow, since the page is started for a result from
        // that activity.
        val started = until("payment page") { shadowOf(promotion).nextStartedActivityForResult }
        assertEquals(TeamInstrumentRegistrationWebViewActivity::class.java.name, started.intent.component!!.className)
        val page = Robolectric.buildActivity(TeamInstrumentRegistrationWebViewActivity::class.java, started.intent).setup().get()
        val url = loaded(page.window.decorView)
        // The url must start with the server's base url plus /web?, so host and port come from the
        // local server.
        assertTrue(url, url.startsWith(LocalServer.baseUrl() + "/web?"))
        // The 42 passed above must appear in the route after the #.
        assertTrue(url, url.endsWith("#/sb/42/TeamPaymentMethod/mobile"))
    }
}
