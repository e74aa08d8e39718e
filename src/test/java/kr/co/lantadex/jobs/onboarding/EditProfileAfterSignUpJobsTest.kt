/*
 * Walks the edit-profile steps that follow sign-up. openEditSteps creates the expert profile
 * through its own screen and waits for that screen to finish. It then opens
 * EditProfileAfterSignUpActivity with the profile from ExpertProfileStore. Tests tap through the
 * job-seeking status fragment and, for passive, the main career fragment, then wait for the
 * server's single open_profiles row to show the saved values. fragments and shown search the whole
 * fragment tree, so a step is found whether it is hosted directly or as a child.
 */
package kr.co.lantadex.jobs.onboarding

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.RadioButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.dranotra.designsystem.component.input2.Input2Text
import kr.co.lantadex.AppTestRunner
import kr.co.lantadex.Finger
import kr.co.lantadex.R
import kr.co.lantadex.data.downloader.ExpertProfileStore
import kr.co.lantadex.data.entity.expert.Company
import kr.co.lantadex.jobs.profile.JobSupport
import kr.co.lantadex.jobs.profile.JobSupport.until
import kr.co.lantadex.ui.common.dialog.YearMonthPickerDialog
import kr.co.lantadex.ui.expert.create.ExpertCreateProfileWithNameAndJobCategoriesActivity
import kr.co.lantadex.ui.main.MainActivity
import kr.co.lantadex.ui.onboarding.signup.profile.edit.EditProfileAfterSignUpActivity
import kr.co.lantadex.ui.onboarding.signup.profile.edit.career.CreateProfileMainCareerAfterSignUpFragment
import kr.co.lantadex.ui.onboarding.signup.profile.edit.jobseeking.EditProfileJobSeekingStatusAfterSignUpFragment
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.LocalServer
import stubs.server.Store

/** The sign-up's edit-profile steps (after the profile is created): the job-seeking status, then the main career. */
@RunWith(AppTestRunner::class)
class EditProfileAfterSignUpJobsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = JobSupport.startServer()
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Each fragment comes before its children, recursively, and then the next sibling follows.
     */
    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /**
     * Waits until a fragment of the class is added, has a view and is visible, then returns it
     * cast. The class's simple name labels the wait.
     */
    private fun <T : Fragment> FragmentActivity.shown(cls: Class<T>): T =
        until(cls.simpleName) { fragments(supportFragmentManager).firstOrNull { cls.isInstance(it) && it.view != null && it.isVisible }?.let { cls.cast(it) } }

    /** Creates my expert profile through its screen, as the sign-up's profile step does, and opens the edit steps with it. */
    private fun openEditSteps(email: String): FragmentActivity {
        JobSupport.signIn(email)
        val create = Robolectric.buildActivity(ExpertCreateProfileWithNameAndJobCategoriesActivity::class.java,
            ExpertCreateProfileWithNameAndJobCategoriesActivity.newIntent(app)).setup().get()
        // Only the name is filled; the job categories are left as the screen sets them.
        create.findViewById<Input2Text>(R.id.input_name)!!.text = "Seo Hana"
        Finger.tap(create.findViewById<View>(R.id.btn_complete)!!)
        // Waits for the create screen to finish, so the profile is saved before me(true) reads it.
        until("profile") { create.isFinishing.takeIf { it } }
        return Robolectric.buildActivity(EditProfileAfterSignUpActivity::class.java,
            EditProfileAfterSignUpActivity.newIntent(app, ExpertProfileStore.me(true))).setup().get()
    }

    /**
     * single() fails if the server holds no profile row or more than one.
     */
    private fun profileRow() = LocalServer.store().all("open_profiles").single()

    @Test
    fun laterSavesTheJobSeekingStatusAndGoesToTheMainScreen() {
        val screen = openEditSteps("later@example.com")
        val status = screen.shown(EditProfileJobSeekingStatusAfterSignUpFragment::class.java).requireView()
        Finger.tap(status.findViewById<RadioButton>(R.id.radio_button_to_be_determined)!!)
        Finger.tap(status.findViewById<View>(R.id.btn_confirm)!!)
        // Polls until the server row holds the status picked.
        until("saved") { profileRow().takeIf { Store.str(it, "job_seeking_status") == "to_be_determined" } }
        assertEquals(MainActivity::class.java.name, until("main") { shadowOf(app).nextStartedActivity }.component!!.className)
    }

    @Test
    fun passiveLeadsToTheMainCareerWhichIsSaved() {
        val screen = openEditSteps("career@example.com")
        val status = screen.shown(EditProfileJobSeekingStatusAfterSignUpFragment::class.java).requireView()
        Finger.tap(status.findViewById<RadioButton>(R.id.radio_button_passive)!!)
        Finger.tap(status.findViewById<View>(R.id.btn_confirm)!!)
        val career = screen.shown(CreateProfileMainCareerAfterSignUpFragment::class.java).requireView()
        // The company comes back from the company search
        Finger.tap(career.findViewById<View>(R.id.input_company)!!)
        // The company search is started for a result from the activity, so it is read from that
        // activity's shadow.
        val search = until("company search") { shadowOf(screen).nextStartedActivityForResult }
        // Hands back Acme as the search's answer, as a finished search would.
        shadowOf(screen).receiveResult(search.intent, Activity.RESULT_OK, Intent().putExtra(Company.COMPANY_INTENT_KEY, Company(name = "Acme")))
        Finger.tap(career.findViewById<View>(R.id.input_joined_at)!!) // "currently working" is already ticked
        // Waits for the picker dialog until its view exists.
        val picker = until("picker") { fragments(screen.supportFragmentManager).filterIsInstance<YearMonthPickerDialog>().firstOrNull { it.view != null } }
        Finger.tap(picker.requireView().findViewById<View>(R.id.btn_confirm)!!)
        Finger.tap(career.findViewById<View>(R.id.btn_complete)!!)
        // Looks for Acme anywhere in the row's text instead of reading a career field by key.
        val row = until("career saved") { profileRow().takeIf { it.toString().contains("Acme") } }
        // The passive status picked first must be kept alongside the career.
        assertEquals("passive", Store.str(row, "job_seeking_status"))
    }
}
