/*
 * Robolectric job tests open a post's detail screen over the local stub server and check how
 * comments show: deleted and blocked ones, replies through the thread screen, paging of a long
 * list in either order, and what reaches the list when the order changes. post signs in and seeds
 * a community, board, members and a comment, setting communityId and boardId for the later
 * helpers, and longPost adds 30 more. scrolledTo moves the list as a finger does and searches only
 * at its end; thread and back start the thread screen from a tapped row and return its result. Two
 * tests hold the store's lock to keep the server's answers waiting.
 */
package kr.co.lantadex.jobs.community

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dranotra.designsystem.component.listmenu.ListMenuItem
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kr.co.lantadex.AppTestRunner
import kr.co.lantadex.Finger
import kr.co.lantadex.R
import kr.co.lantadex.jobs.profile.JobSupport
import kr.co.lantadex.jobs.profile.JobSupport.until
import kr.co.lantadex.ui.community.post.detail.CommunityCommentsDetailActivity
import kr.co.lantadex.ui.community.post.detail.CommunityPostDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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

/** A deleted or blocked comment shows its message on the post and its thread; the thread opened from a comment's text takes a reply through its placeholder; a long list pages in its next comments in either order, each page asked for once and none after the newest, and comments in a new order reach the list on the main thread. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text as wide as on a phone
class CommentStatesJobsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = JobSupport.startServer()
    }

    private val context get() = RuntimeEnvironment.getApplication()
    private val store get() = LocalServer.store()
    private val me get() = Store.id(store.first("users") { true })
    private var communityId = 0L
    private var boardId = 0L

    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()
    /**
     * Besides matching text and isShown, the view must have a height above 0, so a row without
     * size yet is skipped.
     */
    private fun shownText(root: View, text: String) = views(root).filterIsInstance<TextView>().firstOrNull { it.text.toString() == text && it.isShown && it.height > 0 }
    private fun shown(root: View, id: Int) = views(root).firstOrNull { it.id == id && it.isShown }

    /** Member 998's post in a community that I joined, with a comment "Buy cheap watches" of mine or of member 999. */
    private fun post(mine: Boolean): JsonObject {
        JobSupport.signIn("han@example.com")
        communityId = Store.id(store.add("communities", Store.obj("name", "Makers", "description", "d", "status", "opened", "community_type", "subject", "min_member_count", 0)))
        boardId = Store.id(store.add("boards", Store.obj("community_id", communityId, "name", "Talk", "placeholder", "say", "board_type", "normal")))
        store.add("open_profiles", Store.obj("_uid", me, "name", "Han"))
        for (uid in listOf(me, 998L, 999L)) store.add("community_members", Store.obj("community_id", communityId, "_uid", uid, "role", "member", "insighter", false))
        val post = store.add("posts", Store.obj("_uid", 998, "board_id", boardId, "board_name", "Talk", "community_id", communityId,
            "profile_visibility", "public", "title", "Bike for sale", "text", "red", "view_count", 0, "images", JsonArray()))
        store.add("comments", Store.obj("_uid", if (mine) me else 999L, "post_id", Store.id(post), "community_id", communityId, "board_id", boardId,
            "text", "Buy cheap watches", "profile_visibility", "public"))
        return post
    }

    /** The post with "Comment 1" to "Comment 30" after its first comment: 31, one more than a page. */
    private fun longPost() = post(mine = false).also { post -> for (i in 1..30) store.add("comments", Store.obj("_uid", 998L, "post_id", Store.id(post),
        "community_id", communityId, "board_id", boardId, "text", "Comment $i", "profile_visibility", "public")) }

    private fun open(post: JsonObject, last: String = "Buy cheap watches"): CommunityPostDetailActivity {
        val screen = Robolectric.buildActivity(CommunityPostDetailActivity::class.java,
            CommunityPostDetailActivity.newIntent(context, null, boardId, Store.id(post), null, communityId)).setup().get()
        // The outer wait first needs a best_comments request in the log; scrolledTo then waits on
        // its own until `last` is visible at the list's end.
        until("comments shown") { LocalServer.requests().firstOrNull { it.contains("/best_comments") }?.let { scrolledTo(screen) { shownText(it, last) } } }
        return screen
    }

    /** `find` on the screen once its list is scrolled down to the comments at its end, as a finger does. */
    private fun <T> scrolledTo(screen: Activity, find: (View) -> T?): T = until("scrolled to it") {
        val list = screen.findViewById<RecyclerView>(R.id.list)!!
        // Each try either scrolls 40 px down and yields null or, once the list cannot scroll
        // further, runs find on the whole window; if a new page makes the list longer, scrolling
        // resumes on the next try.
        if (list.canScrollVertically(1)) null.also { list.scrollBy(0, 40) } else find(screen.window.decorView) }

    /** The thread that a tap on `row` opens from the post screen, once it shows `text`. */
    private fun thread(screen: CommunityPostDetailActivity, row: View, text: String): Pair<CommunityCommentsDetailActivity, android.content.Intent> {
        Finger.tap(row)
        // The post screen starts the thread for a result; the shadow hands back that start, null
        // until it has happened.
        val started = until("thread started") { shadowOf(screen).nextStartedActivityForResult }
        assertEquals(CommunityCommentsDetailActivity::class.java.name, started.intent.component!!.className)
        val thread = Robolectric.buildActivity(CommunityCommentsDetailActivity::class.java, started.intent).setup().get()
        until("thread shows $text") { shownText(thread.window.decorView, text) }
        return thread to started.intent
    }

    /** Back from the thread by its bar's arrow, its result handed to the post screen. */
    private fun back(screen: CommunityPostDetailActivity, thread: Pair<CommunityCommentsDetailActivity, android.content.Intent>) {
        Finger.tap(thread.first.findViewById(R.id.toolbar_icon)!!)
        until("thread closed") { thread.first.takeIf { it.isFinishing } }
        // Robolectric does not pass the result between separately built activities, so the
        // thread's result code and intent are handed to the post screen here.
        shadowOf(screen).receiveResult(thread.second, shadowOf(thread.first).resultCode, shadowOf(thread.first).resultIntent)
    }

    private fun menuItem(menu: Int) = until("menu item") { ShadowDialog.getLatestDialog()?.let { d ->
        views(d.window!!.decorView).filterIsInstance<ListMenuItem>().firstOrNull { m -> views(m).any { it is TextView && it.text == context.getString(menu) } } } }

    /**
     * isShowing keeps an already dismissed latest dialog from being taken.
     */
    private fun confirm() = Finger.tap(until("dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.btn_confirm) })

    @Test
    fun myCommentDeletedOnItsThreadShowsTheDeletedMessageThereAndOnThePost() {
        val screen = open(post(mine = true))
        val thread = thread(screen, scrolledTo(screen) { shownText(it, "Buy cheap watches") }, "Buy cheap watches")
        Finger.tap(shown(thread.first.window.decorView, R.id.icon_more)!!)
        Finger.tap(menuItem(R.string.community_context_menu_delete))
        confirm()
        until("deleted on the thread") { shownText(thread.first.window.decorView, context.getString(R.string.community_comment_deleted)) }
        val stored = store.first("comments") { true }
        // My deleted comment keeps its row with an empty text and a deleted_at field.
        assertTrue(stored.toString(), Store.str(stored, "text") == "" && stored.has("deleted_at"))
        back(screen, thread)
        scrolledTo(screen) { shownText(it, context.getString(R.string.community_comment_deleted)) }
    }

    @Test
    fun aBlockedMembersCommentShowsTheBlockedMessageOnThePostAndItsThread() {
        val screen = open(post(mine = false))
        // The single seeded comment is member 999's; the first visible icon_more at the list's end
        // opens its menu.
        Finger.tap(scrolledTo(screen) { shown(it, R.id.icon_more) })
        Finger.tap(menuItem(R.string.community_context_menu_user_block))
        confirm()
        // The block is stored as a row naming 999 as user_id and me as _uid.
        until("block stored") { store.first("blocked_users") { Store.`is`(it, "user_id", 999) && Store.`is`(it, "_uid", me) } }
        confirm() // the block's completion, after which the post loads again
        val blocked = context.getString(R.string.community_comment_blocked)
        // The blocked message replaces the comment on the post, then thread waits to see it on the
        // thread as well.
        val thread = thread(screen, scrolledTo(screen) { shownText(it, blocked) }, blocked)
        back(screen, thread)
    }

    @Test
    fun aCommentArrivingWithANewOrderReachesTheListOnlyOnTheMainThread() {
        val post = post(mine = false)
        val screen = open(post)
        // The latest order button, found at the list's end, is looked up before the new comment
        // exists.
        val latest = scrolledTo(screen) { shown(it, R.id.btn_sorting_latest) }
        store.add("comments", Store.obj("_uid", 998L, "post_id", Store.id(post), "community_id", communityId, "board_id", boardId,
            "text", "Still for sale?", "profile_visibility", "public"))
        // The adapter and its item count are captured before the tap, as is the number of logged
        // requests.
        val rows = screen.findViewById<RecyclerView>(R.id.list)!!.adapter!!
        val shownRows = rows.itemCount
        val asked = LocalServer.requests().size
        // True once at least two requests to this post's paths have been logged after the
        // baseline.
        fun answered() = LocalServer.requests().drop(asked).count { it.contains("/posts/${Store.id(post)}/") } >= 2
        // A slow server: the requests wait while the test holds its data, and the main thread runs only inside that hold
        synchronized(store) { Finger.tap(latest) }
        val deadline = System.currentTimeMillis() + 20_000
        while (!answered() && System.currentTimeMillis() < deadline) {
            // The main looper runs only inside the hold; each round then waits up to one second,
            // 50 sleeps of 20 ms, for the answers.
            synchronized(store) { shadowOf(Looper.getMainLooper()).idle() }
            repeat(50) { if (!answered()) Thread.sleep(20) }
        }
        Thread.sleep(300)
        // No main-thread run has happened since the last idle, so an unchanged count shows that
        // the answered comments were not put into the adapter from another thread.
        assertEquals("rows while the main thread has not run", shownRows, rows.itemCount)
        // Once the list is scrolled as usual, the new comment has to appear.
        scrolledTo(screen) { shownText(it, "Still for sale?") }
    }

    @Test
    fun theNewestCommentPagesInAtTheEndOfALongListInOldestOrder() {
        open(longPost(), "Comment 30") // the post opens oldest first: "Comment 30" comes on the second page of 30
    }

    @Test
    fun inLatestOrderTheFirstCommentPagesInAndTheScreenTakesTapsAgain() {
        val screen = open(longPost(), "Comment 30")
        // Back at the top, the sorting button is then searched for while scrolling 40 px at a
        // time.
        val list = screen.findViewById<RecyclerView>(R.id.list)!!.also { it.scrollToPosition(0) }
        Finger.tap(until("sorting") { shown(screen.window.decorView, R.id.btn_sorting_latest) ?: null.also { list.scrollBy(0, 40) } })
        scrolledTo(screen) { shownText(it, "Buy cheap watches") } // on the second page of 30, newest first
        // After paging, the loading box is gone and the refresh view is enabled again.
        assertTrue(screen.findViewById<View>(R.id.box_loading)!!.visibility == View.GONE && screen.findViewById<View>(R.id.refresh)!!.isEnabled)
    }

    @Test
    fun aSecondScrollToTheEndWhileAPageLoadsAsksForItOnce() {
        val post = longPost()
        // Built without open so the first page can be seen before any scrolling to the end.
        val screen = Robolectric.buildActivity(CommunityPostDetailActivity::class.java,
            CommunityPostDetailActivity.newIntent(context, null, boardId, Store.id(post), null, communityId)).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.list)!!
        // Scrolls down 40 px per try until Comment 1, on the first page, shows.
        until("first page") { LocalServer.requests().firstOrNull { it.contains("/best_comments") }?.let { shownText(screen.window.decorView, "Comment 1") ?: null.also { list.scrollBy(0, 40) } } }
        val asked = LocalServer.requests().size
        // A slow server: the page asked for at the end waits while the list is scrolled up and down to its end again
        synchronized(store) { repeat(2) { while (list.canScrollVertically(1)) list.scrollBy(0, 40); list.scrollBy(0, -2000) } }
        // Once the hold ends the page is answered and Comment 30 shows at the end.
        scrolledTo(screen) { shownText(it, "Comment 30") }
        Thread.sleep(300)
        // Both trips to the end while the page was pending produced one comments request.
        assertEquals(1, LocalServer.requests().drop(asked).count { it.contains("/posts/${Store.id(post)}/comments") })
    }

    @Test
    fun aCommentWrittenUnderALongListIsNotFollowedByItsCommentsAgain() {
        val post = longPost()
        val screen = open(post, "Comment 30")
        val asked = LocalServer.requests().size
        // The guide box is tapped to bring up the input row.
        Finger.tap(screen.findViewById<View>(R.id.box_comment_guide)!!)
        // The cast makes the wait return the input row as an EditText, or null while it is not
        // shown.
        until("input row") { shown(screen.window.decorView, R.id.txt_input_comment) as EditText? }.let { Finger.tap(it); it.setText("Still for sale?") }
        Finger.tap(screen.findViewById<View>(R.id.btn_create_comment)!!)
        scrolledTo(screen) { shownText(it, "Still for sale?") } // the list reloads with the newest 30, the new comment last
        screen.findViewById<RecyclerView>(R.id.list)!!.scrollBy(0, -2000) // up the list and down to its end again
        scrolledTo(screen) { shownText(it, "Still for sale?") }
        Thread.sleep(300)
        // Only GET lines count, so a request with another method to the same path is left out;
        // exactly one list load is expected after the write.
        assertEquals(1, LocalServer.requests().drop(asked).count { it.startsWith("GET") && it.contains("/posts/${Store.id(post)}/comments") })
    }

    @Test
    fun theThreadOpenedFromACommentsTextTakesAReplyThroughItsPlaceholder() {
        val screen = open(post(mine = false))
        assertTrue(shown(screen.window.decorView, R.id.box_comment_guide) != null && shown(screen.window.decorView, R.id.box_comment_editor) == null)
        val thread = thread(screen, scrolledTo(screen) { shownText(it, "Buy cheap watches") }, "Buy cheap watches")
        val root = thread.first.window.decorView
        assertFalse("the thread's input row shows at its start", shown(root, R.id.box_comment_editor) != null)
        Finger.tap(shown(root, R.id.box_comment_guide)!!)
        until("input row") { shown(root, R.id.txt_input_comment) as EditText? }.let { Finger.tap(it); it.setText("Still for sale?") }
        Finger.tap(shown(root, R.id.btn_create_comment)!!)
        val reply = until("reply stored") { store.first("comments") { Store.str(it, "text") == "Still for sale?" } }
        // The reply is stored under the tapped comment as its parent_comment_id.
        assertEquals(Store.id(store.first("comments") { Store.str(it, "text") == "Buy cheap watches" }), Store.lng(reply, "parent_comment_id", 0))
        // The row's label: the reply word, a middle dot, and the count string formatted with 1.
        val count = context.getString(R.string.community_comment_reply) + " · " + context.getString(R.string.community_child_comment_count).format(1)
        until("reply and count on the thread") { shownText(root, "Still for sale?")?.let { shownText(root, count) } }
        back(screen, thread)
        // The post screen shows the same reply count after the result is handed back.
        scrolledTo(screen) { shownText(it, count) }
    }
}
