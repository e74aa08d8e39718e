/*
 * Opens the notification centre on a birthday notification and checks that tapping it opens the
 * birthday list. Two card stacks are registered through the app's card helper and their ids go
 * into a stored notification's args.stack_ids. The notification row is tapped and the started
 * activity is caught. The birthday list built from that intent must show both names. A local until
 * wrapper idles the main looper before each try so that layout can run between checks.
 */
package kr.co.lantadex.jobs.connections

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.JsonArray
import kr.co.lantadex.AppTestRunner
import kr.co.lantadex.Finger
import kr.co.lantadex.data.entity.Name
import kr.co.lantadex.data.entity.card.Card
import kr.co.lantadex.data.entity.card.CardData
import kr.co.lantadex.data.helper.stack.CardHelper
import kr.co.lantadex.data.preferences.SessionPreferences
import kr.co.lantadex.jobs.profile.JobSupport
import kr.co.lantadex.ui.notifications.NotificationItemView
import kr.co.lantadex.ui.notifications.NotificationsActivity
import kr.co.lantadex.ui.notifications.birthday.BirthdayListActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.server.LocalServer
import stubs.server.Store

/** A birthday notification tapped in the notification centre opens the list of whose birthday it is. */
@RunWith(AppTestRunner::class)
class BirthdayNotificationJobsTest {
    /**
     * Starts the server once for the class.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = JobSupport.startServer()
    }

    /**
     * Each try first advances the main looper by 20 ms, then asks f; JobSupport.until decides when
     * to stop.
     */
    private fun <T> until(what: String, f: () -> T?): T = JobSupport.until(what) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)) // lets layout frames run too
        f()
    }

    /**
     * Lists a view and all of its descendants, depth-first.
     */
    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /**
     * Registers a card whose data holds the given name, waits for the call through
     * JobSupport.await, and returns the stack id it created.
     */
    private fun stack(name: String): Long =
        JobSupport.await("card", CardHelper().directRegister(0, Card().apply { data = CardData().apply { setName(Name(name)) } }, false)).cardStackId

    @Test
    fun aBirthdayNotificationOpensTheBirthdayList() {
        JobSupport.signIn("jung@example.com")
        // The names are "Kim" and "Lee", so the list below must show both texts.
        val ids = listOf(stack("Kim"), stack("Lee"))
        // The notification is owned by the signed-in session's id and carries the two stack ids
        // under args.stack_ids as a JSON array.
        LocalServer.store().add("notifications", Store.obj("_uid", SessionPreferences.ID(), "title", "Two birthdays today", "category", "birthday",
            "action", "birthday", "args", Store.obj("stack_ids", JsonArray().apply { ids.forEach { add(it) } })))
        val centre = Robolectric.buildActivity(NotificationsActivity::class.java).setup().get()
        val row = until("notification row") { views(centre.window.decorView).filterIsInstance<NotificationItemView>().firstOrNull() }
        Finger.tap(row)
        // Checks the activity's started intents first, then the application's, so the test works
        // whichever context starts the list.
        val opened = until("birthday list started") { shadowOf(centre).nextStartedActivity ?: shadowOf(centre.application).nextStartedActivity }
        assertEquals(BirthdayListActivity::class.java.name, opened.component!!.className)

        val list = Robolectric.buildActivity(BirthdayListActivity::class.java, opened).setup().get()
        // Passes once the list's texts include both names, in any order.
        until("both listed") { views(list.window.decorView).filterIsInstance<TextView>().map { it.text.toString() }.takeIf { it.containsAll(listOf("Kim", "Lee")) } }
    }
}
