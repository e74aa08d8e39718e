/*
 * Builds a premium team with a sharebook through the app's own Retrofit services, then walks the
 * UI to one member's card and checks its controls. Setup switches sessions in a fixed order. The
 * creator makes the team and a join link, and the second user joins with the link's code and
 * registers a card. Then the creator's token and id are restored. The UI path runs from
 * SharebookActivity through the Member tab and the member's row to the card activity built from
 * the recorded intent. Every shown bar button and menu row must have a click listener, and the
 * menu's save-to-my-book row must export one card.
 */
package kr.co.lantadex.jobs.teams

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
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
import kr.co.lantadex.ui.teams.teambook.SharebookActivity
import kr.co.lantadex.ui.teams.teambook.member.detail.SharebookMemberStackActivity
import kr.co.lantadex.ui.teams.teambook.member.list.SharebookMemberItemView
import kr.co.lantadex.ui.teams.teambook.member.list.SharebookMemberListFragment
import kr.co.lantadex.ui.teams.teambook.stack.SharebookTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.LocalServer
import stubs.server.Store

/** A sharebook member's card, opened from the book's Member tab: its bottom bar and its menu offer only controls that answer a finger. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text as tall as on a phone, as in SharebookMembersJobsTest
class MemberCardControlsJobsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = JobSupport.startServer()
    }

    private val context get() = RuntimeEnvironment.getApplication()
    private val store get() = LocalServer.store()
    /**
     * Gets the service from the app's RetrofitManager, so setup calls go through the same client
     * as the screens.
     */
    private fun <T> api(type: Class<T>) = RetrofitManager.get().getInstance(type)
    /**
     * Before each call of the check, the main looper idles for 20 ms, so posted UI work can run
     * between attempts.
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
     * Resource entry name of a view's id, used to name a control in a failure message.
     */
    private fun name(v: View) = v.resources.getResourceEntryName(v.id)

    @Test
    fun aMembersCardShowsNoCopyToSharebookAndItsMenuSavesTheCardToMyBook() {
        // Clears SharebookStore's private static instance by reflection so that state held from an
        // earlier test is not reused.
        SharebookStore::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        JobSupport.signIn("kim@example.com")
        SessionPreferences.TEAMBOOK_POLICY_AGREE(true)
        // team.id is read from the create response's JSON, with 0 as the fallback.
        val team = Store.lng(api(TeamService::class.java).create("Sales", "Sales", null, "Kim", null).toBlocking().first().data!!.asJsonObject, "team.id", 0)
        // Sets the stored team to a premium contract with an active instrument before any screen
        // reads it.
        store.get("teams", team).apply { getAsJsonObject("contract").addProperty("grade", "premium"); add("instrument", Store.obj("state", "active")) }
        api(TeamLinkService::class.java).issue(team).toBlocking().first()
        // Keeps the creator's token and id, because signing in the second user replaces them.
        val kim = SessionPreferences.ACCESS_TOKEN() to SessionPreferences.ID()
        // resetServer = false keeps the team and the link made above.
        JobSupport.signIn("lee@example.com", resetServer = false)
        // single() expects exactly one issued link; its code joins the team under the nickname
        // that later finds the row.
        api(TeamLinkService::class.java).use(Store.str(store.all("team_links").single(), "code"), "Lee").toBlocking().first()
        JobSupport.registerMasterCard("Lee Minho", "Acme")
        SessionPreferences.ACCESS_TOKEN(kim.first)
        SessionPreferences.ID(kim.second)
        // Maps this team's members by nickname, for the joined member's id and the creator's user
        // id below.
        val members = store.where("team_members") { Store.`is`(it, "team_id", team) }.associateBy { Store.str(it, "nickname") }
        // The book is shared with only the joined member, so the Member tab lists that member.
        val book = Store.lng(api(BookService::class.java).create(team, ApiClient.getJsonBody(mapOf("book" to mapOf("name" to "Clients"),
                "team" to mapOf("member_ids" to listOf(Store.id(members["Lee"]!!)))))).toBlocking().first().data!!.asJsonObject, "book.id", 0)

        val sharebook = Robolectric.buildActivity(SharebookActivity::class.java,
                SharebookActivity.newIntent(context, team, book, SharebookTab.STACK, false, null, null)).setup().get()
        // Waits until all four tabs exist, then taps the second tab, at index 1.
        Finger.tap(until("tabs") { sharebook.findViewById<TabLayout>(R.id.tab)?.takeIf { it.tabCount == 4 } }.getTabAt(1)!!.view)
        val pager = sharebook.findViewById<ViewPager>(R.id.pager)!!
        // computeScroll advances the pager on each check. The page counts as settled when the
        // member list's left edge in the window is at x = 0.
        val page = until("member tab") { pager.computeScroll()
            sharebook.supportFragmentManager.fragments.firstOrNull { it is SharebookMemberListFragment }?.view?.takeIf { v -> IntArray(2).also { v.getLocationInWindow(it) }[0] == 0 } }
        Finger.tap(until("Lee's row") { views(page).filterIsInstance<SharebookMemberItemView>().singleOrNull { shows(it, "Lee") } })
        // Robolectric records started activities rather than launching them, so the card activity
        // is built from the recorded intent once its class matches.
        val card = Robolectric.buildActivity(SharebookMemberStackActivity::class.java, until("card screen") {
            shadowOf(context).nextStartedActivity?.takeIf { it.component?.className == SharebookMemberStackActivity::class.java.name } }).setup().get().window.decorView
        until("Lee's card") { card.takeIf { shows(it, "Lee Minho") } }

        // The bar is the parent of the save-contact button. drop(1) removes the bar itself from
        // the flattened list and leaves only its descendants.
        val bar = card.findViewById<View>(R.id.btn_save_contact)!!.parent as ViewGroup
        for (button in views(bar).drop(1).filter { it.isShown }) assertTrue(name(button) + " answers a finger", button.hasOnClickListeners())
        // No shown text anywhere on the card reads the copy-to-sharebook label.
        assertTrue(views(card).none { it.isShown && it is TextView && it.text == context.getString(R.string.profile_copy_to_sharebook) })

        Finger.tap(card.findViewById(R.id.btn_more)!!)
        // The menu is the content view of the latest popup window, taken only while it is showing.
        val menu = until("menu") { shadowOf(context).latestPopupWindow?.takeIf { it.isShowing }?.contentView as ViewGroup? }
        // Only shown rows count, so hidden rows in the popup are not checked.
        val rows = (0 until menu.childCount).map { menu.getChildAt(it) }.filter { it.isShown }
        for (row in rows) assertTrue(name(row) + " answers a finger", row.hasOnClickListeners())
        // Exactly these two rows, in this order, are the shown ones.
        assertEquals(listOf("box_save_to_mybook", "box_save_contact"), rows.map { name(it) })

        // Counts stacks owned by the creator's user id with _book 0, where a missing field also
        // reads as 0. The count is read afresh on each call.
        val kimsStacks = { store.where("stacks") { Store.`is`(it, "_uid", Store.lng(members["Kim"]!!, "_uid", 0)) && Store.lng(it, "_book", 0) == 0L }.size }
        assertEquals(0, kimsStacks())
        Finger.tap(menu.findViewById(R.id.box_save_to_mybook)!!)
        // Waits for the export request whose path names the team and the joined member's id.
        until("export") { LocalServer.requests().firstOrNull { "teams/$team/members/${Store.id(members["Lee"]!!)}/stacks/export/mybook" in it } }
        until("Lee's card in Kim's book") { kimsStacks().takeIf { it == 1 } }
        // Idles one more second so delayed work started by the save runs before the test ends.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
    }
}
