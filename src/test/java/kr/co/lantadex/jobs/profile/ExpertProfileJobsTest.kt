package kr.co.lantadex.jobs.profile

import android.app.Activity
import android.view.View
import com.dranotra.designsystem.component.input2.Input2Text
import kr.co.lantadex.AppTestRunner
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

/** The expert (open) profile through the app's screens against the local server stand-in. */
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
        activity.findViewById<Input2Text>(R.id.input_name)!!.text = "Seo Hana"
        activity.findViewById<View>(R.id.btn_complete)!!.performClick()
        until("created") { activity.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val row = LocalServer.store().all("open_profiles").single()
        assertEquals("Seo Hana", Store.str(row, "name"))
        assertEquals(Store.id(row), ExpertProfileStore.me(true).id)
    }
}
