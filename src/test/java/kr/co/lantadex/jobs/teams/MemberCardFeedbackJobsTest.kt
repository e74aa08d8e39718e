/*
 * Creates a team through the app's services and has a second user join it by link and register a
 * card. Then it restores the creator's session and walks TeamSettingsActivity to the joined
 * member's card. From that card it opens FeedbackActivity, ticks the mobile-number item and
 * confirms. The checks read the single stored feedback, which must point at the joined member's
 * card and carry the mobile-number label as its message. They also expect the custom toast with
 * the completion text.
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
import kr.co.lantadex.ui.cards.card.detail.FeedbackActivity
import kr.co.lantadex.ui.teams.team.member.TeamMemberItemView
import kr.co.lantadex.ui.teams.team.member.TeamMembersFragment
import kr.co.lantadex.ui.teams.team.member.detail.TeamMemberStackActivity
import kr.co.lantadex.ui.teams.team.settings.TeamSettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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

/** "Report an error" on a team member's card, opened from the team's members, sends the feedback as on the caller's own card. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text as tall as on a phone, as in SharebookMembersJobsTest
class MemberCardFeedbackJobsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = JobSupport.startServer()
    }

    private val context get() = RuntimeEnvironment.getApplication()
    private val store get() = LocalServer.store()
    private fun <T> api(type: Class<T>) = RetrofitManager.get().getInstance(type)
    /**
     * Idles the main looper for 20 ms before each call of the check, so posted work runs between
     * attempts.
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
     * Waits for a started intent for the given class. nextStartedActivity pops each intent, so an
     * intent for another class is taken off and lost while the wait continues.
     */
    private fun started(type: Class<*>) = until(type.simpleName) { shadowOf(context).nextStartedActivity?.takeIf { it.component?.className == type.name } }

    @Test
    fun aTeamMembersCardTakesAFeedback() {
        JobSupport.signIn("kim@example.com")
        SessionPreferences.TEAMBOOK_POLICY_AGREE(true)
        // team.id is read from the create response, with 0 as the fallback.
        val team = Store.lng(api(TeamService::class.java).create("Sales", "Sales", null, "Kim", null).toBlocking().first().data!!.asJsonObject, "team.id", 0)
        api(TeamLinkService::class.java).issue(team).toBlocking().first()
        // Keeps the creator's token and id, because the next sign-in replaces them.
        val kim = SessionPreferences.ACCESS_TOKEN() to SessionPreferences.ID()
        // resetServer = false keeps the team and the link just made.
        JobSupport.signIn("lee@example.com", resetServer = false)
        api(TeamLinkService::class.java).use(Store.str(store.all("team_links").single(), "code"), "Lee").toBlocking().first()
        JobSupport.registerMasterCard("Lee Minho", "Acme")
        // The card is looked up while the joined member's token is still current: userFor maps
        // that token to its user, and the first card with that user's _uid is taken.
        val leesCard = Store.id(store.first("cards") { Store.`is`(it, "_uid", store.userFor(SessionPreferences.ACCESS_TOKEN()).let(Store::id)) }!!)
        SessionPreferences.ACCESS_TOKEN(kim.first)
        SessionPreferences.ID(kim.second)

        // Fetches the team's JSON and turns it into a Team for the TEAM_INTENT_KEY extra.
        val data = api(TeamService::class.java).get(team).toBlocking().first().data!!.asJsonObject.get("team")
        val settings = Robolectric.buildActivity(TeamSettingsActivity::class.java, Intent(context, TeamSettingsActivity::class.java)
                .putExtra("TEAM_INTENT_KEY", GsonHolder.gson.fromJson(data, Team::class.java))).setup().get()
        Finger.tap(until("members row") { settings.findViewById<View>(R.id.rds_manage)?.takeIf { it.isShown } })
        val members = until("members page") { settings.supportFragmentManager.fragments.filterIsInstance<TeamMembersFragment>().firstOrNull()?.view }
        Finger.tap(until("Lee's row") { views(members).filterIsInstance<TeamMemberItemView>().singleOrNull { shows(it, "Lee") } })
        // The card activity is built from the intent that the row tap recorded.
        val card = Robolectric.buildActivity(TeamMemberStackActivity::class.java, started(TeamMemberStackActivity::class.java)).setup().get().window.decorView
        // The feedback button is tapped only after the card shows the registered name, so the
        // card's data has loaded.
        Finger.tap(until("Lee's card") { card.takeIf { shows(it, "Lee Minho") } }.findViewById(R.id.btn_feedback)!!)

        val feedback = Robolectric.buildActivity(FeedbackActivity::class.java, started(FeedbackActivity::class.java)).setup().get()
        Finger.tap(feedback.findViewById(R.id.chk_feedback_to_mobile)!!)
        Finger.tap(feedback.findViewById(R.id.btn_confirm)!!)
        // Waits until the activity is finishing, the sign that confirming went through.
        until("closed") { feedback.takeIf { it.isFinishing } }
        // single() demands exactly one stored feedback.
        val sent = store.all("feedbacks").single()
        assertEquals(leesCard, Store.lng(sent, "card_id", 0))
        // The message equals the mobile-number label, the item ticked above.
        assertEquals(context.getString(R.string.word_mobile_number), Store.str(sent, "message"))
        assertTrue(ShadowToast.showedCustomToast(context.getString(R.string.feedback_complete), R.id.message))
    }
}
