/*
 * Runs account deletion from UnregisterActivity against the local server. agreeAndDelete ticks the
 * agreement and presses delete, and what follows depends on the server's data. A user with no team
 * reaches a reason page, picks a category from a popup and runs the toolbar's destroy action.
 * After that the walkthrough starts and the user row is gone. A user who is admin of a team with
 * another member instead gets a dialog naming the team, and the user row stays.
 */
package kr.co.lantadex.jobs.settings

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.dranotra.designsystem.component.input2.Input2Submenu
import kr.co.lantadex.AppTestRunner
import kr.co.lantadex.Finger
import kr.co.lantadex.R
import kr.co.lantadex.jobs.profile.JobSupport
import kr.co.lantadex.jobs.profile.JobSupport.until
import kr.co.lantadex.ui.onboarding.walkthrough.RenewalWalkThroughActivity
import kr.co.lantadex.ui.settings.account.delete.UnregisterActivity
import kr.co.lantadex.ui.settings.account.delete.UnregisterReasonFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.LocalServer
import stubs.server.Store

/** Deleting the account from settings: the server's check, the reason page, then the deletion. */
@RunWith(AppTestRunner::class)
class UnregisterJobsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = JobSupport.startServer()
    }

    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * Depth-first list of a view and all its descendants, used to reach the toolbar and the dialog
     * texts, which are not looked up by id.
     */
    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /** Ticks the agreement and presses the delete button of the first page. */
    private fun agreeAndDelete(): UnregisterActivity {
        // The activity is built without an intent; setup() brings it to resumed so its views can
        // be tapped.
        val screen = Robolectric.buildActivity(UnregisterActivity::class.java).setup().get()
        // The tap goes to the inner checkbox of the Input2Submenu row, not to the row itself.
        Finger.tap(screen.findViewById<Input2Submenu>(R.id.chk_unregister_agree)!!.findViewById<View>(R.id.box_check)!!)
        Finger.tap(screen.findViewById<View>(R.id.btn_unregister)!!)
        return screen
    }

    @Test
    fun deleteTheAccountAfterTheReasonPage() {
        JobSupport.signIn("yoon@example.com")
        val screen = agreeAndDelete()
        val page = until("reason page") { screen.supportFragmentManager.fragments.filterIsInstance<UnregisterReasonFragment>().firstOrNull()?.view }
        Finger.tap(page.findViewById<View>(R.id.box_category)!!)
        // The category choices live in a popup window, so they are reached through the shadow
        // application's latest popup rather than through the page.
        Finger.tap(shadowOf(context).latestPopupWindow.contentView.findViewById<TextView>(R.id.btn_category_do_not_use)!!)
        // The destroy action sits on the first Toolbar found inside the reason page.
        Finger.tap(views(page).filterIsInstance<Toolbar>().first().findViewById<View>(R.id.action_destroy)!!)
        assertEquals(RenewalWalkThroughActivity::class.java.name,
                until("walkthrough") { shadowOf(context).nextStartedActivity }.component!!.className)
        // Once deletion succeeds, no stored user keeps the signed-in email.
        assertNull(LocalServer.store().first("users") { Store.str(it, "email") == "yoon@example.com" })
    }

    @Test
    fun theAdminOfATeamWithMembersIsToldToHandItOver() {
        JobSupport.signIn("jung@example.com")
        val store = LocalServer.store()
        // single() requires exactly one stored user, the one just signed in.
        val me = Store.id(store.all("users").single())
        val team = Store.id(store.add("teams", Store.obj("name", "Sales")))
        store.add("team_members", Store.obj("team_id", team, "_uid", me, "role", "admin"))
        // A second member, whose user id is the admin's id plus 100, makes the team non-empty,
        // which is the case that blocks deletion.
        store.add("team_members", Store.obj("team_id", team, "_uid", me + 100, "role", "member"))
        agreeAndDelete()
        val dialog = until("deny dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        // Some text view in the dialog must contain the team's name.
        assertTrue(views(dialog.window!!.decorView).filterIsInstance<TextView>().any { "Sales" in it.text })
        // The user still exists, so the denial stopped the deletion.
        assertNotNull(store.get("users", me))
    }
}
