/*
 * Checks the members screen from both sides of one team. The creator makes the team and issues an
 * invite link over the API, and a second user joins with that link's code without a server reset.
 * Team settings are then opened first with the member's token and then, with the creator's token
 * put back, as admin. The member must see the admin-invite notice and no invite box or banish
 * buttons. The admin must see no banish button on their own row, and after the dialog is
 * confirmed, the member's record must be gone from the store.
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
import kr.co.lantadex.ui.teams.team.member.TeamMembersFragment
import kr.co.lantadex.ui.teams.team.settings.TeamSettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.LocalServer
import stubs.server.Store

/** A team's members screen as a plain member sees it (the admin-invite notice, no Banish), and the admin banishing from the banish list. */
@RunWith(AppTestRunner::class)
class TeamMembersJobsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = JobSupport.startServer()
    }

    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * JobSupport.until is given a probe that first advances the main looper 20 ms, so queued
     * layout and callbacks run before each call to f.
     */
    private fun <T> until(what: String, f: () -> T?): T = JobSupport.until(what) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)) // lets layout frames run too
        f()
    }

    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()
    /**
     * singleOrNull gives null when no row, or more than one row, holds a TextView with exactly
     * that nickname, and until keeps waiting; otherwise the row itself is returned.
     */
    private fun row(screen: View, nickname: String) = until("$nickname's row") {
        views(screen).filterIsInstance<TeamMemberItemView>().singleOrNull { r -> views(r).any { it is TextView && it.text == nickname } } }

    /** The team settings screen as its list opens it, for the team as the signed-in user reads it. */
    private fun settings(teamId: Long): TeamSettingsActivity {
        // The team is fetched with whichever token is current, so the member and the admin each
        // open settings with the team as they read it.
        val team = GsonHolder.gson.fromJson(RetrofitManager.get().getInstance(TeamService::class.java).get(teamId).toBlocking().first().data!!.asJsonObject.get("team"), Team::class.java)
        return Robolectric.buildActivity(TeamSettingsActivity::class.java, Intent(context, TeamSettingsActivity::class.java).putExtra("TEAM_INTENT_KEY", team)).setup().get()
    }

    @Test
    fun aPlainMemberSeesTheNoticeAndTheAdminBanishesFromTheBanishList() {
        JobSupport.signIn("kim@example.com")
        val teams = RetrofitManager.get().getInstance(TeamService::class.java)
        val teamId = Store.lng(teams.create("Sales", "Sales", null, "Kim", null).toBlocking().first().data!!.asJsonObject, "team.id", 0)
        RetrofitManager.get().getInstance(TeamLinkService::class.java).issue(teamId).toBlocking().first()
        // The creator's token is kept before the second sign-in replaces it; resetServer = false
        // keeps the team and its link in the store.
        val kim = SessionPreferences.ACCESS_TOKEN()
        JobSupport.signIn("lee@example.com", resetServer = false)
        RetrofitManager.get().getInstance(TeamLinkService::class.java).use(Store.str(LocalServer.store().all("team_links").single(), "code"), "Lee").toBlocking().first()

        // Lee, a plain member, opens the members from the team settings
        val mine = settings(teamId)
        Finger.tap(until("members row") { mine.findViewById<View>(R.id.rds_manage)?.takeIf { it.isShown } })
        val members = until("members page") { mine.supportFragmentManager.fragments.filterIsInstance<TeamMembersFragment>().firstOrNull()?.view }
        // Waiting for the creator's row makes sure the list has loaded before the notice and the
        // hidden views are checked.
        row(members, "Kim")
        val notice = members.findViewById<TextView>(R.id.rds_invite_by_admin)!!
        assertTrue(notice.isShown)
        assertEquals(context.getString(R.string.team_member_invite_by_admin), notice.text.toString())
        assertFalse(members.findViewById<View>(R.id.box_invite)!!.isShown)
        // Every view with the rds_banish id on the page must be hidden for a plain member.
        assertTrue(views(members).filter { it.id == R.id.rds_banish }.none { it.isShown })

        // Kim, the admin, banishes Lee from the banish list
        SessionPreferences.ACCESS_TOKEN(kim)
        val admin = settings(teamId)
        Finger.tap(until("banish row") { admin.findViewById<View>(R.id.rds_banish)?.takeIf { it.isShown } })
        val lee = row(admin.window.decorView, "Lee")
        assertFalse(row(admin.window.decorView, "Kim").findViewById<View>(R.id.rds_banish)!!.isShown)
        Finger.tap(lee.findViewById(R.id.rds_banish)!!)
        Finger.tap(until("confirm dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_positive)?.takeIf { it.isShown } })
        // A found record maps to null and its absence maps to Unit, so until keeps polling while
        // the record is still stored.
        until("Lee banished") { LocalServer.store().first("team_members") { Store.str(it, "nickname") == "Lee" }.let { if (it == null) Unit else null } }
        assertNull(LocalServer.store().first("team_members") { Store.str(it, "nickname") == "Lee" })
    }
}
