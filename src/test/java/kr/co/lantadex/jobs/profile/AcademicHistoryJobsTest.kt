/*
 * Exercises My profile on a fixed w411dp-h891dp window, so drag distances and the 48dp size check
 * apply to that size. openMyProfile signs in, creates a profile through ExpertProfileHelper, opens
 * MainActivity on the MY_PROFILE tab and empties the queue of started activities. Robolectric
 * records activity starts instead of running them, so each screen a tap opens is built by hand
 * from the recorded intent. Any result is handed back with receiveResult. One test walks the
 * academic-history editor (school search, year picker, attending box, save) and checks what the
 * server stored; the other taps the inactive job-seeking row and expects the settings screen.
 */
package kr.co.lantadex.jobs.profile

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import com.dranotra.designsystem.component.appbar.menu.MenuItemView
import kr.co.lantadex.AppTestRunner
import kr.co.lantadex.Finger
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.helper.expert.ExpertProfileCreateSource
import kr.co.lantadex.data.helper.expert.ExpertProfileHelper
import kr.co.lantadex.jobs.profile.JobSupport.until
import kr.co.lantadex.ui.common.dialog.YearMonthPickerDialog
import kr.co.lantadex.ui.expert.detail.ExpertProfileAcademicHistoryView
import kr.co.lantadex.ui.expert.search.autocomplete.ExpertAutocompleteActivity
import kr.co.lantadex.ui.expert.search.autocomplete.ExpertAutocompleteItemView
import kr.co.lantadex.ui.expert.settings.ExpertSettingsActivity
import kr.co.lantadex.ui.expert.update.academy.AcademicHistoryEditActivity
import kr.co.lantadex.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.LocalServer
import stubs.server.Store

