/*
 * Tests two community flows against the local server's store, with a fresh sign-in before each
 * test. The first writes a post that carries a poll: the poll screen's result is handed back to
 * the write screen by hand, the post is registered and confirmed, and then a choice is voted on in
 * the post's detail screen. The second seeds someone else's post, opens its detail screen and
 * reports it with the spam reason through the reason sheet and a confirm dialog. Both tests build
 * each started activity themselves from the captured intent. They also call presenter methods
 * where a menu would otherwise have to be opened.
 */
package kr.co.lantadex.jobs.community

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dranotra.designsystem.component.appbar.menu.MenuItemView
import com.dranotra.designsystem.component.input2.Input2Text
import com.dranotra.designsystem.component.listmenu.ListMenuItem
import com.google.gson.JsonArray
import kr.co.lantadex.AppTestRunner
import kr.co.lantadex.Finger
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.community.PollData
import kr.co.lantadex.jobs.profile.JobSupport
import kr.co.lantadex.jobs.profile.JobSupport.until
import kr.co.lantadex.ui.community.detail.CommunityActivity
import kr.co.lantadex.ui.community.dialog.CommunityReportReasonBottomSheet
import kr.co.lantadex.ui.community.poll.CreatePollActivity
import kr.co.lantadex.ui.community.post.create.CommunityPostCreateActivity
import kr.co.lantadex.ui.community.post.detail.CommunityPostDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.LocalServer
import stubs.server.Store

/** A poll written on its own screen and voted on, and a post reported with a reason, through the community's screens. */
@RunWith(AppTestRunner::class)
class PollAndReportJobsTest {
    /**
     * Starts the server once for the class; signIn below then runs before each test.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = JobSupport.startServer()
    }

    private val context get() = RuntimeEnvironment.getApplication()
    private val store get() = LocalServer.store()
    /**
     * Re-read on each access, so it always names the first user row currently in the store.
     */
    private val me get() = Store.id(store.first("users") { true })

    /**
     * JUnit runs this before each test, so each test starts signed in as the same account.
     */
    @Before
    fun signIn() = JobSupport.signIn("han@example.com")

    /**
     * Returns a view followed by all its descendants, depth-first; used to search dialogs, lists
     * and bars by type or text.
     */
    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /** A community with one board that the signed-in user has joined; returns the community id. */
    private fun joinedCommunity(): Long {
        // Seeds an opened community named "Makers", its board "Talk", an open profile and a member
        // row for the signed-in user, in that order, because the later rows use the ids of the
        // earlier ones.
        val c = store.add("communities", Store.obj("name", "Makers", "description", "d", "status", "opened", "community_type", "subject", "min_member_count", 0))
        store.add("boards", Store.obj("community_id", Store.id(c), "name", "Talk", "placeholder", "say", "board_type", "normal"))
        store.add("open_profiles", Store.obj("_uid", me, "name", "Han"))
        store.add("community_members", Store.obj("community_id", Store.id(c), "_uid", me, "role", "member", "insighter", false))
        return Store.id(c)
    }

