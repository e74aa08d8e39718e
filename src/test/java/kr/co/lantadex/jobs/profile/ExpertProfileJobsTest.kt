/*
 * Exercises the expert profile screens under Robolectric against the local server: creating a
 * profile, adding a language with its level, and adding a company to the search blacklist. Each
 * test signs in first, which resets the server, then seeds what the server offers, builds the
 * screens, taps through them and checks both the stored rows and the texts shown. Screens opened
 * for a result are built from the captured intent, and their result is handed back by hand with
 * receiveResult. The last test steps the main looper itself so that a list drag happens while a
 * search answer is still pending.
 */
package kr.co.lantadex.jobs.profile

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.dranotra.designsystem.component.input2.Input2Text
import kr.co.lantadex.AppTestRunner
import kr.co.lantadex.Finger
import kr.co.lantadex.R
import kr.co.lantadex.data.downloader.ExpertProfileStore
import kr.co.lantadex.jobs.profile.JobSupport.until
import kr.co.lantadex.ui.expert.create.ExpertCreateProfileWithNameAndJobCategoriesActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.LocalServer
import stubs.server.Store
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.dranotra.designsystem.component.appbar.menu.MenuItemView
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.helper.expert.ExpertProfileCreateSource
import kr.co.lantadex.data.helper.expert.ExpertProfileHelper
import kr.co.lantadex.ui.expert.detail.language.ExpertProfileLanguageView
import kr.co.lantadex.ui.expert.settings.blacklist.ExpertSearchBlacklistSettingActivity
import kr.co.lantadex.ui.expert.settings.blacklist.search.ExpertSearchBlacklistCompanyActivity
import kr.co.lantadex.ui.expert.settings.blacklist.search.ExpertSearchBlacklistCompanyItemView
import kr.co.lantadex.ui.expert.update.language.ExpertLanguageEditActivity
import kr.co.lantadex.ui.myprofile.MyProfileActivity
import kr.co.lantadex.ui.myprofile.MyProfileTab

