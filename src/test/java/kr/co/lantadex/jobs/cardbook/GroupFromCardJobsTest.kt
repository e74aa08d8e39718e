/*
 * Makes a group on the group screen as a card's screen would open it, then confirms the card into
 * that group and checks the stack's group ids on the local server. The add row, the name input and
 * the new group's row appear only after layout passes. The two helpers therefore walk the whole
 * view tree and poll while advancing the main looper.
 */
package kr.co.lantadex.jobs.cardbook

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import kr.co.lantadex.AppTestRunner
import kr.co.lantadex.Finger
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.card.Card
import kr.co.lantadex.data.helper.stack.CardHelper
import kr.co.lantadex.ui.cards.stack.MybookGroupPresenter
import kr.co.lantadex.ui.group.GroupAddItemView
import kr.co.lantadex.ui.group.settings.GroupActivity
import kr.co.lantadex.ui.group.settings.view.GroupItemView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.server.LocalServer
import stubs.server.Store

/** A group made on the group screen that a card's screen opens, and the card put in it. */
@RunWith(AppTestRunner::class)
class GroupFromCardJobsTest : CardBookTestBase() {

    /**
     * Flattens a view and all its descendants depth-first, parent before children. This lets
     * custom item views be found anywhere under the window's decor view.
     */
    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /**
     * Works like until, but each poll first advances the main looper by 20 ms, so posted work runs
     * before f is asked again.
     */
    private fun <T> settled(what: String, f: () -> T?): T = until(what) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)) // lets layout frames run too
        f()
    }

    @Test
    fun aGroupIsMadeAndTheCardPutInIt() {
        // Only the company is set. The stack id goes into the group screen's parameter as the
        // single selected stack, with an empty second array.
        val stackId = CardHelper().directRegister(0, Card().apply { data.company = "Acme" }, false).await().cardStackId
        // as the card's screen opens it (CardDataFragment's group row): this card, in no group yet
        val screen = Robolectric.buildActivity(GroupActivity::class.java, Intent(context, GroupActivity::class.java)
            .putExtra(GroupActivity.Parameter.INTENT_KEY, MybookGroupPresenter.Parameter(longArrayOf(stackId), longArrayOf()))).setup().get()
        // height > 0 makes the wait last until the row is laid out, so the tap lands on a measured
        // view.
        val add = settled("add row") { views(screen.window.decorView).filterIsInstance<GroupAddItemView>().firstOrNull()?.takeIf { it.height > 0 } }
        Finger.tap(add.findViewById<View>(R.id.box_root)!!)
        val input = settled("name input") { add.findViewById<EditText>(R.id.input_group_name)?.takeIf { it.isShown } }
        input.setText("Clients")
        // The done key on the name field is what creates the group. The server's groups are then
        // polled for the typed name.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE)
        val group = settled("group made") { LocalServer.store().first("groups") { Store.str(it, "name") == "Clients" } }

        // on the same screen the new group comes ticked (GROUP_CREATE checks it); it is confirmed there
        val row = settled("group row") { views(screen.window.decorView).filterIsInstance<GroupItemView>()
            .firstOrNull { r -> views(r).any { it is TextView && it.text == "Clients" } }?.takeIf { it.height > 0 } }
        // The newly made group arrives already ticked, so confirming without touching its checkbox
        // is enough to add the card.
        assertTrue(row.findViewById<CheckBox>(R.id.checkbox)!!.isChecked)
        // Confirm is tapped only once it has become clickable.
        Finger.tap(settled("confirm enabled") { screen.findViewById<View>(R.id.btn_confirm)?.takeIf { it.isClickable } })
        val stack = settled("card in the group") { LocalServer.store().first("stacks") { Store.id(it) == stackId && Store.ids(it, "group_ids").contains(Store.id(group)) } }
        // The stack must end with exactly this one group id, not merely contain it among others.
        assertEquals(listOf(Store.id(group)), Store.ids(stack, "group_ids"))
    }
}
