/*
 * Robolectric job tests seed the local stub server's store with a community, its boards and
 * memberships, and another member's post and comment, then drive the post detail screen by
 * simulated finger taps. Each test first calls othersPost, which signs in and sets communityId,
 * and then open, which puts that id into the screen's intent. Menus, dialogs and toasts are waited
 * for with until, because they appear only after the app's requests are answered. Outcomes are
 * checked on screen and again in the store the server writes to, and the last test also calls the
 * post service directly.
 */
package kr.co.lantadex.jobs.community

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dranotra.designsystem.component.listmenu.ListMenuItem
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kr.co.lantadex.AppTestRunner
import kr.co.lantadex.Finger
import kr.co.lantadex.R
import kr.co.lantadex.data.retrofit.factory.CommunityApiFactory
import kr.co.lantadex.data.retrofit.service.community.PostService
import kr.co.lantadex.jobs.profile.JobSupport
import kr.co.lantadex.jobs.profile.JobSupport.until
import kr.co.lantadex.ui.community.post.create.view.dialog.PostBoardSelectDialog
import kr.co.lantadex.ui.community.post.detail.CommunityPostDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.LocalServer
import stubs.server.Store

/** A community admin moves and deletes another member's post and deletes another member's comment, by finger; a plain member is offered neither. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text as wide as on a phone
class AdminModerationJobsTest {
    /**
     * JUnit's BeforeClass needs a static method, which JvmStatic gives this member, so the server
     * is started once before the class's tests.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = JobSupport.startServer()
    }

    private val context get() = RuntimeEnvironment.getApplication()
    private val store get() = LocalServer.store()
    /**
     * The predicate accepts any row, so this is the id of the first users row the store returns;
     * it is read only after signIn in othersPost.
     */
    private val me get() = Store.id(store.first("users") { true })
    /**
     * Author id for the post and comment under moderation; only a membership row is seeded for it,
     * not a profile or nickname.
     */
    private val other = 999L
    /**
     * Set by othersPost and read by open for the screen's intent, so othersPost has to run first
     * in each test.
     */
    private var communityId = 0L

    /**
     * Flattens a view tree depth first, each parent before its children: a layout holding two
     * TextViews gives a list of three views.
     */
    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()
    /**
     * Matches the exact string and requires isShown, so text inside a hidden parent is skipped;
     * the null returned when nothing matches keeps an until wait going.
     */
    private fun shownText(root: View, text: String) = views(root).filterIsInstance<TextView>().firstOrNull { it.text.toString() == text && it.isShown }
    /**
     * Searches boards across the whole store by name alone, not within communityId, and returns
     * the first match's id.
     */
    private fun board(name: String) = Store.id(store.first("boards") { Store.str(it, "name") == name })

    /** Another member's post, with a comment of theirs, in "Talk" of a community that I joined with the given role. */
    private fun othersPost(role: String): JsonObject {
        JobSupport.signIn("han@example.com")
        val c = store.add("communities", Store.obj("name", "Makers", "description", "d", "status", "opened", "community_type", "subject", "min_member_count", 0))
        communityId = Store.id(c)
        for (name in listOf("Talk", "Sell")) store.add("boards", Store.obj("community_id", communityId, "name", name, "placeholder", "say", "board_type", "normal"))
        store.add("open_profiles", Store.obj("_uid", me, "name", "Han"))
        store.add("nicknames", Store.obj("_uid", me, "name", "Han"))
        // The role is the only seeded value that differs between the admin tests and the plain
        // member test.
        store.add("community_members", Store.obj("community_id", communityId, "_uid", me, "role", role, "insighter", false))
        store.add("community_members", Store.obj("community_id", communityId, "_uid", other, "role", "member", "insighter", false))
        val post = store.add("posts", Store.obj("_uid", other, "board_id", board("Talk"), "board_name", "Talk", "community_id", communityId,
            "profile_visibility", "public", "title", "Bike for sale", "text", "red", "view_count", 0, "images", JsonArray()))
        store.add("comments", Store.obj("_uid", other, "post_id", Store.id(post), "community_id", communityId, "board_id", board("Talk"),
            "text", "Buy cheap watches", "profile_visibility", "public"))
        return post
    }

    /** The post's screen, once its comments have come (the list is bound again with them). */
    private fun open(post: JsonObject): CommunityPostDetailActivity {
        val screen = Robolectric.buildActivity(CommunityPostDetailActivity::class.java,
            CommunityPostDetailActivity.newIntent(context, null, board("Talk"), Store.id(post), null, communityId)).setup().get()
        // The block yields null until a best_comments request has been logged and the comment's
        // text is then visible, and until waits for a non-null result.
        until("comments shown") { LocalServer.requests().firstOrNull { it.contains("/best_comments") }?.let { shownText(screen.window.decorView, "Buy cheap watches") } }
        return screen
    }

    /** The item titled `wanted` of the menu sheet shown last. */
    private fun menuItem(screen: CommunityPostDetailActivity, wanted: Int) = until("menu item") { menuItemShown(screen, wanted) }
    /**
     * A single lookup with no waiting: null when there is no dialog yet or none of its
     * ListMenuItem rows holds the wanted string, so a caller can retry it inside its own until
     * block.
     */
    private fun menuItemShown(screen: CommunityPostDetailActivity, wanted: Int) = ShadowDialog.getLatestDialog()?.let { d ->
        views(d.window!!.decorView).filterIsInstance<ListMenuItem>().firstOrNull { m -> views(m).any { it is TextView && it.text == screen.getString(wanted) } } }

    private fun tapPostMenu(screen: CommunityPostDetailActivity) =
        Finger.tap(until("more menu") { views(screen.window.decorView).firstOrNull { it.id == R.id.icon && it.isShown } })

    @Test
    fun anAdminMovesAnotherMembersPostToAnotherBoard() {
        val post = othersPost("admin")
        val screen = open(post)
        tapPostMenu(screen)
        Finger.tap(menuItem(screen, R.string.community_context_menu_update_board))
        // The board picker is a fragment found through the activity's fragment manager; its view
        // stays null until the fragment is created.
        val dialog = until("board dialog") { screen.supportFragmentManager.fragments.filterIsInstance<PostBoardSelectDialog>().firstOrNull()?.view }
        Finger.tap(until("Sell") { shownText(dialog, "Sell") })
        Finger.tap(until("confirm dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_confirm) })
        // showedCustomToast returns a Boolean; takeIf { it } turns false into null so the wait
        // continues until the completion toast has been shown.
        until("moved toast") { ShadowToast.showedCustomToast(screen.getString(R.string.community_admin_post_board_update_complete), R.id.message).takeIf { it } }
        until("shown under Sell") { shownText(screen.window.decorView, "Sell") } // the screen loads the post again
        // Store.lng reads board_id with 0 as its default, so a missing field also fails against
        // the Sell board's id.
        assertEquals(board("Sell"), Store.lng(store.get("posts", Store.id(post)), "board_id", 0))
    }

    @Test
    fun anAdminDeletesAnotherMembersComment() {
        val post = othersPost("admin")
        val screen = open(post)
        val list = screen.findViewById<RecyclerView>(R.id.list)!!
        val delete = until("comment menu") { // scrolled down as a finger does, until the comment's more icon shows
            // Each try scrolls 40 px down; once the comment text shows, the first visible
            // icon_more in the list is tapped, and the try ends only when the latest dialog offers
            // the delete item.
            list.scrollBy(0, 40)
            shownText(screen.window.decorView, "Buy cheap watches")?.let { views(list).firstOrNull { it.id == R.id.icon_more && it.isShown } }?.let { Finger.tap(it) }
            menuItemShown(screen, R.string.community_context_menu_delete)
        }
        Finger.tap(delete)
        Finger.tap(until("confirm dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_confirm) })
        // takeIf hands back the screen, a non-null result, only once the comment's text is no
        // longer found.
        until("comment off the screen") { screen.takeIf { shownText(it.window.decorView, "Buy cheap watches") == null } }
        // The deleted comment stays in the store with an empty text rather than being removed.
        assertEquals("", Store.str(store.first("comments") { true }, "text"))
    }

    @Test
    fun anAdminDeletesAnotherMembersPost() {
        val post = othersPost("admin")
        val screen = open(post)
        tapPostMenu(screen)
        Finger.tap(menuItem(screen, R.string.community_context_menu_delete))
        Finger.tap(until("confirm dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_confirm) })
        until("deleted toast") { ShadowToast.showedCustomToast(screen.getString(R.string.community_post_delete_completed), R.id.message).takeIf { it } }
        until("screen closed") { screen.takeIf { it.isFinishing } }
        assertEquals(null, store.get("posts", Store.id(post)))
    }

    @Test
    fun aPlainMemberIsOfferedNeitherAndTheServerRefusesThem() {
        val post = othersPost("member")
        val screen = open(post)
        tapPostMenu(screen)
        // Waits until the newest dialog yields a non-empty result from JobSupport.texts; that
        // result is also the message of the two assertions below.
        val shown = until("menu sheet") { ShadowDialog.getLatestDialog()?.let { d -> JobSupport.texts(d.window!!.decorView).takeIf { it.isNotEmpty() } } }
        assertTrue(shown.toString(), shown.contains(screen.getString(R.string.community_context_menu_reports)))
        assertFalse(shown.toString(), shown.contains(screen.getString(R.string.community_context_menu_update_board)) || shown.contains(screen.getString(R.string.community_context_menu_delete)))
        ShadowDialog.getLatestDialog()!!.dismiss()
        // execute() sends the delete synchronously through the app's own PostService, without the
        // menu, and the server is expected to answer with HTTP 403.
        assertEquals(403, CommunityApiFactory.getInstance(PostService::class.java).delete(Store.id(post)).execute().code())
        assertEquals(Store.id(post), Store.id(store.get("posts", Store.id(post))))
    }
}
