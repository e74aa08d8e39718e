/*
 * Checks that the notification centre lists the signed-in user's notifications. Two rows are
 * written straight into the server store under the user's id. NotificationsActivity is then built,
 * and its single NotificationsFragment's list adapter is polled until it holds at least two items.
 * The titles of the Noti items are compared as a set, so their order does not matter.
 */
package kr.co.lantadex.jobs.connections

import kr.co.lantadex.AppTestRunner
import kr.co.lantadex.R
import kr.co.lantadex.data.preferences.SessionPreferences
import kr.co.lantadex.jobs.profile.JobSupport
import kr.co.lantadex.jobs.profile.JobSupport.until
import kr.co.lantadex.ui.base.adapter.BaseListAdapter
import kr.co.lantadex.ui.notifications.NotificationsActivity
import kr.co.lantadex.ui.notifications.NotificationsFragment
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import stubs.server.LocalServer
import stubs.server.Store

/** The notification centre against the local server stand-in. */
@RunWith(AppTestRunner::class)
class NotificationJobsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = JobSupport.startServer()
    }

    @Test
    fun notificationCentreListsMyNotifications() {
        JobSupport.signIn("jung@example.com")
        // The session id is the _uid the notification rows are written under.
        val me = SessionPreferences.ID()
        // The server's own notifications for this user (the stand-in has no event source of its own).
        for (title in listOf("Kim accepted your card", "New job offer"))
            LocalServer.store().add("notifications", Store.obj("_uid", me, "title", title, "category", "live", "action", "live"))
        val activity = Robolectric.buildActivity(NotificationsActivity::class.java).setup().get()
        // single() fails unless exactly one NotificationsFragment is attached right after setup.
        val page = activity.supportFragmentManager.fragments.filterIsInstance<NotificationsFragment>().single()
        // The wait ends once the adapter holds two or more items; the items may include other
        // kinds, which is why only Noti entries are compared below.
        val items = until("notifications") { page.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.list)?.adapter?.let { it as BaseListAdapter<*> }?.items?.takeIf { it.size >= 2 } }
        assertEquals(setOf("Kim accepted your card", "New job offer"),
                items.filterIsInstance<kr.co.lantadex.data.entity.noti.Noti>().map { it.title }.toSet())
    }
}
