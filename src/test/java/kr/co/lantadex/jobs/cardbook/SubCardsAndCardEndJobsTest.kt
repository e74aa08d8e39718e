/*
 * Robolectric tests of a card's stack screen on a fixed 411×891 dp window, which the scroll checks
 * depend on. Each test first builds a stack: it registers Minsu's card through CardHelper, adds
 * three copies of its server row with other companies, and runs StackSyncProcessor. It waits until
 * the app's StackService sees three sub cards, then opens StackActivity. One test follows the
 * "more" link to SubCardsActivity and checks the listed rows and the card a row opens. The other
 * drags the scroll view with synthesized touch events until it cannot scroll further down. It then
 * checks that the content's end sits inside the view and that the ad banner does not cover it.
 */
package kr.co.lantadex.jobs.cardbook

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import kr.co.lantadex.AppTestRunner
import kr.co.lantadex.Finger
import kr.co.lantadex.R
import kr.co.lantadex.background.service.sync2.StackSyncProcessor
import kr.co.lantadex.data.entity.Name
import kr.co.lantadex.data.entity.card.Card
import kr.co.lantadex.data.helper.stack.CardHelper
import kr.co.lantadex.data.helper.stack.StackApiHelper
import kr.co.lantadex.data.repository.live.StackService
import kr.co.lantadex.ui.cards.card.detail.SubCardActivity
import kr.co.lantadex.ui.cards.stack.detail.StackActivity
import kr.co.lantadex.ui.cards.stack.detail.subcards.SubCardsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.LocalServer
import stubs.server.Store
import java.time.Duration

/** A card's screen: its sub cards opened from the card's "more", and the screen scrolled by finger to its end. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SubCardsAndCardEndJobsTest : CardBookTestBase() {

    /**
     * Collects the text of every shown TextView, depth first. Hidden TextViews and non-text leaves
     * contribute nothing.
     */
    private fun texts(v: View): List<String> = when {
        v is TextView && v.isShown -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> listOf()
    }

    /** Minsu's card with three more cards of his in its stack (the server keeps one person's cards in one stack), synced as the app does. */
    private fun stackWithSubCards(): Long {
        val main = CardHelper().directRegister(0, Card().apply { data.name = Name().apply { first = "Minsu" }; data.company = "Acme" }, false).await()
        val store = LocalServer.store()
        // The copies start from the main card's server row, so they share its stack fields. id and
        // tracking_code are removed from each copy, and `data` is replaced by one naming the other
        // company.
        val row = store.get("cards", main.id)
        for (company in listOf("Beta Corp", "Gamma Ltd", "Delta Inc")) {
            store.add("cards", row.deepCopy().apply { remove("id"); remove("tracking_code"); add("data", Store.obj("default", Store.obj("name", Store.obj("first", "Minsu"), "company", company))) })
        }
        store.touch(store.get("stacks", main.cardStackId))
        // Runs the app's own stack sync to completion, so the added rows reach the local store the
        // same way server changes do.
        StackSyncProcessor(StackApiHelper.INSTANCE, CardHelper()).startProcessing().await()
        // The wait ends only on exactly three sub cards. The main card is not counted among them.
        until("three sub cards") { StackService.read(main.cardStackId)?.subCards?.size?.takeIf { it == 3 } }
        return main.cardStackId
    }

    private fun openCard(stackId: Long): StackActivity {
        // as the card book's row opens it
        val screen = Robolectric.buildActivity(StackActivity::class.java, Intent(context, StackActivity::class.java).putExtra("STACK_ID_INTENT_KEY", stackId)).setup().get()
        // "Acme" is the main card's company, so the screen is ready when it shows.
        until("card shown") { texts(screen.window.decorView).takeIf { "Acme" in it } }
        return screen
    }

    @Test
    fun subCardsOpenFromTheCardsMore() {
        val screen = openCard(stackWithSubCards())
        Finger.tap(until("more") { screen.findViewById<View>(R.id.txt_sub_card_more)?.takeIf { it.isShown } })
        // `started` gives the intent that the "more" tap started, and the sub-cards screen is
        // built from it as the app would have built it.
        val subCards = Robolectric.buildActivity(SubCardsActivity::class.java, started(SubCardsActivity::class.java)).setup().get()
        val list = subCards.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.list)!!
        until("sub cards listed") { texts(subCards.window.decorView).takeIf { "Beta Corp" in it && it.any { t -> "Minsu" in t } } }
        // One row is expected for each of the three added copies.
        assertEquals(3, list.adapter!!.itemCount)
        Finger.tap(list.getChildAt(0)) // the first sub card's row opens that card
        val beta = LocalServer.store().first("cards") { Store.str(it, "data.default.company") == "Beta Corp" }
        // The first row has to open the Beta Corp copy, the first one added. The card id travels
        // in the CARD_INTENT_KEY extra.
        assertEquals(Store.id(beta), started(SubCardActivity::class.java).getLongExtra("CARD_INTENT_KEY", 0))
    }

    @Test
    fun cardScreenScrolledToItsEndShowsItsEnd() {
        val screen = openCard(stackWithSubCards())
        val scroll = screen.findViewById<ViewGroup>(R.id.scrollview)!!
        // Precondition: on this window the card with three sub cards has to be taller than the
        // scroll view. Otherwise the scroll checks below would prove nothing.
        assertTrue("the card's screen is longer than the window", scroll.canScrollVertically(1))
        // At most 30 swipes, stopping as soon as the view cannot move down any further.
        for (i in 0 until 30) { if (!scroll.canScrollVertically(1)) break; swipeUp(scroll) }
        assertTrue("scrolled to the end", !scroll.canScrollVertically(1))
        val content = scroll.getChildAt(0)
        // content.bottom − scrollY is where the content ends, measured from the scroll view's top.
        // For example, bottom 3000, scrollY 1400, height 1600 and padding 0 give 1600 ≤ 1600,
        // which passes.
        assertTrue("the end lies in the scroll view", content.bottom - scroll.scrollY <= scroll.height - scroll.paddingBottom)
        val banner = screen.findViewById<View>(R.id.view_ad_banner)!!
        // The banner passes if it is hidden, has no height, or has its translated top at or below
        // the scroll view's bottom.
        assertTrue("the banner leaves the end uncovered", !banner.isShown || banner.height == 0 || banner.top + banner.translationY >= scroll.bottom)
    }

    /** A finger drags the view's content up by most of its height, slowly enough not to fling. */
    private fun swipeUp(v: View) {
        // Events go to the root view, so they are routed to the scroll view by their coordinates,
        // as a real touch would be.
        val decor = v.rootView
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        val x = at[0] + v.width / 2f
        // The drag runs from 80% to 20% of the view's height. For example, a view at y 200 and
        // 1000 px tall drags from 1000 to 400 in ten moves of 60 px.
        val from = at[1] + v.height * 0.8f
        val to = at[1] + v.height * 0.2f
        val down = SystemClock.uptimeMillis()
        // Every event carries the same down time, which marks them as one gesture.
        decor.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, from, 0))
        for (i in 1..10) {
            idle(16)
            decor.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 10, 0))
        }
        // A 300 ms hold with no movement before ACTION_UP leaves the release without speed, so the
        // view stops where the finger left it.
        idle(300)
        decor.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, to, 0))
        // Lets any settling animation finish before the next can-scroll check.
        idle(600)
    }

    /**
     * Advances the paused main looper's clock by `ms` and runs every task that falls due within
     * it.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
}
