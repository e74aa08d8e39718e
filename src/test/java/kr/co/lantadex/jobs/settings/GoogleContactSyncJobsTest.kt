/*
 * Walks Google contact sync from More through the contact sync hub to the Google screen, turning
 * it on and then off. No real Google sign-in runs, so the test answers the sign-in activity itself
 * with an account that carries a server auth code. It then completes the options screen and hands
 * its result code back to the sync screen by hand. Afterwards it checks the screen for the account
 * and an HH:MM time, and the local server store for a google sync record. Finally, after the
 * toggle is turned off, the record must become inactive and the content box hidden.
 */
package kr.co.lantadex.jobs.settings

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import kr.co.lantadex.AppTestRunner
import kr.co.lantadex.Finger
import kr.co.lantadex.R
import kr.co.lantadex.jobs.background.BackgroundJobsTest
import kr.co.lantadex.jobs.profile.JobSupport
import kr.co.lantadex.jobs.profile.JobSupport.until
import kr.co.lantadex.ui.more.MoreActivity
import kr.co.lantadex.ui.more.sync.ContactSyncActivity
import kr.co.lantadex.ui.more.sync.GoogleContactSyncActivity
import kr.co.lantadex.ui.more.sync.options.GoogleContactSyncOptionsActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.LocalServer
import stubs.server.Store

/** More → contact sync → Google: connected through Google's sign-in and the options, then released. */
@RunWith(AppTestRunner::class)
class GoogleContactSyncJobsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = JobSupport.startServer()
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Waits for the newest dialog that is showing and has a visible confirm button, then taps that
     * button; used after each toggle tap.
     */
    private fun confirmDialog() = Finger.tap(until("dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.btn_confirm)?.takeIf { it.isShown } })

    @Test
    fun googleContactSyncConnectsThenReleases() {
        // Signs in first, so the card and the sync record belong to this user.
        JobSupport.signIn("kim@example.com")
        BackgroundJobsTest.registerCard("Jung Hana", "010-2468-1357")
        val more = Robolectric.buildActivity(MoreActivity::class.java, MoreActivity.newIntent(app)).setup().get()
        Finger.tap(until("more") { more.findViewById<View>(R.id.btn_contact_sync) })
        val hub = Robolectric.buildActivity(ContactSyncActivity::class.java, until("contact sync") { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == ContactSyncActivity::class.java.name } }).setup().get()
        Finger.tap(hub.findViewById<View>(R.id.btn_google_sync)!!)
        val open = until("google sync") { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == GoogleContactSyncActivity::class.java.name } }
        val screen = Robolectric.buildActivity(GoogleContactSyncActivity::class.java, open).setup().get()
        val toggle = until("toggle") { screen.findViewById<View>(R.id.switch_google_sync)!!.findViewById<View>(R.id.box_toggle)?.takeIf { it.isShown } }
        Finger.tap(toggle)
        confirmDialog()

        // Google's answer to its sign-in screen: the account, with a code the server exchanges for tokens.
        val signIn = until("google sign-in") { shadowOf(screen).nextStartedActivityForResult }
        // expirationTime is in seconds, one hour past now (current milliseconds / 1000 + 3600), so
        // the account is not yet expired when the app reads it.
        val account = GoogleSignInAccount.zab("""{"id":"g-1","email":"kim@gmail.com","serverAuthCode":"code-1","expirationTime":"${System.currentTimeMillis() / 1000 + 3600}","obfuscatedIdentifier":"o","grantedScopes":[]}""")
        // The account is delivered under the "googleSignInAccount" extra with RESULT_OK, as a
        // successful sign-in result.
        shadowOf(screen).receiveResult(signIn.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        // Only a start of the options screen counts; other started-for-result intents are skipped.
        val started = until("options") { shadowOf(screen).nextStartedActivityForResult?.takeIf { it.intent.component?.className == GoogleContactSyncOptionsActivity::class.java.name } }
        val options = Robolectric.buildActivity(GoogleContactSyncOptionsActivity::class.java, started.intent).setup().get()
        fun toolbar(v: View): Toolbar? = v as? Toolbar ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { toolbar(g.getChildAt(it)) } }
        Finger.tap(until("complete") { toolbar(options.window.decorView)?.menu?.getItem(0)?.actionView })
        until("options saved") { options.isFinishing.takeIf { it } }
        // Activities built by hand do not pass results to each other, so the options screen's
        // result code is delivered to the sync screen here.
        shadowOf(screen).receiveResult(started.intent, shadowOf(options).resultCode, null)

        // The wait also requires the synchronizing text to be gone, so it ends only once syncing
        // has finished.
        val texts = until("account and last sync shown") { JobSupport.texts(screen).takeIf { "kim@gmail.com" in it && app.getString(R.string.contact_synchronizing) !in it } }
        // Some text must hold an HH:MM time, the shown time of the last sync.
        assertEquals(true, texts.any { Regex("\\d{2}:\\d{2}").containsMatchIn(it) })
        val sync = until("sync stored") { LocalServer.store().first("syncs") { true } }
        // The stored record must name google as provider and the Google account's e-mail.
        assertEquals("google" to "kim@gmail.com", Store.str(sync, "provider") to Store.str(sync, "account"))

        Finger.tap(toggle)
        confirmDialog()
        // The same record object is polled, so the wait relies on the store updating it in place.
        until("released on the server") { sync.takeIf { Store.str(it, "status") == "inactive" } }
        // Turning sync off must hide the content box.
        until("shown off") { screen.findViewById<View>(R.id.box_content)!!.takeIf { !it.isShown } }
    }
}
