/*
 * One Robolectric job test blocks a member from their comment's menu on the thread screen and
 * checks both of their comments on the post screen. The steps run in order: sign in, store a
 * community, board, three plain members, member 998's post and two comments by 999, then build the
 * post screen, tap the first comment to start the thread, block from there and go back. The
 * thread's result is handed to the post screen by the test, as Robolectric does not pass it
 * between separately built activities.
 */
package kr.co.lantadex.jobs.community

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dranotra.designsystem.component.listmenu.ListMenuItem
import com.google.gson.JsonArray
import kr.co.lantadex.AppTestRunner
import kr.co.lantadex.Finger
import kr.co.lantadex.R
import kr.co.lantadex.jobs.profile.JobSupport
import kr.co.lantadex.jobs.profile.JobSupport.until
import kr.co.lantadex.ui.community.post.detail.CommunityCommentsDetailActivity
import kr.co.lantadex.ui.community.post.detail.CommunityPostDetailActivity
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

/** A member blocked from a comment's menu on its thread shows the blocked message on all of their comments back on the post. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text as wide as on a phone
class CommentThreadBlockJobsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = JobSupport.startServer()
    }

    private val context get() = RuntimeEnvironment.getApplication()
    private val store get() = LocalServer.store()

    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()
    /**
     * Returns every match rather than the first, so the final check can count the blocked
     * messages; height above 0 leaves out rows without size.
     */
    private fun shownTexts(root: View, text: String) = views(root).filterIsInstance<TextView>().filter { it.text.toString() == text && it.isShown && it.height > 0 }
    /**
     * isShowing skips a latest dialog already dismissed.
     */
    private fun confirm() = Finger.tap(until("dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.btn_confirm) })

    /** `find` on the post screen once its list is scrolled down to its end, as a finger does. */
    private fun <T> scrolledTo(screen: CommunityPostDetailActivity, find: (View) -> T?): T = until("scrolled to it") {
        val list = screen.findViewById<RecyclerView>(R.id.list)!!
        // Scrolls 40 px per try while the list can still move down, and only at its end runs find.
        if (list.canScrollVertically(1)) null.also { list.scrollBy(0, 40) } else find(screen.window.decorView) }

    @Test
    fun aMemberBlockedFromACommentOnItsThreadShowsTheBlockedMessageOnAllTheirCommentsOnThePost() {
        JobSupport.signIn("han@example.com")
        // Any users row matches; read after signIn.
        val me = Store.id(store.first("users") { true })
        val communityId = Store.id(store.add("communities", Store.obj("name", "Makers", "description", "d", "status", "opened", "community_type", "subject", "min_member_count", 0)))
        val boardId = Store.id(store.add("boards", Store.obj("community_id", communityId, "name", "Talk", "placeholder", "say", "board_type", "normal")))
        store.add("open_profiles", Store.obj("_uid", me, "name", "Han"))
        for (uid in listOf(me, 998L, 999L)) store.add("community_members", Store.obj("community_id", communityId, "_uid", uid, "role", "member", "insighter", false))
        val postId = Store.id(store.add("posts", Store.obj("_uid", 998, "board_id", boardId, "board_name", "Talk", "community_id", communityId,
            "profile_visibility", "public", "title", "Bike for sale", "text", "red", "view_count", 0, "images", JsonArray())))
        // Two comments by the same member, so the block has to change both.
        val texts = listOf("Buy cheap watches", "Cheap pens too")
        for (text in texts) store.add("comments", Store.obj("_uid", 999L, "post_id", postId, "community_id", communityId, "board_id", boardId,
            "text", text, "profile_visibility", "public"))

        val screen = Robolectric.buildActivity(CommunityPostDetailActivity::class.java,
            CommunityPostDetailActivity.newIntent(context, null, boardId, postId, null, communityId)).setup().get()
        // The row to tap is the first comment's text, taken only when the second comment is
        // visible too.
        val row = scrolledTo(screen) { root -> shownTexts(root, texts[0]).firstOrNull()?.takeIf { shownTexts(root, texts[1]).isNotEmpty() } }
        Finger.tap(row)
        // The thread is started for a result; the shadow returns that start once it has happened.
        val started = until("thread started") { shadowOf(screen).nextStartedActivityForResult }
        val thread = Robolectric.buildActivity(CommunityCommentsDetailActivity::class.java, started.intent).setup().get()
        val root = thread.window.decorView
        until("thread shows the comment") { shownTexts(root, texts[0]).firstOrNull() }

        // first() throws if none is found; the thread already shows the comment, so no wait is
        // taken.
        Finger.tap(views(root).first { it.id == R.id.icon_more && it.isShown })
        Finger.tap(until("menu item") { ShadowDialog.getLatestDialog()?.let { d -> views(d.window!!.decorView).filterIsInstance<ListMenuItem>()
            .firstOrNull { m -> views(m).any { it is TextView && it.text == context.getString(R.string.community_context_menu_user_block) } } } })
        confirm()
        // The block is stored as a row with 999 as user_id and me as _uid.
        until("block stored") { store.first("blocked_users") { Store.`is`(it, "user_id", 999) && Store.`is`(it, "_uid", me) } }
        confirm() // the block's completion, after which the thread loads again
        val blocked = context.getString(R.string.community_comment_blocked)
        // The blocked message replaces the comment on the thread after it reloads.
        until("blocked on the thread") { shownTexts(root, blocked).firstOrNull() }

        Finger.tap(thread.findViewById(R.id.toolbar_icon)!!)
        until("thread closed") { thread.takeIf { it.isFinishing } }
        // The intent, result code and result intent are handed back so the post screen can react
        // to the block.
        shadowOf(screen).receiveResult(started.intent, shadowOf(thread).resultCode, shadowOf(thread).resultIntent)
        // Passes once both comments show the blocked message and neither original text remains
        // visible.
        scrolledTo(screen) { r -> r.takeIf { shownTexts(it, blocked).size == 2 && texts.all { t -> shownTexts(it, t).isEmpty() } } }
    }
}
