/*
 * Checks a sharebook's card list and its trash. sharebookWithTrash creates a paid team and book as
 * Kim, registers two personal cards through CardHelper, and exports their stacks to the book.
 * Unless keep is set, it then deletes the book's stacks so both cards land in trashed_cards. The
 * restore test turns check mode on, picks one row, confirms in the RESTORE dialog, and checks that
 * only that card returns to the book. The other test taps a list row and reads the card from the
 * started intent.
 */
package kr.co.lantadex.jobs.teams

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.AppTestRunner
import kr.co.lantadex.Finger
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.Name
import kr.co.lantadex.data.entity.card.Card
import kr.co.lantadex.data.helper.stack.CardHelper
import kr.co.lantadex.data.preferences.SessionPreferences
import kr.co.lantadex.data.retrofit.ApiClient
import kr.co.lantadex.data.retrofit.RetrofitManager
import kr.co.lantadex.data.retrofit.guidemail.TeamService
import kr.co.lantadex.data.retrofit.memo.BookService
import kr.co.lantadex.data.retrofit.memo.StackService
import kr.co.lantadex.data.retrofit.service.StackApi
import kr.co.lantadex.jobs.profile.JobSupport
import kr.co.lantadex.jobs.profile.JobSupport.until
import kr.co.lantadex.ui.base.adapter.CheckableListAdapter
import kr.co.lantadex.ui.teams.teambook.settings.trash.list.SharebookTrashActivity
import kr.co.lantadex.ui.teams.teambook.settings.trash.list.SharebookTrashFragment
import kr.co.lantadex.ui.teams.teambook.settings.trash.list.SharebookTrashItemView
import kr.co.lantadex.ui.teams.teambook.SharebookActivity
import kr.co.lantadex.ui.teams.teambook.stack.SharebookTab
import kr.co.lantadex.ui.teams.teambook.stack.detail.SharebookStackActivity
import kr.co.lantadex.ui.teams.teambook.stack.list.SharebookStackItemView
import kr.co.lantadex.ui.teams.teambook.stack.list.SharebookStackListFragment
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.LocalServer
import stubs.server.Store

/** A sharebook's card list and its trash: a card opened from the list, the picked card only restored, through their screens and the local server stand-in. */
@RunWith(AppTestRunner::class)
class SharebookTrashJobsTest {
    /**
     * Starts one LocalServer for the whole class before any test runs.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = JobSupport.startServer()
    }

    private val context get() = RuntimeEnvironment.getApplication()
    private val store get() = LocalServer.store()
    private fun <T> api(type: Class<T>) = RetrofitManager.get().getInstance(type)
    /**
     * Flattens the tree depth-first, root first, each parent before its children.
     */
    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /** A paid team's sharebook with two cards, deleted into its trash unless kept; returns the team and book ids. */
    private fun sharebookWithTrash(keep: Boolean = false): Pair<Long, Long> {
        JobSupport.signIn("kim@example.com")
        SessionPreferences.TEAMBOOK_POLICY_AGREE(true)
        val team = Store.lng(api(TeamService::class.java).create("Sales", "Sales", null, "Kim", null).toBlocking().first().data!!.asJsonObject, "team.id", 0)
        store.get("teams", team).apply { getAsJsonObject("contract").addProperty("grade", "premium"); add("instrument", Store.obj("state", "active")) }
        val book = Store.lng(api(BookService::class.java).create(team, ApiClient.getJsonBody(mapOf("book" to mapOf("name" to "Clients"))))
                .toBlocking().first().data!!.asJsonObject, "book.id", 0)
        // Each card carries a last name and a company. JobSupport.await waits for the
        // registration, and each card's cardStackId is collected.
        val mine = listOf("Choi" to "Acme", "Lim" to "Globex").map { (last, company) ->
            JobSupport.await("card", CardHelper().directRegister(0, Card().apply { data.name = Name().apply { this.last = last }; data.company = company }, false)).cardStackId
        }
        // Copies the two personal stacks into the book.
        api(StackApi::class.java).exportToSharebook(team, book, mine, listOf()).toBlocking().first()
        // The book's stacks are read back from the store by _book, since the delete below takes
        // the book's stack ids.
        val shared = store.where("stacks") { Store.`is`(it, "_book", book) }.map { Store.id(it) }
        // With keep set, both cards stay listed in the book and nothing is trashed.
        if (keep) return team to book
        // Deletes every stack of the book, so both cards end up in trashed_cards.
        api(StackService::class.java).delete(team, book, ApiClient.getJsonBody(mapOf("query" to mapOf("stack_ids" to shared)))).toBlocking().first()
        return team to book
    }

