/*
 * Searches for kotlin among two seeded postings and makes three checks. Only the matching posting
 * is listed. Tapping its row starts an activity whose intent carries the posting's id. Its
 * bookmark button stores a starred record for that posting. Before each test, the user is signed
 * in and an open profile is seeded for the first stored user.
 */
package kr.co.lantadex.jobs.career

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import kr.co.lantadex.AppTestRunner
import kr.co.lantadex.Finger
import kr.co.lantadex.R
import kr.co.lantadex.data.helper.expert.ExpertProfileHelper
import kr.co.lantadex.jobs.profile.JobSupport
import kr.co.lantadex.jobs.profile.JobSupport.until
import kr.co.lantadex.ui.career.jobposting.JobPostingSearchActivity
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

/** A posting found on the search screen, opened and bookmarked from its row in the result list. */
@RunWith(AppTestRunner::class)
class JobPostingSearchListJobsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = JobSupport.startServer()
    }

    private val context get() = RuntimeEnvironment.getApplication()
    private val store get() = LocalServer.store()

    @Before
    fun signIn() {
        JobSupport.signIn("yoon@example.com")
        // Runs before every test, ahead of any screen being built.
        store.add("open_profiles", Store.obj("_uid", Store.id(store.first("users") { true }), "name", "Yoon"))
    }

    private fun posting(title: String) = store.add("job_postings", Store.obj("title", title, "application_type", "link",
        "status", "published", "job_description", "d", "job_category_ids", JsonArray(),
        "organization", Store.obj("id", 1, "name", "Acme", "headhunter", false)))

    @Test
    fun aFoundPostingIsOpenedAndBookmarkedFromItsRow() {
        // Chef contains no kotlin text, so it must be absent from the result.
        posting("Kotlin developer"); posting("Chef")
        val screen = Robolectric.buildActivity(JobPostingSearchActivity::class.java,
            JobPostingSearchActivity.newIntent(context, ExpertProfileHelper().me())).setup().get()
        val input = screen.findViewById<EditText>(R.id.input_search)!!
        input.setText("kotlin")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val list = screen.findViewById<RecyclerView>(R.id.list_job_posting)!!
        val row = until("result row") {
            (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.txt_title)?.text?.toString() == "Kotlin developer" }
        }
        // Compares the full list of shown titles, so an extra Chef row or a duplicate row fails
        // here.
        assertEquals(listOf("Kotlin developer"), (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.txt_title)?.text?.toString() })

        Finger.tap(row)
        // Accepts either launch style: an activity started for a result is read first, and a plain
        // start otherwise.
        val opened = until("posting opened") { shadowOf(screen).nextStartedActivityForResult?.intent ?: shadowOf(screen).nextStartedActivity }
        // The posting's id, looked up by title in the store, must appear as text in the intent's
        // URI form.
        assertEquals(true, opened.toUri(0).contains(Store.id(store.first("job_postings") { Store.str(it, "title") == "Kotlin developer" }).toString()))

        Finger.tap(row.findViewById<View>(R.id.btn_bookmark)!!)
        // Takes the first starred record in the store. The block stays null until one is written.
        val starred = until("bookmarked") { store.first("starred") { true } }
        // A missing job_posting_id reads as the default 0, so the comparison fails instead of
        // throwing.
        assertEquals(Store.id(store.first("job_postings") { Store.str(it, "title") == "Kotlin developer" }), Store.lng(starred, "job_posting_id", 0))
    }
}
