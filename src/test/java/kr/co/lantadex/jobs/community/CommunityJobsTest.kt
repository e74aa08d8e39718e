/*
 * Drives community features through the app's real screens and presenters against a LocalServer
 * started in this sandbox. Before each test, signedIn resets the server and joins a fresh account
 * through AccountApi, and stores its token and login flag. Each test writes its data into the
 * store and builds the screens with Robolectric. It feeds results between activities by hand,
 * since Robolectric only records started intents. Its local until polls with the main looper
 * idled, and texts flattens what a screen shows, scrolling through its lists. The checks then read
 * the store, toasts, dialogs or the screens' texts.
 */
package kr.co.lantadex.jobs.community

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonArray
import kr.co.lantadex.AppTestRunner
import kr.co.lantadex.Finger
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.community.Nickname
import kr.co.lantadex.data.entity.community.PollData
import kr.co.lantadex.data.entity.community.api.response.CommunityResponse
import kr.co.lantadex.data.preferences.SessionPreferences
import kr.co.lantadex.data.retrofit.ApiClient
import kr.co.lantadex.data.retrofit.RetrofitManager
import kr.co.lantadex.data.retrofit.community.CommunityExecutor
import kr.co.lantadex.data.retrofit.factory.CommunityApiFactory
import kr.co.lantadex.data.retrofit.service.AccountApi
import kr.co.lantadex.data.retrofit.service.community.CommunityService
import kr.co.lantadex.ui.community.detail.CommunityActivity
import kr.co.lantadex.ui.community.nickname.CommunitySetNicknameActivity
import kr.co.lantadex.ui.community.poll.CreatePollActivity
import kr.co.lantadex.ui.community.post.create.CommunityPostCreateActivity
import kr.co.lantadex.ui.community.post.detail.CommunityPostDetailActivity
import kr.co.lantadex.ui.community.search.CommunitySearchPostListActivity
import kr.co.lantadex.ui.community.setting.mypage.CommunityMyCommentListActivity
import kr.co.lantadex.ui.community.setting.mypage.CommunityMyPostListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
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

/** Community jobs (nickname, posts, polls, comments, reactions, search, my posts) through the app's screens and presenters. */
@RunWith(AppTestRunner::class)
class CommunityJobsTest {
    /**
     * Starts the server only if this sandbox has none yet, then points the app at its base URL
     * through a system property.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Each Robolectric sandbox has its own server; the app of this one is pointed at it.
            if (LocalServer.baseUrl() == null) LocalServer.start(0)
            System.setProperty("lantadex.server", LocalServer.baseUrl())
        }
    }

    private val context get() = RuntimeEnvironment.getApplication()
    private val store get() = LocalServer.store()

    @Before
    fun signedIn() {
        // Clears the server state and blanks the token, so the join request goes out without an
        // earlier test's session.
        LocalServer.reset()
        SessionPreferences.ACCESS_TOKEN("")
        val body = ApiClient.getJsonBody(mapOf("user" to mapOf("email" to "han@example.com", "password" to "pw-1234")))
        val joined = RetrofitManager.get().getInstance(AccountApi::class.java).join(body).toBlocking().first()
        // The new account's device token is read from the join response's data at "device.token",
        // and it becomes the session used by every later request.
        SessionPreferences.ACCESS_TOKEN(Store.str(joined.data!!.asJsonObject, "device.token"))
        SessionPreferences.IS_LOGGED_IN(true)
    }

    /**
     * Each pass idles the main looper, then calls f, then sleeps 20 ms. The first non-null result
     * is returned. After 15 s it fails, and the message lists every request the server saw, to
     * show how far the flow got.
     */
    private fun <T> until(what: String, f: () -> T?): T {
        val deadline = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            f()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out: $what\n" + LocalServer.requests().joinToString("\n"))
    }

