/*
 * Opens a gathering member's card from the gathering's member list, then saves that card or sends
 * a feedback on it. openKimsCard signs in Kim and registers her card, then signs in Choi on the
 * same server and seeds a gathering holding both. Choi opens Kim's card from the member list. The
 * first test saves the card and checks the toast and the stack count. The second starts the
 * feedback screen, ticks the mobile item and checks the stored feedback and the toast.
 */
package kr.co.lantadex.jobs.connections

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.AppTestRunner
import kr.co.lantadex.Finger
import kr.co.lantadex.R
import kr.co.lantadex.data.preferences.SessionPreferences
import kr.co.lantadex.jobs.profile.JobSupport
import kr.co.lantadex.jobs.profile.JobSupport.until
import kr.co.lantadex.ui.cards.card.detail.FeedbackActivity
import kr.co.lantadex.ui.gathering.member.GatheringMemberListActivity
import kr.co.lantadex.ui.gathering.member.detail.GatheringMemberStackActivity
import org.junit.Assert.assertEquals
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

/** A gathering member's card, opened from the gathering's member list. */
@RunWith(AppTestRunner::class)
class GatheringMemberCardJobsTest {
    /**
     * Starts the server once for the class.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = JobSupport.startServer()
    }

    private val context get() = RuntimeEnvironment.getApplication()
    private val store get() = LocalServer.store()

    /**
     * The id of the store user that owns the current session's access token, so it changes when
     * the signed-in account changes.
     */
    private fun uid() = Store.id(LocalServer.store().userFor(SessionPreferences.ACCESS_TOKEN()))

    @Test
    fun memberCardOpensFromTheList() {
        val (open, screen) = openKimsCard()
        // The card screen must be opened for the single stored gathering.
        assertEquals(Store.id(store.all("gatherings").single()), open.getLongExtra("GATHERING_ID_INTENT_KEY", 0))
        kr.co.lantadex.Finger.tap(until("save button") { screen.findViewById<View>(R.id.btn_save_to_mybook)?.takeIf { it.isShown } })
        until("saved with the app's message") { org.robolectric.shadows.ShadowToast.showedCustomToast("Saved to my card book.", R.id.message).takeIf { it } }
        // Exactly one stack must belong to Choi with _book 0 and not flagged master, which is the
        // saved copy of Kim's card.
        assertEquals(1, store.count("stacks") { Store.`is`(it, "_uid", uid()) && Store.lng(it, "_book", 0) == 0L && Store.bool(it, "master") != true })
    }

    /** "Report an error" on the card of a member who shares no team with the caller, only the gathering. */
    @Test
    fun aGatheringMembersCardTakesAFeedback() {
        val (_, screen) = openKimsCard()
        Finger.tap(screen.findViewById(R.id.btn_feedback)!!)
        val started = until("feedback started") { shadowOf(context).nextStartedActivity?.takeIf { it.component?.className == FeedbackActivity::class.java.name } }
        val feedback = Robolectric.buildActivity(FeedbackActivity::class.java, started).setup().get()
        // Ticks the mobile-number item, whose label string becomes the stored feedback message
        // checked below.
        Finger.tap(feedback.findViewById(R.id.chk_feedback_to_mobile)!!)
        Finger.tap(feedback.findViewById(R.id.btn_confirm)!!)
        // The feedback screen finishes after confirming, and the stored feedback is read only
        // then.
        until("closed") { feedback.takeIf { it.isFinishing } }
        val sent = store.all("feedbacks").single()
        // The feedback must point at Kim's card, found as the card whose default company is "Beta
        // Corp".
        assertEquals(Store.id(store.first("cards") { Store.str(it, "data.default.company") == "Beta Corp" }!!), Store.lng(sent, "card_id", 0))
        assertEquals(context.getString(R.string.word_mobile_number), Store.str(sent, "message"))
        assertTrue(ShadowToast.showedCustomToast(context.getString(R.string.feedback_complete), R.id.message))
    }

    /** Kim and Choi join one gathering; Choi, signed in, opens Kim's card from its member list. */
    private fun openKimsCard(): Pair<android.content.Intent, GatheringMemberStackActivity> {
        // Kim signs in first so that her user and master card exist; her uid is kept before the
        // session moves to Choi.
        JobSupport.signIn("kim@example.com")
        JobSupport.registerMasterCard("Kim Bora", "Beta Corp")
        val kim = uid()
        // resetServer = false keeps Kim's data when Choi signs in.
        JobSupport.signIn("choi@example.com", resetServer = false)
        JobSupport.registerMasterCard("Choi Yuna", "Lantadex Labs")
        val gathering = store.add("gatherings", Store.obj("name", "Design meetup", "invite_code", "MEET1234"))
        // Choi is the admin and Kim a member; both are joined, so each shows in the member list.
        store.add("gathering_members", Store.obj("gathering_id", Store.id(gathering), "_uid", uid(), "user_id", uid(), "role", "admin", "status", "joined"))
        store.add("gathering_members", Store.obj("gathering_id", Store.id(gathering), "_uid", kim, "user_id", kim, "role", "member", "status", "joined"))

        val list = Robolectric.buildActivity(GatheringMemberListActivity::class.java,
            android.content.Intent(context, GatheringMemberListActivity::class.java).putExtra("GATHERING_ID_INTENT_KEY", Store.id(gathering))).setup().get()
        // A row is a direct child of a RecyclerView whose texts include "Kim Bora".
        val row = until("Kim's row") { rows(list.window.decorView).firstOrNull { "Kim Bora" in JobSupport.texts(it).joinToString() } }
        // The tap goes to the row's first child rather than the row itself.
        Finger.tap((row as ViewGroup).getChildAt(0))
        val open = until("member card started") { shadowOf(context).nextStartedActivity?.takeIf { it.component?.className == GatheringMemberStackActivity::class.java.name } }

        val screen = Robolectric.buildActivity(GatheringMemberStackActivity::class.java, open).setup().get()
        // The card is shown once the screen's texts include Kim's company.
        until("card shown") { JobSupport.texts(screen).takeIf { "Beta Corp" in it } }
        return open to screen
    }

    /**
     * Collects the direct children of every RecyclerView in the tree and does not look inside
     * them; a tree holding one list with three visible items yields three views.
     */
    private fun rows(v: View): List<View> = when (v) {
        is RecyclerView -> (0 until v.childCount).map { v.getChildAt(it) }
        is ViewGroup -> (0 until v.childCount).flatMap { rows(v.getChildAt(it)) }
        else -> emptyList()
    }
}
