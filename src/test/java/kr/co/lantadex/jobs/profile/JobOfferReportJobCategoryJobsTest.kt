/*
 * Runs the screen that updates the expert profile's job categories and career year under
 * Robolectric against the local server. Both tests sign in, seed one parent category with its
 * sub-categories, create a profile without a category, open the category search from the hint row,
 * pick a sub-category, and hand that result back to the screen by hand. One test then checks that
 * Confirm stores the picked id and starts a report whose URI carries a campaign value. The other
 * types a career year and checks that it is stored. Row taps go through tapRow so that list clicks
 * run before the next wait.
 */
package kr.co.lantadex.jobs.profile

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dranotra.designsystem.component.input2.Input2Text
import kr.co.lantadex.AppTestRunner
import kr.co.lantadex.Finger
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.helper.expert.ExpertProfileCreateSource
import kr.co.lantadex.data.helper.expert.ExpertProfileHelper
import kr.co.lantadex.jobs.profile.JobSupport.until
import kr.co.lantadex.ui.expert.search.job.ExpertSearchJobCategoryActivity
import kr.co.lantadex.ui.expert.update.jobcategorycareeryear.UpdateProfileWithEstimatedJobCategoriesAndCareerYearActivity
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
import java.time.Duration

/** The job-offer report dialog's Confirm screen: a job category picked, stored, and the month's report opened. */
@RunWith(AppTestRunner::class)
class JobOfferReportJobCategoryJobsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = JobSupport.startServer()
    }

    private val app get() = RuntimeEnvironment.getApplication()

    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /**
     * Returns the first TextView in the tree that is shown and has exactly the given text, or null
     * so that until keeps polling.
     */
    private fun shown(root: View, text: String): View? = views(root).firstOrNull { it is TextView && it.isShown && it.text.toString() == text }

    /** A list runs its click a pressed-state delay after the finger lifts. */
    private fun tapRow(v: View) {
        Finger.tap(v)
        // Moving the looper's clock 200 ms lets that delayed click run; a plain idle would leave
        // it queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }

    @Test
    fun confirmStoresThePickedCategoryAndOpensTheReport() {
        JobSupport.signIn("noh@example.com")
        // The distinct sub-category ids 71 and 72 let the stored list show which one was picked.
        LocalServer.store().add("profile_job_categories", Store.obj("name", "Development", "subs", // the categories the server offers
            Store.arr(listOf(Store.obj("id", 71, "name", "Web developer"), Store.obj("id", 72, "name", "Mobile developer")))))
        ExpertProfileHelper().create(ExpertProfile(name = "Noh Jiwoo", careerYear = 3), ExpertProfileCreateSource.PROFILE) // no job category yet, as the dialog finds it
        // as the main screen's dialog opens it on Confirm
        val screen = Robolectric.buildActivity(UpdateProfileWithEstimatedJobCategoriesAndCareerYearActivity::class.java,
            UpdateProfileWithEstimatedJobCategoriesAndCareerYearActivity.newIntent(app)).setup().get()
        tapRow(until("pick a category") { shown(screen.window.decorView, app.getString(R.string.update_profile_job_categories_and_career_year_select_hint)) })
        // Only a start of the category search is taken, matched by the intent component's class
        // name.
        val pick = until("category search") { shadowOf(screen).nextStartedActivityForResult?.takeIf { it.intent.component?.className == ExpertSearchJobCategoryActivity::class.java.name } }
        val search = Robolectric.buildActivity(ExpertSearchJobCategoryActivity::class.java, pick.intent).setup().get()
        tapRow(until("categories") { shown(search.window.decorView, "Development") })
        // Tapping the parent shows its sub-categories, and tapping one of them finishes the search
        // with it as the result.
        tapRow(until("sub-categories") { shown(search.window.decorView, "Mobile developer") })
        until("picked") { search.isFinishing.takeIf { it } }
        // The search was built separately, so its result has to be delivered to the screen by
        // hand.
        shadowOf(screen).receiveResult(pick.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        until("category shown") { shown(screen.window.decorView, "Mobile developer") }

        Finger.tap(screen.findViewById<View>(R.id.btn_confirm)!!)
        // The report is recognized by its started intent's URI containing the blob path.
        val report = until("report page") { shadowOf(app).nextStartedActivity?.takeIf { it.toUri(0).contains("/files/blob/") } }
        until("screen closed") { screen.isFinishing.takeIf { it } }
        // The stored categories must be only the picked sub-category's id, 72, and neither the
        // parent nor 71.
        assertEquals("[72]", LocalServer.store().all("open_profiles").single().get("job_categories").toString())
        // If the campaign parameter is missing, the failure message prints the full URI.
        assertTrue(report.toUri(0), report.toUri(0).contains("campaign=pr_popup_profile_monthly_report_job_and_years"))
    }

    @Test
    fun aCareerYearTypedForAProfileWithoutOneIsStored() {
        JobSupport.signIn("noh@example.com")
        LocalServer.store().add("profile_job_categories", Store.obj("name", "Development", "subs", Store.arr(listOf(Store.obj("id", 72, "name", "Mobile developer")))))
        ExpertProfileHelper().create(ExpertProfile(name = "Noh Jiwoo"), ExpertProfileCreateSource.PROFILE) // neither a category nor a career year yet
        val screen = Robolectric.buildActivity(UpdateProfileWithEstimatedJobCategoriesAndCareerYearActivity::class.java,
            UpdateProfileWithEstimatedJobCategoriesAndCareerYearActivity.newIntent(app)).setup().get()
        tapRow(until("pick a category") { shown(screen.window.decorView, app.getString(R.string.update_profile_job_categories_and_career_year_select_hint)) })
        val pick = until("category search") { shadowOf(screen).nextStartedActivityForResult?.takeIf { it.intent.component?.className == ExpertSearchJobCategoryActivity::class.java.name } }
        val search = Robolectric.buildActivity(ExpertSearchJobCategoryActivity::class.java, pick.intent).setup().get()
        tapRow(until("categories") { shown(search.window.decorView, "Development") })
        tapRow(until("sub-categories") { shown(search.window.decorView, "Mobile developer") })
        until("picked") { search.isFinishing.takeIf { it } }
        shadowOf(screen).receiveResult(pick.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        until("category shown") { shown(screen.window.decorView, "Mobile developer") }
        // The career year is typed as text, and the server row must then hold 5.
        screen.findViewById<Input2Text>(R.id.rds_input_career_year)!!.text = "5"

        Finger.tap(screen.findViewById<View>(R.id.btn_confirm)!!)
        until("screen closed") { screen.isFinishing.takeIf { it } }
        // The ?. turns an absent field into null, so a missing year fails the equality check
        // instead of throwing.
        assertEquals("5", LocalServer.store().all("open_profiles").single().get("career_year")?.toString())
    }
}
