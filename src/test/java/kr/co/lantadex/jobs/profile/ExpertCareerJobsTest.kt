/*
 * Drives the expert profile's career screens under Robolectric against the local server, and
 * checks what the server stores. Each test first calls profile(), which resets the server, signs
 * in and creates an empty profile, so the single open_profiles row that careers() reads is always
 * the one this test made. One test registers cards and imports one of them found by a name search.
 * The other saves a typed-in career through the edit screen and then finds it laid out in the
 * career list. Every wait goes through JobSupport.until, which idles the main looper and polls
 * every 20 ms until a value appears, failing after 20 seconds.
 */
package kr.co.lantadex.jobs.profile

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dranotra.designsystem.component.appbar.menu.MenuItemView
import kr.co.lantadex.AppTestRunner
import kr.co.lantadex.Finger
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.expert.Career
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.helper.expert.ExpertProfileCreateSource
import kr.co.lantadex.data.helper.expert.ExpertProfileHelper
import kr.co.lantadex.jobs.profile.JobSupport.until
import kr.co.lantadex.ui.common.view.component.profile.ProfileEditText
import kr.co.lantadex.ui.expert.update.career.CareerEditActivity
import kr.co.lantadex.ui.expert.update.career.ExpertCareerListActivity
import kr.co.lantadex.ui.expert.update.search.ExpertSearchCareerActivity
import kr.co.lantadex.ui.expert.update.search.ExpertSearchCareerListFragment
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
import java.util.Date

/** The careers of the expert profile: imported from my cards, or typed in, through the app's screens. */
@RunWith(AppTestRunner::class)
class ExpertCareerJobsTest {
    /**
     * The server starts once per test class and is reused while its base URL is set; signIn resets
     * its data for each test.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = JobSupport.startServer()
    }

    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * Flattens a view tree depth first, root before children, so filters over it reach every
     * descendant, including the toolbar's menu views.
     */
    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /**
     * Company names of the stored profile's careers in stored order, or null while the row has no
     * careers_attributes array; single() fails unless there is exactly one open_profiles row.
     */
    private fun careers() = LocalServer.store().all("open_profiles").single().getAsJsonArray("careers_attributes")?.map { Store.str(it.asJsonObject, "company") }

    /**
     * Signs in against a freshly reset server, then creates the profile through the app's helper
     * and returns its server id; the !! fails the test if the created profile comes back without
     * an id.
     */
    private fun profile(): Long {
        JobSupport.signIn("choi@example.com")
        return ExpertProfileHelper().create(ExpertProfile(name = "Choi Yuna"), ExpertProfileCreateSource.PROFILE).id!!
    }

    @Test
    fun importACareerFromMyCards() {
        profile()
        // Two cards carry the searched name (the master card and an earlier card) and one carries
        // another name, so the name search below should find exactly two careers.
        JobSupport.registerMasterCard("Choi Yuna", "Lantadex Labs")
        JobSupport.registerCard("Choi Yuna", "Old Corp", "yuna@old.example") // my card from an earlier job
        JobSupport.registerCard("Park Minho", "Acme", "minho@acme.example")
        val screen = Robolectric.buildActivity(ExpertSearchCareerActivity::class.java, Intent(context, ExpertSearchCareerActivity::class.java)).setup().get()
        until("name field") { screen.findViewById<ProfileEditText>(R.id.input_name) }.setText("Choi Yuna")
        Finger.tap(screen.findViewById<View>(R.id.btn_search)!!)
        // Polls until the result fragment exists and its adapter holds both matching careers; the
        // third card's name does not match, so a size of 2 is the complete result.
        val list = until("found careers") { screen.supportFragmentManager.fragments.filterIsInstance<ExpertSearchCareerListFragment>().firstOrNull()?.takeIf { it.adapter.items.size == 2 } }
        assertEquals(setOf("Lantadex Labs", "Old Corp"), list.adapter.items.map { it.company }.toSet())
        // Only the earlier card's career is checked, so registering must store that one career and
        // leave out the master card's.
        list.adapter.onCheck(list.adapter.items.single { it.company == "Old Corp" }.id!!)
        Finger.tap(list.requireView().findViewById<View>(R.id.btn_register)!!)
        // Waits for a non-empty careers array rather than for the row, because the profile row
        // exists from the start.
        until("saved") { careers()?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Old Corp"), careers())
    }

    @Test
    fun saveACareerEntryAndSeeItListed() {
        val id = profile()
        // joinedDate is a fixed epoch-millisecond value and present is true, so the entry needs no
        // end date.
        val entry = Career(company = "Lantadex Labs", joinedDate = Date(1_600_000_000_000), present = true, description = "Built the card book")
        val edit = Robolectric.buildActivity(CareerEditActivity::class.java, CareerEditActivity.newIntent(context, id, entry)).setup().get()
        // The edit screen's save is its only toolbar menu item, so it is found by type; single()
        // fails if the bar ever shows more than one.
        Finger.tap(views(edit.window.decorView).filterIsInstance<MenuItemView>().single())
        // takeIf turns false into null, so until keeps polling until the screen finishes after
        // saving.
        until("saved") { edit.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
        assertEquals(listOf("Lantadex Labs"), careers())

        val listed = Robolectric.buildActivity(ExpertCareerListActivity::class.java, Intent(context, ExpertCareerListActivity::class.java)).setup().get()
        val list = until("career list") { listed.findViewById<RecyclerView>(R.id.list)?.takeIf { it.adapter?.itemCount == 1 } }
        // Measures and lays out the list at a fixed 1080 by 1920 so that its rows get bound child
        // views before their texts are searched.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920) // the row as the screen lays it out
        assertTrue(views(list).filterIsInstance<TextView>().any { it.text.toString() == "Lantadex Labs" })
    }
}
