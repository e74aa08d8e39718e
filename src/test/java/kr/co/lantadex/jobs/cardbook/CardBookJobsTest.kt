/*
 * Drives the card book's screens through taps and typed text against the local stub server, then
 * checks what the server store and the local repositories hold. Each test first gets data in one
 * of two ways: it registers cards through CardHelper.directRegister, wrapped by card, or it puts
 * rows straight into the server store. It then builds the screen with Robolectric and finds views
 * by walking the view tree with texts, find and fragment. The base class's until polls, idling the
 * main looper, until the wanted state shows. Seven of the eight tests end by asserting failures()
 * is empty, so every request the server logged must have been a plain 200.
 */
package kr.co.lantadex.jobs.cardbook

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dranotra.designsystem.component.input2.Input2Text
import kr.co.lantadex.AppTestRunner
import kr.co.lantadex.Finger
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.Name
import kr.co.lantadex.data.entity.card.Card
import kr.co.lantadex.data.helper.stack.CardHelper
import kr.co.lantadex.data.repository.group2.GroupQueries
import kr.co.lantadex.data.repository.stack.StackRepository
import kr.co.lantadex.data.store.SearchLogStore
import kr.co.lantadex.ui.base.fragment.BaseFragment
import kr.co.lantadex.ui.cards.card.edit.CardEditActivity
import kr.co.lantadex.ui.cards.request.list.RequestCardAdapter
import kr.co.lantadex.ui.cards.request.list.RequestCardsActivity
import kr.co.lantadex.ui.cards.stack.detail.StackActivity
import kr.co.lantadex.ui.export.mybook.MybookExportActivity
import kr.co.lantadex.ui.group.list.GroupListActivity
import kr.co.lantadex.ui.group.GroupAddItemView
import kr.co.lantadex.ui.group.list.GroupListAdapter
import kr.co.lantadex.ui.group.list.GroupListItemView
import kr.co.lantadex.ui.memo.MemoAddActivity
import kr.co.lantadex.ui.memo.request.RequestCardMemoActivity
import kr.co.lantadex.ui.main.MainActivity
import kr.co.lantadex.ui.main.MainTab
import kr.co.lantadex.ui.main.MainTabStore
import kr.co.lantadex.ui.search.SearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import stubs.server.LocalServer
import stubs.server.Store

/** §6 E: the card book's jobs on stacks, cards, memos, groups, search, export and requested cards. */
@RunWith(AppTestRunner::class)
class CardBookJobsTest : CardBookTestBase() {

    /** A card in my book, registered as the direct-register screen does (tested in AddCardJobsTest). */
    private fun card(first: String, company: String): Card =
        CardHelper().directRegister(0, Card().apply { data.name = Name().apply { this.first = first }; data.company = company }, false).await()

    /**
     * Collects the text of each shown TextView, depth first and in child order. A TextView that is
     * hidden, or has a hidden ancestor (isShown checks both), adds nothing. EditTexts and buttons
     * count, since they are TextViews.
     */
    private fun texts(v: View): List<String> = when {
        v is TextView && v.isShown -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> listOf()
    }

    /**
     * Polls until a top-level fragment of cls has created its view, so callers can call
     * requireView at once. Fragments nested as child fragments are not searched. A timeout names
     * cls.simpleName.
     */
    private fun <T : BaseFragment> FragmentActivity.fragment(cls: Class<T>): T =
        until(cls.simpleName) { supportFragmentManager.fragments.firstOrNull { cls.isInstance(it) && it.view != null }?.let { cls.cast(it) } }