/** My profile's academic section and job-seeking row on a phone-sized window, by finger. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AcademicHistoryJobsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = JobSupport.startServer()
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Depth first, parent before children; a view that is not a ViewGroup gives just [v].
     */
    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /** Signs in with a profile of the given job-seeking status and opens the main screen's My profile tab. */
    private fun openMyProfile(email: String, jobSeekingStatus: String): MainActivity {
        JobSupport.signIn(email)
        // The profile is made before MainActivity is built, so the tab opens on it with the given
        // job-seeking status.
        ExpertProfileHelper().create(ExpertProfile(name = "Han Sora", jobCategories = listOf(7L), careerYear = 4, jobSeekingStatus = jobSeekingStatus), ExpertProfileCreateSource.CAREER)
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra(MainActivity.TAB_KEY, "MY_PROFILE")).setup().get()
        until("my profile") { main.findViewById<View>(R.id.view_introduction)?.takeIf { it.isShown } }
        // nextStartedActivity removes each start it returns, so this loop ends on null and later
        // waits see only starts caused by the test's own taps.
        while (shadowOf(app).nextStartedActivity != null) Unit // what the start itself opened
        return main
    }

    /** A finger drags the page up (held still before lifting, so no fling) until [v] lies above the window's foot. */
    private fun dragUpTo(main: MainActivity, v: View) {
        val decor = main.window.decorView
        val page = main.findViewById<View>(R.id.scroll_view)!!
        val looper = shadowOf(android.os.Looper.getMainLooper())
        // At most ten drags; if the view is still low after them, the loop ends without failing
        // and the tap goes ahead anyway.
        repeat(10) {
            val at = IntArray(2).also { v.getLocationInWindow(it) }
            // The view counts as reached when its bottom is more than 80px above the window's
            // foot: with a 1800px decor, a 100px view at y 1650 ends at 1750, not below 1720, so
            // another drag runs; at y 1500 it ends at 1600 and the loop returns.
            if (at[1] + v.height < decor.height - 80) return
            val p = IntArray(2).also { page.getLocationInWindow(it) }
            val x = p[0] + page.width / 2f
            // Each drag starts at 60% of the page's height and moves up 10 × 30px = 300px.
            var y = p[1] + page.height * 0.6f
            val down = android.os.SystemClock.uptimeMillis()
            decor.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0))
            // About one frame of main-looper time passes between moves, so the scroll view sees a
            // paced drag.
            repeat(10) { y -= 30f; looper.idleFor(java.time.Duration.ofMillis(16))
                decor.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_MOVE, x, y, 0)) }
            looper.idleFor(java.time.Duration.ofMillis(300))
            decor.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, x, y, 0))
            // Two seconds of looper time let the scroll settle before the view's position is
            // measured again.
            looper.idleFor(java.time.Duration.ofMillis(2000))
        }
    }

    @Test
    fun addAnAcademicHistoryStillAttendedFromMyProfile() {
        val main = openMyProfile("seo@example.com", "active")
        // Added after openMyProfile, so the school is in the store before the search screen asks
        // for it.
        LocalServer.store().add("autocomplete_schools", Store.obj("id", 31, "name", "Hanbit University")) // a school the server knows
        // single() fails unless exactly one academic-history section is on screen.
        val section = views(main.window.decorView).filterIsInstance<ExpertProfileAcademicHistoryView>().single()
        section.findViewById<View>(R.id.btn_empty)!!.let { dragUpTo(main, it); Finger.tap(it) }
        val edit = Robolectric.buildActivity(AcademicHistoryEditActivity::class.java, until("academic history editor") { shadowOf(app).nextStartedActivity }).setup().get()

        Finger.tap(edit.findViewById<View>(R.id.input_school)!!)
        // The recorded start keeps its intent, which is passed back at receiveResult so the editor
        // matches the result to its request.
        val pick = until("school search") { shadowOf(edit).nextStartedActivityForResult }
        assertEquals(ExpertAutocompleteActivity::class.java.name, pick.intent.component?.className)
        val search = Robolectric.buildActivity(ExpertAutocompleteActivity::class.java, pick.intent).setup().get()
        val field = until("search field") { search.findViewById<EditText>(R.id.input_search) }
        Finger.tap(field)
        field.setText("Hanbit")
        // Waits for the suggestion row whose texts hold the school name, then taps it.
        Finger.tap(until("school offered") { views(search.window.decorView).filterIsInstance<ExpertAutocompleteItemView>().firstOrNull { "Hanbit University" in JobSupport.texts(it) } })
        // Finishing is taken as the sign that the search screen has set its result.
        until("picked") { search.isFinishing.takeIf { it } }
        // Hands the search screen's result code and data back to the editor as if it had returned.
        shadowOf(edit).receiveResult(pick.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        until("school shown") { JobSupport.texts(edit).takeIf { "Hanbit University" in it } }

        Finger.tap(edit.findViewById<View>(R.id.input_joined_at)!!)
        // Only a picker whose view exists counts, so the tap goes to a dialog that is shown.
        val picker = until("year picker") { edit.supportFragmentManager.fragments.filterIsInstance<YearMonthPickerDialog>().firstOrNull { it.view != null } }
        // Confirms whatever year and month the picker opens on.
        Finger.tap(picker.requireView().findViewById<View>(R.id.btn_confirm)!!)
        val attending = edit.findViewById<CheckBox>(R.id.check_working)!!
        Finger.tap(attending)
        assertTrue("the box is ticked", attending.isChecked)
        // single() assumes the editor shows exactly one menu item, the one that saves.
        Finger.tap(views(edit.window.decorView).filterIsInstance<MenuItemView>().single())
        until("saved") { edit.isFinishing.takeIf { it } }

        // The saved profile is the only "open_profiles" record; its academic_histories_attributes
        // holds what the editor sent.
        val histories = LocalServer.store().all("open_profiles").single().getAsJsonArray("academic_histories_attributes")
        assertEquals(listOf("Hanbit University"), histories.map { Store.str(it.asJsonObject, "school") })
        // present = true is what the ticked attending box is expected to produce.
        assertEquals(true, Store.bool(histories.single().asJsonObject, "present"))
    }

    @Test
    fun anInactiveJobSeekerReachesTheJobSeekingRow() {
        val main = openMyProfile("oh@example.com", "inactive")
        val row = main.findViewById<View>(R.id.box_job_seeking_status_inactive)!!
        until("row laid out") { row.takeIf { it.isShown && it.height > 0 } }
        // 48dp in pixels depends on density: at 2.625 the row must be at least 126px high.
        assertTrue("the row is as high as a finger (${row.width}x${row.height})", row.width > 0 && row.height >= 48 * app.resources.displayMetrics.density)
        Finger.tap(row)
        assertEquals(ExpertSettingsActivity::class.java.name, until("settings") { shadowOf(app).nextStartedActivity }.component?.className)
    }
}
