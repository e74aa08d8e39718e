/*
 * Drives the app's own link handling under Robolectric. Quick buttons seeded in the server's
 * home_quick_buttons must start the screens their actions name. A now-widget row must travel
 * through DeepLinkForwardingActivity and SplashActivity to its post. A stack link with a
 * non-numeric id must fall back to UpdateActivity. Starts are read from the shadow Application's
 * queue, so tests drain it before acting and then take one entry at a time with next(). follow
 * replays the hops a link makes from outside the app, building each activity from the intent the
 * previous one started.
 */
package kr.co.lantadex.jobs.home

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.dranotra.designsystem.component.home.module.QuickButtonVertical
import kr.co.lantadex.AppTestRunner
import kr.co.lantadex.Finger
import kr.co.lantadex.R
import kr.co.lantadex.common.constant.UrlConstants
import kr.co.lantadex.jobs.profile.JobSupport
import kr.co.lantadex.jobs.profile.JobSupport.until
import kr.co.lantadex.ui.common.popup.UpdateActivity
import kr.co.lantadex.ui.main.MainActivity
import kr.co.lantadex.ui.main.MainTab
import kr.co.lantadex.ui.main.MainTabStore
import kr.co.lantadex.ui.networking.NetworkingActivity
import kr.co.lantadex.ui.notifications.NotificationsActivity
import kr.co.lantadex.ui.onboarding.splash.DeepLinkForwardingActivity
import kr.co.lantadex.ui.onboarding.splash.SplashActivity
import kr.co.lantadex.ui.widget.NOW_WIDGET_DEEP_LINK
import kr.co.lantadex.ui.widget.NOW_WIDGET_GO_TO_WEB_VIEW_ACTION
import kr.co.lantadex.ui.widget.NowAppWidget
import kr.co.lantadex.ui.widget.NowEventWidgetService
import kr.co.lantadex.ui.widget.model.NowWidgetItem
import kr.co.lantadex.util.ActivityStarter
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import stubs.server.LocalServer
import stubs.server.Store

/** The app's own links (scheme_rmbr): home quick buttons and the now widget's rows open the screens they name. */
@RunWith(AppTestRunner::class)
class HomeLinksJobsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = JobSupport.startServer()
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Polls for a start and removes it from the queue, so two calls return two different starts.
     */
    private fun next(): Intent = until("started") { shadowOf(app).nextStartedActivity }

    /**
     * Collects QuickButtonVertical views depth-first; the children of a matching view are not
     * searched.
     */
    private fun quickButtons(v: View): List<QuickButtonVertical> = when (v) {
        is QuickButtonVertical -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { quickButtons(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun quickButtonsOpenTheScreensTheyName() {
        JobSupport.signIn("home@example.com")
        // Two buttons are added in this order, and the asserts below pair buttons[0] with the
        // first row and buttons[1] with the second.
        LocalServer.store().add("home_quick_buttons", Store.obj("action", "notifications", "label", "noti", "text", "Notifications"))
        LocalServer.store().add("home_quick_buttons", Store.obj("action", "findknowns/dashboard", "label", "knowns", "text", "Find knowns"))
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        MainTabStore.currentTab = MainTab.HOME
        // Gives null, and so keeps polling, until exactly two buttons are in the window.
        val buttons = until("quick buttons") { quickButtons(main.window.decorView).takeIf { it.size == 2 } }
        // Empties the queue of starts made while MainActivity set up, so next() sees only what the
        // taps start.
        while (shadowOf(app).nextStartedActivity != null) Unit
        Finger.tap(buttons[0])
        assertEquals(NotificationsActivity::class.java.name, next().component?.className)
        Finger.tap(buttons[1])
        // The findknowns/dashboard action must open NetworkingActivity.
        assertEquals(NetworkingActivity::class.java.name, next().component?.className)
    }

    /** A link as a tap outside the app opens it: the manifest's filter, then the splash, then the screen. */
    private fun follow(view: Intent): Intent {
        // The manifest's filter must pick the forwarding activity before anything else runs.
        assertEquals(DeepLinkForwardingActivity::class.java.name, app.packageManager.resolveActivity(view, 0)!!.activityInfo.name)
        Robolectric.buildActivity(DeepLinkForwardingActivity::class.java, view).setup()
        val toSplash = next()
        assertEquals(SplashActivity::class.java.name, toSplash.component!!.className)
        Robolectric.buildActivity(SplashActivity::class.java, toSplash).setup()
        // The splash's start is the screen the link names, and it is returned to the caller.
        return next()
    }

    @Test
    fun nowWidgetRowOpensItsPost() {
        JobSupport.signIn("widget@example.com")
        LocalServer.store().add("now_posts", Store.obj("title", Store.obj("rendered", "Hiring"), "excerpt", Store.obj("rendered", "x"), "link", "https://now.example/posts/1"))
        // A widget instance must exist so the service's factory can be created with its id.
        val id = shadowOf(AppWidgetManager.getInstance(app)).createWidget(NowAppWidget::class.java, R.layout.now_app_widget)
        val factory = Robolectric.buildService(NowEventWidgetService::class.java).create().get()
            .onGetViewFactory(Intent(app, NowEventWidgetService::class.java).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id))
        // Loads rows from now_posts. The single post added above must give exactly one item, or
        // single() below throws.
        factory.onDataSetChanged()
        // The row's fill-in extra, as the launcher merges it into the list's click template.
        val link = ReflectionHelpers.getField<List<NowWidgetItem>>(factory, "nowWidgetItems").single().deepLink
        // Drops starts queued so far, so the next one read comes from the receiver.
        while (shadowOf(app).nextStartedActivity != null) Unit
        // Delivers the row's click as the launcher would, with the link in NOW_WIDGET_DEEP_LINK.
        NowAppWidget().onReceive(app, Intent(NOW_WIDGET_GO_TO_WEB_VIEW_ACTION).putExtra(NOW_WIDGET_DEEP_LINK, link))
        // The receiver's start goes to follow, which checks that it resolves to the forwarding
        // activity.
        val post = follow(next())
        // The post may arrive as the intent's data or as a url extra. Either way, its host must be
        // now.example, taken from the stored link.
        assertEquals("now.example", post.data?.host ?: post.getStringExtra("url")?.let { android.net.Uri.parse(it).host })
    }

    /** A stack link whose id is no number names no stack: the app asks for an update, as for any link it cannot open. */
    @Test
    fun stackLinkWithoutANumberOpensNoStack() {
        val link = android.net.Uri.parse("${UrlConstants.SCHEME_RMBR}://stack/detail/abc")
        // No screen runs here: ActivityStarter maps the uri straight to an intent, which must not
        // be null.
        assertEquals(UpdateActivity::class.java.name, ActivityStarter.getIntent(app, link)!!.component?.className)
    }
}
