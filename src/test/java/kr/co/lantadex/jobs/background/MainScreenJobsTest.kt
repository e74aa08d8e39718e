/*
 * Drives the main screen and the More screen under Robolectric against a local server that is
 * started once for the whole class. Each test signs in, then either seeds the server's store with
 * a campaign schedule whose banner image is an uploaded PNG blob, or picks the main screen's
 * current tab. It then builds activities by hand and polls with until for each asynchronous step.
 * The checks run on started intents, on ScreenBannerManager's state, on view visibility and on the
 * records the server keeps.
 */
package kr.co.lantadex.jobs.background

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import kr.co.lantadex.AppTestRunner
import kr.co.lantadex.R
import kr.co.lantadex.data.manager.ScreenBannerManager
import kr.co.lantadex.jobs.profile.JobSupport
import kr.co.lantadex.jobs.profile.JobSupport.until
import kr.co.lantadex.ui.main.MainActivity
import kr.co.lantadex.ui.main.MainTab
import kr.co.lantadex.ui.main.MainTabStore
import kr.co.lantadex.ui.main.banner.ScreenBannerActivity
import kr.co.lantadex.ui.more.MoreActivity
import kr.co.lantadex.ui.onboarding.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.LocalServer
import stubs.server.Store
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.URL
import javax.imageio.ImageIO

/** The main screen's operator data (the leaving banner) and the Now tab's page, against the local server stand-in. */
@RunWith(AppTestRunner::class)
class MainScreenJobsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = JobSupport.startServer()
    }

    /**
     * A getter rather than a stored value, so each access asks Robolectric for the application of
     * the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Flattens the tree depth first, with the parent before its children. For example, a
     * FrameLayout holding two TextViews gives three views, the FrameLayout first.
     */
    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /**
     * A fresh BufferedImage holds zero pixels, so this encodes a black 40×80 PNG that is only good
     * for a readable image body.
     */
    private fun png(): ByteArray = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(40, 80, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()

    @Test
    fun aSeededCampaignShowsAsTheLeavingBanner() {
        JobSupport.signIn("banner@example.com")
        val image = LocalServer.store().putBlob(png(), "image/png")
        // The schedule is active now: it started 60 000 ms (one minute) ago and ends 86 400 000 ms
        // (24 hours) from now.
        LocalServer.store().add("campaign_schedules", Store.obj("frame", "screen", "client_type", "android", "ordering", "order",
                "started_at", Store.date(System.currentTimeMillis() - 60_000), "ended_at", Store.date(System.currentTimeMillis() + 86_400_000),
                "banners", listOf(Store.obj("id", 7, "order", 1, "format", "image", "category", "screen", "text", "Spring sale",
                        "image_url", LocalServer.baseUrl() + "/files/blob/" + image, "action", "rmbr://notifications", "data", listOf<Any>()))))
        // The app starts from its launcher; the splash's handshake brings the campaign
        Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN).setClass(app, SplashActivity::class.java)).setup()
        // nextStartedActivity removes each intent from Robolectric's queue, so any non-main intent
        // seen while polling is dropped. takeIf gives null for those, which keeps until waiting.
        val toMain = until("main screen") { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == MainActivity::class.java.name } }
        // Robolectric does not open started activities itself, so the captured intent is used to
        // build the main screen.
        val main = Robolectric.buildActivity(MainActivity::class.java, toMain).setup().get()
        // The banner image must be loaded before the app is left, or no banner screen could open.
        until("banner image") { ScreenBannerManager.get().bannerImage }
        // Empties the queue of started activities, so the next poll sees only what the back
        // presses start.
        while (shadowOf(app).nextStartedActivity != null) Unit
        // When nothing has started yet, null.also presses back and still returns null, so each
        // poll presses back once more until an activity start shows up.
        val banner = until("banner screen") { shadowOf(app).nextStartedActivity ?: null.also { main.onBackPressed() } } // back to the first tab, then leave
        assertEquals(ScreenBannerActivity::class.java.name, banner.component!!.className)
        // The id 7 matches the banner seeded above; it compares as a Long.
        assertEquals(7L, ScreenBannerManager.get().currentBanner!!.id)
    }

    /**
     * The qualifiers set a Turkish locale and region for this test only.
     */
    @Test
    @Config(qualifiers = "tr-rTR")
    fun aLineBannerShowsOnTheMoreScreenOfATurkishPhone() {
        JobSupport.signIn("line@example.com")
        val image = LocalServer.store().putBlob(png(), "image/png")
        LocalServer.store().add("campaign_schedules", Store.obj("frame", "line", "client_type", "android", "ordering", "order",
                "started_at", Store.date(System.currentTimeMillis() - 60_000), "ended_at", Store.date(System.currentTimeMillis() + 86_400_000),
                "banners", listOf(Store.obj("id", 9, "order", 1, "format", "image", "category", "line", "text", "Spring sale",
                        "image_url", LocalServer.baseUrl() + "/files/blob/" + image, "action", "rmbr://notifications", "data", listOf<Any>()))))
        // The More screen is built directly, with no splash first.
        val more = Robolectric.buildActivity(MoreActivity::class.java, MoreActivity.newIntent(app)).setup().get()
        // isShown holds only while the view and all its ancestors are visible and attached.
        until("line banner") { more.findViewById<View>(R.id.view_ad_banner)?.takeIf { it.isShown } }
    }

    @Test
    fun theNowTabOpensItsPageThroughTheLog() {
        JobSupport.signIn("now@example.com")
        // Set before the activity is built, so the main screen opens on the NOW tab.
        MainTabStore.currentTab = MainTab.NOW
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        // Robolectric's WebView loads nothing; its shadow only records the last URL, so the test
        // waits for the first WebView that was given one.
        val web = until("now page") { views(main.window.decorView).filterIsInstance<WebView>().firstOrNull { shadowOf(it).lastLoadedUrl != null } }
        val page = Uri.parse(shadowOf(web).lastLoadedUrl)
        // The message shows the actual URL if the page does not go through the log endpoint.
        assertTrue(page.toString(), page.toString().startsWith(LocalServer.baseUrl() + "/api/webview/log?"))
        // The web view's request, with the headers the tab gives it
        val call = URL(page.toString()).openConnection() as HttpURLConnection
        // The test repeats the request itself, with the headers the tab passed to loadUrl, so the
        // server sees what the real WebView would send.
        shadowOf(web).lastAdditionalHttpHeaders.forEach { (k, v) -> call.setRequestProperty(k, v) }
        assertEquals(200, call.responseCode)
        // single() fails on zero logs as well as on more than one.
        val log = LocalServer.store().all("webview_logs").single()
        assertEquals(page.getQueryParameter("url"), Store.str(log, "url"))
        // The log's _uid must be the signed-in user's id, as looked up by email in the server's
        // users.
        assertEquals(LocalServer.store().first("users") { Store.str(it, "email") == "now@example.com" }!!.get("id"), log.get("_uid"))
    }
}
