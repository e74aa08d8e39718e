/*
 * Checks that a team's admin can hand the role to a member picked from a list in team settings.
 * Before the test, @Before signs in as Kim. The test creates a team, has Lee join by link,
 * switches back to Kim's token and opens TeamSettingsActivity with the fetched team. From there it
 * taps the delegate row, Lee's row, complete, and the dialog's confirm button, then polls the
 * server store until Lee's membership is admin and the team's admin user is Lee.
 */
package kr.co.lantadex.jobs.teams

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import kr.co.lantadex.AppTestRunner
import kr.co.lantadex.Finger
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.team.Team
import kr.co.lantadex.data.json.GsonHolder
import kr.co.lantadex.data.preferences.SessionPreferences
import kr.co.lantadex.data.retrofit.RetrofitManager
import kr.co.lantadex.data.retrofit.guidemail.TeamLinkService
import kr.co.lantadex.data.retrofit.guidemail.TeamService
import kr.co.lantadex.jobs.profile.JobSupport
import kr.co.lantadex.ui.teams.team.member.TeamMemberItemView
import kr.co.lantadex.ui.teams.team.member.delegate.TeamDelegateAdminDialog
import kr.co.lantadex.ui.teams.team.member.delegate.TeamDelegateAdminFragment
import kr.co.lantadex.ui.teams.team.settings.TeamSettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.LocalServer
import stubs.server.Store

/** The team's admin role handed to a member picked by tapping their row in the team settings. */
@RunWith(AppTestRunner::class)
class TeamAdminJobsTest {
    /**
     * Starts one LocalServer for the whole class before any test runs.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = JobSupport.startServer()
    }

    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * Each test starts signed in as Kim, without resetServer = false.
     */
    @Before
    fun signIn() = JobSupport.signIn("kim@example.com")

    /**
     * Each poll advances the main looper by 20 ms and then runs f. The first non-null result is
     * returned.
     */
    private fun <T> until(what: String, f: () -> T?): T = JobSupport.until(what) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)) // lets layout frames run too
        f()
    }

    /**
     * Flattens the tree depth-first, root first, each parent before its children.
     */
    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    @Test
    fun aMemberPickedByTappingTheRowIsMadeAdmin() {
        val teams = RetrofitManager.get().getInstance(TeamService::class.java)
        val teamId = Store.lng(teams.create("Sales", "Sales", null, "Kim", null).toBlocking().first().data!!.asJsonObject, "team.id", 0)
        RetrofitManager.get().getInstance(TeamLinkService::class.java).issue(teamId).toBlocking().first()
        // single() relies on the one link issued just above.
        val code = Store.str(LocalServer.store().all("team_links").single(), "code")
        val kim = SessionPreferences.ACCESS_TOKEN()
        // resetServer = false keeps the team just created.
        JobSupport.signIn("lee@example.com", resetServer = false)
        RetrofitManager.get().getInstance(TeamLinkService::class.java).use(code, "Lee").toBlocking().first()
        // Only the token is switched back, which makes the get below and the screen act as Kim.
        SessionPreferences.ACCESS_TOKEN(kim)

        // TeamSettingsActivity takes the whole Team under TEAM_INTENT_KEY, so the team is fetched
        // and converted with the app's Gson.
        val team = GsonHolder.gson.fromJson(teams.get(teamId).toBlocking().first().data!!.asJsonObject.get("team"), Team::class.java)
        val screen = Robolectric.buildActivity(TeamSettingsActivity::class.java, Intent(context, TeamSettingsActivity::class.java).putExtra("TEAM_INTENT_KEY", team)).setup().get()
        // The delegate row shows the member picker inside the same activity.
        Finger.tap(until("settings") { screen.findViewById<View>(R.id.rds_delegate_admin) })
        val lee = until("Lee's row") { views(screen.window.decorView).filterIsInstance<TeamMemberItemView>().singleOrNull { r -> views(r).any { it is TextView && it.text == "Lee" } } }
        Finger.tap(lee)
        // The picker fragment holds the complete button.
        val page = screen.supportFragmentManager.fragments.filterIsInstance<TeamDelegateAdminFragment>().single()
        Finger.tap(page.requireView().findViewById<View>(R.id.rds_complete)!!)
        // The confirmation dialog is a child fragment of the picker page.
        Finger.tap(until("confirm dialog") { page.childFragmentManager.fragments
            .filterIsInstance<TeamDelegateAdminDialog>().firstOrNull()?.view?.findViewById<View>(R.id.btn_confirm) })
        val admin = until("admin handed over") { LocalServer.store().first("team_members") { Store.str(it, "nickname") == "Lee" && Store.str(it, "role") == "admin" } }
        // The team record's admin_user_id must equal the _uid of Lee's membership.
        assertEquals(Store.lng(admin, "_uid", 0), Store.lng(LocalServer.store().get("teams", teamId), "admin_user_id", 0))
    }
}
