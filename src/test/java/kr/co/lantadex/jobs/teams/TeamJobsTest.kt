/*
 * Drives the team screens end to end in Robolectric against LocalServer. Each test starts after a
 * server reset with a freshly signed-up user whose remote-config defaults have loaded, then seeds
 * teams over the API or by editing the store's JSON. Screens are built with
 * Robolectric.buildActivity, searched by walking view and fragment trees, tapped with Finger and
 * awaited with until, which idles the main looper between probes and on timeout prints every
 * request the server saw. Results are checked against what the screens show, which activity they
 * start next and what the store holds afterwards.
 */
package kr.co.lantadex.jobs.teams

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import kr.co.lantadex.AppTestRunner
import kr.co.lantadex.Finger
import kr.co.lantadex.R
import kr.co.lantadex.data.preferences.SessionPreferences
import kr.co.lantadex.data.retrofit.ApiClient
import kr.co.lantadex.data.retrofit.RetrofitManager
import kr.co.lantadex.data.retrofit.guidemail.TeamService
import kr.co.lantadex.data.retrofit.service.AccountApi
import kr.co.lantadex.jobs.profile.JobSupport
import kr.co.lantadex.third.RemoteConfigManager
import kr.co.lantadex.third.analytics.RemoteConfigDefaults
import kr.co.lantadex.ui.main.MainActivity
import kr.co.lantadex.ui.main.MainAppNoticePopupDialog
import kr.co.lantadex.ui.main.MainTab
import kr.co.lantadex.ui.main.MainTabStore
import kr.co.lantadex.ui.teams.team.create.TeamCreateActivity
import kr.co.lantadex.ui.teams.team.create.TeamCreateFragment
import kr.co.lantadex.ui.teams.team.invite.TeamInviteActivity
import kr.co.lantadex.ui.teams.team.invite.TeamInviteSetNicknameActivity
import kr.co.lantadex.ui.teams.team.invite.TeamInviteSetNicknameFragment
import kr.co.lantadex.ui.teams.team.member.TeamMembersAdapter
import kr.co.lantadex.ui.teams.team.member.TeamMembersActivity
import kr.co.lantadex.ui.common.view.component.DataInputView
import kr.co.lantadex.ui.teams.team.list.TeamListActivity
import kr.co.lantadex.ui.teams.team.list.TeamListItemView
import kr.co.lantadex.ui.teams.team.settings.TeamActivateGuideDialog
import kr.co.lantadex.ui.teams.team.settings.TeamProductGuideDialog
import kr.co.lantadex.ui.teams.teambook.create.SharebookCreateActivity
import kr.co.lantadex.ui.teams.teambook.create.SharebookCreateSetNameFragment
import kr.co.lantadex.ui.teams.teambook.stack.imports.ImportStackAdapter
import kr.co.lantadex.ui.teams.teambook.stack.imports.ImportStackFromMybookActivity
import kr.co.lantadex.ui.teams.teambook.stack.imports.ImportMemoBottomSheet
import androidx.recyclerview.widget.RecyclerView
import com.dranotra.designsystem.component.input2.Input2Text
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kr.co.lantadex.data.entity.Name
import kr.co.lantadex.data.entity.card.Card
import kr.co.lantadex.data.entity.sharebook.Sharebook
import kr.co.lantadex.data.entity.team.Team
import kr.co.lantadex.data.helper.stack.CardHelper
import kr.co.lantadex.data.json.GsonHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.LocalServer
import stubs.server.Store
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.util.concurrent.CountDownLatch
import javax.imageio.ImageIO
import kotlin.concurrent.thread

