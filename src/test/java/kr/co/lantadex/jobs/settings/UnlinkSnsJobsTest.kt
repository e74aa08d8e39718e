/*
 * Seeds a Google link for the signed-in user on the local server, opens Settings, moves to the SNS
 * page and turns the linked Google toggle off. The steps must succeed in order: the toggle appears
 * checked, a confirm dialog shows and is accepted, and a toast with words appears. Only then is
 * the server's oauth collection checked for the link being gone.
 */
package kr.co.lantadex.jobs.settings

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import kr.co.lantadex.AppTestRunner
import kr.co.lantadex.Finger
import kr.co.lantadex.R
import kr.co.lantadex.jobs.profile.JobSupport
import kr.co.lantadex.jobs.profile.JobSupport.until
import kr.co.lantadex.ui.settings.SettingsActivity
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.LocalServer
import stubs.server.Store

/** Unlinking a linked SNS account from Settings → Connect SNS. */
@RunWith(AppTestRunner::class)
class UnlinkSnsJobsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = JobSupport.startServer()
    }

    @Test
    fun unlinkingGoogleSaysSoAndTheServerForgetsIt() {
        JobSupport.signIn("kim@example.com")
        val store = LocalServer.store()
        // The link's _uid is the id of the first stored user, which after this sign-in is the
        // signed-in account.
        store.add("oauths", Store.obj("_uid", Store.id(store.first("users") { true }), "provider", "google_plus", "account", "kim@gmail.com"))
        val context = RuntimeEnvironment.getApplication()
        val screen = Robolectric.buildActivity(SettingsActivity::class.java, Intent(context, SettingsActivity::class.java)).setup().get()
        Finger.tap(until("connect sns row") { screen.findViewById<View>(R.id.btn_connect_sns)?.takeIf { it.isShown } })
        // Waiting for a checked toggle proves that the seeded link reached the screen before the
        // toggle is tapped.
        val toggle = until("google linked") { screen.findViewById<View>(R.id.box_google)?.findViewById<CheckBox>(R.id.box_toggle)?.takeIf { it.isShown && it.isChecked } }
        Finger.tap(toggle)
        // The confirm button is looked up only inside the newest dialog, and only while that
        // dialog is showing.
        Finger.tap(until("confirm") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.btn_confirm)?.takeIf { it.isShown } })
        until("worded toast") { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.message)?.text?.takeIf { it.isNotBlank() } }
        // store.first gives null when no oauth row with the google_plus provider remains.
        assertNull(store.first("oauths") { Store.str(it, "provider") == "google_plus" })
    }
}
