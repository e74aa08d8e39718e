/*
 * Writes a community's first post from its home screen and checks that the post shows on that
 * home. The test seeds a community, one board, the user's membership and a nickname in the local
 * server's store. It then opens the home and taps write, then the write-post menu entry. Because
 * Robolectric does not launch activities, each started intent is caught and built by hand. The
 * fields are filled and the post is registered and confirmed. Assertions read the stored post, the
 * completion toast, the refreshed home texts and the full toast list.
 */
package kr.co.lantadex.jobs.community

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.dranotra.designsystem.component.appbar.menu.MenuItemView
import kr.co.lantadex.AppTestRunner
import kr.co.lantadex.Finger
import kr.co.lantadex.R
import kr.co.lantadex.jobs.profile.JobSupport
import kr.co.lantadex.jobs.profile.JobSupport.texts
import kr.co.lantadex.jobs.profile.JobSupport.until
import kr.co.lantadex.ui.community.detail.CommunityActivity
import kr.co.lantadex.ui.community.post.create.CommunityPostCreateActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.LocalServer
import stubs.server.Store

/** The first post of a community, written from its home's write button, shows on that home. */
@RunWith(AppTestRunner::class)
class FirstPostOnHomeJobsTest {
    /**
     * Runs once before any test in the class, so all tests share the same server process.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = JobSupport.startServer()
    }

    /**
     * Getters, so each use reads the current application and store rather than a value captured at
     * construction.
     */
    private val context get() = RuntimeEnvironment.getApplication()
    private val store get() = LocalServer.store()

    /**
     * Lists a view and all of its descendants depth-first, parent before children; a layout
     * holding two TextViews yields three views.
     */
    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    @Test
    fun theFirstPostShowsOnTheCommunitysHome() {
        JobSupport.signIn("han@example.com")
        // The first user row in the store, which the test treats as the signed-in user whose id
        // the seeded rows point to.
        val me = Store.id(store.first("users") { true })
        val c = store.add("communities", Store.obj("name", "Makers", "description", "d", "status", "opened", "community_type", "subject", "min_member_count", 0))
        store.add("boards", Store.obj("community_id", Store.id(c), "name", "Talk", "placeholder", "say", "board_type", "normal"))
        store.add("community_members", Store.obj("community_id", Store.id(c), "_uid", me, "role", "member", "insighter", false))
        store.add("nicknames", Store.obj("_uid", me, "name", "Han"))

        // setup() drives the activity through create, start and resume, so its first loads begin
        // before the waits below.
        val home = Robolectric.buildActivity(CommunityActivity::class.java, CommunityActivity.newIntent(context, Store.id(c))).setup().get()
        // A request whose path contains /visit_logs marks the home as loaded; waiting for it keeps
        // the write button from being tapped on a half-built screen.
        until("empty home") { LocalServer.requests().firstOrNull { it.contains("/visit_logs") } }
        Finger.tap(until("write button") { home.findViewById<View>(R.id.btn_create_post)?.takeIf { it.isShown } })
        // The write menu is a dialog, so its shown TextView is found by its label text in the
        // dialog's own view tree rather than in the activity.
        Finger.tap(until("write menu") { ShadowDialog.getLatestDialog()?.let { d -> views(d.window!!.decorView).filterIsInstance<TextView>()
            .firstOrNull { it.isShown && it.text == home.getString(R.string.community_create_post) } } })
        // nextStartedActivity removes each intent it returns, so any other started intents are
        // dropped while the test waits for the post-create screen's intent.
        val intent = until("write screen") { shadowOf(context).nextStartedActivity?.takeIf { it.component?.className == CommunityPostCreateActivity::class.java.name } }
        val write = Robolectric.buildActivity(CommunityPostCreateActivity::class.java, intent).setup().get()
        // Waits until the write screen shows the board name "Talk", meaning it has loaded its
        // community and board before the fields are filled.
        until("board shown") { write.findViewById<TextView>(R.id.txt_selected_board)!!.text.toString().takeIf { it == "Talk" } }
        // Each field is tapped first and then given its text, in the order a finger would do it.
        for ((id, text) in listOf(R.id.input_title to "First ramen", R.id.input_message to "Anyone?")) {
            val field = write.findViewById<EditText>(id)!!
            Finger.tap(field)
            field.setText(text)
        }
        // The register item of the app bar is the MenuItemView with a TextView labelled
        // word_register; first() throws if the bar has none.
        Finger.tap(views(write.window.decorView).filterIsInstance<MenuItemView>().first { m -> views(m).any { it is TextView && it.text == write.getString(R.string.word_register) } })
        // The latest dialog counts as the confirm dialog only once its texts name the community
        // "Makers".
        val confirm = until("confirm dialog") { ShadowDialog.getLatestDialog()?.takeIf { d -> texts(d.window!!.decorView).any { "Makers" in it } } }
        Finger.tap(confirm.findViewById<View>(R.id.btn_confirm)!!)
        val post = until("post stored") { store.first("posts") { true } }
        // lng falls back to 0 when the field is missing, and no seeded id is expected to be 0, so
        // a missing community_id fails here.
        assertEquals(Store.id(c), Store.lng(post, "community_id", 0))
        // showedCustomToast returns a Boolean; takeIf { it } turns false into null so until keeps
        // waiting.
        until("create toast") { ShadowToast.showedCustomToast(write.getString(R.string.community_post_create_completed), R.id.message).takeIf { it } }
        // The home built at the start is still alive, so this passes only if the home refreshes
        // its list after the post is created.
        until("post on the home") { texts(home).takeIf { "First ramen" in it } }
        // Every shown toast maps to the text of its message view, and a toast without one maps to
        // the string "null", so the list equals the completion message only when that is the
        // single toast.
        assertEquals(listOf(write.getString(R.string.community_post_create_completed)),
            shadowOf(context).shownToasts.map { it.view?.findViewById<TextView>(R.id.message)?.text.toString() }) // and no error toast
    }
}
