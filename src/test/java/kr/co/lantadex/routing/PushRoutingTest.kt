/*
 * Feeds push payloads straight into the app's FcmService and follows them to a screen. receive
 * clears NotiStore, delivers a RemoteMessage built from key/value pairs and idles the main looper;
 * posted reads back the notifications held by the shadow NotificationManager. tap opens the single
 * posted notification's intent in SplashNotiActivity and returns the last activity that screen
 * started. Tests cover a notice routed to its detail, messages dropped when signed out or without
 * a title, a deeplink action, an unknown action falling back to the update screen, and a message
 * push posted to a registered channel.
 */
package kr.co.lantadex.routing

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import com.google.firebase.messaging.RemoteMessage
import kr.co.lantadex.AppTestRunner
import kr.co.lantadex.background.service.FcmService
import kr.co.lantadex.data.preferences.SessionPreferences
import kr.co.lantadex.data.store.NotiStore
import kr.co.lantadex.ui.common.popup.UpdateActivity
import kr.co.lantadex.ui.expert.navigation.ExpertNavigationActivity
import kr.co.lantadex.ui.more.notice.NoticeDetailActivity
import kr.co.lantadex.ui.noti.SplashNotiActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.LocalServer

/** A push message: FcmService -> the notification it posts -> its tap (SplashNotiActivity) -> the screen it names. */
@RunWith(AppTestRunner::class)
class PushRoutingTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Each Robolectric sandbox has its own server; the app of this one is pointed at it.
            if (LocalServer.baseUrl() == null) LocalServer.start(0)
            System.setProperty("lantadex.server", LocalServer.baseUrl())
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Reads the shadow's list of posted notifications. Tests use its size to see whether a message
     * was dropped, and tap requires it to hold exactly one.
     */
    private fun posted() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    private fun receive(vararg data: Pair<String, String>) {
        // NotiStore is cleared before each delivery, so each message starts from an empty store.
        NotiStore.clear()
        // setupService creates the service through its lifecycle, and onMessageReceived is then
        // called directly, in place of delivery from Firebase.
        val service = Robolectric.setupService(FcmService::class.java)
        // mapOf keeps the last value if a key is repeated among the pairs.
        service.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").setData(mapOf(*data)).build())
        // Work the service posted to the main thread, such as building the notification, runs
        // before the caller inspects posted().
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the notification: starts what its PendingIntent holds and returns the last screen that one starts. */
    private fun tap(): Intent {
        // The intents saved in the content PendingIntent are read, and the last of them is the one
        // checked and started.
        val tap = shadowOf(posted().single().contentIntent).savedIntents.last()
        assertEquals(SplashNotiActivity::class.java.name, tap.component!!.className)
        val splash = Robolectric.buildActivity(SplashNotiActivity::class.java, tap).setup().get()
        val deadline = System.currentTimeMillis() + 20_000
        // Polls until the splash finishes or 20 s pass. A timeout raises nothing here; the drain
        // below decides whether anything was started.
        while (!splash.isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        var last: Intent? = null
        // Drains every queued start and keeps the last one. If the queue was empty, last stays
        // null and the test fails.
        while (true) last = shadowOf(app).nextStartedActivity ?: break
        return last ?: throw AssertionError("SplashNotiActivity started nothing")
    }

    @Test
    fun pushTapOpensTheScreenItNames() {
        SessionPreferences.IS_LOGGED_IN(true)
        // post_ids [7] in args must reach the notice detail as NOTICE_INTENT_KEY 7.
        receive("title" to "New notice", "category" to "notice", "action" to "notice", "args" to """{"post_ids":[7]}""")
        val next = tap()
        assertEquals(NoticeDetailActivity::class.java.name, next.component!!.className)
        assertEquals(7L, next.getLongExtra("NOTICE_INTENT_KEY", 0))
    }

    @Test
    fun pushRulesDropForeignMessagesAndRouteThroughTheRegistry() {
        SessionPreferences.IS_LOGGED_IN(false)
        // Signed out, even a complete notice message posts nothing.
        receive("title" to "New notice", "category" to "notice", "action" to "notice")
        assertEquals(0, posted().size)
        SessionPreferences.IS_LOGGED_IN(true)
        // Signed in but without a title, the message is still dropped.
        receive("category" to "notice", "action" to "notice")
        assertEquals(0, posted().size)
        // A deeplink action carries its path in args as deeplink_path, and "profile/edit/careers"
        // must open the same screen the rmbr link opens.
        receive("title" to "Add careers", "category" to "profile", "action" to "deeplink", "args" to """{"deeplink_path":"profile/edit/careers"}""")
        assertEquals(ExpertNavigationActivity::class.java.name, tap().component!!.className)
        // An action the app does not know must lead to the update screen.
        receive("title" to "Something new", "category" to "news", "action" to "nosuchaction")
        assertEquals(UpdateActivity::class.java.name, tap().component!!.className)
    }

    @Test
    fun messagePushIsPostedToAChannelThatExists() {
        SessionPreferences.IS_LOGGED_IN(true)
        receive("title" to "New message", "category" to "new_message", "action" to "notice")
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // getNotificationChannel returns null for an id that was never registered, so a non-null
        // result shows the channel exists.
        assertNotNull(manager.getNotificationChannel(posted().single().channelId))
    }
}
