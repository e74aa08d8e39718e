/*
 * Checks that the community home lists the posts of all the community's boards, newest first, and
 * that a board page lists only that board's posts. The test writes a community, two boards, a
 * membership and three posts straight into the LocalServer store. It then opens MainActivity on
 * the community tab and scrolls the community list until the Makers row shows. Tapping that row
 * yields an intent that the test builds into CommunityActivity itself, and it reads the home list
 * and the Sell page from there. Each UI step is polled through JobSupport.until, because the
 * screens fill in only after their requests return.
 */
package kr.co.lantadex.jobs.community

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dranotra.designsystem.component.community.CommunityListItem
import com.google.gson.JsonArray
import kr.co.lantadex.AppTestRunner
import kr.co.lantadex.Finger
import kr.co.lantadex.R
import kr.co.lantadex.jobs.profile.JobSupport
import kr.co.lantadex.jobs.profile.JobSupport.texts
import kr.co.lantadex.jobs.profile.JobSupport.until
import kr.co.lantadex.ui.community.detail.CommunityActivity
import kr.co.lantadex.ui.community.detail.board.CommunityBoardFragment
import kr.co.lantadex.ui.community.detail.board.home.CommunityHomeFragment
import kr.co.lantadex.ui.community.list.CommunityMainFragment
import kr.co.lantadex.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.LocalServer
import stubs.server.Store

/** A community opened from the community list shows on its home the posts of all its boards, newest first; a board page lists its own. */
@RunWith(AppTestRunner::class)
class CommunityHomePostsJobsTest {
    /**
     * Runs once before any test in this class, so every test here shares the one server started by
     * JobSupport.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = JobSupport.startServer()
    }

    /**
     * Both are getters, so each use reads the application and the server's store again rather than
     * holding values from construction.
     */
    private val context get() = RuntimeEnvironment.getApplication()
    private val store get() = LocalServer.store()

    /**
     * Flattens a view tree depth-first, parent before children. A root with children A (holding
     * A1) and B gives [root, A, A1, B].
     */
    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()
    /**
     * Needs an exact, whole-text match on a view that is shown, and returns null when there is
     * none, so callers can poll on it.
     */
    private fun shownText(root: View, text: String) = views(root).filterIsInstance<TextView>().firstOrNull { it.text.toString() == text && it.isShown }

    /** The texts of a list's rows in order, the list scrolled to each row. */
    private fun rows(list: RecyclerView): List<String> = (0 until (list.adapter?.itemCount ?: 0)).flatMap { i ->
        list.scrollToPosition(i); list.measure(list.width or (1 shl 30), list.height or (1 shl 30)); list.layout(list.left, list.top, list.right, list.bottom)
        // Each row is scrolled to, then measured with EXACTLY specs (1 shl 30) at the list's
        // current size and laid out in place, so its holder is bound before it is read. A position
        // with no holder after that adds no texts, and all rows' texts come back as one flat list.
        list.findViewHolderForAdapterPosition(i)?.itemView?.let { texts(it) } ?: emptyList()
    }

