/*
 * Seeds one job category with two sub-categories and one posting in each, searches for kotlin, and
 * checks that picking one sub-category in the filter sheet leaves only its posting in the result
 * list. Views are found by walking the view trees whenever the target is a label text rather than
 * an id. Taps on list rows are followed by idling the main looper, so the delayed click runs
 * before the next wait.
 */
package kr.co.lantadex.jobs.career

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import java.time.Duration
import kr.co.lantadex.AppTestRunner
import kr.co.lantadex.Finger
import kr.co.lantadex.R
import kr.co.lantadex.data.helper.expert.ExpertProfileHelper
import kr.co.lantadex.jobs.profile.JobSupport
import kr.co.lantadex.jobs.profile.JobSupport.until
import kr.co.lantadex.ui.career.jobposting.JobPostingSearchActivity
import kr.co.lantadex.ui.career.jobposting.bottomsheet.JobPostingFilterBottomSheet
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.LocalServer
import stubs.server.Store

/** Found postings narrowed by a job category picked in the filter sheet. */
@RunWith(AppTestRunner::class)
class JobPostingJobCategoryFilterJobsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = JobSupport.startServer()
    }

    private val context get() = RuntimeEnvironment.getApplication()
    private val store get() = LocalServer.store()

    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /**
     * Exact text match on a shown TextView, taking the first in pre-order. Hidden views and
     * partial matches are skipped, so a label shown twice gives its first occurrence.
     */
    private fun shownText(root: View, text: String): View? = views(root).firstOrNull { it is TextView && it.isShown && it.text.toString() == text }

    /**
     * Titles of the attached rows only, in child order. Rows without a txt_title view are left
     * out.
     */
    private fun titles(list: RecyclerView) = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.txt_title)?.text?.toString() }

    /** A list runs its click a pressed-state delay (125 ms on SDK 35) after the finger lifts. */
    private fun tapRow(v: View) {
        Finger.tap(v)
        // 200 ms covers the 125 ms delay with some margin. Without the idle the click would still
        // be pending, and the next wait would see no change.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }

    /**
     * Each posting carries one sub-category id in job_category_ids; the filter picked below is
     * expected to narrow the list by these ids.
     */
    private fun posting(title: String, subCategoryId: Int) = store.add("job_postings", Store.obj("title", title, "application_type", "link",
        "status", "published", "job_description", "d", "job_category_ids", Store.arr(listOf(subCategoryId)),
        "organization", Store.obj("id", 1, "name", "Acme", "headhunter", false)))

    @Test
    fun postingsAreFilteredByAPickedJobCategory() {
        JobSupport.signIn("yoon@example.com")
        store.add("open_profiles", Store.obj("_uid", Store.id(store.first("users") { true }), "name", "Yoon"))
        store.add("profile_job_categories", Store.obj("name", "Development", "subs",
            Store.arr(listOf(Store.obj("id", 71, "name", "Web developer", "suggested_skills", JsonArray()),
                Store.obj("id", 72, "name", "Mobile developer", "suggested_skills", JsonArray())))))
        // 71 and 72 match the sub-category ids seeded above, giving one posting per sub-category.
        // Both titles contain kotlin.
        posting("Kotlin web developer", 71); posting("Kotlin app developer", 72)

        val screen = Robolectric.buildActivity(JobPostingSearchActivity::class.java,
            JobPostingSearchActivity.newIntent(context, ExpertProfileHelper().me())).setup().get()
        val input = screen.findViewById<EditText>(R.id.input_search)!!
        Finger.tap(input)
        input.setText("kotlin")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val list = screen.findViewById<RecyclerView>(R.id.list_job_posting)!!
        // Both postings must be shown before filtering, so that a single row later shows narrowing
        // and not a partial load.
        until("both found") { titles(list).takeIf { it.size == 2 } }

        // The job category chip is found by its label string inside the chip list.
        Finger.tap(until("job category filter") { shownText(screen.findViewById(R.id.list_filter)!!, screen.getString(R.string.career_job_posting_search_filter_job)) })
        val sheet = until("filter sheet") { screen.supportFragmentManager.findFragmentByTag(JobPostingFilterBottomSheet::class.java.name) as DialogFragment? }
        val root = sheet.dialog!!.window!!.decorView
        // The sub-category row appears only after the category is tapped, so each tap first waits
        // for its row to be shown.
        tapRow(until("categories") { shownText(root, "Development") })
        tapRow(until("sub-categories") { shownText(root, "Mobile developer") })
        Finger.tap(root.findViewById(R.id.btn_applied)!!)

        // Waits for exactly one row, then compares it. Picking Mobile developer (id 72) keeps only
        // the app developer posting.
        assertEquals(listOf("Kotlin app developer"), until("filtered") { titles(list).takeIf { it.size == 1 } })
    }
}