    @Test
    fun stackScreenShowsTheCardAndCallsItsMobile() {
        // The card carries a number so that the stack screen's call button has something to dial.
        // Its cardStackId is what StackActivity opens.
        val stackId = CardHelper().directRegister(0, Card().apply { data.name = Name().apply { first = "Minsu" }; data.company = "Acme"; data.setNumber("010-1234-5678", 2) }, false).await().cardStackId
        val screen = Robolectric.buildActivity(StackActivity::class.java, Intent(context, StackActivity::class.java).putExtra("STACK_ID_INTENT_KEY", stackId)).setup().get()
        // Matching only the digits of a text lets the number pass whatever the screen's
        // formatting, for example "010-1234-5678" or "010 1234 5678".
        until("card data") { texts(screen.window.decorView).takeIf { "Acme" in it && it.any { t -> "Minsu" in t } && it.any { t -> t.filter { c -> c.isDigit() } == "01012345678" } } }
        var asked = -1 // the screen settles: its loads answered (the banner, the card's sync) and laid out
        // Each pass advances the main looper by 100 ms and sleeps 100 ms of real time, then
        // compares the server's request count with the previous pass. It settles once two passes
        // in a row see the same count. Because asked starts at -1, the first pass never settles:
        // counts 3, 5, 5 settle on the third pass.
        until("screen settled") { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(100)
            LocalServer.requests().size.let { n -> (n == asked).also { asked = n } }.takeIf { it } }
        Finger.tap(find(screen.window.decorView) { it.id == R.id.btn_call && it.isShown }!!)
        // Each poll takes one intent off the shadow's queue of started activities. Intents that
        // are not ACTION_DIAL are dropped, so a screen started before the dialer is skipped.
        val dial = until("dialer") { org.robolectric.Shadows.shadowOf(context).nextStartedActivity?.takeIf { it.action == Intent.ACTION_DIAL } }
        // Only the digits of the tel: URI's scheme-specific part are compared.
        assertEquals("01012345678", dial.data!!.schemeSpecificPart.filter { it.isDigit() })
    }

    @Test
    fun editedCardIsSaved() {
        val card = card("Minsu", "Acme")
        // The edit screen is opened by the card's id, under the same key the app's intent uses.
        val screen = Robolectric.buildActivity(CardEditActivity::class.java, Intent(context, CardEditActivity::class.java).putExtra("CARD_INTENT_KEY", card.id)).setup().get()
        val form = screen.fragment(kr.co.lantadex.ui.cards.card.edit.CardEditFragment::class.java)
        // Setting the text directly fills the field without any keystrokes.
        form.requireView().v<Input2Text>(R.id.input_company).text = "Beta Corp"
        Finger.tap(form.toolbar.findViewById<View>(R.id.action_save)!!)
        // The screen finishing is the sign that its save went through.
        until("saved") { screen.isFinishing.takeIf { it } }
        // The server store keeps card fields under data.default.
        assertEquals("Beta Corp", Store.str(LocalServer.store().get("cards", card.id), "data.default.company"))
        // The local stack is updated after the save, so it is polled. read may answer null until
        // then.
        until("local stack") { StackRepository.get().read(card.cardStackId)?.mainCard?.data?.company?.takeIf { it == "Beta Corp" } }
        assertEquals(listOf<String>(), failures())
    }

    @Test
    fun memoIsAddedToTheStack() {
        val stackId = card("Minsu", "Acme").cardStackId
        val screen = Robolectric.buildActivity(MemoAddActivity::class.java, Intent(context, MemoAddActivity::class.java).putExtra("STACK_ID_INTENT_KEY", stackId)).setup().get()
        val form = screen.fragment(kr.co.lantadex.ui.memo.MemoAddFragment::class.java)
        form.requireView().v<EditText>(R.id.input_memo).setText("met at the fair")
        Finger.tap(form.toolbar.findViewById<View>(R.id.action_save)!!)
        // The server's memo is found by the stack it was added to.
        until("memo") { LocalServer.store().first("memos") { Store.`is`(it, "card_stack_id", stackId) } }
        until("memo saved locally") { StackRepository.get().read(stackId).memos.firstOrNull { it.value == "met at the fair" } }
        until("memo screen closed") { screen.isFinishing.takeIf { it } } // its toast comes after the save, not in the next test
        assertEquals(listOf<String>(), failures())
    }

