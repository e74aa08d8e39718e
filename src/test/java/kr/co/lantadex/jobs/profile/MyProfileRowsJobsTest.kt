/*
 * Exercises the My profile tab on a 411 by 891 dp window set for the whole class. openMyProfile
 * signs in, creates a minimal expert profile, opens MainActivity on the tab, and drains the
 * activities started during launch, so later nextStartedActivity reads see only what the test's
 * own taps open. dragUpTo scrolls with real touch events. The tests check each section's title and
 * empty button, including what a finger at the button's centre reaches. They also check where the
 * blacklist, help and resume buttons lead, and that a career added with a searched company ends up
 * in the stored open profile.
 */
package kr.co.lantadex.jobs.profile

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.dranotra.designsystem.component.appbar.menu.MenuItemView
import com.dranotra.designsystem.component.button.BigButton
import kr.co.lantadex.AppTestRunner
import kr.co.lantadex.Finger
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.helper.expert.ExpertProfileCreateSource
import kr.co.lantadex.data.helper.expert.ExpertProfileHelper
import kr.co.lantadex.jobs.profile.JobSupport.until
import kr.co.lantadex.ui.common.dialog.YearMonthPickerDialog
import kr.co.lantadex.ui.expert.detail.ExpertProfileCareerView
import kr.co.lantadex.ui.expert.search.company.ExpertSearchCompanyActivity
import kr.co.lantadex.ui.expert.search.company.ExpertSearchCompanyItemView
import kr.co.lantadex.ui.expert.settings.blacklist.ExpertSearchBlacklistSettingActivity
import kr.co.lantadex.ui.expert.update.career.CareerEditActivity
import kr.co.lantadex.ui.expert.update.career.ExpertCareerListActivity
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