    @Test
    fun theHomeListsThePostsOfAllItsBoardsNewestFirst() {
        JobSupport.signIn("han@example.com")
        // Takes the first stored user as the signed-in account, so this test relies on signIn
        // having added the only user.
        val me = Store.id(store.first("users") { true })
        val c = Store.id(store.add("communities", Store.obj("name", "Makers", "description", "d", "status", "opened", "community_type", "subject", "min_member_count", 0)))
        val talk = Store.id(store.add("boards", Store.obj("community_id", c, "name", "Talk", "placeholder", "say", "board_type", "normal")))
        val sell = Store.id(store.add("boards", Store.obj("community_id", c, "name", "Sell", "placeholder", "say", "board_type", "normal")))
        store.add("community_members", Store.obj("community_id", c, "_uid", me, "role", "member", "insighter", false))
        store.add("nicknames", Store.obj("_uid", me, "name", "Han"))
        // the stand-in lists the highest id (the last added) first; ids run over all kinds, so no board has the community's id
        for ((board, uid, title) in listOf(Triple(talk, 999L, "Ramen tips"), Triple(sell, me, "Bike for sale"), Triple(talk, 999L, "Hiking Sunday")))
            // Posts are added as Ramen (Talk), Bike (Sell, by me) and Hiking (Talk). The home
            // should show Hiking, Bike, Ramen, and the Sell page should show only Bike. Each
            // post's board_name follows its board.
            store.add("posts", Store.obj("_uid", uid, "community_id", c, "board_id", board, "board_name", if (board == talk) "Talk" else "Sell",
                "profile_visibility", "public", "title", title, "text", "text of $title", "view_count", 0, "images", JsonArray()))
        // Guards the seeding itself: if a board shared the community's id, posts keyed on the
        // wrong one of the two ids could still land in the expected lists.
        assertTrue(c != talk && c != sell)

        // setup() takes the activity through create, start and resume, with the TAB_KEY extra
        // asking for the community tab.
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(context, MainActivity::class.java).putExtra(MainActivity.TAB_KEY, "COMMUNITY")).setup().get()
        // Matches the tab by its string resource, so the lookup follows the app's locale.
        Finger.tap(until("my community tab") { shownText(main.window.decorView, main.getString(R.string.word_my_community)) })
        // single() fails if there is no CommunityMainFragment or more than one.
        val list = main.supportFragmentManager.fragments.filterIsInstance<CommunityMainFragment>().single().requireView().findViewById<RecyclerView>(R.id.list)!!
        val row = until("community row") { // the list swiped up until the row comes into sight
            // Each poll that misses the row scrolls half a list height and returns null, so the
            // next poll looks again lower down.
            views(list).filterIsInstance<CommunityListItem>().firstOrNull { it.isShown && "Makers" in texts(it) } ?: run { list.scrollBy(0, list.height / 2); null } }
        // Empties the queue of started activities so that the next one read comes from this tap.
        while (shadowOf(context).nextStartedActivity != null) Unit
        Finger.tap(row)
        // Any started intent for another class is taken off the queue and skipped.
        val intent = until("community screen") { shadowOf(context).nextStartedActivity?.takeIf { it.component?.className == CommunityActivity::class.java.name } }
        // The intent is only recorded by Robolectric, so the test builds the screen from it.
        val screen = Robolectric.buildActivity(CommunityActivity::class.java, intent).setup().get()

        val home = until("home page") { screen.supportFragmentManager.fragments.filterIsInstance<CommunityHomeFragment>().firstOrNull()?.view }
        val titles = listOf("Hiking Sunday", "Bike for sale", "Ramen tips")
        // Keeps only the seeded titles, which leaves out other rows, and passes only once their
        // order is exactly Hiking, Bike, Ramen.
        until("posts of both boards on the home") { rows(home.findViewById(R.id.list)!!).filter { it in titles }.takeIf { it == titles } }
        assertTrue(!home.findViewById<View>(R.id.box_empty)!!.isShown)

        Finger.tap(until("Sell tab") { shownText(screen.findViewById(R.id.tab)!!, "Sell") })
        val pager = screen.findViewById<ViewPager>(R.id.pager)!!
        until("Sell page") { pager.currentItem.takeIf { it == 2 } } // home, Talk, Sell
        // Finds the board page laid out at the pager's current offset. With a width of 1080 and
        // item 2, that is the fragment whose left is 2160. single() fails if no page or more than
        // one sits there.
        val page = screen.supportFragmentManager.fragments.filterIsInstance<CommunityBoardFragment>().single { it.requireView().left == pager.currentItem * pager.width }
        // ifEmpty keeps polling until at least one seeded title shows, and the assert then
        // requires that Bike is the only one.
        assertEquals(listOf("Bike for sale"), until("the board's posts") { rows(page.requireView().findViewById(R.id.list)!!).filter { it in titles }.ifEmpty { null } })
    }
}
