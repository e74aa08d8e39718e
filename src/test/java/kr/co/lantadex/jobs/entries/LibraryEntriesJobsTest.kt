/*
 * Checks, under Robolectric, that the app's manifest carries the entries three flows need, against
 * the local server started once per class. The flows are the Facebook sign-in reaching
 * FacebookActivity, a team book's stack tab listing a card exported to it, and an intent with only
 * the caller action resolving to an exported CallerNavigationActivity. Each test builds a screen
 * with Robolectric.buildActivity(...).setup() and then reads what the shadow Application recorded
 * as started. It polls through JobSupport.until because the app finishes its work on other
 * threads. The views helper flattens a window's tree so an adapter can be found without knowing
 * the layout.
 */
package kr.co.lantadex.jobs.entries

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.facebook.FacebookActivity
import kr.co.lantadex.AppTestRunner
import kr.co.lantadex.data.entity.card.Card
import kr.co.lantadex.data.entity.card.CardData
import kr.co.lantadex.data.entity.Name
import kr.co.lantadex.data.helper.stack.CardHelper
import kr.co.lantadex.data.retrofit.RetrofitManager
import kr.co.lantadex.data.retrofit.guidemail.TeamService
import kr.co.lantadex.data.retrofit.service.StackApi
import kr.co.lantadex.jobs.profile.JobSupport
import kr.co.lantadex.ui.caller.CallerNavigationActivity
import kr.co.lantadex.ui.inquiry.InquiryActivity
import kr.co.lantadex.ui.onboarding.signin.RenewalSignInActivity
import kr.co.lantadex.ui.teams.teambook.SharebookActivity
import kr.co.lantadex.ui.teams.teambook.SharebookGroupStackAdapter
import kr.co.lantadex.ui.teams.teambook.stack.SharebookTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.LocalServer
import stubs.server.Store

/** Jobs that rest on the entries that the libraries' manifests and the caller app need in the app's manifest. */
@RunWith(AppTestRunner::class)
class LibraryEntriesJobsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = JobSupport.startServer()
    }

    /**
     * Read on each use rather than stored, so every use gets the Application that Robolectric set
     * up for the running test.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * Depth-first, parent before children: a root holding two leaves gives [root, leaf1, leaf2]. A
     * view that is not a ViewGroup ends the recursion.
     */
    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    @Test
    fun facebookSignInOpensFacebookLogin() {
        // start only asks for a launch. Robolectric records it without running it, so the intent
        // is taken back from the shadow and built by hand below.
        RenewalSignInActivity.start(context, "facebook")
        val signIn = shadowOf(context).nextStartedActivity
        Robolectric.buildActivity(RenewalSignInActivity::class.java, signIn).setup()
        // The Facebook login is started during or after setup, so the test polls for the next
        // recorded start instead of reading it at once.
        val login = JobSupport.until("facebook login") { shadowOf(context).nextStartedActivity }
        assertEquals(FacebookActivity::class.java.name, login.component!!.className)
    }

    @Test
    fun sharebookStackTabListsTheTeamsCards() {
        JobSupport.signIn("kim@example.com")
        // Creates the team through the app's own Retrofit service, blocking on the first emission.
        // The body's team.id is then read with 0 as the fallback.
        val team = RetrofitManager.get().getInstance(TeamService::class.java).create("Sales", "Sales", null, "Kim", null).toBlocking().first()
        val teamId = Store.lng(team.data!!.asJsonObject, "team.id", 0)
        // The server store keeps a book row for the team. The first row whose team_id matches is
        // the book the export below targets.
        val bookId = Store.id(LocalServer.store().first("books") { Store.`is`(it, "team_id", teamId) })
        val card = Card().apply { data = CardData().apply { setName(Name("Choi Mina")); company = "Acme" } }
        // Registers the card and keeps its stack id, which the export needs.
        val stackId = JobSupport.await("card", CardHelper().directRegister(0, card, false)).cardStackId
        RetrofitManager.get().getInstance(StackApi::class.java).exportToSharebook(teamId, bookId, listOf(stackId), listOf()).toBlocking().first()

        val book = Robolectric.buildActivity(SharebookActivity::class.java,
            SharebookActivity.newIntent(context, teamId, bookId, SharebookTab.STACK, false, null, null)).setup().get()
        // The adapter is found by type anywhere in the window. The block gives null while no
        // SharebookGroupStackAdapter exists or its items are still empty, so listed is the first
        // non-empty load.
        val listed = JobSupport.until("book's cards") {
            views(book.window.decorView).filterIsInstance<RecyclerView>().map { it.adapter }.filterIsInstance<SharebookGroupStackAdapter>()
                .firstOrNull()?.items?.takeIf { it.isNotEmpty() }
        }
        // One exported stack with company Acme must give exactly one row whose main card shows
        // Acme.
        assertEquals(listOf("Acme"), listed.map { it.mainCard.data.company })
    }

    @Test
    fun callerAppOpensTheInquiryThroughCallerNavigation() {
        JobSupport.signIn("lee@example.com")
        // As the caller app sends it: the action alone, from another package.
        val intent = Intent(CallerNavigationActivity.ACTION)
            .putExtra(CallerNavigationActivity.INTENT_PATH_KEY, CallerNavigationActivity.PATH_INQUIRY)
        // Resolving by action alone checks the manifest's intent filter, not just that the class
        // exists.
        val target = context.packageManager.resolveActivity(intent, 0)!!.activityInfo
        assertEquals(CallerNavigationActivity::class.java.name, target.name)
        // Another package can reach the activity only when exported is true.
        assertTrue(target.exported)
        // setClassName makes the intent explicit just for building the activity, after the
        // resolution above was checked.
        val caller = Robolectric.buildActivity(CallerNavigationActivity::class.java, intent.setClassName(context, target.name)).setup().get()
        // The inquiry path must turn into a start of InquiryActivity.
        assertEquals(InquiryActivity::class.java.name, JobSupport.until("inquiry") { shadowOf(context).nextStartedActivity }.component!!.className)
        JobSupport.until("caller navigation closed") { caller.isFinishing.takeIf { it } } // finish() follows startActivity on the zip's thread
    }
}