    /** The texts a screen shows, its lists scrolled item by item (list items fill the list's height). */
    private fun texts(v: View): List<String> = when {
        // A TextView that is not shown falls through to the last branch and adds nothing, since it
        // is not a ViewGroup.
        v is TextView && v.isShown -> listOf(v.text.toString())
        // This case must come before the ViewGroup case, since a RecyclerView is one. Each item is
        // scrolled to and laid out at exact size (1 shl 30 is EXACTLY), so rows beyond the screen
        // are read too.
        v is RecyclerView -> (0 until (v.adapter?.itemCount ?: 0)).flatMap { i ->
            v.scrollToPosition(i); v.measure(v.width or (1 shl 30), v.height or (1 shl 30)); v.layout(v.left, v.top, v.right, v.bottom)
            v.findViewHolderForAdapterPosition(i)?.itemView?.let { texts(it) } ?: emptyList()
        }
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** A community as the app reads it from the server. */
    private fun community(id: Long) = CommunityExecutor(CommunityResponse::class.java)
        .single(CommunityApiFactory.getInstance(CommunityService::class.java).get(id)).toCommunity()

    /**
     * Every post goes to the first stored board and is labelled Talk, which matches the single
     * board that joinedCommunity creates.
     */
    private fun post(communityId: Long, uid: Long, title: String) = store.add("posts", Store.obj("_uid", uid, "board_id", Store.id(store.first("boards") { true }),
        "board_name", "Talk", "community_id", communityId, "profile_visibility", "public", "title", title, "text", "text of $title", "view_count", 0, "images", JsonArray()))

    /**
     * Resolves the user for the current token, so it is valid only after signedIn has stored one.
     */
    private val me get() = Store.id(store.userFor(SessionPreferences.ACCESS_TOKEN()))

    /** A community with one board that the signed-in user has joined; returns the community id. */
    private fun joinedCommunity(): Long {
        // Opened, with min_member_count 0. The open profile and the member row with role member
        // make the signed-in user a joined member with a profile named Han.
        val c = store.add("communities", Store.obj("name", "Makers", "description", "d", "status", "opened", "community_type", "subject", "min_member_count", 0))
        store.add("boards", Store.obj("community_id", Store.id(c), "name", "Talk", "placeholder", "say", "board_type", "normal"))
        store.add("open_profiles", Store.obj("_uid", me, "name", "Han"))
        store.add("community_members", Store.obj("community_id", Store.id(c), "_uid", me, "role", "member", "insighter", false))
        return Store.id(c)
    }

    @Test
    fun writePollPostFromTheCommunity() {
        // with a nickname, the write screen starts no nickname screen for result, which could come before the poll screen's
        store.add("nicknames", Store.obj("_uid", me, "name", "Han"))
        val home = Robolectric.buildActivity(CommunityActivity::class.java, CommunityActivity.newIntent(context, joinedCommunity())).setup().get()
        until("community shown") { LocalServer.requests().firstOrNull { it.contains("/visit_logs") } } // logged once the screen has its community
        home.presenter.onClickCreatePollPost() // the write button's menu item
        // Reads from the application's queue, because the write screen is started from the
        // community screen.
        val intent = until("write screen") { shadowOf(context).nextStartedActivity }
        val write = Robolectric.buildActivity(CommunityPostCreateActivity::class.java, intent).setup().get()
        // until the write screen has its community and board, the add-poll button doesn't take the tap
        until("board shown") { write.findViewById<TextView>(R.id.txt_selected_board)!!.text.toString().takeIf { it == "Talk" } }
        val addPoll = write.findViewById<View>(R.id.rds_add_poll)!!
        assertTrue(addPoll.isShown) // a poll post offers the poll at once
        Finger.tap(addPoll)
        // Waits for the for-result start of CreatePollActivity. Other for-result starts are
        // consumed and skipped.
        val pollIntent = until("poll screen") { shadowOf(write).nextStartedActivityForResult?.takeIf { it.intent.component?.className == CreatePollActivity::class.java.name } }
        val poll = PollData(title = "Lunch?", choices = listOf("Rice", "Noodles"), allowChoiceDuplicates = false, durationDay = 3)
        // Returns the poll through the recorded intent, so Robolectric matches it to the write
        // screen's request code, as if the poll screen had finished with RESULT_OK.
        shadowOf(write).receiveResult(pollIntent.intent, Activity.RESULT_OK, Intent().putExtra(CreatePollActivity.POLL_DATA_RESULT_KEY, poll))
        assertTrue(write.findViewById<View>(R.id.box_poll)!!.isShown) // the write screen shows the attached poll
        // The title has spaces on both ends, and the stored title is checked below as "Where to
        // eat".
        write.findViewById<EditText>(R.id.input_title)!!.let { Finger.tap(it); it.setText(" Where to eat ") }
        write.findViewById<EditText>(R.id.input_message)!!.let { Finger.tap(it); it.setText("Vote please") }
        // the write screen takes the save once it has its community and board: the confirm dialog names them
        val confirm = until("confirm dialog") {
            // The save is called again on every poll until the dialog naming Makers shows.
            // getLatestDialog is read each time, so the newest dialog is the one tapped.
            write.presenter.onClickSavePost(write.findViewById<EditText>(R.id.input_title)!!.text, write.findViewById<EditText>(R.id.input_message)!!.text)
            ShadowDialog.getLatestDialog()?.takeIf { d -> texts(d.window!!.decorView).any { "Makers" in it } }
        }
        Finger.tap(confirm.findViewById<View>(R.id.btn_confirm)!!)
        // No post was seeded, so the first post found is the one just saved.
        val post = until("post stored") { store.first("posts") { true } }
        assertEquals("Where to eat", Store.str(post, "title"))
        // The poll's choices are stored as objects whose title fields keep the order given: Rice,
        // Noodles.
        assertEquals(listOf("Rice", "Noodles"), until("poll stored") { store.first("polls") { true } }.getAsJsonArray("choices").map { it.asJsonObject["title"].asString })
        // After the save, the app goes on to the new post's detail screen.
        until("post screen") { shadowOf(context).nextStartedActivity?.takeIf { it.component!!.className == CommunityPostDetailActivity::class.java.name } }
    }

    @Test
    fun readPostThenCommentAndReact() {
        val communityId = joinedCommunity()
        val board = store.first("boards") { true }
        val post = post(communityId, 999, "Best noodles")
        // A top-level comment (null parent) by another uid, used later to check that the
        // my-comments list leaves it out.
        store.add("comments", Store.obj("_uid", 998, "post_id", Store.id(post), "community_id", communityId, "board_id", Store.id(board), "parent_comment_id", null, "text", "Agreed!", "profile_visibility", "public"))
        val intent = CommunityPostDetailActivity.newIntent(context, null, Store.id(board), Store.id(post), null, communityId)
        val screen = Robolectric.buildActivity(CommunityPostDetailActivity::class.java, intent).setup().get()
        until("post and comment shown") { texts(screen.window.decorView).takeIf { it.contains("Best noodles") && it.contains("Agreed!") } }

        // Depth-first search for the first view with this id that is shown; null when none is
        // found, so it can be polled.
        fun shown(v: View, id: Int): View? = if (v.id == id && v.isShown) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { shown(g.getChildAt(it), id) } }
        Finger.tap(until("like") { shown(screen.window.decorView, R.id.box_like)?.takeIf { it.hasOnClickListeners() } }) // it takes taps once the post is bound
        // Waits for a like stored against this post's id, which shows the tap reached the server.
        until("liked") { store.first("reactions") { Store.str(it, "reaction_type") == "like" && Store.`is`(it, "target_id", Store.id(post)) } }
        Finger.tap(screen.findViewById<View>(R.id.box_comment_guide)!!) // the placeholder opens the input row
        // The input row shows only after the placeholder tap, so it is polled for before it is
        // tapped and filled.
        until("input row") { shown(screen.window.decorView, R.id.txt_input_comment) as EditText? }.let { Finger.tap(it); it.setText("Me too") }
        Finger.tap(screen.findViewById<View>(R.id.btn_create_comment)!!)
        until("comment stored") { store.first("comments") { Store.str(it, "text") == "Me too" } }
        until("comment shown") { texts(screen.window.decorView).takeIf { it.contains("Me too") } }
        // The community is fetched the way the app reads it, so the list screen gets the same
        // object it would receive in use.
        val mine = Robolectric.buildActivity(CommunityMyCommentListActivity::class.java, CommunityMyCommentListActivity.newIntent(context, listOf(community(communityId)))).setup().get()
        val listed = until("my comments") { texts(mine.window.decorView).takeIf { t -> t.contains("Me too") } }
        // The seeded comment belongs to another uid and must not be listed; the message shows what
        // was listed.
        assertTrue(listed.toString(), "Agreed!" !in listed)
    }

