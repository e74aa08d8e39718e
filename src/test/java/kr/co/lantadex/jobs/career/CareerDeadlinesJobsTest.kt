/*
 * Robolectric tests that a posting's deadline line shows both on MainActivity's career tab and in
 * RecommendationListActivity. Before each test, the setup signs in and stores an open profile for
 * that user. It also stores one published posting that closes in three days and needs 3 to 7 years
 * of experience. Each test gathers the visible texts, stepping through every list position. It
 * then looks for a text beginning with the part of the deadline format before its first "%".
 */
package kr.co.lantadex.jobs.career

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import kr.co.lantadex.AppTestRunner
import kr.co.lantadex.R
import kr.co.lantadex.data.helper.expert.ExpertProfileHelper
import kr.co.lantadex.jobs.profile.JobSupport
import kr.co.lantadex.jobs.profile.JobSupport.until
import kr.co.lantadex.data.preferences.SessionPreferences
import kr.co.lantadex.ui.career.recommedation.RecommendationListActivity
import kr.co.lantadex.ui.main.MainActivity
import kr.co.lantadex.ui.main.MainTab
import kr.co.lantadex.ui.main.MainTabStore
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import stubs.server.LocalServer
import stubs.server.Store

/** Postings with a deadline and an experience range, on the career tab and in the recommendation list. */
@RunWith(AppTestRunner::class)
class CareerDeadlinesJobsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = JobSupport.startServer()
    }

    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun signedInWithAPosting() {
        JobSupport.signIn("yoon@example.com")
        val store = LocalServer.store()
        // The open profile belongs to the user behind the token that sign-in just stored.
        store.add("open_profiles", Store.obj("_uid", Store.id(store.userFor(SessionPreferences.ACCESS_TOKEN())), "name", "Yoon"))
        // 3 × 86,400,000 ms is three days, so `ends_at` always lies ahead of the test's clock.
        store.add("job_postings", Store.obj("title", "Kotlin developer", "application_type", "link", "status", "published",
            "job_description", "d", "job_category_ids", JsonArray(), "min_experience", 3, "max_experience", 7,
            "ends_at", Store.date(System.currentTimeMillis() + 3 * 86_400_000L),
            "organization", Store.obj("id", 1, "name", "Acme", "headhunter", false)))
    }

    /** The texts a screen shows, its lists scrolled item by item. */
    private fun texts(v: View): List<String> = when {
        v is TextView && v.isShown -> listOf(v.text.toString())
        // Steps through every adapter position rather than only the bound rows. Each position is
        // scrolled to and laid out before its holder is read, so rows beyond the visible area are
        // read too.
        v is RecyclerView -> (0 until (v.adapter?.itemCount ?: 0)).flatMap { i ->
            v.scrollToPosition(i); v.measure(v.width or (1 shl 30), v.height or (1 shl 30)); v.layout(v.left, v.top, v.right, v.bottom)
            // A position whose holder is still not bound contributes no text.
            v.findViewHolderForAdapterPosition(i)?.itemView?.let { texts(it) } ?: emptyList()
        }
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Format arguments start at "%", so the text before it is the fixed part that any formatted
     * deadline begins with.
     */
    private val deadline get() = context.getString(R.string.format_career_job_posting_closing_day).substringBefore("%")

    @Test
    fun careerTabShowsThePostingsDeadline() {
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(context, MainActivity::class.java)).setup()
        val main = controller.get()
        // The tab is chosen after the activity is set up, so the wait below has to cover the
        // change of tab.
        MainTabStore.currentTab = MainTab.CAREER
        // Waits for the fragment tagged with the career tab's name to be resumed and visible, then
        // takes its view.
        val tab = until("career tab") { main.supportFragmentManager.findFragmentByTag(MainTab.CAREER.name)?.takeIf { it.isResumed && it.isVisible }?.view }
        val shown = until("posting") { texts(tab).takeIf { "Kotlin developer" in it } }
        assertTrue(shown.toString(), shown.any { it.startsWith(deadline) })
        // Tears down MainActivity through its lifecycle once the check has passed.
        controller.pause().stop().destroy()
    }

    @Test
    fun recommendationListShowsThePostingsDeadline() {
        val screen = Robolectric.buildActivity(RecommendationListActivity::class.java,
            RecommendationListActivity.newIntent(context, ExpertProfileHelper().me())).setup().get()
        val shown = until("posting") { texts(screen.window.decorView).takeIf { "Kotlin developer" in it } }
        assertTrue(shown.toString(), shown.any { it.startsWith(deadline) })
        // The recommendation list must also show its subtitle, matched in the same way by the
        // fixed text before its first "%".
        assertTrue(shown.toString(), shown.any { it.startsWith(context.getString(R.string.career_recommendation_list_sub_title).substringBefore("%")) })
    }
}