/** My profile's tab on a phone-sized window: its sections, its rows, and a career added from it, by finger. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class MyProfileRowsJobsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = JobSupport.startServer()
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Depth-first list of a view and every descendant, root first; the hit test below relies on
     * this order.
     */
    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /** Signs in with an empty expert profile and opens the main screen's My profile tab, as its tab bar does. */
    private fun openMyProfile(email: String): MainActivity {
        JobSupport.signIn(email)
        // The profile has no careers, skills or other section rows, so every section is expected
        // to show its empty button.
        ExpertProfileHelper().create(ExpertProfile(name = "Han Sora", jobCategories = listOf(7L), careerYear = 4, jobSeekingStatus = "active"), ExpertProfileCreateSource.CAREER)
        // The TAB_KEY extra selects the My profile tab at launch.
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra(MainActivity.TAB_KEY, "MY_PROFILE")).setup().get()
        // The introduction section being shown marks the tab as ready.
        until("my profile") { main.findViewById<View>(R.id.view_introduction)?.takeIf { it.isShown } }
        // Empties the recorded started activities so later reads are not confused by what launch
        // opened.
        while (shadowOf(app).nextStartedActivity != null) Unit // what the start itself opened
        return main
    }

    /** A finger drags the page up (the header folds away first, as the tab's app bar scrolls with its page) until [v] lies above the window's foot. */
    private fun dragUpTo(main: MainActivity, v: View) {
        val decor = main.window.decorView
        val page = main.findViewById<View>(R.id.scroll_view)!!
        // At most ten drags. It returns as soon as the view's bottom is more than 80 px above the
        // window's bottom; after ten drags it returns anyway and leaves the outcome to the
        // caller's checks.
        repeat(10) {
            val at = IntArray(2).also { v.getLocationInWindow(it) }
            if (at[1] + v.height < decor.height - 80) return
            val p = IntArray(2).also { page.getLocationInWindow(it) }
            val x = p[0] + page.width / 2f
            // Each drag starts at the scroll view's horizontal centre, 60% down its height; for a
            // page at y 200 and 1000 px tall, that is y 800.
            var y = p[1] + page.height * 0.6f
            // Every event of one drag shares this down time as the gesture's start.
            val down = android.os.SystemClock.uptimeMillis()
            decor.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0))
            // Ten moves of 30 px each make 300 px upward per drag, with 16 ms of idle time between
            // them so the gesture is paced frame by frame; from y 800 it ends at y 500.
            repeat(10) { y -= 30f; shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
                decor.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_MOVE, x, y, 0)) }
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300)) // held still, so no fling
            decor.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, x, y, 0))
            // Two seconds of idle time let scrolling and layout settle before the position is
            // measured again.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(2000))
        }
    }

    @Test
    fun emptyProfileShowsEachSectionTitleAndAWordedEmptyButton() {
        val main = openMyProfile("han@example.com")
        // Each listed section must contain a txt_title and a btn_empty, or the !! lookups fail the
        // test.
        val sections = listOf(R.id.view_introduction, R.id.view_skill, R.id.view_career, R.id.view_academic_history, R.id.view_language, R.id.view_role, R.id.view_certificate, R.id.view_attachment)
        for (id in sections) {
            val section = main.findViewById<View>(id)!!
            val name = app.resources.getResourceEntryName(id)
            val title = section.findViewById<TextView>(R.id.txt_title)!! // the section's title (a ProfileTabTitle's, or the career row's)
            val empty = section.findViewById<BigButton>(R.id.btn_empty)!!
            // Each button is dragged into view before any size or hit checks.
            dragUpTo(main, empty)
            until("$name laid out") { Unit }
            assertTrue("$name's title '${title.text}' is worded and sized (${title.width}x${title.height})", title.text.isNotBlank() && title.isShown && title.width > 0 && title.height > 0)
            assertTrue("$name's empty button is worded", empty.text.isNotBlank())
            val at = IntArray(2).also { empty.getLocationInWindow(it) }
            // Among the shown clickable views, the last in depth-first order whose visible
            // rectangle holds the button's centre stands for what a touch reaches, since later
            // views are drawn above earlier ones.
            val hit = views(main.window.decorView).filter { it.isShown && it.isClickable }.lastOrNull { v ->
                val r = android.graphics.Rect(); v.getGlobalVisibleRect(r) && r.contains(at[0] + empty.width / 2, at[1] + empty.height / 2)
            }
            // The reached view must be the button itself; an overlapping clickable drawn later, or
            // none at all, fails the assertion.
            assertTrue("$name's empty button is what a finger at its centre reaches (${hit?.let { app.resources.getResourceEntryName(it.id) }})", hit === empty)
        }
        // Only the skill section's button is tapped, and the check is just that some activity
        // starts.
        Finger.tap(main.findViewById<View>(R.id.view_skill)!!.findViewById(R.id.btn_empty)!!)
        assertTrue("the skill editor opens", until("skill editor") { shadowOf(app).nextStartedActivity } != null)
    }

    @Test
    fun createAResumeTheBlacklistAndHelpOpenFromMyProfile() {
        val main = openMyProfile("yoon@example.com")
        // Each button is scrolled into view before the tap, so the tap lands on a laid-out,
        // visible view.
        main.findViewById<View>(R.id.btn_update_blacklist)!!.let { dragUpTo(main, it); Finger.tap(it) }
        assertEquals(ExpertSearchBlacklistSettingActivity::class.java.name, until("blacklist") { shadowOf(app).nextStartedActivity }.component?.className)
        main.findViewById<View>(R.id.btn_help)!!.let { dragUpTo(main, it); Finger.tap(it) }
        val help = until("help page") { shadowOf(app).nextStartedActivity }
        // The help intent is written out with toUri, and that string must contain the help
        // article's path.
        assertTrue(help.toUri(0), help.toUri(0).contains("articles/360000347761"))
        main.findViewById<View>(R.id.btn_create_profile_resume)!!.let { dragUpTo(main, it); Finger.tap(it) }
        until("resume page") { shadowOf(app).nextStartedActivity }
        // The resume button is checked through the server's request log for the PDF conversion
        // call, not through the class of the started screen.
        assertTrue(LocalServer.requests().toString(), LocalServer.requests().any { it.contains("open_profiles/me/convert_to_pdf") })
    }

    @Test
    fun addACareerWithItsCompanyFromMyProfile() {
        val main = openMyProfile("kang@example.com")
        // The company is seeded after launch but before the search, which is all the search needs.
        LocalServer.store().add("autocomplete_companies", Store.obj("name", "Blue Orchard Ltd")) // a company the server knows
        // single() also asserts that the tab holds exactly one career section.
        val careerSection = views(main.window.decorView).filterIsInstance<ExpertProfileCareerView>().single()
        Finger.tap(careerSection.findViewById(R.id.btn_empty)!!)
        // The career list is built from the intent that the empty button started.
        val list = Robolectric.buildActivity(ExpertCareerListActivity::class.java, until("career list") { shadowOf(app).nextStartedActivity }).setup().get()
        Finger.tap(until("add a career") { list.findViewById<View>(R.id.btn_add_career)?.takeIf { it.isShown } })
        val edit = Robolectric.buildActivity(CareerEditActivity::class.java, until("career editor") { shadowOf(app).nextStartedActivity }).setup().get()

        Finger.tap(edit.findViewById<View>(R.id.input_company)!!)
        // The company field starts a search for a result, and the class assertion confirms which
        // screen it asked for.
        val pick = until("company search") { shadowOf(edit).nextStartedActivityForResult }
        assertEquals(ExpertSearchCompanyActivity::class.java.name, pick.intent.component?.className)
        val search = Robolectric.buildActivity(ExpertSearchCompanyActivity::class.java, pick.intent).setup().get()
        val field = until("search field") { search.findViewById<EditText>(R.id.input_search) }
        Finger.tap(field)
        field.setText("Blue")
        // The offered row is polled for until the search results render, then matched by its text.
        Finger.tap(until("company offered") { views(search.window.decorView).filterIsInstance<ExpertSearchCompanyItemView>().firstOrNull { "Blue Orchard Ltd" in JobSupport.texts(it) } })
        until("picked") { search.isFinishing.takeIf { it } }
        // The chosen company is delivered to the editor by hand, keyed by the request intent.
        shadowOf(edit).receiveResult(pick.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        until("company shown") { JobSupport.texts(edit).takeIf { "Blue Orchard Ltd" in it } }

        Finger.tap(edit.findViewById<View>(R.id.input_joined_at)!!)
        // The picker is a dialog fragment; a non-null view means it is showing.
        val picker = until("date picker") { edit.supportFragmentManager.fragments.filterIsInstance<YearMonthPickerDialog>().firstOrNull { it.view != null } }
        // Confirms the picker's preselected year and month unchanged.
        Finger.tap(picker.requireView().findViewById<View>(R.id.btn_confirm)!!)
        val working = edit.findViewById<CheckBox>(R.id.check_working)!!
        // A tap toggles the box, so it is tapped only when unchecked, which leaves the career
        // marked as current.
        if (!working.isChecked) Finger.tap(working)
        // The app bar's save is its only MenuItemView; single() fails if there are none or
        // several.
        Finger.tap(views(edit.window.decorView).filterIsInstance<MenuItemView>().single())
        until("saved") { edit.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
        // The careers are stored under careers_attributes on the single open profile row, and only
        // their company names are compared.
        val careers = LocalServer.store().all("open_profiles").single().getAsJsonArray("careers_attributes")
        assertEquals(listOf("Blue Orchard Ltd"), careers.map { Store.str(it.asJsonObject, "company") })
    }
}
