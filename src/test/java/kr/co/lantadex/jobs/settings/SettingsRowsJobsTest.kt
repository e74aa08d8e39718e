/*
 * Checks two things in a build that is not in debug mode. First, Settings keeps its developer-only
 * rows out of sight. Second, a notice seeded on the local server opens in a detail fragment from
 * the notice list. One server starts per class and each test starts signed in. The notice test
 * also reads back the server's request log to confirm that the app fetched the notice.
 */
package kr.co.lantadex.jobs.settings

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.AppTestRunner
import kr.co.lantadex.Finger
import kr.co.lantadex.R
import kr.co.lantadex.jobs.profile.JobSupport
import kr.co.lantadex.jobs.profile.JobSupport.until
import kr.co.lantadex.ui.more.notice.NoticeActivity
import kr.co.lantadex.ui.more.notice.NoticeDetailFragment
import kr.co.lantadex.ui.settings.SettingsActivity
import kr.co.lantadex.util.AppInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import stubs.server.LocalServer
import stubs.server.Store

/** Settings rows that the production build hides, and a notice opened from its list row. */
@RunWith(AppTestRunner::class)
class SettingsRowsJobsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = JobSupport.startServer()
    }

    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() = JobSupport.signIn("kim@example.com")

    @Test
    fun developerRowsStayHiddenInTheProductionBuild() {
        // Guards the premise, because in debug mode the hidden-row checks below would not test
        // anything.
        assertFalse(AppInfo.isDebugMode())
        val screen = Robolectric.buildActivity(SettingsActivity::class.java, Intent(context, SettingsActivity::class.java)).setup().get()
        // Waiting for the theme row to be shown first means a false isShown below comes from the
        // hidden rows and not from a screen that is still loading.
        until("settings shown") { screen.findViewById<View>(R.id.btn_theme)?.takeIf { it.isShown } }
        for (id in listOf(R.id.btn_endpoint, R.id.box_web_debug, R.id.box_url_input_web_view, R.id.btn_beautiful_career, R.id.box_search_remote_config)) {
            // Each id's resource entry name is the failure message. findViewById must still find
            // every row, so a row missing from the layout fails on the null rather than passing.
            assertFalse(screen.resources.getResourceEntryName(id), screen.findViewById<View>(id)!!.isShown)
        }
    }

    @Test
    fun aNoticesDetailOpensFromItsRow() {
        // Seeds exactly one notice, so position 0 of the list is that notice.
        LocalServer.store().add("notices", Store.obj("title", "Service update", "content", "New features."))
        val screen = Robolectric.buildActivity(NoticeActivity::class.java, Intent(context, NoticeActivity::class.java)).setup().get()
        // Waits until the adapter reports at least one item; a missing adapter counts as zero
        // items.
        val list = until("list") { JobSupport.recycler(screen.window.decorView).takeIf { (it.adapter?.itemCount ?: 0) > 0 } }
        // The holder for position 0 exists only once the list has laid out that row.
        val row = until("row") { list.findViewHolderForAdapterPosition(0)?.itemView }
        Finger.tap(row)
        val detail = until("detail") { (screen as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NoticeDetailFragment>().firstOrNull()?.view }
        // Polls until the title reads the seeded text, since the detail can fill in after its view
        // exists.
        until("title") { detail.findViewById<TextView>(R.id.txt_title)!!.text.toString().takeIf { it == "Service update" } }
        // A recorded request path holding the notice endpoint shows that the detail was fetched
        // from the server.
        assertTrue(LocalServer.requests().any { it.contains("support/notice/android/") })
    }
}
