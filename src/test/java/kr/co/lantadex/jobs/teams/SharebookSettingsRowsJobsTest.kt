/*
 * Checks the sharebook settings tab and the team rename screen, tapped by finger against
 * LocalServer. sharebookOfTwo builds a paid team and a book holding Kim and Lee, leaves the
 * session as Kim, and returns Lee's token so a test can switch to Lee before opening the screen.
 * openSettings waits in order for the four tabs, the pager reaching index 3, the settings
 * fragment's view, the "members/me" read, and finally the end of the slide. Each rename is
 * confirmed by polling the server store for the new name, not by reading the screen.
 */
package kr.co.lantadex.jobs.teams

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.dranotra.designsystem.component.input2.Input2Text
import com.google.android.material.tabs.TabLayout
import kr.co.lantadex.AppTestRunner
import kr.co.lantadex.Finger
import kr.co.lantadex.R
import kr.co.lantadex.data.preferences.SessionPreferences
import kr.co.lantadex.data.retrofit.ApiClient
import kr.co.lantadex.data.retrofit.RetrofitManager
import kr.co.lantadex.data.retrofit.guidemail.TeamLinkService
import kr.co.lantadex.data.retrofit.guidemail.TeamService
import kr.co.lantadex.data.retrofit.memo.BookService
import kr.co.lantadex.data.store.SharebookStore
import kr.co.lantadex.jobs.profile.JobSupport
import kr.co.lantadex.jobs.profile.JobSupport.until
import kr.co.lantadex.ui.common.view.component.DataInputView
import kr.co.lantadex.ui.teams.team.settings.rename.TeamRenameActivity
import kr.co.lantadex.ui.teams.teambook.SharebookActivity
import kr.co.lantadex.ui.teams.teambook.settings.SharebookSettingsFragment
import kr.co.lantadex.ui.teams.teambook.settings.SharebookSettingsSetNameActivity
import kr.co.lantadex.ui.teams.teambook.stack.SharebookTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.LocalServer
import stubs.server.Store