    @Test
    fun aPollWithTwoOptionsIsWrittenThenVotedOn() {
        // with a nickname, the write screen starts no nickname screen for result, which could come before the poll screen's
        store.add("nicknames", Store.obj("_uid", me, "name", "Han"))
        val home = Robolectric.buildActivity(CommunityActivity::class.java, CommunityActivity.newIntent(context, joinedCommunity())).setup().get()
        until("community shown") { LocalServer.requests().firstOrNull { it.contains("/visit_logs") } }
        // Calls the presenter directly instead of tapping through the write menu, then waits for
        // whatever activity it starts.
        home.presenter.onClickCreatePollPost()
        val write = Robolectric.buildActivity(CommunityPostCreateActivity::class.java, until("write screen") { shadowOf(context).nextStartedActivity }).setup().get()
        // until the write screen has its community and board, the add-poll button doesn't take the tap
        until("board shown") { write.findViewById<TextView>(R.id.txt_selected_board)!!.text.toString().takeIf { it == "Talk" } }
        // Tapping add-poll starts the poll screen for a result, which is why the intent is read
        // from the write activity's own started-for-result queue.
        Finger.tap(write.findViewById<View>(R.id.rds_add_poll)!!)
        val pollIntent = until("poll screen") { shadowOf(write).nextStartedActivityForResult?.takeIf { it.intent.component?.className == CreatePollActivity::class.java.name } }

        // The poll screen is built from the captured intent; the write screen stays alive, waiting
        // for its result.
        val poll = Robolectric.buildActivity(CreatePollActivity::class.java, pollIntent.intent).setup().get()
        val list = poll.findViewById<RecyclerView>(R.id.list_poll_item)!!
        // Waits until the list shows exactly two option inputs, the count the zip below fills.
        until("poll rows") { views(list).filterIsInstance<Input2Text>().takeIf { it.size == 2 } }
        views(list).filterIsInstance<EditText>().first { it.id == R.id.input_poll_title }.let { Finger.tap(it); it.setText("Lunch?") }
        // zip pairs the option inputs in list order with "Rice" and "Noodles", so the first row
        // gets "Rice".
        views(list).filterIsInstance<Input2Text>().zip(listOf("Rice", "Noodles")).forEach { (input, text) -> Finger.tap(input.findViewById(R.id.edit_input)!!); input.text = text }
        Finger.tap(views(poll.window.decorView).filterIsInstance<MenuItemView>().first { m -> views(m).any { it is TextView && it.text == poll.getString(R.string.word_attach) } }) // the bar's attach item
        // The attached poll comes back as the PollData extra of the poll screen's result intent;
        // until waits for that result to be set.
        val data = until("poll attached") { shadowOf(poll).resultIntent?.getParcelableExtra<PollData>(CreatePollActivity.POLL_DATA_RESULT_KEY) }
        assertEquals(Activity.RESULT_OK, shadowOf(poll).resultCode)

        // Robolectric does not deliver results between activities, so the poll screen's result is
        // handed to the write screen with the same request intent and a new intent carrying the
        // PollData.
        shadowOf(write).receiveResult(pollIntent.intent, Activity.RESULT_OK, Intent().putExtra(CreatePollActivity.POLL_DATA_RESULT_KEY, data))
        write.findViewById<EditText>(R.id.input_title)!!.let { Finger.tap(it); it.setText("Where to eat") }
        write.findViewById<EditText>(R.id.input_message)!!.let { Finger.tap(it); it.setText("Vote please") }
        // the write screen takes the save once it has its community and board: the confirm dialog names them
        val confirm = until("confirm dialog") {
            Finger.tap(views(write.window.decorView).filterIsInstance<MenuItemView>().first { m -> views(m).any { it is TextView && it.text == write.getString(R.string.word_register) } }) // the bar's register item
            ShadowDialog.getLatestDialog()?.takeIf { d -> JobSupport.texts(d.window!!.decorView).any { "Makers" in it } }
        }
        Finger.tap(confirm.findViewById<View>(R.id.btn_confirm)!!)
        // The stored poll must keep both choices in the order they were typed.
        assertEquals(listOf("Rice", "Noodles"), until("poll stored") { store.first("polls") { true } }.getAsJsonArray("choices").map { it.asJsonObject["title"].asString })

        // After the post is saved, the app opens the post's detail screen, which is built from
        // that intent.
        val detailIntent = until("post screen") { shadowOf(context).nextStartedActivity?.takeIf { it.component!!.className == CommunityPostDetailActivity::class.java.name } }
        val detail = Robolectric.buildActivity(CommunityPostDetailActivity::class.java, detailIntent).setup().get()
        // Waits until the presenter counts one poll, since the poll can arrive after the comments.
        until("poll loaded") { detail.presenter.pollCount.takeIf { it == 1 } } // it may come after the comments
        val post = detail.findViewById<RecyclerView>(R.id.list)!! // scrolled down as a finger does, until the poll shows
        // Each try scrolls the post list 40 pixels and looks for the ListMenuItem whose control
        // title is "Noodles", so the choice comes into view as a finger would bring it.
        val noodles = until("choices shown") { post.scrollBy(0, 40); views(detail.window.decorView).filterIsInstance<ListMenuItem>().firstOrNull { (it.leftArgument as? ListMenuItem.LeftArgument.Control)?.mainTitle == "Noodles" } }
        // the post's own reactions in sight, the floating reaction bar slides away from over the choices
        val bar = detail.findViewById<ViewGroup>(R.id.box_root)!!.let { b -> (0 until b.childCount).map { b.getChildAt(it) }.first { it.id == R.id.view_user_action } }
        // Keeps scrolling until the bar has moved down, a positive translationY, so it no longer
        // covers the choice that is tapped next.
        until("the reaction bar slid away") { post.scrollBy(0, 40); bar.takeIf { it.translationY > 0 } }
        Finger.tap(noodles)
        Finger.tap(detail.findViewById<View>(R.id.rds_vote)!!)
        val vote = until("vote stored") { store.first("poll_votes") { true } }
        // Maps the vote's choice_id back to the poll choice with that id and checks its title is
        // "Noodles".
        assertEquals("Noodles", store.first("polls") { true }.getAsJsonArray("choices").map { it.asJsonObject }.first { Store.id(it) == Store.lng(vote, "choice_id", 0) }["title"].asString)
    }

    @Test
    fun aPostIsReportedWithAReason() {
        val communityId = joinedCommunity()
        val board = store.first("boards") { true }
        // The seeded post has _uid 999, an empty image array and a zero view count, and sits on
        // the joined community's board.
        val post = store.add("posts", Store.obj("_uid", 999, "board_id", Store.id(board), "board_name", "Talk", "community_id", communityId,
            "profile_visibility", "public", "title", "Buy cheap watches", "text", "spam", "view_count", 0, "images", JsonArray()))
        val screen = Robolectric.buildActivity(CommunityPostDetailActivity::class.java,
            CommunityPostDetailActivity.newIntent(context, null, Store.id(board), Store.id(post), null, communityId)).setup().get()
        // A request for this post's path marks the detail as loaded before the report flow starts.
        until("post loaded") { LocalServer.requests().firstOrNull { it.contains("/posts/${Store.id(post)}") } }
        // Goes through the presenter rather than opening the more menu; the reason sheet is then
        // found among the activity's fragments by its type.
        screen.presenter.onClickReportsPostFromMenu() // the more menu's report item
        val sheet = until("reasons") { screen.supportFragmentManager.fragments.filterIsInstance<CommunityReportReasonBottomSheet>().firstOrNull()?.view }
        Finger.tap(sheet.findViewById<View>(R.id.rds_spam)!!)
        Finger.tap(sheet.findViewById<View>(R.id.rds_confirm)!!)
        // The report still needs a confirm dialog after the reason sheet; until waits for the
        // dialog's confirm button to exist.
        Finger.tap(until("confirm dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_confirm) })
        val report = until("report stored") { store.first("reports") { true } }
        assertEquals(Store.id(post), Store.lng(report, "post_id", 0))
        // Checks only that "spam" appears somewhere in the stored report's JSON text, not which
        // field holds it.
        assertEquals(true, report.toString().contains("spam"))
    }
}