/** The expert (open) profile and its search blacklist through the app's screens against the local server stand-in. */
@RunWith(AppTestRunner::class)
class ExpertProfileJobsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = JobSupport.startServer()
    }

    @Test
    fun createAnExpertProfile() {
        JobSupport.signIn("seo@example.com")
        val intent = ExpertCreateProfileWithNameAndJobCategoriesActivity.newIntent(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(ExpertCreateProfileWithNameAndJobCategoriesActivity::class.java, intent).setup().get()
        // Only the name is filled in before the complete button is tapped.
        activity.findViewById<Input2Text>(R.id.input_name)!!.text = "Seo Hana"
        Finger.tap(activity.findViewById<View>(R.id.btn_complete)!!)
        // takeIf maps false to null, so until polls until the screen finishes.
        until("created") { activity.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val row = LocalServer.store().all("open_profiles").single()
        assertEquals("Seo Hana", Store.str(row, "name"))
        // ExpertProfileStore.me must report the same id as the server row that was just created.
        assertEquals(Store.id(row), ExpertProfileStore.me(true).id)
    }

    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /** The row showing [text] in the picker dialog the screen shows last. */
    private fun offered(screen: FragmentActivity, text: String): View = until("$text offered") {
        screen.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull()?.view?.let { JobSupport.recycler(it) }
            ?.let { list -> (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in JobSupport.texts(it) } }
    }

    @Test
    fun addALanguageWithItsLevelFromMyProfile() {
        JobSupport.signIn("seo@example.com")
        LocalServer.store().add("languages", Store.obj("code", "en", "name", "English")) // the languages the server offers
        ExpertProfileHelper().create(ExpertProfile(name = "Seo Hana"), ExpertProfileCreateSource.PROFILE)
        val app = RuntimeEnvironment.getApplication()
        val mine = Robolectric.buildActivity(MyProfileActivity::class.java, MyProfileActivity.newIntent(app, MyProfileTab.EXPERT_PROFILE)).setup().get()
        // The section is found once before the editor opens and is kept, so the final check reads
        // that same view after it refreshes.
        val section = until("language section") { views(mine.window.decorView).filterIsInstance<ExpertProfileLanguageView>().firstOrNull() }
        kr.co.lantadex.Finger.tap(until("add a language") { section.findViewById<View>(R.id.btn_empty)?.takeIf { it.isShown } })
        // The empty-state button starts the editor through the application context, and the editor
        // is built from that captured intent.
        val edit = Robolectric.buildActivity(ExpertLanguageEditActivity::class.java, until("language editor") { shadowOf(app).nextStartedActivity }).setup().get()
        kr.co.lantadex.Finger.tap(edit.findViewById<View>(R.id.input_language_name)!!)
        // Each input opens its own picker dialog and offered looks only in the newest one, so the
        // language must be picked before the level field is tapped.
        kr.co.lantadex.Finger.tap(offered(edit, "English"))
        kr.co.lantadex.Finger.tap(edit.findViewById<View>(R.id.input_language_level)!!)
        kr.co.lantadex.Finger.tap(offered(edit, app.getString(R.string.expert_language_level_business)))
        kr.co.lantadex.Finger.tap(views(edit.window.decorView).filterIsInstance<MenuItemView>().single())
        until("saved") { edit.isFinishing.takeIf { it } }
        // single() requires exactly one language entry on the one profile row.
        val saved = LocalServer.store().all("open_profiles").single().getAsJsonArray("languages_attributes").single().asJsonObject
        // The stored entry must carry the code of the seeded language and the level of the
        // business choice.
        assertEquals("en" to "business", Store.str(saved, "language_code") to Store.str(saved, "level"))
        until("shown on my profile") { // frames pass, so the section lays out its new row
            // Each try moves the looper's clock 50 ms, so delayed work runs as well, not only work
            // that is already due.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            JobSupport.texts(section).takeIf { t -> t.any { "English" in it && app.getString(R.string.expert_language_level_business) in it } }
        }
    }

    @Test
    fun blockACompanyFromExpertSearch() {
        JobSupport.signIn("seo@example.com")
        val acme = LocalServer.store().add("companies", Store.obj("name", "Acme Corp")) // the companies the server knows
        // The autocomplete entry reuses the company's id, so the stored blacklist row can be
        // checked against that one id.
        LocalServer.store().add("autocomplete_companies", Store.obj("id", Store.id(acme), "name", "Acme Corp"))
        val profile = ExpertProfileHelper().create(ExpertProfile(name = "Seo Hana"), ExpertProfileCreateSource.PROFILE)
        val app = RuntimeEnvironment.getApplication()
        // as my profile's blacklist setting opens it
        val settings = Robolectric.buildActivity(ExpertSearchBlacklistSettingActivity::class.java, ExpertSearchBlacklistSettingActivity.newIntent(app, profile)).setup().get()
        Finger.tap(until("add row") { settings.findViewById<View>(R.id.btn_add)?.takeIf { it.isShown } })
        // The settings screen starts the picker for a result; the captured intent builds the
        // picker and later routes its result back.
        val pick = until("company picker") { shadowOf(settings).nextStartedActivityForResult }
        val picker = Robolectric.buildActivity(ExpertSearchBlacklistCompanyActivity::class.java, pick.intent).setup().get()
        // Typing the query starts the company search whose rows are matched below.
        picker.findViewById<EditText>(R.id.input_search)!!.setText("acme")
        Finger.tap(until("Acme offered") { views(picker.window.decorView).filterIsInstance<ExpertSearchBlacklistCompanyItemView>().firstOrNull { "Acme Corp" in JobSupport.texts(it) } })
        // The confirm dialog's buttons live in the dialog's own window and not in the activity's
        // view tree, so the search starts from the dialog's decor view.
        val confirm = until("confirm") { picker.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull()?.dialog?.window?.decorView }
        Finger.tap(views(confirm).first { it is android.widget.TextView && it.text.toString() == app.getString(R.string.word_block) })
        until("picked") { picker.isFinishing.takeIf { it } }
        // The block must be stored on the server before any result is delivered; the blacklist
        // row's company.id must equal the seeded company's id, and a missing field reads as 0 and
        // fails.
        assertEquals(Store.id(acme), Store.lng(LocalServer.store().all("search_blacklist").single(), "company.id", 0))
        // The two activities are built separately, so the picker's result code and intent are
        // handed to the settings screen by hand.
        shadowOf(settings).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        until("listed") { JobSupport.texts(settings).takeIf { "Acme Corp" in it } }
    }

    @Test
    fun aSearchAnsweredWhileTheListIsDraggedShowsItsCompanies() {
        JobSupport.signIn("seo@example.com")
        // Twenty names share the prefix, enough to fill the list so it can be dragged; of these,
        // only Acme Branch 2 and Acme Branch 20 contain the later query.
        for (n in 1..20) LocalServer.store().add("autocomplete_companies", Store.obj("name", "Acme Branch $n")) // the companies the server knows
        val profile = ExpertProfileHelper().create(ExpertProfile(name = "Seo Hana"), ExpertProfileCreateSource.PROFILE)
        val app = RuntimeEnvironment.getApplication()
        val settings = Robolectric.buildActivity(ExpertSearchBlacklistSettingActivity::class.java, ExpertSearchBlacklistSettingActivity.newIntent(app, profile)).setup().get()
        Finger.tap(until("add row") { settings.findViewById<View>(R.id.btn_add)?.takeIf { it.isShown } })
        val pick = until("company picker") { shadowOf(settings).nextStartedActivityForResult }
        val picker = Robolectric.buildActivity(ExpertSearchBlacklistCompanyActivity::class.java, pick.intent).setup().get()
        // The list is looked up once, and the same view is read after both searches.
        val list = JobSupport.recycler(picker.window.decorView)
        picker.findViewById<EditText>(R.id.input_search)!!.setText("acme")
        until("a screenful of companies") { JobSupport.texts(list).takeIf { "Acme Branch 1" in it } }
        // Counts the company searches so far, so the loop below can tell when the second one has
        // reached the server.
        val searches = LocalServer.requests().count { "autocomplete/companies" in it }
        picker.findViewById<EditText>(R.id.input_search)!!.setText("acme branch 2")
        // the screen runs until the server has the new search; its answer then waits behind a finger dragging the list up
        val looper = shadowOf(Looper.getMainLooper())
        val deadline = System.currentTimeMillis() + 20_000
        // Steps the looper by hand instead of calling until, so it stops as soon as the request
        // lands and leaves the answer queued; it sleeps 1 ms whenever the looper is idle so the
        // background request can proceed, and it fails after 20 seconds.
        while (LocalServer.requests().count { "autocomplete/companies" in it } == searches) {
            assertEquals("new search asked in time", true, System.currentTimeMillis() < deadline)
            if (looper.isIdle) Thread.sleep(1) else looper.idle()
        }
        // Gives the server's answer time to arrive, so that it is pending while the drag below
        // runs.
        Thread.sleep(300)
        // Touch coordinates are window positions, so the list's offset in the window is added to
        // them.
        val at = IntArray(2).also { list.getLocationInWindow(it) }
        val x = at[0] + list.width / 2f
        val down = SystemClock.uptimeMillis()
        picker.window.decorView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, at[1] + list.height * 0.8f, 0))
        // The finger goes down at 80% of the list's height, makes ten moves 16 ms apart, each 6%
        // higher, ending at 0.8 - 0.06 × 10 = 0.2, and lifts 500 ms after going down: an upward
        // drag over 60% of the list.
        for (i in 1..10) picker.window.decorView.dispatchTouchEvent(MotionEvent.obtain(down, down + 16L * i, MotionEvent.ACTION_MOVE, x, at[1] + list.height * (0.8f - 0.06f * i), 0))
        picker.window.decorView.dispatchTouchEvent(MotionEvent.obtain(down, down + 500, MotionEvent.ACTION_UP, x, at[1] + list.height * 0.2f, 0))
        // The list must end with exactly the two matching companies in this order, with nothing
        // left over from the first search.
        until("the new search's companies") { JobSupport.texts(list).takeIf { it == listOf("Acme Branch 2", "Acme Branch 20") } }
    }
}