    @Test
    fun shareLinkThatFailsIsShownAndTheScreenTakesTapsAgain() {
        val communityId = joinedCommunity()
        val board = store.first("boards") { true }
        val post = post(communityId, 999, "Best noodles")
        val intent = CommunityPostDetailActivity.newIntent(context, null, Store.id(board), Store.id(post), null, communityId)
        val screen = Robolectric.buildActivity(CommunityPostDetailActivity::class.java, intent).setup().get()
        fun shown(v: View, id: Int): View? = if (v.id == id && v.isShown) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { shown(g.getChildAt(it), id) } }
        // the link SDK here has no network (no INTERNET permission granted), so making the link fails
        Finger.tap(until("share") { shown(screen.window.decorView, R.id.box_share)?.takeIf { it.hasOnClickListeners() } })
        // takeIf turns a false result into null, so polling goes on until a custom toast with the
        // network-error text has shown.
        until("error shown") { ShadowToast.showedCustomToast(context.getString(R.string.alert_network_error), R.id.message).takeIf { it } }
        // After the failure, the loader is gone and nothing was started, so the screen is back to
        // taking taps.
        assertTrue(!screen.findViewById<View>(R.id.box_loading)!!.isShown && shadowOf(context).nextStartedActivity == null)
    }

    @Test
    fun searchPosts() {
        val id = joinedCommunity()
        post(id, 999, "Ramen"); post(id, 999, "Hiking")
        val screen = Robolectric.buildActivity(CommunitySearchPostListActivity::class.java, CommunitySearchPostListActivity.newIntent(context, listOf(community(id)))).setup().get()
        val input = screen.findViewById<EditText>(R.id.input_search)!!
        // Lowercase query against the title "Ramen", so the search is expected to match regardless
        // of case.
        input.setText("ramen")
        // Sends the keyboard's search action, which is what starts the search here.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val shown = until("results") { texts(screen.window.decorView).takeIf { t -> t.any { it.contains("Ramen") } } }
        assertTrue(shown.none { it.contains("Hiking") })
    }

    @Test
    fun myPostsListOnlyMine() {
        val id = joinedCommunity()
        // One post under the signed-in user's id and one under uid 999; only the first must be
        // listed.
        post(id, me, "Mine"); post(id, 999, "Theirs")
        val screen = Robolectric.buildActivity(CommunityMyPostListActivity::class.java, CommunityMyPostListActivity.newIntent(context, listOf(community(id)))).setup().get()
        val shown = until("my posts") { texts(screen.window.decorView).takeIf { t -> t.any { it.contains("Mine") } } }
        assertTrue(shown.none { it.contains("Theirs") })
    }

    @Test
    fun setNickname() {
        store.add("nicknames", Store.obj("_uid", me, "name", "Old"))
        val screen = Robolectric.buildActivity(CommunitySetNicknameActivity::class.java, CommunitySetNicknameActivity.newIntent(context)).setup().get()
        val input = screen.findViewById<EditText>(R.id.input_nickname)!!
        // Waits for the stored nickname to load into the field, since a late load could overwrite
        // the text typed next.
        until("nickname shown") { input.text.toString().takeIf { it == "Old" } }
        // The double inner space and the trailing space are expected to be saved as "Sky Hi".
        input.setText("Sky  Hi ")
        Finger.tap(screen.findViewById<View>(R.id.rds_complete)!!)
        until("screen closed") { screen.isFinishing.takeIf { it } }
        // Still one record after the save, so the existing nickname is updated in place, with
        // spaces trimmed and the inner run collapsed.
        assertEquals(listOf("Sky Hi"), store.all("nicknames").map { Store.str(it, "name") })
        // The saved nickname is also handed back to the caller as a parcelable result extra.
        assertEquals("Sky Hi", (shadowOf(screen).resultIntent.getParcelableExtra<Nickname>("NICKNAME_INTENT_KEY"))!!.name)
    }

    @Test
    fun tooShortOrTakenNicknameIsRefused() {
        // Another uid already holds "Taken". The attempt below differs only in case and is
        // expected to be refused.
        store.add("nicknames", Store.obj("_uid", 999, "name", "Taken"))
        val screen = Robolectric.buildActivity(CommunitySetNicknameActivity::class.java, CommunitySetNicknameActivity.newIntent(context)).setup().get()
        val input = screen.findViewById<EditText>(R.id.input_nickname)!!
        val layout = screen.findViewById<TextInputLayout>(R.id.input_layout_nickname)!!
        // Waits until the screen has asked for my nickname, so the loading step has started before
        // the taps.
        until("nickname asked") { LocalServer.requests().firstOrNull { it.contains("nicknames/me") } }
        until("too short refused") { // tapped again while the screen still loads my nickname (its loader takes the tap, its answer clears the field)
            input.setText("a")
            Finger.tap(screen.findViewById<View>(R.id.rds_complete)!!)
            // The error must equal the invalid-input string exactly. Any other or missing error
            // returns null and sets the text again.
            layout.error?.toString()?.takeIf { it == screen.getString(R.string.community_nickname_invalid_input) }
        } // checked before any request
        input.setText("taken")
        Finger.tap(screen.findViewById<View>(R.id.rds_complete)!!)
        until("refused") { layout.error?.toString()?.takeIf { it.contains("taken") } }
        // The screen stays open and the store still holds only the seeded nickname, so nothing was
        // saved.
        assertTrue(!screen.isFinishing && store.all("nicknames").size == 1)
    }
}
