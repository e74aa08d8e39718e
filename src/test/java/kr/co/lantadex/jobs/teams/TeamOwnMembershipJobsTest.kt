/*
 * Checks what the app shows once it has read the signed-in user's own membership of a team. Two
 * tests make Kim, who creates the team, register a master card and open the team's default book,
 * where the premium and registration banners are expected. Two tests use leesSettings, where Lee
 * joins by link, registers his own master card and opens team settings; it returns only after the
 * app has requested teams/{id}/members/me.json, so assertions look at screens built after that
 * read. Server data is seeded straight into the store, and results are checked both on screen and
 * in the store.
 */
package kr.co.lantadex.jobs.teams

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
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
import kr.co.lantadex.ui.teams.team.settings.TeamSettingsActivity
import kr.co.lantadex.ui.teams.team.settings.TeamSettingsSetNicknameFragment
import kr.co.lantadex.ui.teams.teambook.SharebookActivity
import kr.co.lantadex.ui.teams.teambook.stack.SharebookTab
import kr.co.lantadex.util.clientconfig.ClientConfigManager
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

/** A team member with his own master card reads his own membership: the admin's premium banner, a member's team settings and nickname. */
@RunWith(AppTestRunner::class)
class TeamOwnMembershipJobsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = JobSupport.startServer()
    }

    private val context get() = RuntimeEnvironment.getApplication()
    private val store get() = LocalServer.store()
    private fun <T> api(type: Class<T>) = RetrofitManager.get().getInstance(type)
    /**
     * Each poll first idles the main looper for 20 ms; f answers null until its condition holds.
     */
    private fun <T> until(what: String, f: () -> T?): T = JobSupport.until(what) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)) // lets layout frames run too
        f()
    }
    /**
     * Depth-first list of a view and all its descendants, the view itself first.
     */
    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /** Kim's team (signed in as Kim); returns its id. */
    private fun team(): Long {
        // Every test starts by signing Kim in this way. Only the later sign-in for Lee passes
        // resetServer = false to keep Kim's data.
        JobSupport.signIn("kim@example.com")
        SessionPreferences.TEAMBOOK_POLICY_AGREE(true)
        // The team id comes from the nested "team.id" of the create answer, with 0 if it is
        // absent.
        return Store.lng(api(TeamService::class.java).create("Sales", "Sales", null, "Kim", null).toBlocking().first().data!!.asJsonObject, "team.id", 0)
    }

    /** Lee, with his own master card, joined Kim's team by link and is signed in; his team settings as the team list opens them. */
    private fun leesSettings(): TeamSettingsActivity {
        // The order matters: the team and its link are made as Kim, and then Lee signs in while
        // keeping them. He joins through the API under the nickname "Lee" and registers his master
        // card only after joining.
        val team = team()
        api(TeamLinkService::class.java).issue(team).toBlocking().first()
        JobSupport.signIn("lee@example.com", resetServer = false)
        // The invitation code is read from the only row in team_links; single() fails if issuing
        // made none or several.
        api(TeamLinkService::class.java).use(Store.str(store.all("team_links").single(), "code"), "Lee").toBlocking().first()
        JobSupport.registerMasterCard("Lee Minho", "Acme")
        val data = api(TeamService::class.java).get(team).toBlocking().first().data!!.asJsonObject.get("team")
        // The team is passed as a Team parsed with the app's Gson from Lee's own fetch, as the
        // team list would pass it.
        val settings = Robolectric.buildActivity(TeamSettingsActivity::class.java, Intent(context, TeamSettingsActivity::class.java)
                .putExtra("TEAM_INTENT_KEY", GsonHolder.gson.fromJson(data, Team::class.java))).setup().get()
        // Requests are logged as strings, so a substring test on the me.json path shows that the
        // membership read was made.
        until("own membership read") { LocalServer.requests().firstOrNull { "teams/$team/members/me.json" in it } }
        return settings
    }

    @Test
    fun aBookAdminWithHisOwnMasterCardSeesThePremiumBanner() {
        val team = team()
        JobSupport.registerMasterCard("Kim Bora", "Acme")
        // A team_contract_policy client config with update_allowed true is added to the store.
        // ClientConfigManager is then initialised so the app reads the config after the row
        // exists.
        store.add("client_configs", Store.obj("key", "team_contract_policy", "value", Store.arr(listOf(Store.obj("value", Store.obj("update_allowed", true))))))
        ClientConfigManager.initialize()
        // Store.`is` matches the book's team_id against the new team, and the first such book is
        // opened.
        val book = Store.id(store.first("books") { Store.`is`(it, "team_id", team) }) // the team's default book
        val sharebook = Robolectric.buildActivity(SharebookActivity::class.java, SharebookActivity.newIntent(context, team, book, SharebookTab.STACK, false, null, null)).setup().get()
        until("premium banner") { sharebook.findViewById<View>(R.id.box_induce_upgrade_to_premium)?.takeIf { it.isShown } }
        // The banner alone is not enough: the app must also have read its own membership.
        assertTrue(LocalServer.requests().any { "teams/$team/members/me.json" in it })
        // The team's creator holds the admin role, which makes him the book admin these two tests
        // need.
        assertEquals("admin", Store.str(store.first("team_members") { Store.`is`(it, "team_id", team) }, "role"))
    }

    @Test
    fun aBookAdminReadsTheRegistrationBannerWhoseBracketEndsIt() {
        val team = team()
        JobSupport.registerMasterCard("Kim Bora", "Acme")
        // The inducement text is set directly on the stored team object before the book screen
        // loads the team.
        store.get("teams", team).addProperty("instrument_registration_inducement", "Register a card [now]")
        val book = Store.id(store.first("books") { Store.`is`(it, "team_id", team) }) // the team's default book
        val sharebook = Robolectric.buildActivity(SharebookActivity::class.java, SharebookActivity.newIntent(context, team, book, SharebookTab.STACK, false, null, null)).setup().get()
        val banner = until("registration banner") { sharebook.findViewById<TextView>(R.id.txt_induce_instrument_registration_by_email)?.takeIf { it.isShown } }
        // The shown text drops the square brackets: "Register a card [now]" becomes "Register a
        // card now".
        assertEquals("Register a card now", banner.text.toString())
    }

    @Test
    fun aMemberWithAMasterCardOpensTeamSettingsWithoutTheAdminsRows() {
        val settings = leesSettings()
        // These four rows are the admin-only rows; each must exist in the layout, or !! throws in
        // the check below.
        val adminRows = listOf(R.id.rds_change_name, R.id.rds_delegate_admin, R.id.rds_banish, R.id.rds_delete)
        // takeIf returns the activity only once none of the rows is shown, so until keeps polling
        // while the membership answer is being applied.
        until("admin's rows hidden") { settings.takeIf { s -> adminRows.none { s.findViewById<View>(it)!!.isShown } } }
        assertTrue(settings.findViewById<View>(R.id.rds_change_nickname)!!.isShown)
        // No network-error toast may appear, so the membership read must not have failed.
        assertFalse(ShadowToast.showedCustomToast(context.getString(R.string.alert_network_error), R.id.message))
        assertEquals("member", Store.str(store.first("team_members") { Store.str(it, "nickname") == "Lee" }, "role"))
    }

    @Test
    fun aMemberWithAMasterCardChangesHisNickname() {
        val settings = leesSettings()
        Finger.tap(until("nickname row") { settings.findViewById<View>(R.id.rds_change_nickname)?.takeIf { it.isShown } })
        val page = until("nickname page") { settings.supportFragmentManager.fragments.filterIsInstance<TeamSettingsSetNicknameFragment>().firstOrNull()?.view }
        // single() fails if the nickname container shows no editable field or more than one.
        val field = views(page.findViewById(R.id.rds_nickname)!!).filterIsInstance<EditText>().single { it.isShown }
        Finger.tap(field)
        field.setText("Lee Minho")
        Finger.tap(page.findViewById<View>(R.id.rds_complete)!!)
        until("changed") { ShadowToast.showedCustomToast(context.getString(R.string.team_change_nickname_complete), R.id.message).takeIf { it } }
        // The member row is found by role, because the old nickname no longer matches after the
        // change.
        assertEquals("Lee Minho", Store.str(store.first("team_members") { Store.str(it, "role") == "member" }, "nickname"))
    }
}
