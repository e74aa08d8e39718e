/*
 * Drives the sharebook member screens and a team member's card through Robolectric, as a finger
 * would. Each test first calls team(), which signs in, builds a paid team on LocalServer through
 * the app's own Retrofit services and hands back its ids. book() and tab() build on those ids.
 * Screens are then tapped with Finger, and until polls after each 20 ms of main-looper time until
 * a view, a started intent or a server record appears. opened() turns the next matching started
 * intent into a built activity, because Robolectric records started activities but does not launch
 * them.
 */
package kr.co.lantadex.jobs.teams

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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
import kr.co.lantadex.ui.teams.team.invite.TeamInviteActivity
import kr.co.lantadex.ui.teams.team.member.TeamMemberItemView
import kr.co.lantadex.ui.teams.team.member.TeamMembersFragment
import kr.co.lantadex.ui.teams.team.member.detail.TeamMemberStackActivity
import kr.co.lantadex.ui.teams.team.settings.TeamSettingsActivity
import kr.co.lantadex.ui.teams.teambook.SharebookActivity
import kr.co.lantadex.ui.teams.teambook.member.add.SharebookMemberAddActivity
import kr.co.lantadex.ui.teams.teambook.member.delegate.SharebookDelegateAdminActivity
import kr.co.lantadex.ui.teams.teambook.member.detail.SharebookMemberNoMasterCardActivity
import kr.co.lantadex.ui.teams.teambook.member.detail.SharebookMemberStackActivity
import kr.co.lantadex.ui.teams.teambook.member.list.SharebookMemberItemView
import kr.co.lantadex.ui.teams.teambook.member.list.SharebookMemberListFragment
import kr.co.lantadex.ui.teams.teambook.settings.SharebookSettingsFragment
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.LocalServer
import stubs.server.Store

