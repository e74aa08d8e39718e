/*
 * Searches the postings and checks the layout of the filter chips on the result screen, then taps
 * the second chip and expects the filter sheet's pager to show the skill page. The steps live in
 * one private function that two tests call. One test uses the default device and the other a
 * phone-sized qualifier, so the same checks run at both widths.
 */
package kr.co.lantadex.jobs.career

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kr.co.lantadex.AppTestRunner
import kr.co.lantadex.Finger
import kr.co.lantadex.R
import kr.co.lantadex.data.helper.expert.ExpertProfileHelper
import kr.co.lantadex.jobs.profile.JobSupport
import kr.co.lantadex.jobs.profile.JobSupport.until
import kr.co.lantadex.ui.career.jobposting.JobPostingSearchActivity
import kr.co.lantadex.ui.career.jobposting.bottomsheet.JobPostingFilterBottomSheet
import kr.co.lantadex.ui.career.jobposting.filter.JobPostingFilterType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.server.LocalServer
import stubs.server.Store

/** The search's filter chips lie side by side on one row, and the second chip, tapped, opens its own filter. */
@RunWith(AppTestRunner::class)
class JobPostingFilterChipsJobsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = JobSupport.startServer()
    }

    private val store get() = LocalServer.store()

    private fun chipsOpenTheirFilter() {
        JobSupport.signIn("yoon@example.com")
        // An open profile for the first stored user is seeded before the screen opens.
        store.add("open_profiles", Store.obj("_uid", Store.id(store.first("users") { true }), "name", "Yoon"))
        val screen = Robolectric.buildActivity(JobPostingSearchActivity::class.java,
            JobPostingSearchActivity.newIntent(RuntimeEnvironment.getApplication(), ExpertProfileHelper().me())).setup().get()
        val input = screen.findViewById<EditText>(R.id.input_search)!!
        Finger.tap(input)
        input.setText("kotlin")
        // Calling onEditorAction directly submits the search, as the keyboard's search key would.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val row = screen.findViewById<RecyclerView>(R.id.list_filter)!!
        // Reads the chips attached as the list's children. The block stays null until at least two
        // chips exist.
        val chips = until("chips") { (0 until row.childCount).map { row.getChildAt(it) }.takeIf { it.size >= 2 } }
        chips.forEach {
            assertEquals("one line", chips[0].top, it.top)
            // Each chip must share the first chip's top edge and have a width from 1 px up to the
            // row's width. A chip of zero width fails, and so does one wider than the row.
            assertTrue("${it.width} fits the ${row.width}-px row", it.width in 1..row.width)
        }
        // The second chip must start at or after the first chip's right edge.
        assertTrue("side by side", chips[1].left >= chips[0].right)

        Finger.tap(chips[1])
        // The sheet is looked up by its class name used as the fragment tag. The cast yields null
        // while no fragment has that tag, so the wait continues.
        val sheet = until("filter sheet") { screen.supportFragmentManager.findFragmentByTag(JobPostingFilterBottomSheet::class.java.name) as DialogFragment? }
        val pager = sheet.dialog!!.window!!.decorView.findViewById<ViewPager2>(R.id.pager)!!
        // The pager's page index is compared with the enum's ordinal, so the sheet must open on
        // the page at SKILL's position.
        until("skill filter") { pager.takeIf { it.currentItem == JobPostingFilterType.SKILL.ordinal } }
    }

    @Test
    fun chipsLieSideBySideAndALaterOneOpensItsFilter() = chipsOpenTheirFilter()

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun onAPhoneToo() = chipsOpenTheirFilter()
}
