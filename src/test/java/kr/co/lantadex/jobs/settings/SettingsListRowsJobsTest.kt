/*
 * Drives the Settings screen in Robolectric at a fixed phone size and checks two list screens
 * reached from it. One server starts for the whole class, and every test begins signed in. Each
 * test builds a fresh SettingsActivity, taps an entry button and waits for the resulting
 * fragment's view to be shown. It then finds a row by its exact title and taps it. One test
 * expects the tap to start an activity whose URI holds the privacy path; the other expects the
 * hashmark preference to go from false to true.
 */
package kr.co.lantadex.jobs.settings

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import kr.co.lantadex.AppTestRunner
import kr.co.lantadex.Finger
import kr.co.lantadex.R
import kr.co.lantadex.data.preferences.SessionPreferences
import kr.co.lantadex.jobs.profile.JobSupport
import kr.co.lantadex.jobs.profile.JobSupport.until
import kr.co.lantadex.ui.more.sync.options.ContactSaveOptionFragment
import kr.co.lantadex.ui.settings.SettingsActivity
import kr.co.lantadex.ui.settings.terms.SettingsTermsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Settings' list screens on a phone: a term's page opened from Settings → Terms, a contact-save option set from Settings → Save contact. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SettingsListRowsJobsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = JobSupport.startServer()
    }

    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() = JobSupport.signIn("kim@example.com")

    /**
     * setup() drives the activity through create, start and resume, so its views exist before a
     * test taps them.
     */
    private fun settings() = Robolectric.buildActivity(SettingsActivity::class.java, Intent(context, SettingsActivity::class.java)).setup().get()

    /**
     * Flattens a view tree depth-first: the view itself comes first, then each child's subtree in
     * child order. A view that is not a group yields a one-item list.
     */
    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /** The words of the row titled [title], as a user finds it: shown and wide enough to read. */
    private fun words(root: View, title: Int): TextView = until("row ${context.getString(title)}") {
        // Requiring the id, the exact text, isShown and a width above zero skips copies of the
        // title that are laid out but hidden or unmeasured; until gets null while no row
        // qualifies.
        views(root).filterIsInstance<TextView>().firstOrNull { it.id == R.id.txt_main_title && it.text.toString() == context.getString(title) && it.isShown && it.width > 0 }
    }

    /**
     * T has no upper bound, so the cast to Fragment is what gives access to view; the result is
     * null until that view is shown.
     */
    private inline fun <reified T> page(screen: FragmentActivity) =
        until(T::class.java.simpleName) { screen.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()?.let { (it as androidx.fragment.app.Fragment).view }?.takeIf { it.isShown } }

    @Test
    fun thePrivacyPolicyOpensFromSettingsTerms() {
        val screen = settings()
        Finger.tap(screen.findViewById<View>(R.id.btn_terms)!!)
        val terms = page<SettingsTermsFragment>(screen)
        Finger.tap(words(terms, R.string.settings_terms_privacy_policy))
        // nextStartedActivity pops the next intent recorded by the shadow application and is null
        // until the row's tap has started one.
        val web = until("web page started") { shadowOf(context).nextStartedActivity }
        // The URI string is also the failure message, so a mismatch shows the address that was
        // actually opened.
        assertTrue(web.toUri(0), web.toUri(0).contains("/terms/privacy"))
    }

    @Test
    fun theHashmarkOptionIsSetFromSettingsSaveContact() {
        // Stores false first so the tap below must change the preference rather than find it
        // already set.
        SessionPreferences.CONTACT_SAVE_HASHMARK_OPTION(false)
        val screen = settings()
        Finger.tap(screen.findViewById<View>(R.id.btn_save_contact)!!)
        // The option row is searched from the window's decor view, so it is found whichever
        // container holds it after the save-contact tap.
        Finger.tap(words(screen.window.decorView, R.string.save_contact_individual))
        val options = page<ContactSaveOptionFragment>(screen)
        // Climbs two parents from the title to the view that holds both the title and its toggle;
        // a different nesting in the row's layout would break this lookup.
        val row = words(options, R.string.contact_sync_add_hashmark).parent.parent as View
        Finger.tap(row.findViewById<CompoundButton>(R.id.box_toggle)!!)
        assertEquals(true, SessionPreferences.CONTACT_SAVE_HASHMARK_OPTION())
    }
}