    @Test
    fun restoreOnePickedCardFromTheTrash() {
        val (team, book) = sharebookWithTrash()
        // Both cards are in the trash before the screen opens.
        assertEquals(2, store.all("trashed_cards").size)
        val screen = Robolectric.buildActivity(SharebookTrashActivity::class.java, Intent(context, SharebookTrashActivity::class.java)
                .putExtra("TEAM_ID_INTENT_KEY", team).putExtra("SHAREBOOK_ID_INTENT_KEY", book)).setup().get()
        val page = screen.supportFragmentManager.fragments.filterIsInstance<SharebookTrashFragment>().single()
        val list = page.requireView().findViewById<RecyclerView>(R.id.list)!!
        // Waits until the adapter reports both trashed cards.
        val adapter = until("trash listed") { (list.adapter as CheckableListAdapter<*>).takeIf { it.getRealItemCount() == 2 } }
        // The record for "Lim" is looked up so its id can be compared with the adapter's checked
        // ids.
        val picked = store.first("trashed_cards") { Store.str(it, "full_name") == "Lim" }
        Finger.tap(page.requireView().findViewById<View>(R.id.toolbar_select)!!.findViewById<View>(R.id.box_check)!!) // "select"
        // Tapping the select box turns check mode on, so row taps check rows instead of opening
        // them.
        until("check mode") { adapter.isCheckMode.takeIf { it } }
        Finger.tap(views(list).filterIsInstance<SharebookTrashItemView>().single { "Lim" in JobSupport.texts(it) }.findViewById<View>(R.id.box_root)!!)
        // Exactly one id is checked, and it equals that trashed_cards record's id.
        assertEquals(setOf(Store.id(picked)), adapter.checkedItemIds)
        Finger.tap(page.requireView().findViewById<View>(R.id.check_mode_toolbar)!!.findViewById<View>(R.id.btn_restore)!!)
        // The confirmation dialog is looked up by its "RESTORE" tag in the page's child fragment
        // manager.
        val dialog = until("restore dialog") { page.childFragmentManager.findFragmentByTag("RESTORE") as DialogFragment? }
        Finger.tap(views(dialog.dialog!!.window!!.decorView).first { it is TextView && it.text.toString() == context.getString(R.string.word_restore) })
        // One trashed card left means the restore reached the server.
        until("restored") { store.all("trashed_cards").takeIf { it.size == 1 } }
        assertEquals("Choi", Store.str(store.all("trashed_cards").single(), "full_name"))
        // The book again has exactly one stack, and its card keeps the picked card's company.
        val back = store.where("stacks") { Store.`is`(it, "_book", book) }.single()
        assertEquals("Globex", Store.str(store.first("cards") { Store.`is`(it, "card_stack_id", Store.id(back)) }, "data.default.company"))
    }

    @Test
    fun aCardOpensFromTheSharebookList() {
        val (team, book) = sharebookWithTrash(keep = true)
        val screen = Robolectric.buildActivity(SharebookActivity::class.java,
                SharebookActivity.newIntent(context, team, book, SharebookTab.STACK, false, null, null)).setup().get()
        // The list fragment may sit one level down, in a fragment's child manager, so both levels
        // are searched.
        val page = until("card list") { screen.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
                .filterIsInstance<SharebookStackListFragment>().firstOrNull { it.view != null } }
        // The row's texts are joined into one string, so "Lim" matches even inside a longer name
        // text.
        val row = until("Lim's row") { views(page.requireView()).filterIsInstance<SharebookStackItemView>().firstOrNull { "Lim" in JobSupport.texts(it).joinToString(" ") } }
        Finger.tap(row)
        val opened = until("card screen") { shadowOf(context).nextStartedActivity?.takeIf { it.component?.className == SharebookStackActivity::class.java.name } }
        // The tapped stack is parcelled under STACK_INTENT_KEY, and its id finds the card in the
        // store.
        val stack = opened.getParcelableExtra<kr.co.lantadex.data.entity.stack.SharebookStack>("STACK_INTENT_KEY")!!
        assertEquals("Globex", Store.str(store.first("cards") { Store.`is`(it, "card_stack_id", stack.id) }, "data.default.company"))
    }
}
