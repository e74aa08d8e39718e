/*
 * Opens the walkthrough signed out, taps its sign-up button and checks the terms sheet's Next
 * button as boxes are ticked. Next stays disabled with terms, privacy and marketing ticked and
 * becomes enabled once the legal-representative box is ticked as well. Tapping Next must start
 * RenewalSignupActivity, which is read from Robolectric's record of started activities rather than
 * run. The server is started once for the class, and nothing here resets it.
 */
package kr.co.lantadex.jobs.onboarding

import android.view.View
import android.widget.CheckBox
import kr.co.lantadex.AppTestRunner
import kr.co.lantadex.Finger
import kr.co.lantadex.R
import kr.co.lantadex.data.preferences.SessionPreferences
import kr.co.lantadex.jobs.profile.JobSupport
import kr.co.lantadex.jobs.profile.JobSupport.until
import kr.co.lantadex.ui.onboarding.signup.RenewalSignupActivity
import kr.co.lantadex.ui.onboarding.walkthrough.RenewalWalkThroughActivity
import kr.co.lantadex.ui.onboarding.walkthrough.SignUpTermsDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The sign-up terms sheet of the walkthrough: Next goes on only once the three required terms are ticked. */
@RunWith(AppTestRunner::class)
class SignUpTermsJobsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = JobSupport.startServer()
    }

    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun nextGoesOnOnlyOnceTheRequiredTermsAreTicked() {
        // Set by hand, since this class has no @Before that signs out.
        SessionPreferences.IS_LOGGED_IN(false)
        val walkthrough = Robolectric.buildActivity(RenewalWalkThroughActivity::class.java).setup().get()
        Finger.tap(walkthrough.findViewById<View>(R.id.btn_walkthrough_signup)!!)
        // The sheet is found by its class name as fragment tag; the lambda stays null until its
        // view exists.
        val sheet = until("terms sheet") { walkthrough.supportFragmentManager.findFragmentByTag(SignUpTermsDialog::class.java.name)?.view }
        val next = sheet.findViewById<View>(R.id.btn_next)!!
        // With nothing ticked, Next starts disabled.
        assertFalse(next.isEnabled)
        Finger.tap(sheet.findViewById<CheckBox>(R.id.check_terms)!!)
        Finger.tap(sheet.findViewById<CheckBox>(R.id.check_privacy)!!)
        Finger.tap(sheet.findViewById<CheckBox>(R.id.check_marketing)!!)
        assertFalse(next.isEnabled) // the legal-representative term is still missing
        Finger.tap(sheet.findViewById<CheckBox>(R.id.check_legal_representative)!!)
        assertTrue(next.isEnabled)
        Finger.tap(next)
        // Each poll takes the next recorded start off Robolectric's queue, so a start of some
        // other activity is used up and the poll moves on to later ones.
        val signup = until("sign-up page") { shadowOf(context).nextStartedActivity?.takeIf { it.component?.className == RenewalSignupActivity::class.java.name } }
        assertEquals(RenewalSignupActivity::class.java.name, signup.component!!.className)
    }
}