    @Test
    fun groupsAreCreatedRenamedAndDeleted() {
        val screen = Robolectric.buildActivity(GroupListActivity::class.java).setup().get()
        // The group list is the RecyclerView whose adapter is a GroupListAdapter, wherever it sits
        // in the window.
        val list = until("group list") { find(screen.window.decorView) { it is RecyclerView && it.adapter is GroupListAdapter } as RecyclerView? }
        // Looks only at the rows the list has laid out. It keeps rows that pass test and returns
        // the first shown child with id. The id's resource entry name labels a timeout.
        fun shown(id: Int, test: (View) -> Boolean) = until(screen.resources.getResourceEntryName(id)) {
            (0 until list.childCount).map { list.getChildAt(it) }.filter(test).map { it.findViewById<View>(id) }.firstOrNull { it != null && it.isShown } }
        // Builds a row predicate matching rows whose txt_group reads exactly name.
        fun named(name: String) = { row: View -> row.findViewById<TextView>(R.id.txt_group)?.text?.toString() == name }
        // Fires IME_ACTION_DONE after setting the text, as the keyboard's done key would. The cast
        // fails if id is not an EditText.
        fun type(id: Int, test: (View) -> Boolean, name: String) = (shown(id, test) as EditText).run { setText(name); onEditorAction(EditorInfo.IME_ACTION_DONE) }
        Finger.tap(shown(R.id.box_root) { it is GroupAddItemView }) // the add row, then the keyboard's done
        type(R.id.input_group_name, { it is GroupAddItemView }, "Clients")
        // The group is kept for its id, so the server's record can be checked after the local
        // delete.
        val group = until("created") { GroupQueries.findAll().firstOrNull { it.name == "Clients" } }
        // The menu text is searched in the whole window, not in the list. The rows' edit and
        // delete buttons are only looked for after this tap.
        Finger.tap(until("edit") { find(screen.window.decorView) { it.id == R.id.txt_menu && it.isShown } })
        Finger.tap(shown(R.id.btn_edit, named("Clients")))
        // Renaming types into the group's own row, a GroupListItemView, not into the add row.
        type(R.id.input_group_name, { it is GroupListItemView }, "Partners")
        until("renamed") { GroupQueries.findAll().firstOrNull { it.name == "Partners" } }
        Finger.tap(shown(R.id.btn_delete, named("Partners")))
        // Delete asks for confirmation in a dialog; its confirm button completes the delete.
        Finger.tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_confirm)!!)
        until("deleted") { GroupQueries.findAll().takeIf { it.isEmpty() } }
        // Locally the group is gone, while the server keeps its record and marks it with
        // deleted_at.
        assertTrue(LocalServer.store().get("groups", group.id).has("deleted_at"))
        assertEquals(listOf<String>(), failures())
    }

    /**
     * Searches pre-order, so a parent is tested before its children. Returns the first match, or
     * null when nothing matches.
     */
    private fun find(v: View, test: (View) -> Boolean): View? = when {
        test(v) -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), test) }
        else -> null
    }

    @Test
    fun searchFindsTheCardByCompanyAndReopenedSearchListsItAsRecent() {
        card("Minsu", "Acme")
        card("Jiwoo", "Beta Corp")
        // The tab is set before MainActivity is built, so the main screen opens on the card book.
        MainTabStore.currentTab = MainTab.CARD_BOOK
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(context, MainActivity::class.java)).setup().get()
        // Robolectric does not launch the activity the tap starts. started takes that intent, and
        // this function builds SearchActivity from it.
        fun openSearch(): SearchActivity { // the card book's search button
            Finger.tap(until("search button") { find(main.window.decorView) { it.id == R.id.action_search && it.isShown } })
            return Robolectric.buildActivity(SearchActivity::class.java, started(SearchActivity::class.java)).setup().get()
        }
        val screen = openSearch()
        Finger.tap(screen.v<EditText>(R.id.input_search))
        screen.v<EditText>(R.id.input_search).setText("Acme")
        val list = screen.v<RecyclerView>(R.id.list)
        // Waits until no laid-out text mentions Jiwoo, meaning the company filter has been
        // applied, then returns the row mentioning Minsu.
        val row = until("result") { (0 until list.childCount).map { list.getChildAt(it) }.takeIf { texts(list).none { t -> "Jiwoo" in t } }?.firstOrNull { texts(it).any { t -> "Minsu" in t } } }
        Finger.tap(row)
        // Consumes the StackActivity intent so it cannot be mistaken for the next search screen's
        // start.
        started(StackActivity::class.java)
        until("history") { LocalServer.store().all("search_logs").firstOrNull() }
        screen.finish()
        var answered = false // the recent list the server answers (not only the one this phone kept) is shown
        // The listener is subscribed before the search reopens, so a refresh that arrives during
        // the open is not missed.
        val listening = SearchLogStore.get().onRefresh().subscribe { answered = true }
        val again = openSearch()
        until("recent list answered") { answered.takeIf { it } }
        // Unsubscribing keeps later refreshes from touching answered after the test.
        listening.unsubscribe()
        until("recent") { texts(again.v(R.id.list_search_log)).takeIf { it.any { t -> "Minsu" in t } } }
        assertEquals(listOf<String>(), failures())
    }

    @Test
    fun cardBookIsExportedToMyEmail() {
        card("Minsu", "Acme")
        val screen = Robolectric.buildActivity(MybookExportActivity::class.java).setup().get()
        screen.v<Input2Text>(R.id.input_email).text = "cards@example.com"
        Finger.tap(screen.v<View>(R.id.btn_confirm))
        val export = until("export") { LocalServer.store().all("exports").firstOrNull() }
        assertEquals("cards@example.com", Store.str(export, "email"))
        // Exactly one card was registered, so the export must count one stack.
        assertEquals(1L, Store.lng(export, "stack_count", 0))
        assertEquals(listOf<String>(), failures())
    }

    @Test
    fun requestedCardsAreListedWhileWaiting() {
        // The signed-in user's id, looked up on the server by the session's access token; the
        // seeded rows belong to this user.
        val me = LocalServer.store().userFor(kr.co.lantadex.data.preferences.SessionPreferences.ACCESS_TOKEN()).get("id").asLong
        // one waiting, one deferred, and my own card waiting (which the tabs leave out)
        for ((state, master) in listOf("request" to false, "defer" to false, "request" to true))
            // Adds three rows: a waiting card, a deferred card, and the user's own card (master
            // true) waiting.
            LocalServer.store().add("request_cards", Store.obj("_uid", me, "state", state, "master", master,
                "requested_at", LocalServer.store().now(), "image", Store.obj("front", Store.obj("original", "x.jpg"))))
        val screen = Robolectric.buildActivity(RequestCardsActivity::class.java).setup().get()
        // Lists every RecyclerView in the tree, pre-order.
        fun lists(v: View): List<RecyclerView> = listOfNotNull(v as? RecyclerView) + if (v is ViewGroup) (0 until v.childCount).flatMap { lists(v.getChildAt(it)) } else listOf()
        // each tab: its card and the footer
        until("one card in each tab") { lists(screen.window.decorView).mapNotNull { it.adapter as? RequestCardAdapter }.map { it.itemCount }.takeIf { it == listOf(2, 2) } }
        // Looks for txt_empty in each list's grandparent. It counts only when shown and laid out
        // with a nonzero height, so an empty text that is merely not hidden does not count.
        fun emptyTexts(a: android.app.Activity) = lists(a.window.decorView).mapNotNull { (it.parent?.parent as? ViewGroup)?.findViewById<TextView>(R.id.txt_empty)?.takeIf { t -> t.isShown && t.height > 0 }?.text?.toString() }
        assertEquals(listOf<String>(), emptyTexts(screen)) // no empty text over the rows
        // with nothing deferred, that tab says so in its list's place
        LocalServer.store().removeWhere("request_cards") { Store.str(it, "state") == "defer" }
        // A fresh screen is built so that it loads the store without the deferred row.
        val again = Robolectric.buildActivity(RequestCardsActivity::class.java).setup().get()
        // Only the deferred tab should show its empty text. The waiting tab still has its one
        // card, since the user's own card is left out.
        until("the deferred tab's empty text") { emptyTexts(again).takeIf { it == listOf(context.getString(R.string.request_card_defer_card_empty)) } }
        assertEquals(listOf<String>(), failures())
    }

    @Test
    fun memoOnARequestedCardIsSavedThenRemoved() {
        // The later checks read this same store object after each save.
        val rc = LocalServer.store().add("request_cards", Store.obj("_uid", LocalServer.store().userFor(kr.co.lantadex.data.preferences.SessionPreferences.ACCESS_TOKEN()).get("id").asLong,
            "state", "request", "requested_at", LocalServer.store().now(), "image", Store.obj("front", Store.obj("original", "x.jpg"))))
        // Opens the memo screen with the card's id in an array and the memo it currently shows
        // (null when it has none). It types, saves, and expects the screen to finish with
        // RESULT_OK.
        fun memo(shown: String?, typed: String) {
            // as the waiting card's screen opens it
            val screen = Robolectric.buildActivity(RequestCardMemoActivity::class.java, Intent(context, RequestCardMemoActivity::class.java)
                .putExtra("REQUEST_CARD_IDS_KEY", longArrayOf(Store.id(rc))).putExtra("MEMO_KEY", shown)).setup().get()
            screen.v<EditText>(R.id.input_memo).setText(typed)
            // The save action is found through the first Toolbar in the tree.
            Finger.tap((find(screen.window.decorView) { it is androidx.appcompat.widget.Toolbar } as androidx.appcompat.widget.Toolbar).findViewById<View>(R.id.action_save)!!)
            until("memo screen closes") { screen.isFinishing.takeIf { it } }
            assertEquals(android.app.Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(screen).resultCode)
        }
        memo(null, "Met at the fair")
        assertEquals("Met at the fair", Store.str(rc, "memo"))
        // Saving an empty memo over the shown one leaves the server with no memo at all.
        memo("Met at the fair", "")
        assertEquals(null, Store.str(rc, "memo"))
        assertEquals(listOf<String>(), failures())
    }
}
