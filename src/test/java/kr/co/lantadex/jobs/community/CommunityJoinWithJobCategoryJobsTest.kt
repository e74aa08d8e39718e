/*
 * Covers joining a community when the user has no community profile yet. The join button on
 * CommunityActivity starts the profile register screen for a result. That screen, once its company
 * is preset from the registered card, opens the job category picker, also for a result. The test
 * taps a category and then a sub-category in the picker's one list and passes the picker's result
 * back to the register screen by hand. Registering must store the sub-category's id on the profile
 * and add the membership.
 */
package kr.co.lantadex.jobs.community

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import java.time.Duration
import kr.co.lantadex.AppTestRunner
import kr.co.lantadex.Finger
import kr.co.lantadex.R
import kr.co.lantadex.jobs.profile.JobSupport
import kr.co.lantadex.jobs.profile.JobSupport.until
import kr.co.lantadex.ui.community.detail.CommunityActivity
import kr.co.lantadex.ui.community.profile.job.CommunityProfileSearchJobCategoryActivity
import kr.co.lantadex.ui.community.profile.register.CommunityProfileRegisterActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.LocalServer
import stubs.server.Store

/** Joining a community without a profile: the profile is registered with a job sub-category picked from its list. */
@RunWith(AppTestRunner::class)
class CommunityJoinWithJobCategoryJobsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = JobSupport.startServer()
    }

    private val context get() = RuntimeEnvironment.getApplication()
    private val store get() = LocalServer.store()

    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    private fun shownText(root: View, text: String): View? = views(root).firstOrNull { it is TextView && it.isShown && it.text.toString() == text }

    /** A list runs its click a pressed-state delay (125 ms on SDK 35) after the finger lifts. */
    private fun tapRow(v: View) {
        // The 200 ms idle covers the list's 125 ms pressed-state delay, so the row's click has run
        // before the caller polls again.
        Finger.tap(v)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }

    @Test
    fun joiningRegistersTheProfileWithThePickedSubCategory() {
        JobSupport.signIn("kang@example.com")
        // Registers a card with the company Lantadex; the register screen later presets its
        // company field from it.
        JobSupport.registerMasterCard("Kang Mina", "Lantadex")
        store.add("autocomplete_companies", Store.obj("name", "Lantadex"))
        // One category, Development, with two sub-categories whose ids, 71 and 72, are what a
        // profile stores.
        store.add("profile_job_categories", Store.obj("name", "Development", "subs",
            Store.arr(listOf(Store.obj("id", 71, "name", "Web developer"), Store.obj("id", 72, "name", "Mobile developer")))))
        val c = store.add("communities", Store.obj("name", "Makers", "description", "d", "status", "opened", "community_type", "subject", "min_member_count", 0))
        store.add("boards", Store.obj("community_id", Store.id(c), "name", "Talk", "placeholder", "say", "board_type", "normal"))

        val home = Robolectric.buildActivity(CommunityActivity::class.java, CommunityActivity.newIntent(context, Store.id(c))).setup().get()
        Finger.tap(until("join menu") { home.findViewById<View>(R.id.btn_join)?.takeIf { it.isShown } })
        // The register screen is started for a result from the community screen, so it is read
        // from that activity's shadow.
        val registerIntent = until("register screen") { shadowOf(home).nextStartedActivityForResult?.intent }
        assertEquals(CommunityProfileRegisterActivity::class.java.name, registerIntent.component!!.className)
        val register = Robolectric.buildActivity(CommunityProfileRegisterActivity::class.java, registerIntent).setup().get()
        // Polls until the company EditText is no longer empty, which shows the preset has been
        // applied.
        until("preset applied") { views(register.findViewById<View>(R.id.input_company)!!).filterIsInstance<EditText>().single().text.toString().ifEmpty { null } }

        // Taps the first clickable view inside the field, which opens the picker.
        Finger.tap(views(register.findViewById<View>(R.id.input_job_category)!!).first { it.hasOnClickListeners() })
        val pickIntent = until("job category screen") { shadowOf(register).nextStartedActivityForResult }
        val pick = Robolectric.buildActivity(CommunityProfileSearchJobCategoryActivity::class.java, pickIntent.intent).setup().get()
        val list = pick.findViewById<View>(R.id.list)!!
        // The same list shows the categories first, then the sub-categories after Development is
        // tapped.
        tapRow(until("categories") { shownText(list, "Development") })
        tapRow(until("sub-categories") { shownText(list, "Mobile developer") })
        val next = pick.findViewById<View>(R.id.btn_next)!!
        // Next must be enabled once a sub-category has been picked.
        assertEquals(true, next.isEnabled)
        Finger.tap(next)
        assertEquals(Activity.RESULT_OK, shadowOf(pick).resultCode)
        // Passes the picker's code and intent back to the register screen on the recorded request,
        // since Robolectric does not deliver them itself.
        shadowOf(register).receiveResult(pickIntent.intent, shadowOf(pick).resultCode, shadowOf(pick).resultIntent)
        until("category shown") { shownText(register.window.decorView, "Mobile developer") }

        views(register.findViewById<View>(R.id.input_nickname)!!).filterIsInstance<EditText>().single().let { Finger.tap(it); it.setText("Mina") }
        Finger.tap(register.findViewById<View>(R.id.btn_register)!!)
        val profile = until("profile stored") { store.first("open_profiles") { true } }
        // [72] is the id of Mobile developer, so the profile holds the sub-category's id, not its
        // name.
        assertEquals("[72]", profile.get("job_categories").toString())
        // Registration is followed by the join, which adds a membership for this community.
        until("joined") { store.first("community_members") { Store.`is`(it, "community_id", Store.id(c)) } }
    }
}
