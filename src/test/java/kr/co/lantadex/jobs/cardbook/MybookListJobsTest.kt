/*
 * Robolectric tests of the card-book tab's "my book" list. Each test signs in against the local
 * server and sets up cards through JobSupport and the app's helpers. It then opens MainActivity on
 * the card-book tab and finds the MybookFragment inside it. Because loading is asynchronous, every
 * check goes through `until` with a lambda that returns null until the expected rows, screens or
 * results appear. Sort changes go through the sort popup. The group filter goes through
 * GroupListActivity's result, which the test delivers back to MainActivity by hand.
 */
package kr.co.lantadex.jobs.cardbook

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.AppTestRunner
import kr.co.lantadex.Finger
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.stack.Stack
import kr.co.lantadex.data.helper.GroupHelper
import kr.co.lantadex.data.helper.stack.StackApiHelper
import kr.co.lantadex.data.repository.RepositoryExecutor
import kr.co.lantadex.jobs.profile.JobSupport
import kr.co.lantadex.jobs.profile.JobSupport.await
import kr.co.lantadex.jobs.profile.JobSupport.until
import kr.co.lantadex.ui.group.list.GroupListActivity
import kr.co.lantadex.ui.group.list.GroupListAdapter
import kr.co.lantadex.ui.main.MainActivity
import kr.co.lantadex.ui.main.MainTab
import kr.co.lantadex.ui.main.MainTabStore
import kr.co.lantadex.ui.mybook.MybookFragment
import kr.co.lantadex.ui.myprofile.MyProfileActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** My book on the main screen's card-book tab: its sort, its group filter and my own card's row. */
@RunWith(AppTestRunner::class)
class MybookListJobsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = JobSupport.startServer()
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Walks each fragment manager depth first and adds every fragment's child fragments after it.
     * A MybookFragment hosted inside another fragment's child manager is therefore still found.
     */
    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /**
     * Returns null while no MybookFragment has an attached view, so `until` keeps waiting through
     * MainActivity's fragment setup.
     */
    private fun mybook(main: FragmentActivity) = until("my book") { fragments(main.supportFragmentManager).filterIsInstance<MybookFragment>().firstOrNull { it.view != null } }

    /** The names of the card rows, top to bottom. */
    private fun names(book: MybookFragment): List<String?> = book.adapter.items.map { (it as Stack).mainCard.data.name.first }

    /** Registers a card as the direct-register screen does, and waits for the database writes queued by then. */
    private fun card(name: String, company: String): Long {
        val stackId = JobSupport.registerCard(name, company, name.lowercase() + "@example.com").cardStackId
        // The latch's countdown is queued on RepositoryExecutor behind whatever work the
        // registration has already queued there. Awaiting it holds the test until that earlier
        // work has been reached, for at most 20 seconds.
        val written = CountDownLatch(1)
        RepositoryExecutor.execute { written.countDown() }
        written.await(20, TimeUnit.SECONDS)
        return stackId
    }

    private fun openMybook(): Pair<FragmentActivity, MybookFragment> {
        // The tab is stored before MainActivity is built, so the activity starts on the card book.
        MainTabStore.currentTab = MainTab.CARD_BOOK
        // setup() runs the activity through create, start and resume, so its fragments exist by
        // the time `mybook` starts looking.
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        return main to mybook(main)
    }

    private fun pickSort(book: MybookFragment, label: Int) {
        Finger.tap(book.requireView().findViewById<View>(R.id.box_sort)!!)
        // The sort choices appear in the application's most recent popup window, whose content
        // view this cast expects to be a RecyclerView.
        val list = shadowOf(app).latestPopupWindow.contentView as RecyclerView
        val text = app.getString(label)
        // Only rows that are currently laid out are searched. `first` throws
        // NoSuchElementException if no row shows the label's text.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { v -> JobSupport.texts(v).any { it == text } }
        Finger.tap(row)
    }

    @Test
    fun myBookResortsByNameAndCompanyAsSoonAsChosen() {
        JobSupport.signIn("sort@example.com")
        card("Charlie", "Acme")
        card("Alice", "Zeta")
        card("Bob", "Midway")
        val (_, book) = openMybook()
        // The sorts are only picked once all three rows are listed, so each later wait sees a full
        // list in its new order.
        until("cards") { names(book).takeIf { it.size == 3 } }
        pickSort(book, R.string.array_sort_company_name)
        until("by company") { names(book).takeIf { it == listOf("Charlie", "Bob", "Alice") } }
        pickSort(book, R.string.array_sort_name)
        until("by name") { names(book).takeIf { it == listOf("Alice", "Bob", "Charlie") } }
        pickSort(book, R.string.array_sort_created_at)
        until("newest first") { names(book).takeIf { it == listOf("Bob", "Alice", "Charlie") } }
    }

    @Test
    fun aPickedGroupShowsOnlyItsCards() {
        JobSupport.signIn("group@example.com")
        card("Charlie", "Acme")
        val alice = card("Alice", "Zeta")
        val group = await("group", GroupHelper().create("Clients"))
        StackApiHelper.INSTANCE.assignGroups(listOf(group.id), listOf(), listOf(alice))
        val (main, book) = openMybook()
        until("cards") { names(book).takeIf { it.size == 2 } }
        Finger.tap(book.requireView().findViewById<View>(R.id.box_group)!!)
        // The group box starts GroupListActivity for a result. Robolectric records that start
        // instead of launching it, so the test builds the group screen itself from the captured
        // intent.
        val pick = until("group list") { shadowOf(main).nextStartedActivityForResult }
        assertEquals(GroupListActivity::class.java.name, pick.intent.component!!.className)
        val groups = Robolectric.buildActivity(GroupListActivity::class.java, pick.intent).setup().get()
        // Waits until the group screen's list uses a GroupListAdapter and has more than one child
        // view laid out.
        val list = until("groups") { JobSupport.recycler(groups.window.decorView).takeIf { it.adapter is GroupListAdapter && it.childCount > 1 } }
        Finger.tap((0 until list.childCount).map { list.getChildAt(it) }.first { "Clients" in JobSupport.texts(it) }.findViewById<View>(R.id.txt_group)!!) // by its name
        // The group screen finishes once a group is tapped. Its result code and result intent are
        // only final after that.
        until("picked") { groups.isFinishing.takeIf { it } }
        // receiveResult hands the group screen's result to MainActivity as the answer to the
        // recorded request, which is how the chosen group reaches the my-book list.
        shadowOf(main).receiveResult(pick.intent, shadowOf(groups).resultCode, shadowOf(groups).resultIntent)
        until("group's cards") { names(book).takeIf { it == listOf("Alice") } }
    }

    @Test
    fun theMyCardRowOpensMyOwnCard() {
        JobSupport.signIn("mine@example.com")
        JobSupport.registerMasterCard("Hana", "Acme")
        val (_, book) = openMybook()
        val list = JobSupport.recycler(book.requireView())
        // The row counts only once it is shown, not merely inflated.
        val row = until("my card row") { list.findViewById<View>(R.id.view_master_stack)?.takeIf { it.isShown } }
        // Drains the activity starts recorded so far, so that the start read after the tap can
        // only come from the tap.
        while (shadowOf(app).nextStartedActivity != null) Unit
        Finger.tap(row)
        val next = until("my card") { shadowOf(app).nextStartedActivity }
        // Tapping the my-card row has to start MyProfileActivity.
        assertEquals(MyProfileActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun theMyCardRowShowsMyOwnCardWhileAContactsCardWaits() {
        JobSupport.signIn("waits@example.com")
        JobSupport.registerMasterCard("Hana", "Acme")
        // Writes a waiting request card straight into the server's store, owned by the user behind
        // the current access token, with state "request" and master set to false.
        val store = stubs.server.LocalServer.store() // a contact's photographed card, waiting for transcription
        store.add("request_cards", stubs.server.Store.obj("_uid", stubs.server.Store.id(store.userFor(kr.co.lantadex.data.preferences.SessionPreferences.ACCESS_TOKEN())),
            "state", "request", "master", false, "requested_at", store.now(), "image", stubs.server.Store.obj("front", stubs.server.Store.obj("empty", true))))
        val (_, book) = openMybook()
        val list = JobSupport.recycler(book.requireView())
        // Waits until the local server has logged a request containing "handshake.json" before the
        // row is checked.
        until("handshake answered") { stubs.server.LocalServer.requests().firstOrNull { "handshake.json" in it } }
        val mine = until("my card row") { list.findViewById<View>(R.id.view_master_stack)?.takeIf { it.isShown } }
        // Checks two things together: the request-status view is not shown, and the my-card row
        // shows "Hana".
        assertEquals(listOf(false, true), listOf(list.findViewById<View>(R.id.view_master_request_status)!!.isShown, "Hana" in JobSupport.texts(mine)))
    }
}
