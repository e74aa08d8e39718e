/*
 * Walks a gathering notification through to the notified member's card on the local server, then
 * saves that card. Two users sign in in turn, each registering a master card. A gathering with
 * both as joined members, and a notification for the second user pointing at the first user's
 * membership, are written straight into the server's store. Robolectric only records started
 * activities, so each next screen is built by hand from the intent the previous one recorded. The
 * test checks which card is shown, saves it, and looks for the copy in the store.
 */
package kr.co.lantadex.jobs.connections

import android.view.View
import android.view.ViewGroup
import kr.co.lantadex.AppTestRunner
import kr.co.lantadex.Finger
import kr.co.lantadex.R
import kr.co.lantadex.data.preferences.SessionPreferences
import kr.co.lantadex.jobs.profile.JobSupport
import kr.co.lantadex.jobs.profile.JobSupport.until
import kr.co.lantadex.ui.gathering.member.GatheringNotiMemberStackActivity
import kr.co.lantadex.ui.gathering.member.detail.GatheringMemberStackActivity
import kr.co.lantadex.ui.notifications.NotificationItemView
import kr.co.lantadex.ui.notifications.NotificationsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.LocalServer
import stubs.server.Store

/** A gathering notification names a member: its row opens that member's card, and saving copies that card. */
@RunWith(AppTestRunner::class)
class GatheringNotificationCardJobsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = JobSupport.startServer()
    }

    /**
     * Flattens a view tree depth first, parent before its children, so a whole window can be
     * searched for a view of some type; a view that is not a ViewGroup yields just itself.
     */
    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    @Test
    fun theNotifiedMembersCardOpensAndIsSaved() {
        JobSupport.signIn("kim@example.com")
        JobSupport.registerMasterCard("Kim Bora", "Beta Corp")
        // The id is read right after each sign-in, so kim and me hold the ids of the two sessions
        // in turn.
        val kim = SessionPreferences.ID()
        // resetServer = false keeps Kim's user and card in the store while Choi signs in; Choi
        // stays signed in for the rest of the test.
        JobSupport.signIn("choi@example.com", resetServer = false)
        JobSupport.registerMasterCard("Choi Yuna", "Lantadex Labs")
        val me = SessionPreferences.ID()
        val store = LocalServer.store()
        val gathering = Store.id(store.add("gatherings", Store.obj("name", "Design meetup", "invite_code", "MEET1234")))
        store.add("gathering_members", Store.obj("gathering_id", gathering, "_uid", me, "user_id", me, "role", "admin", "status", "joined"))
        // Only Kim's membership id is kept, because the notification's args point at it and the
        // card screen must resolve it to Kim rather than to the signed-in admin.
        val member = Store.id(store.add("gathering_members", Store.obj("gathering_id", gathering, "_uid", kim, "user_id", kim, "role", "member", "status", "joined")))
        // The notification belongs to me through _uid, and its action with the gathering and
        // member ids as args is what the row has to pass on.
        store.add("notifications", Store.obj("_uid", me, "title", "Kim Bora joined Design meetup", "category", "gathering",
            "action", "gathering_member_detail", "args", Store.obj("gathering_id", gathering, "member_id", member)))

        val centre = Robolectric.buildActivity(NotificationsActivity::class.java).setup().get()
        // The list fills asynchronously, so the first NotificationItemView is waited for; it is
        // the only notification in the store.
        Finger.tap(until("notification row") { views(centre.window.decorView).filterIsInstance<NotificationItemView>().firstOrNull() })
        // The tap only records an intent; the one aimed at GatheringNotiMemberStackActivity is
        // picked out and used to build that screen.
        val noti = until("noti member screen") { shadowOf(centre.application).nextStartedActivity?.takeIf { it.component?.className == GatheringNotiMemberStackActivity::class.java.name } }
        val host = Robolectric.buildActivity(GatheringNotiMemberStackActivity::class.java, noti).setup().get()
        // The intermediate screen starts GatheringMemberStackActivity by itself after setup, with
        // no further tap.
        val open = until("member card started") { shadowOf(host.application).nextStartedActivity?.takeIf { it.component?.className == GatheringMemberStackActivity::class.java.name } }
        val screen = Robolectric.buildActivity(GatheringMemberStackActivity::class.java, open).setup().get()
        // Beta Corp is Kim's company and Lantadex Labs is Choi's, so this check and the next one
        // together show the notified member's card and not the viewer's.
        until("Kim's card shown") { JobSupport.texts(screen).takeIf { "Beta Corp" in it } }
        assertFalse("Lantadex Labs" in JobSupport.texts(screen))

        // The save button is waited for until it is both found and shown before it is tapped.
        Finger.tap(until("save button") { screen.findViewById<View>(R.id.btn_save_to_mybook)?.takeIf { it.isShown } })
        // takeIf turns a false toast check into null, so the wait goes on until the custom toast
        // with that text has been shown.
        until("saved") { ShadowToast.showedCustomToast("Saved to my card book.", R.id.message).takeIf { it } }
        // The copy is my stack in book 0 (a missing _book counts as 0) that is not my master card;
        // single() fails if the save made none or more than one.
        val copy = store.where("stacks") { Store.`is`(it, "_uid", me) && Store.lng(it, "_book", 0) == 0L && Store.bool(it, "master") != true }.single()
        // The copy's card holds Kim's company at data.default.company, so the saved data is hers.
        assertEquals("Beta Corp", Store.str(store.first("cards") { Store.`is`(it, "card_stack_id", Store.id(copy)) }, "data.default.company"))
    }
}
