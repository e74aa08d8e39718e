/*
 * Drives one scenario through the app's real screens under Robolectric. Kim creates a team and
 * issues an invitation link; Lee signs in while keeping the server's data, follows the link from
 * the splash screen to the main screen's invite dialog, joins under a nickname, and then changes
 * it from team settings. Both nickname pages inflate the same layout, so onlyField checks that
 * each page shows exactly one editable field, inside its own container, while the other page's
 * controls stay hidden. Every screen step is reached by polling with until, and each outcome is
 * checked in the server's store as well as on screen.
 */
package kr.co.lantadex.jobs.teams

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import kr.co.lantadex.AppTestRunner
import kr.co.lantadex.Finger
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.team.Team
import kr.co.lantadex.data.json.GsonHolder
import kr.co.lantadex.data.preferences.SessionPreferences
import kr.co.lantadex.data.repository.live.StackService
import kr.co.lantadex.data.retrofit.RetrofitManager
import kr.co.lantadex.data.retrofit.guidemail.TeamLinkService
import kr.co.lantadex.data.retrofit.guidemail.TeamService
import kr.co.lantadex.jobs.profile.JobSupport
import kr.co.lantadex.ui.main.MainActivity
import kr.co.lantadex.ui.onboarding.splash.SplashActivity
import kr.co.lantadex.ui.teams.team.invite.TeamInviteDialog
import kr.co.lantadex.ui.teams.team.invite.TeamInviteSetNicknameActivity
import kr.co.lantadex.ui.teams.team.settings.TeamSettingsActivity
import kr.co.lantadex.ui.teams.team.settings.TeamSettingsSetNicknameFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.LocalServer
import stubs.server.Store