/** Teams, the paid product: each job driven through its screen against the local server stand-in. */
@RunWith(AppTestRunner::class)
class TeamJobsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Each Robolectric sandbox has its own server; the app of this one is pointed at it.
            if (LocalServer.baseUrl() == null) LocalServer.start(0)
            System.setProperty("lantadex.server", LocalServer.baseUrl())
        }
    }

    private val context get() = RuntimeEnvironment.getApplication()

    /** Signs a new user up; the app's calls then carry that user's token. */
    private fun signUp(email: String) {
        // The token is emptied before the join call and then replaced by the join response's
        // device.token, with IS_LOGGED_IN set last. A test that needs an earlier user again must
        // keep that user's token first, as the invite test does.
        SessionPreferences.ACCESS_TOKEN("")
        val joined = RetrofitManager.get().getInstance(AccountApi::class.java)
            .join(ApiClient.getJsonBody(mapOf("user" to mapOf("email" to email, "password" to "pw-1234")))).toBlocking().first()
        SessionPreferences.ACCESS_TOKEN(Store.str(joined.data!!.asJsonObject, "device.token"))
        SessionPreferences.IS_LOGGED_IN(true)
    }

    @Before
    fun signIn() {
        LocalServer.reset()
        signUp("kim@example.com")
        // The remote-config defaults the team screens read, loaded as the push and caller entries do
        // at start (the splash screen does not load them yet).
        RemoteConfigManager.initialize().subscribe()
        // ifEmpty turns an empty value into null, so until keeps polling until the defaults give
        // tbLaunchPromotionStartedAt a non-empty value.
        until("remote config defaults") { RemoteConfigManager.getConfigValue("tbLaunchPromotionStartedAt").ifEmpty { null } }
    }

    /**
     * Polls f against a 15 s wall-clock deadline. Each pass advances the main looper by 20 ms,
     * tries f, then sleeps 20 ms, so about 15_000 / 40 = 375 passes fit when f is quick. The first
     * non-null result is returned. On timeout, the AssertionError lists every request LocalServer
     * recorded, which shows which call never happened.
     */
    private fun <T> until(what: String, f: () -> T?): T {
        val deadline = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)) // lets layout frames run too
            f()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out: $what\n" + LocalServer.requests().joinToString("\n"))
    }

    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()
    /**
     * Collects every fragment of the activity and, recursively, of their child managers, each
     * parent before its children, so dialogs and pages nested inside other fragments are found
     * too.
     */
    private fun fragments(a: FragmentActivity): List<Fragment> {
        fun all(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap { all(it) }
        return a.supportFragmentManager.fragments.flatMap { all(it) }
    }

    /** The team list's rows by team name, once the list has loaded [count] of them. */
    private fun teamRows(a: Activity, count: Int) = until("$count team rows") {
        views(a.window.decorView).filterIsInstance<TeamListItemView>().takeIf { it.size == count }
    }.associateBy { it.findViewById<TextView>(R.id.txt_name)!!.text.toString() }

    /** The team's row in the list, scrolled to as a finger does when it lies below the others. */
    private fun teamRow(a: Activity, name: String): View {
        // at counts scroll attempts across polls. Each miss scrolls every RecyclerView to at %
        // itemCount and still yields null, so until tries again; with three items the positions go
        // 0, 1, 2, 0. maxOf(1, ...) keeps the modulus at least 1, so a null or empty adapter
        // scrolls to 0 instead of dividing by zero.
        var at = 0
        return until("$name's row") {
            views(a.window.decorView).filterIsInstance<TeamListItemView>().firstOrNull { it.findViewById<TextView>(R.id.txt_name)!!.text.toString() == name }
                ?: null.also { views(a.window.decorView).filterIsInstance<RecyclerView>().forEach { l -> l.scrollToPosition(at++ % maxOf(1, l.adapter?.itemCount ?: 1)) } }
        }
    }

    /**
     * Creates the team over the API as the signed-in user, passing the name twice, and returns the
     * value at team.id in the response, with 0 given as the default.
     */
    private fun createTeam(name: String): Long {
        val team = RetrofitManager.get().getInstance(TeamService::class.java).create(name, name, null, "Kim", null).toBlocking().first()
        return Store.lng(team.data!!.asJsonObject, "team.id", 0)
    }

    @Test
    fun createTeamThenListShowsItsTrial() {
        val create = Robolectric.buildActivity(TeamCreateActivity::class.java, TeamCreateActivity.newInstance(context)).setup().get()
        // single() makes the test fail if the create screen holds no TeamCreateFragment or more
        // than one.
        val page = fragments(create).filterIsInstance<TeamCreateFragment>().single()
        page.requireView().findViewById<Input2Text>(R.id.rds_team_name)!!.text = "Sales"
        page.requireView().findViewById<Input2Text>(R.id.rds_nickname)!!.text = "Kim"
        page.requireView().findViewById<View>(R.id.checkbox_policy_agreement)!!.takeIf { it.isShown }?.let { Finger.tap(it) } // shown until the policy is agreed once
        Finger.tap(page.requireView().findViewById<View>(R.id.rds_complete)!!)
        // until polls nextStartedActivity for the first intent started after setup; completing the
        // form must have started the invite screen.
        assertEquals(TeamInviteActivity::class.java.name, until("invite screen") { shadowOf(context).nextStartedActivity }.component!!.className)
        assertTrue(SessionPreferences.TEAMBOOK_POLICY_AGREE())
        val team = LocalServer.store().all("teams").single()
        assertEquals("Sales", Store.str(team, "name"))
        assertEquals("Kim", Store.str(LocalServer.store().all("team_members").single(), "nickname"))

        // The same team on a premium trial: the list shows the trial line the server describes.
        val ends = Store.date(System.currentTimeMillis() + 30L * 86_400_000)
        LocalServer.store().touch(team).getAsJsonObject("contract").apply {
            addProperty("grade", "premium"); addProperty("trial_expires_at", ends)
            addProperty("description", "Free trial until " + ends.take(10)); addProperty("description_type", "information") }
        val list = Robolectric.buildActivity(TeamListActivity::class.java, TeamListActivity.newIntent(context)).setup().get()
        val row = teamRows(list, 1).getValue("Sales")
        assertEquals("Free trial until " + ends.take(10), row.findViewById<TextView>(R.id.txt_status)!!.text.toString())
    }

    @Test
    fun masterCardWithoutANameStillAsksForTheNickname() {
        JobSupport.registerMasterCard("", "Acme")
        val create = Robolectric.buildActivity(TeamCreateActivity::class.java, TeamCreateActivity.newInstance(context)).setup().get()
        val page = fragments(create).filterIsInstance<TeamCreateFragment>().single()
        assertEquals(View.VISIBLE, page.requireView().findViewById<View>(R.id.rds_nickname)!!.visibility)
    }

    @Test
    fun addingASharebookIsOpenOnlyForAPaidTeam() {
        SessionPreferences.TEAMBOOK_POLICY_AGREE(true)
        createTeam("Basic")
        val unpaid = LocalServer.store().get("teams", createTeam("Unpaid"))
        val paid = LocalServer.store().get("teams", createTeam("Paid"))
        // A premium trial that ran out without a payment method, and a team made paid by the test.
        unpaid.getAsJsonObject("contract").apply { addProperty("grade", "premium"); addProperty("trial_expires_at", Store.date(System.currentTimeMillis() - 86_400_000)) }
        paid.getAsJsonObject("contract").addProperty("grade", "premium")
        paid.add("instrument", Store.obj("state", "active"))

        val list = Robolectric.buildActivity(TeamListActivity::class.java, TeamListActivity.newIntent(context)).setup().get()
        assertEquals("Register a payment method to keep using the premium product.", teamRow(list, "Unpaid").findViewById<TextView>(R.id.txt_status)!!.text.toString())
        // Taps the add-book button in the named team's row, scrolling the list first when that row
        // is off screen.
        fun addBook(name: String) = Finger.tap(teamRow(list, name).findViewById<View>(R.id.txt_add_card)!!)

        addBook("Basic")
        assertTrue(fragments(list).any { it is TeamProductGuideDialog })
        addBook("Unpaid")
        assertTrue(fragments(list).any { it is TeamActivateGuideDialog })
        // nextStartedActivity removes what it returns, and nothing has been read from the queue
        // earlier in this test, so null here means neither the Basic tap nor the Unpaid tap
        // started an activity; each only showed its dialog.
        assertNull(shadowOf(context).nextStartedActivity)
        addBook("Paid")
        // The team that is premium with an active instrument is the one whose tap starts sharebook
        // creation.
        assertEquals(SharebookCreateActivity::class.java.name, shadowOf(context).nextStartedActivity.component!!.className)
    }

    /** The team as the app reads it from the server, for screens that take it as an extra. */
    private fun team(id: Long): Team = GsonHolder.gson.fromJson(
        RetrofitManager.get().getInstance(TeamService::class.java).get(id).toBlocking().first().data!!.asJsonObject.get("team"), Team::class.java)

    @Test
    fun createSharebookThenImportStacksFromMybook() {
        val teamId = createTeam("Sales")
        // The team is made paid here, with premium grade plus an active instrument, before team()
        // reads it, so the intent extra already carries those values.
        LocalServer.store().get("teams", teamId).apply { getAsJsonObject("contract").addProperty("grade", "premium"); add("instrument", Store.obj("state", "active")) }
        val create = Robolectric.buildActivity(SharebookCreateActivity::class.java,
            android.content.Intent(context, SharebookCreateActivity::class.java).putExtra("TEAM_INTENT_KEY", team(teamId))).setup().get()
        // The member page comes first; its complete button leads on to the naming page.
        Finger.tap(until("member page") { create.findViewById<View>(R.id.btn_complete) })
        val name = until("name page") { fragments(create).filterIsInstance<SharebookCreateSetNameFragment>().firstOrNull()?.view }
        name.findViewById<Input2Text>(R.id.rds_name)!!.text = "Clients"
        Finger.tap(name.findViewById<View>(R.id.rds_next)!!)
        val book = until("book stored") { LocalServer.store().first("books") { Store.str(it, "name") == "Clients" } }
        until("screen closed") { create.isFinishing.takeIf { it } }

        val card = Card().apply { data.name = Name().apply { last = "Choi"; first = "Mina" }; data.company = "Acme" }
        var stackId = 0L
        // stackId stays 0 until the directRegister callback sets it, and until waits for a
        // positive id.
        CardHelper().directRegister(0, card, false).subscribe { stackId = it.cardStackId }
        until("card registered") { stackId.takeIf { it > 0 } }
        // Only id and name are given; the import screen receives a Gson-built Sharebook rather
        // than one read from the server.
        val sharebook = GsonHolder.gson.fromJson(Store.obj("id", Store.id(book), "name", "Clients"), Sharebook::class.java)
        val import = Robolectric.buildActivity(ImportStackFromMybookActivity::class.java, android.content.Intent(context, ImportStackFromMybookActivity::class.java)
            .putExtra("TEAM_INTENT_KEY", team(teamId)).putExtra("SHAREBOOK_INTENT_KEY", sharebook)).setup().get()
        val list = until("my book listed") { views(import.window.decorView).filterIsInstance<RecyclerView>().firstOrNull { it.adapter is ImportStackAdapter } }
        // A row matches when any of its texts contains the card's company, among the children the
        // list currently has laid out.
        Finger.tap(until("the card's row") { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { JobSupport.texts(it).any { t -> "Acme" in t } } })
        Finger.tap(import.findViewById<View>(R.id.txt_complete)!!)
        Finger.tap(until("memo sheet") { fragments(import).filterIsInstance<ImportMemoBottomSheet>().firstOrNull()?.view }.findViewById<View>(R.id.rds_confirm)!!) // memo not included
        until("imported") { import.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(import).resultCode)
        // single() requires exactly one stack whose _book is the new book's id, and the card under
        // that stack must keep the company in data.default.company, so the copy carried the card's
        // data.
        val copied = LocalServer.store().where("stacks") { Store.`is`(it, "_book", Store.id(book)) }.single()
        assertEquals("Acme", Store.str(LocalServer.store().first("cards") { Store.`is`(it, "card_stack_id", Store.id(copied)) }, "data.default.company"))
    }

    @Test
    fun inviteByLinkThenMembersListBoth() {
        val teamId = createTeam("Sales")
        // The creator's token is saved here because signUp below overwrites ACCESS_TOKEN; it is
        // put back before the members screen opens.
        val kim = SessionPreferences.ACCESS_TOKEN()
        val invite = Robolectric.buildActivity(TeamInviteActivity::class.java,
            android.content.Intent(context, TeamInviteActivity::class.java).putExtra("TEAM_INTENT_KEY", team(teamId))).setup().get()
        // The share channels list is used once it has exactly four children; index 3 is the last
        // of them.
        val channels = until("share channels") { views(invite.window.decorView).filterIsInstance<RecyclerView>().firstOrNull()?.takeIf { it.childCount == 4 } }
        Finger.tap(channels.getChildAt(3)) // "other apps": a plain link
        // The server issues the code; the short link around it comes from Branch, an outside service.
        val code = Store.str(until("invite code") { LocalServer.store().all("team_links").singleOrNull() }, "code")

        signUp("lee@example.com")
        val join = Robolectric.buildActivity(TeamInviteSetNicknameActivity::class.java,
            android.content.Intent(context, TeamInviteSetNicknameActivity::class.java).putExtra("INVITE_CODE_INTENT_KEY", code)).setup().get()
        val page = fragments(join).filterIsInstance<TeamInviteSetNicknameFragment>().single()
        // The nickname is set on the input directly and useInviteCode is called on the fragment,
        // instead of tapping a button.
        page.view!!.findViewById<DataInputView>(R.id.input_nickname)!!.setText("Lee")
        page.useInviteCode()
        until("joined") { join.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(join).resultCode)

        SessionPreferences.ACCESS_TOKEN(kim)
        val members = Robolectric.buildActivity(TeamMembersActivity::class.java,
            android.content.Intent(context, TeamMembersActivity::class.java).putExtra("TEAM_ID_INTENT_KEY", teamId)).setup().get()
        // Items are read from the TeamMembersAdapter itself, and until waits for exactly two, so
        // both the creator and the invited user must be listed.
        val listed = until("two members") { views(members.window.decorView).filterIsInstance<RecyclerView>().map { it.adapter }
            .filterIsInstance<TeamMembersAdapter>().firstOrNull()?.items?.takeIf { it.size == 2 } }
        assertEquals(setOf("Kim", "Lee"), listed.map { it.nickname }.toSet())
        assertTrue(listed.single { it.nickname == "Kim" }.isAdmin)
    }

    @Test
    fun aTeambookNoticeClosedBeforeItsImageArrivesShowsAgain() {
        // The notice's image comes from a host that answers only once told to.
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(40, 80, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        // Three one-shot latches: asked falls when the host accepts a connection, answer is held
        // by the test until the notice has been closed, and answered falls once the reply is
        // written.
        val (asked, answer, answered) = List(3) { CountDownLatch(1) }
        val host = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
        // The daemon thread accepts a single connection; runCatching keeps a failed accept or
        // write from throwing out of the thread.
        thread(isDaemon = true) { runCatching { host.accept().use {
            asked.countDown()
            answer.await()
            runCatching { it.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Type: image/png\r\nContent-Length: ${png.size}\r\n\r\n".toByteArray() + png) }
            answered.countDown() } } }
        // img points at the port the host socket got by binding port 0.
        val notice = """{"img":"http://127.0.0.1:${host.localPort}/notice.png"}"""
        // The notice is added on top of the app's default map, and until waits for the defaults
        // task to complete before the main screen is built.
        val defaults = FirebaseRemoteConfig.getInstance().setDefaultsAsync(RemoteConfigDefaults.DEFAULT_MAP + ("teambookNoticePopup" to notice))
        until("notice config") { defaults.takeIf { it.isComplete } }
        // The main screen opens on the card-book tab, so the tap on the sharebook tab below is a
        // switch of tab.
        MainTabStore.currentTab = MainTab.CARD_BOOK
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(context, MainActivity::class.java)).setup().get()
        // Taps the first shown TextView whose text equals the given string resource, waiting for
        // it to appear.
        fun tab(name: Int) = Finger.tap(until("tab") { views(main.window.decorView).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == context.getString(name) } })
        fun popup() = fragments(main).filterIsInstance<MainAppNoticePopupDialog>().firstOrNull()
        tab(R.string.word_sharebook)
        // closed while its image is still on the way
        val close = until("notice") { popup()?.view?.findViewById<View>(R.id.btn_cancel)?.takeIf { it.isShown && it.height > 0 } }
        until("image asked for") { (asked.count == 0L).takeIf { it } }
        Finger.tap(close)
        until("notice closed") { (popup() == null).takeIf { it } }
        answer.countDown()
        until("image sent") { (answered.count == 0L).takeIf { it } }
        // 25 passes of 40 ms looper time plus a 40 ms sleep give about two seconds for the late
        // image to reach the closed notice before the tabs are switched.
        repeat(25) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(40)); Thread.sleep(40) }
        // unseen, it shows again on the next visit to the team book
        tab(R.string.word_mybook)
        tab(R.string.word_sharebook)
        until("notice again") { popup()?.view }
        host.close()
    }
}