/** A sharebook's settings tab: the admin rows shown only to its admin, who renames the book by finger; a team renamed by its admin. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SharebookSettingsRowsJobsTest {
    /**
     * Starts one LocalServer for the whole class before any test runs.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = JobSupport.startServer()
    }

    private val context get() = RuntimeEnvironment.getApplication()
    private val store get() = LocalServer.store()
    private fun <T> api(type: Class<T>) = RetrofitManager.get().getInstance(type)
    /**
     * The rows these tests treat as the admin's own. Both tests check this whole list, so a new
     * admin row must be added here to be covered.
     */
    private val adminRows = listOf(R.id.rds_change_name, R.id.rds_permission, R.id.rds_delegate_admin, R.id.rds_banish, R.id.rds_delete)

    @Before
    fun forgetCachedMembers() {
        // the app's in-memory sharebook store outlives a test; a new process starts without it
        SharebookStore::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Flattens the tree depth-first, root first, each parent before its children.
     */
    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /** Kim's paid team with Lee joined by link, and its sharebook holding both; returns the team and book ids and Lee's token, signed in as Kim. */
    private fun sharebookOfTwo(): Triple<Long, Long, String> {
        JobSupport.signIn("kim@example.com")
        SessionPreferences.TEAMBOOK_POLICY_AGREE(true)
        val team = Store.lng(api(TeamService::class.java).create("Sales", "Sales", null, "Kim", null).toBlocking().first().data!!.asJsonObject, "team.id", 0)
        // Makes the team a paid one by editing its record in the store directly.
        store.get("teams", team).apply { getAsJsonObject("contract").addProperty("grade", "premium"); add("instrument", Store.obj("state", "active")) }
        api(TeamLinkService::class.java).issue(team).toBlocking().first()
        // Saves Kim's token before Lee's sign-in replaces the session.
        val kim = SessionPreferences.ACCESS_TOKEN()
        // resetServer = false keeps the team and link just made.
        JobSupport.signIn("lee@example.com", resetServer = false)
        api(TeamLinkService::class.java).use(Store.str(store.all("team_links").single(), "code"), "Lee").toBlocking().first()
        // Lee's token is kept so a test can act as Lee by swapping tokens only.
        val leeToken = SessionPreferences.ACCESS_TOKEN()
        SessionPreferences.ACCESS_TOKEN(kim)
        val lee = Store.id(store.first("team_members") { Store.str(it, "nickname") == "Lee" })
        // The book is created under Kim's token, with Lee's team member id as its one listed
        // member.
        val book = Store.lng(api(BookService::class.java).create(team, ApiClient.getJsonBody(mapOf("book" to mapOf("name" to "Clients"), "team" to mapOf("member_ids" to listOf(lee)))))
                .toBlocking().first().data!!.asJsonObject, "book.id", 0)
        return Triple(team, book, leeToken)
    }

    /** The sharebook's screen opened as its list opens it, then its settings tab tapped; waits until my membership is read. */
    private fun openSettings(team: Long, book: Long): View {
        val screen = Robolectric.buildActivity(SharebookActivity::class.java,
                SharebookActivity.newIntent(context, team, book, SharebookTab.STACK, false, null, null)).setup().get()
        // Waits for all four tabs before tapping index 3.
        val tabs = until("tabs") { screen.findViewById<TabLayout>(R.id.tab)?.takeIf { it.tabCount == 4 } }
        Finger.tap(tabs.getTabAt(3)!!.view)
        // currentItem 3 means the pager has selected the settings page, though it may still be
        // sliding.
        val pager = until("settings tab") { screen.findViewById<ViewPager>(R.id.pager)!!.takeIf { it.currentItem == 3 } }
        val page = until("settings page") { screen.supportFragmentManager.fragments.filterIsInstance<SharebookSettingsFragment>().firstOrNull { it.view != null } }
        // The rows these tests check follow this read of the user's own membership, so visibility
        // is only checked after it.
        until("my membership read") { LocalServer.requests().firstOrNull { "books/$book/members/me" in it } }
        // The page's left edge at x 0 means the slide has ended, so isShown reflects the page in
        // place.
        return until("the pager slid to the page") {
            pager.computeScroll() // what each drawn frame does while the pager slides; nothing draws here
            page.requireView().takeIf { v -> IntArray(2).also { v.getLocationInWindow(it) }[0] == 0 } }
    }

    @Test
    fun aPlainMemberSeesNoAdminRows() {
        val (team, book, lee) = sharebookOfTwo()
        // Swapping in Lee's token before the screen opens makes every request act as Lee.
        SessionPreferences.ACCESS_TOKEN(lee)
        val page = openSettings(team, book)
        // Waits for box_manage to be GONE, not merely invisible.
        until("admin rows hidden") { page.findViewById<View>(R.id.box_manage)!!.takeIf { it.visibility == View.GONE } }
        adminRows.forEach { assertFalse(page.resources.getResourceEntryName(it), page.findViewById<View>(it)!!.isShown) }
        // These three rows stay visible to a plain member.
        listOf(R.id.rds_export, R.id.rds_manage_trash, R.id.rds_leave).forEach { assertTrue(page.resources.getResourceEntryName(it), page.findViewById<View>(it)!!.isShown) }
    }

    @Test
    fun theAdminRenamesTheSharebookFromItsSettings() {
        val (team, book, _) = sharebookOfTwo()
        val page = openSettings(team, book)
        // Signed in as Kim, the admin, every admin row is visible.
        adminRows.forEach { assertTrue(page.resources.getResourceEntryName(it), page.findViewById<View>(it)!!.isShown) }
        Finger.tap(page.findViewById(R.id.rds_change_name)!!)
        // The started intent is caught and then built into the rename screen by hand.
        val opened = until("name page") { shadowOf(context).nextStartedActivity?.takeIf { it.component?.className == SharebookSettingsSetNameActivity::class.java.name } }
        val rename = Robolectric.buildActivity(SharebookSettingsSetNameActivity::class.java, opened).setup().get()
        val field = until("name field") { rename.findViewById<Input2Text>(R.id.rds_name) }
        // Tapped first, as a finger would, before the text is set.
        Finger.tap(field)
        field.text = "Key clients"
        Finger.tap(rename.findViewById(R.id.rds_complete)!!)
        // Passes only when the server's book record carries the new name.
        until("renamed") { store.get("books", book).takeIf { Store.str(it, "name") == "Key clients" } }
    }

    @Test
    fun theAdminRenamesTheTeam() {
        val (team, _, _) = sharebookOfTwo()
        // The rename screen takes only the team id, under TEAM_ID_INTENT_KEY.
        val screen = Robolectric.buildActivity(TeamRenameActivity::class.java, Intent(context, TeamRenameActivity::class.java).putExtra("TEAM_ID_INTENT_KEY", team)).setup().get()
        val field = screen.findViewById<DataInputView>(R.id.input_name)!!
        Finger.tap(field)
        field.setText("Field sales")
        val toolbar = screen.findViewById<Toolbar>(R.id.toolbar_internal)!!
        // The toolbar's complete action is found by its word_complete text, taking the first
        // match.
        Finger.tap(views(toolbar).first { it is TextView && it.text.toString() == context.getString(R.string.word_complete) })
        until("renamed") { store.get("teams", team).takeIf { Store.str(it, "name") == "Field sales" } }
    }
}