/** The two nickname pages that share one layout: joining from an invitation, and team settings → nickname. */
@RunWith(AppTestRunner::class)
class TeamNicknamePagesJobsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = JobSupport.startServer()
    }

    private val context get() = RuntimeEnvironment.getApplication()
    private val store get() = LocalServer.store()
    /**
     * Services come from the app's own RetrofitManager, so the direct API calls here use the
     * client the app has configured rather than one built by the test.
     */
    private fun <T> api(type: Class<T>) = RetrofitManager.get().getInstance(type)
    /**
     * Before each check, the main looper is idled for 20 ms so posted work and results delivered
     * on the main thread can run between polls. f returns null to mean "not yet", and
     * JobSupport.until keeps calling it.
     */
    private fun <T> until(what: String, f: () -> T?): T = JobSupport.until(what) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)) // lets layout frames run too
        f()
    }
    /**
     * Flattens the view tree depth-first. The root comes first, then each child's subtree in child
     * order; a non-ViewGroup yields a one-element list.
     */
    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /** The page's one shown field, inside its own field view; the other page's field and button are hidden. */
    private fun onlyField(page: View, field: Int, others: List<Int>): EditText {
        // Every listed id must exist on the page, since !! throws otherwise, and must not be
        // shown. A failure message names the resource entry, for example "btn_next shown".
        others.forEach { assertFalse(context.resources.getResourceEntryName(it) + " shown", page.findViewById<View>(it)!!.isShown) }
        // isShown is false when the view or any ancestor is not visible, so fields inside a hidden
        // container are excluded here.
        val shown = views(page).filterIsInstance<EditText>().filter { it.isShown }
        // Exactly one field may be shown. Two would mean the other page's field is visible too,
        // and zero means the page's own field is not shown.
        assertEquals(1, shown.size)
        // The shown field must lie in the subtree of the given container, so a visible field
        // elsewhere on the page does not pass.
        assertTrue(shown[0] in views(page.findViewById(field)!!))
        return shown[0]
    }

    @Test
    fun aNewMemberJoinsFromAnInvitationUnderANicknameAndChangesItInTeamSettings() {
        // Kim's sign-in does not pass resetServer = false, unlike Lee's later sign-in, which does
        // so that Kim's team and link are still there.
        JobSupport.signIn("kim@example.com")
        SessionPreferences.TEAMBOOK_POLICY_AGREE(true)
        // Reads the nested path "team.id" from the create answer, with 0 as the fallback.
        val team = Store.lng(api(TeamService::class.java).create("Sales", "Sales", null, "Kim", null).toBlocking().first().data!!.asJsonObject, "team.id", 0)
        api(TeamLinkService::class.java).issue(team).toBlocking().first()
        // single() requires the link just issued to be the only row in team_links.
        val code = Store.str(store.all("team_links").single(), "code")

        // Lee, with a card in his book but no master card, opens the invitation link: the main screen confirms it in a dialog, Join opens the nickname page
        JobSupport.signIn("lee@example.com", resetServer = false)
        SessionPreferences.TEAMBOOK_POLICY_AGREE(true)
        JobSupport.registerCard("Park Minsu", "Acme", "minsu@example.com")
        // Card registration finishes asynchronously. takeIf turns a count of 0 into null, so until
        // keeps polling until a stack exists.
        until("card saved") { StackService.countHasStacks().takeIf { it > 0 } }
        // The rmbr link intent is given SplashActivity as an explicit component, so it is built
        // directly without intent resolution.
        Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("rmbr://team/invite/$code")).setClass(context, SplashActivity::class.java)).setup()
        // nextStartedActivity removes each intent it returns. Starts of other classes are dropped,
        // and polling continues until MainActivity's intent appears.
        val toMain = until("main screen") { shadowOf(context).nextStartedActivity?.takeIf { it.component?.className == MainActivity::class.java.name } }
        // MainActivity is built from the exact intent the splash produced, so any extras the
        // splash put on it reach the main screen.
        val main = Robolectric.buildActivity(MainActivity::class.java, toMain).setup().get()
        // The fragment's dialog stays null until it is created, so until waits for it rather than
        // just for the fragment.
        val dialog = until("invite dialog") { main.supportFragmentManager.fragments.filterIsInstance<TeamInviteDialog>().firstOrNull()?.dialog }
        Finger.tap(dialog.findViewById<View>(R.id.btn_confirm)!!)
        val toJoin = until("join page") { shadowOf(context).nextStartedActivity?.takeIf { it.component?.className == TeamInviteSetNicknameActivity::class.java.name } }
        val join = Robolectric.buildActivity(TeamInviteSetNicknameActivity::class.java, toJoin).setup().get()
        // On the join page the field lives in input_nickname, and the settings page's nickname
        // field, complete row and the next button must be hidden.
        val joinField = onlyField(join.window.decorView, R.id.input_nickname, listOf(R.id.rds_nickname, R.id.rds_complete, R.id.btn_next))
        Finger.tap(joinField)
        joinField.setText("Lee")
        // The complete action is a view inside the toolbar, found by searching the decor view for
        // the first Toolbar.
        Finger.tap(views(join.window.decorView).filterIsInstance<Toolbar>().first().findViewById<View>(R.id.action_complete)!!)
        // takeIf { it } turns false into null, so until waits until the join page closes itself
        // after the join succeeds.
        until("joined") { join.isFinishing.takeIf { it } }
        // Joining by invitation must give Lee the plain "member" role under the nickname he typed.
        assertEquals("member", Store.str(store.first("team_members") { Store.str(it, "nickname") == "Lee" }, "role"))

        // Team settings → nickname
        val data = api(TeamService::class.java).get(team).toBlocking().first().data!!.asJsonObject.get("team")
        val settings = Robolectric.buildActivity(TeamSettingsActivity::class.java, Intent(context, TeamSettingsActivity::class.java)
                .putExtra("TEAM_INTENT_KEY", GsonHolder.gson.fromJson(data, Team::class.java))).setup().get()
        Finger.tap(until("nickname row") { settings.findViewById<View>(R.id.rds_change_nickname)?.takeIf { it.isShown } })
        // The fragment's view is null until the fragment has created it, so until waits for the
        // view itself.
        val page = until("nickname page") { settings.supportFragmentManager.fragments.filterIsInstance<TeamSettingsSetNicknameFragment>().firstOrNull()?.view }
        // Here the field is inside rds_nickname, and the join page's input_nickname and next
        // button must be hidden.
        val field = onlyField(page, R.id.rds_nickname, listOf(R.id.input_nickname, R.id.btn_next))
        Finger.tap(field)
        field.setText("Lee Minho")
        Finger.tap(page.findViewById<View>(R.id.rds_complete)!!)
        // Completion is recognised by the custom toast whose R.id.message view holds the
        // nickname-changed string.
        until("changed") { ShadowToast.showedCustomToast(context.getString(R.string.team_change_nickname_complete), R.id.message).takeIf { it } }
        // The member row is found by role, because the old nickname "Lee" no longer matches after
        // the change.
        assertEquals("Lee Minho", Store.str(store.first("team_members") { Store.str(it, "role") == "member" }, "nickname"))
    }
}
