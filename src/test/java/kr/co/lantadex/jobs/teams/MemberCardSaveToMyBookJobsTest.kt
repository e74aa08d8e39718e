/*
 * Checks that saving a member's card to the caller's own book works from two places. One is the
 * card's bottom bar, reached through team settings; the other is the card's menu, reached through
 * a sharebook's Member tab. The @Before step builds the state both tests use: a premium team, a
 * second user joined by link with a registered card, and the creator's session restored. It also
 * keeps that member's team-member id in lee. savesOnce holds the shared checks: no card before the
 * tap, the confirmation toast after it, exactly one export request and exactly one new card.
 */
package kr.co.lantadex.jobs.teams

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import kr.co.lantadex.AppTestRunner
import kr.co.lantadex.Finger
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.team.Team
import kr.co.lantadex.data.json.GsonHolder
import kr.co.lantadex.data.preferences.SessionPreferences
import kr.co.lantadex.data.retrofit.ApiClient
import kr.co.lantadex.data.retrofit.RetrofitManager
import kr.co.lantadex.data.retrofit.guidemail.TeamLinkService
import kr.co.lantadex.data.retrofit.guidemail.TeamService
import kr.co.lantadex.data.retrofit.memo.BookService
import kr.co.lantadex.data.store.SharebookStore
import kr.co.lantadex.jobs.profile.JobSupport
import kr.co.lantadex.ui.teams.team.member.TeamMemberItemView
import kr.co.lantadex.ui.teams.team.member.TeamMembersFragment
import kr.co.lantadex.ui.teams.team.member.detail.TeamMemberStackActivity
import kr.co.lantadex.ui.teams.team.settings.TeamSettingsActivity
import kr.co.lantadex.ui.teams.teambook.SharebookActivity
import kr.co.lantadex.ui.teams.teambook.member.detail.SharebookMemberStackActivity
import kr.co.lantadex.ui.teams.teambook.member.list.SharebookMemberItemView
import kr.co.lantadex.ui.teams.teambook.member.list.SharebookMemberListFragment
import kr.co.lantadex.ui.teams.teambook.stack.SharebookTab
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import stubs.server.LocalServer
import stubs.server.Store