/** A sharebook's Member tab (its members, two added from the header, a member's card with and without a master card, the admin role handed over) and a team member's card, by finger. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text as tall as on a phone, so three rows fit the default window
class SharebookMembersJobsTest {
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
    /**
     * Resolves the service from the app's RetrofitManager, so setup calls go out under whatever
     * session SessionPreferences holds at that moment.
     */
    private fun <T> api(type: Class<T>) = RetrofitManager.get().getInstance(type)
    /**
     * Each poll advances the main looper by 20 ms and then runs f. A null from f means keep
     * waiting, and the first non-null result is returned.
     */
    private fun <T> until(what: String, f: () -> T?): T = JobSupport.until(what) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)) // lets layout frames and item animations run too
        f()
    }
    /**
     * Flattens the tree depth-first, root first, each parent before its children. For example, a
     * layout holding a TextView and an ImageView gives three entries.
     */
    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()
    /**
     * Matches the whole text exactly and counts only views that are shown. A hidden copy of a
     * name, or a longer text that contains it, does not match.
     */
    private fun shows(v: View, text: String) = views(v).any { it is TextView && it.isShown && it.text.toString() == text }
    /**
     * Waits until exactly one view of type T shows the name. singleOrNull gives null for none or
     * for two, so a name appearing in two rows keeps it waiting rather than picking one.
     */
    private inline fun <reified T : View> row(screen: View, name: String) = until("$name's row") { views(screen).filterIsInstance<T>().singleOrNull { shows(it, name) } }
    /**
     * nextStartedActivity removes intents from the queue as it reads them. An intent for some
     * other activity at the head is therefore dropped while this polls for A.
     */
    private inline fun <reified A : Activity> opened(): A = Robolectric.buildActivity(A::class.java,
            until(A::class.java.simpleName) { shadowOf(context).nextStartedActivity?.takeIf { it.component?.className == A::class.java.name } }).setup().get()

    /**
     * Clears SharebookStore's static "instance" field by reflection before each test, so members
     * cached by an earlier test are not shown. The field name must match the class.
     */
    @Before
    fun forgetCachedMembers() {
        SharebookStore::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /** Kim's paid team joined by link by the others (Lee with a master card); returns the team id and each nickname's team member id, signed in as Kim. */
    private fun team(vararg others: String): Pair<Long, Map<String, Long>> {
        // This first sign-in passes no resetServer = false, unlike the sign-ins in the loop below,
        // which keep the team made here.
        JobSupport.signIn("kim@example.com")
        SessionPreferences.TEAMBOOK_POLICY_AGREE(true)
        val team = Store.lng(api(TeamService::class.java).create("Sales", "Sales", null, "Kim", null).toBlocking().first().data!!.asJsonObject, "team.id", 0)
        // Makes the team a paid one by editing its record in the store directly: premium grade and
        // an active instrument.
        store.get("teams", team).apply { getAsJsonObject("contract").addProperty("grade", "premium"); add("instrument", Store.obj("state", "active")) }
        // Issues the join link whose code the loop below uses.
        api(TeamLinkService::class.java).issue(team).toBlocking().first()
        // Saves Kim's token and id, because each signIn in the loop replaces the session.
        val kim = SessionPreferences.ACCESS_TOKEN() to SessionPreferences.ID()
        for (nick in others) {
            JobSupport.signIn("${nick.lowercase()}@example.com", resetServer = false)
            // single() relies on the one link issued above. The currently signed-in user joins
            // under nick.
            api(TeamLinkService::class.java).use(Store.str(store.all("team_links").single(), "code"), nick).toBlocking().first()
            // Registered while that member is signed in, so only the member nicknamed "Lee" has a
            // master card.
            if (nick == "Lee") JobSupport.registerMasterCard("Lee Minho", "Acme")
        }
        // Both token and id are restored, so the later API calls and screens act as Kim.
        SessionPreferences.ACCESS_TOKEN(kim.first)
        SessionPreferences.ID(kim.second)
        // Maps every team_members row of this team, Kim's own row included, from nickname to id.
        // For team("Lee", "Park") it yields three entries. A repeated nickname keeps the last row.
        return team to store.where("team_members") { Store.`is`(it, "team_id", team) }.associate { Store.str(it, "nickname") to Store.id(it) }
    }

    /**
     * Creates a book named "Clients" in the team holding the given member ids, and returns
     * "book.id" from the response, or 0 if missing. The first test shows the signed-in creator
     * listed as its admin.
     */
    private fun book(team: Long, vararg members: Long) = Store.lng(api(BookService::class.java).create(team, ApiClient.getJsonBody(mapOf("book" to mapOf("name" to "Clients"),
            "team" to mapOf("member_ids" to members.toList())))).toBlocking().first().data!!.asJsonObject, "book.id", 0)

    /** The sharebook's screen as its list opens it, then its tab (1 members, 3 settings) tapped; returns the tab's page once the pager has slid to it. */
    private fun tab(team: Long, book: Long, index: Int, page: Class<*>, read: String): View {
        val screen = Robolectric.buildActivity(SharebookActivity::class.java,
                SharebookActivity.newIntent(context, team, book, SharebookTab.STACK, false, null, null)).setup().get()
        // Waits for all four tabs before tapping one by index, since getTabAt on a half-built
        // TabLayout could find no tab.
        Finger.tap(until("tabs") { screen.findViewById<TabLayout>(R.id.tab)?.takeIf { it.tabCount == 4 } }.getTabAt(index)!!.view)
        // Waits until the page has requested its data, for example "books/7/members.json", so
        // later checks don't run against an unloaded page.
        until("$read read") { LocalServer.requests().firstOrNull { "books/$book/$read" in it } }
        val pager = screen.findViewById<ViewPager>(R.id.pager)!!
        // Returns the page only once its left edge sits at x 0 in the window, meaning the slide
        // has finished. Before that, rows may be off-screen, so isShown checks and taps would act
        // on a moving view.
        return until("page") { pager.computeScroll() // what each drawn frame does while the pager slides
            screen.supportFragmentManager.fragments.firstOrNull { page.isInstance(it) }?.view?.takeIf { v -> IntArray(2).also { v.getLocationInWindow(it) }[0] == 0 } }
    }

    /**
     * Tab index 1 is the member list, whose read is "members.json".
     */
    private fun memberTab(team: Long, book: Long) = tab(team, book, 1, SharebookMemberListFragment::class.java, "members.json")

    @Test
    fun theMemberTabListsTheMembersWithTheirRolesAndOpensTheirCards() {
        // Three members in all: Kim, Lee with a master card, and Park without one.
        val (team, ids) = team("Lee", "Park")
        val book = book(team, ids["Lee"]!!, ids["Park"]!!)
        val page = memberTab(team, book)
        // Role and company are read from each row: only Kim's row shows the admin word, and Lee's
        // row shows his master card's company.
        assertTrue(shows(row<SharebookMemberItemView>(page, "Kim"), context.getString(R.string.word_admin)))
        assertFalse(shows(row<SharebookMemberItemView>(page, "Park"), context.getString(R.string.word_admin)))
        assertTrue(shows(row<SharebookMemberItemView>(page, "Lee"), "Acme"))
        // With other members in the book, the invitation box stays hidden.
        assertFalse(page.findViewById<View>(R.id.box_member_invitation_inducement)!!.isShown)

        // The opened screen depends on the member. Lee, who has a master card, opens
        // SharebookMemberStackActivity; Park opens SharebookMemberNoMasterCardActivity, and
        // opened() waits for exactly that type.
        Finger.tap(row<SharebookMemberItemView>(page, "Lee"))
        val lee = opened<SharebookMemberStackActivity>().window.decorView
        until("Lee's card") { lee.takeIf { shows(it, "Lee Minho") } }

        Finger.tap(row<SharebookMemberItemView>(page, "Park"))
        val park = opened<SharebookMemberNoMasterCardActivity>().window.decorView
        until("Park's card") { park.takeIf { shows(it, "Park") } }
        // None of the three guide or card-change boxes may be visible on either card. The resource
        // entry name is the assertion message, so a failure names the box.
        for (card in listOf(lee, park)) for (id in listOf(R.id.box_guide, R.id.box_change_main_card, R.id.box_live_guide))
            assertTrue(card.resources.getResourceEntryName(id), views(card).none { it.id == id && it.isShown })
    }

    @Test
    fun aDefaultBookOfOnlyItsAdminShowsTheInvitationBox() {
        // No other members join. The book used is the team's first book in the store, not one made
        // by book().
        val (team, _) = team()
        val page = memberTab(team, Store.id(store.first("books") { Store.`is`(it, "team_id", team) }))
        // With only its admin in the book, the invitation box appears in place of the list.
        val box = until("invitation box") { page.findViewById<View>(R.id.box_member_invitation_inducement)!!.takeIf { it.isShown } }
        listOf(R.string.sharebook_member_invitation_inducement_title, R.string.sharebook_member_invitation_inducement_description).forEach { assertTrue(shows(box, context.getString(it))) }
        // The box shows the admin's own nickname.
        assertTrue(shows(box, "Kim"))
        assertFalse(page.findViewById<View>(R.id.list)!!.isShown)
        // The box's action starts TeamInviteActivity. Only its intent is checked; the screen
        // itself is not built.
        Finger.tap(box.findViewById(R.id.btn_action)!!)
        until("invite screen") { shadowOf(context).nextStartedActivity?.takeIf { it.component?.className == TeamInviteActivity::class.java.name } }
    }

    @Test
    fun twoMembersAddedFromTheHeaderBothShowInTheCarousel() {
        // The book holds Lee only, so Park and Choi are team members outside it and can be picked.
        val (team, ids) = team("Lee", "Park", "Choi")
        val book = book(team, ids["Lee"]!!)
        val page = memberTab(team, book)
        // Waiting for Lee's row first makes sure the list has loaded before the header button is
        // tapped.
        row<SharebookMemberItemView>(page, "Lee")
        // single() needs exactly one shown btn_action on the page. The invitation box's button is
        // hidden while the list shows.
        Finger.tap(views(page).single { it.id == R.id.btn_action && it.isShown })
        val add = opened<SharebookMemberAddActivity>()
        Finger.tap(row<TeamMemberItemView>(add.findViewById(R.id.list)!!, "Choi")) // the lower row first: the first pick slides the list down by the carousel
        Finger.tap(row<TeamMemberItemView>(add.findViewById(R.id.list)!!, "Park"))
        val carousel = add.findViewById<RecyclerView>(R.id.list_carousel)!!
        val width = add.window.decorView.width
        // Each picked name must be shown fully inside the window width. For example, with a width
        // of 1080 a label at x 1000 that is 120 wide fails, since 1000 + 120 > 1080.
        for (n in listOf("Park", "Choi")) until("$n in the carousel") { views(carousel).firstOrNull { it is TextView && it.text == n && it.isShown
                && IntArray(2).also { at -> it.getLocationInWindow(at) }.let { at -> at[0] >= 0 && at[0] + it.width <= width } } }
        // Completing in check mode asks for confirmation. The dialog's shown button with the
        // word_add text confirms it.
        Finger.tap(add.findViewById<View>(R.id.check_mode_toolbar)!!.findViewById(R.id.btn_complete)!!)
        Finger.tap(until("confirm") { ShadowDialog.getLatestDialog()?.window?.decorView?.let { d -> views(d).firstOrNull { it is TextView && it.isShown && it.text == context.getString(R.string.word_add) } } })
        // The server must hold four joined members for the book: Kim, Lee, Park and Choi.
        until("added") { store.where("book_members") { Store.`is`(it, "book_id", book) && Store.str(it, "status") == "joined" }.takeIf { it.size == 4 } }
        // The member tab shows the new member without being reopened.
        row<SharebookMemberItemView>(page, "Choi")
    }

    @Test
    fun theBookAdminHandsTheRoleOverAndSeesTheServersMessage() {
        val (team, ids) = team("Lee")
        val book = book(team, ids["Lee"]!!)
        // Tab index 3 is settings. It waits for "members/me", since the delegate row follows the
        // user's own role.
        val settings = tab(team, book, 3, SharebookSettingsFragment::class.java, "members/me")
        Finger.tap(until("delegate row") { settings.findViewById<View>(R.id.rds_delegate_admin)?.takeIf { it.isShown } })
        val screen = opened<SharebookDelegateAdminActivity>()
        Finger.tap(row<SharebookMemberItemView>(screen.window.decorView, "Lee"))
        Finger.tap(screen.findViewById(R.id.rds_complete)!!)
        Finger.tap(until("confirm") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_confirm)?.takeIf { it.isShown } })
        // takeIf { it } turns false into null, so until keeps polling until the custom toast with
        // this text in R.id.message has shown.
        until("message") { ShadowToast.showedCustomToast("The book's admin role was handed over.", R.id.message).takeIf { it } }
        // The server record, not only the screen, must give Lee the admin role.
        assertEquals("admin", Store.str(store.first("book_members") { Store.`is`(it, "book_id", book) && Store.`is`(it, "team_member_id", ids["Lee"]!!) }, "role"))
        // The delegate screen finishes itself after the hand-over.
        until("closed") { screen.takeIf { it.isFinishing } }
    }

    @Test
    fun aTeamMemberWithAMasterCardOpensHisCardFromTheTeamsMembers() {
        val (team, _) = team("Lee")
        // TeamSettingsActivity takes the whole Team under TEAM_INTENT_KEY, so the team's JSON is
        // fetched and converted with the app's Gson.
        val data = api(TeamService::class.java).get(team).toBlocking().first().data!!.asJsonObject.get("team")
        val settings = Robolectric.buildActivity(TeamSettingsActivity::class.java, Intent(context, TeamSettingsActivity::class.java)
                .putExtra("TEAM_INTENT_KEY", GsonHolder.gson.fromJson(data, Team::class.java))).setup().get()
        // The members row shows TeamMembersFragment inside the same activity, so the fragment is
        // found in its fragment manager.
        Finger.tap(until("members row") { settings.findViewById<View>(R.id.rds_manage)?.takeIf { it.isShown } })
        val members = until("members page") { settings.supportFragmentManager.fragments.filterIsInstance<TeamMembersFragment>().firstOrNull()?.view }
        // A team member with a master card opens TeamMemberStackActivity, showing the name from
        // that card.
        Finger.tap(row<TeamMemberItemView>(members, "Lee"))
        val lee = opened<TeamMemberStackActivity>()
        until("Lee's card") { lee.window.decorView.takeIf { shows(it, "Lee Minho") } }
    }
}
