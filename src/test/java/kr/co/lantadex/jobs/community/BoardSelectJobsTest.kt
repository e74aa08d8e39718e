/*
 * Two Robolectric job tests pick a board for a post by simulated taps, one while writing a new
 * post as a plain member and one while an admin moves an existing post. joined signs in, seeds a
 * community with three boards and the user's membership, and sets communityId, which the screens'
 * intents then read. The screens are built one by one with Robolectric, the write screen from the
 * intent the community home started. Each test ends by reading the post's board_id from the local
 * server's store.
 */
package kr.co.lantadex.jobs.community

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.dranotra.designsystem.component.appbar.menu.MenuItemView
import com.dranotra.designsystem.component.listmenu.ListMenuItem
import com.google.gson.JsonArray
import kr.co.lantadex.AppTestRunner
import kr.co.lantadex.Finger
import kr.co.lantadex.R
import kr.co.lantadex.jobs.profile.JobSupport
import kr.co.lantadex.jobs.profile.JobSupport.until
import kr.co.lantadex.ui.community.detail.CommunityActivity
import kr.co.lantadex.ui.community.dialog.CommunityRadioSelectBottomSheet
import kr.co.lantadex.ui.community.post.create.CommunityPostCreateActivity
import kr.co.lantadex.ui.community.post.create.view.dialog.PostBoardSelectDialog
import kr.co.lantadex.ui.community.post.detail.CommunityPostDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubs.server.LocalServer
import stubs.server.Store

/** A board picked for a post by finger: while writing it, and by a community admin moving it to another board. */
@RunWith(AppTestRunner::class)
class BoardSelectJobsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = JobSupport.startServer()
    }

    private val context get() = RuntimeEnvironment.getApplication()
    private val store get() = LocalServer.store()
    private val me get() = Store.id(store.first("users") { true })
    private var communityId = 0L
    /**
     * The middle board's long name, used to seed that board and to find and check it after
     * picking.
     */
    private val ask = "Questions and answers from our members"

    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()
    private fun shownText(root: View, text: String) = views(root).filterIsInstance<TextView>().firstOrNull { it.text == text && it.isShown }
    /**
     * Matches boards by name across the whole store and returns the first one's id.
     */
    private fun board(name: String) = Store.id(store.first("boards") { Store.str(it, "name") == name })

    /** A community of three boards that the signed-in user has joined with the given role. */
    private fun joined(role: String) {
        JobSupport.signIn("han@example.com")
        val c = store.add("communities", Store.obj("name", "Makers", "description", "d", "status", "opened", "community_type", "subject", "min_member_count", 0))
        communityId = Store.id(c)
        // Order matters: Talk comes first and is what the write screen shows before a pick, and
        // ask is the second board.
        for (name in listOf("Talk", ask, "Sell")) store.add("boards", Store.obj("community_id", communityId, "name", name, "placeholder", "say", "board_type", "normal"))
        store.add("open_profiles", Store.obj("_uid", me, "name", "Han"))
        store.add("nicknames", Store.obj("_uid", me, "name", "Han"))
        store.add("community_members", Store.obj("community_id", communityId, "_uid", me, "role", role, "insighter", false))
    }

    @Test
    fun aPostIsWrittenIntoTheSecondBoard() {
        joined("member")
        val home = Robolectric.buildActivity(CommunityActivity::class.java, CommunityActivity.newIntent(context, communityId)).setup().get()
        // A logged visit_logs request is taken as the sign that the community screen has loaded.
        until("community shown") { LocalServer.requests().firstOrNull { it.contains("/visit_logs") } }
        home.presenter.onClickCreatePost() // the write button's menu item
        // Robolectric does not run a started activity by itself, so the intent the home screen
        // started is taken from the application's shadow, waiting while it is still null, and
        // built into the write screen here.
        val write = Robolectric.buildActivity(CommunityPostCreateActivity::class.java, until("write screen") { shadowOf(context).nextStartedActivity }).setup().get()
        until("board shown") { write.findViewById<TextView>(R.id.txt_selected_board)!!.text.toString().takeIf { it == "Talk" } }
        Finger.tap(write.findViewById<View>(R.id.box_board)!!)
        // The board sheet is a fragment whose view is null until it has been created.
        val sheet = until("board sheet") { write.supportFragmentManager.fragments.filterIsInstance<CommunityRadioSelectBottomSheet>().firstOrNull()?.view }
        Finger.tap(until("second board") { shownText(sheet, ask) })
        until("second board picked") { write.findViewById<TextView>(R.id.txt_selected_board)!!.text.toString().takeIf { it == ask } }
        // Each field is tapped, as a finger would focus it, before its text is set.
        write.findViewById<EditText>(R.id.input_title)!!.let { Finger.tap(it); it.setText("Best ramen nearby") }
        write.findViewById<EditText>(R.id.input_message)!!.let { Finger.tap(it); it.setText("Any tips?") }
        // first() throws if the register item is not in the bar, so no wait is taken for it.
        Finger.tap(views(write.window.decorView).filterIsInstance<MenuItemView>().first { m -> views(m).any { it is TextView && it.text == write.getString(R.string.word_register) } }) // the bar's register item
        Finger.tap(until("confirm dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_confirm) })
        // Waits for any post row; its board_id, read with 0 as default, must be the long-named
        // board's id.
        assertEquals(board(ask), Store.lng(until("post stored") { store.first("posts") { true } }, "board_id", 0))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text as wide as on a phone
    fun anAdminMovesAPostToTheSecondBoardOffered() {
        joined("admin")
        // The admin's own post, starting in Talk.
        val post = store.add("posts", Store.obj("_uid", me, "board_id", board("Talk"), "board_name", "Talk", "community_id", communityId,
            "profile_visibility", "public", "title", "Bike for sale", "text", "red", "view_count", 0, "images", JsonArray()))
        val screen = Robolectric.buildActivity(CommunityPostDetailActivity::class.java,
            CommunityPostDetailActivity.newIntent(context, null, board("Talk"), Store.id(post), null, communityId)).setup().get()
        Finger.tap(until("more menu") { views(screen.window.decorView).firstOrNull { it.id == R.id.icon && it.isShown } })
        val menu = until("menu sheet") { ShadowDialog.getLatestDialog()?.let { d -> views(d.window!!.decorView).filterIsInstance<ListMenuItem>()
            .firstOrNull { m -> views(m).any { it is TextView && it.text == screen.getString(R.string.community_context_menu_update_board) } } } }
        Finger.tap(menu)
        val dialog = until("board dialog") { screen.supportFragmentManager.fragments.filterIsInstance<PostBoardSelectDialog>().firstOrNull()?.view }
        Finger.tap(until("Sell") { shownText(dialog, "Sell") }) // the second board offered (after the long-named one)
        Finger.tap(until("confirm dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_confirm) })
        // Store.`is` compares the stored board_id with Sell's id; the test has no assertion of its
        // own and passes once this wait returns.
        until("post moved") { store.get("posts", Store.id(post)).takeIf { Store.`is`(it, "board_id", board("Sell")) } }
    }
}