/** "Save to my book" on a member's card, from the team's members (TeamMemberStackFragment) and from a book's Member tab (SharebookStackPresenter): the server's message shows and one copy is stored. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text as tall as on a phone, as in SharebookMembersJobsTest
class MemberCardSaveToMyBookJobsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = JobSupport.startServer()
    }

    private val context get() = RuntimeEnvironment.getApplication()
    private val store get() = LocalServer.store()
    private fun <T> api(type: Class<T>) = RetrofitManager.get().getInstance(type)
    /**
     * Idles the main looper for 20 ms before each call of the check, so posted work and delays
     * advance between attempts.
     */
    private fun <T> until(what: String, f: () -> T?): T = JobSupport.until(what) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        f()
    }
    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()
    /**
     * True when any shown TextView in the subtree reads exactly the given text.
     */
    private fun shows(v: View, text: String) = views(v).any { it is TextView && it.isShown && it.text.toString() == text }
    /**
     * Takes the single view of type T whose subtree shows the name; no match or several matches
     * give null, so the wait goes on.
     */
    private inline fun <reified T : View> row(screen: View, name: String) = until("$name's row") { views(screen).filterIsInstance<T>().singleOrNull { shows(it, name) } }
    /**
     * Builds A from the next recorded start intent for A, since Robolectric only records started
     * activities.
     */
    private inline fun <reified A : Activity> opened(): A = Robolectric.buildActivity(A::class.java,
            until(A::class.java.simpleName) { shadowOf(context).nextStartedActivity?.takeIf { it.component?.className == A::class.java.name } }).setup().get()

    private var team = 0L
    private var lee = 0L
    /**
     * Counts stacks owned by the current session's user with _book 0, where a missing field also
     * reads as 0. It is read afresh on each access.
     */
    private val kimsCards get() = store.where("stacks") { Store.`is`(it, "_uid", SessionPreferences.ID()) && Store.lng(it, "_book", 0) == 0L }.size

    /** Kim's paid team, joined by link by Lee who has a master card; signed in as Kim. */
    @Before
    fun team() {
        // Clears SharebookStore's private static instance by reflection so no earlier test's state
        // is reused.
        SharebookStore::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        JobSupport.signIn("kim@example.com")
        SessionPreferences.TEAMBOOK_POLICY_AGREE(true)
        team = Store.lng(api(TeamService::class.java).create("Sales", "Sales", null, "Kim", null).toBlocking().first().data!!.asJsonObject, "team.id", 0)
        // Sets the stored team to a premium contract with an active instrument before the screens
        // read it.
        store.get("teams", team).apply { getAsJsonObject("contract").addProperty("grade", "premium"); add("instrument", Store.obj("state", "active")) }
        api(TeamLinkService::class.java).issue(team).toBlocking().first()
        // Keeps the creator's token and id, because the next sign-in replaces them.
        val kim = SessionPreferences.ACCESS_TOKEN() to SessionPreferences.ID()
        // resetServer = false keeps the team and the link just made.
        JobSupport.signIn("lee@example.com", resetServer = false)
        api(TeamLinkService::class.java).use(Store.str(store.all("team_links").single(), "code"), "Lee").toBlocking().first()
        JobSupport.registerMasterCard("Lee Minho", "Acme")
        SessionPreferences.ACCESS_TOKEN(kim.first)
        SessionPreferences.ID(kim.second)
        // The joined member's team-member id, the id that appears in the export path.
        lee = Store.id(store.first("team_members") { Store.`is`(it, "team_id", team) && Store.str(it, "nickname") == "Lee" })
    }

    /**
     * Shared by both entry points. The caller must pass a control that is already on screen and
     * must not have saved before, because the counts start at 0.
     */
    private fun savesOnce(card: View, control: View) {
        assertEquals(0, kimsCards)
        Finger.tap(control)
        // takeIf turns a false result into null, so the wait continues until the toast has shown.
        until("confirmation") { ShadowToast.showedCustomToast("Saved to my card book.", R.id.message).takeIf { it } }
        // count rather than any, so two export requests from one tap fail the test.
        assertEquals(1, LocalServer.requests().count { "teams/$team/members/$lee/stacks/export/mybook" in it })
        assertEquals(1, kimsCards)
        // Idles one more second so delayed work started by the save runs before the test ends.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
    }

    @Test
    fun theBarOfAMembersCardFromTheTeamsMembersSavesItAndSaysSo() {
        // Fetches the team's JSON and turns it into a Team for the TEAM_INTENT_KEY extra.
        val data = api(TeamService::class.java).get(team).toBlocking().first().data!!.asJsonObject.get("team")
        val settings = Robolectric.buildActivity(TeamSettingsActivity::class.java, Intent(context, TeamSettingsActivity::class.java)
                .putExtra("TEAM_INTENT_KEY", GsonHolder.gson.fromJson(data, Team::class.java))).setup().get()
        Finger.tap(until("members row") { settings.findViewById<View>(R.id.rds_manage)?.takeIf { it.isShown } })
        // Waits for the members fragment's view, then for the joined member's row in it.
        Finger.tap(row<TeamMemberItemView>(until("members page") { settings.supportFragmentManager.fragments.filterIsInstance<TeamMembersFragment>().firstOrNull()?.view }, "Lee"))
        val card = opened<TeamMemberStackActivity>().window.decorView
        until("Lee's card") { card.takeIf { shows(it, "Lee Minho") } }
        // The bar's save button is used only once it is shown.
        savesOnce(card, until("bar's save") { card.findViewById<View>(R.id.btn_save_to_mybook)?.takeIf { it.isShown } })
    }

    @Test
    fun theMenuOfAMembersCardFromABooksMemberTabSavesItAndSaysSo() {
        // The book is shared with lee only, so the Member tab lists that member.
        val book = Store.lng(api(BookService::class.java).create(team, ApiClient.getJsonBody(mapOf("book" to mapOf("name" to "Clients"),
                "team" to mapOf("member_ids" to listOf(lee))))).toBlocking().first().data!!.asJsonObject, "book.id", 0)
        val sharebook = Robolectric.buildActivity(SharebookActivity::class.java,
                SharebookActivity.newIntent(context, team, book, SharebookTab.STACK, false, null, null)).setup().get()
        // Waits until all four tabs exist, then taps the second tab, at index 1.
        Finger.tap(until("tabs") { sharebook.findViewById<TabLayout>(R.id.tab)?.takeIf { it.tabCount == 4 } }.getTabAt(1)!!.view)
        val pager = sharebook.findViewById<ViewPager>(R.id.pager)!!
        // computeScroll advances the pager on each check; the page is settled when the member
        // list's left edge in the window is at x = 0.
        val page = until("member tab") { pager.computeScroll()
            sharebook.supportFragmentManager.fragments.firstOrNull { it is SharebookMemberListFragment }?.view?.takeIf { v -> IntArray(2).also { v.getLocationInWindow(it) }[0] == 0 } }
        Finger.tap(row<SharebookMemberItemView>(page, "Lee"))
        val card = opened<SharebookMemberStackActivity>().window.decorView
        until("Lee's card") { card.takeIf { shows(it, "Lee Minho") } }
        Finger.tap(card.findViewById(R.id.btn_more)!!)
        // The menu is the content view of the latest popup window, taken only while it is showing.
        val menu = until("menu") { shadowOf(context).latestPopupWindow?.takeIf { it.isShowing }?.contentView }
        savesOnce(card, menu.findViewById(R.id.box_save_to_mybook)!!)
    }
}
