/*
 * Opens MasterCardStateActivity directly with a plain intent after signing in and registering a
 * master card. The first test waits for the MasterCardFragment and the card's texts, then confirms
 * that the profile is fetched from the server. The second test deletes the card through the more
 * button's popup and the confirm dialog. It then waits for a successful DELETE in the server's
 * request log and for the completion toast, and finally checks that no local master card remains.
 */
package kr.co.lantadex.jobs.profile

import android.content.Intent
import android.view.View
import kr.co.lantadex.AppTestRunner
import kr.co.lantadex.Finger
import kr.co.lantadex.R
import kr.co.lantadex.data.repository.live.StackService
import kr.co.lantadex.jobs.profile.JobSupport.texts
import kr.co.lantadex.jobs.profile.JobSupport.until
import kr.co.lantadex.ui.cards.stack.detail.master.MasterCardFragment
import kr.co.lantadex.ui.cards.stack.detail.master.MasterCardStateActivity
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.LocalServer

/** My own card's screen, as my profile's master card status opens it. */
@RunWith(AppTestRunner::class)
class MasterCardScreenJobsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = JobSupport.startServer()
    }

    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun myOwnCardScreenOpens() {
        JobSupport.signIn("park@example.com")
        JobSupport.registerMasterCard("Park Jisoo", "Lantadex Labs")
        val screen = Robolectric.buildActivity(MasterCardStateActivity::class.java, Intent(context, MasterCardStateActivity::class.java)).setup().get()
        until("my card") { screen.supportFragmentManager.fragments.firstOrNull { it is MasterCardFragment && it.view != null } }
        val shown = until("card shown") { texts(screen).takeIf { "Lantadex Labs" in it } }
        // shown is a list of texts, and the name may sit inside a longer text, so each entry is
        // searched for it.
        assertTrue(shown.toString(), shown.any { "Park Jisoo" in it })
        // the screen's presenter refreshes my profile from the server
        until("profile loaded") { LocalServer.requests().firstOrNull { it.startsWith("GET /api/profiles/") } }
    }

    @Test
    fun myOwnCardIsDeletedFromItsScreen() {
        JobSupport.signIn("kim@example.com")
        JobSupport.registerMasterCard("Kim Minji", "Lantadex Labs")
        val screen = Robolectric.buildActivity(MasterCardStateActivity::class.java, Intent(context, MasterCardStateActivity::class.java)).setup().get()
        // The nullable cast yields null until the fragment exists with a view, which keeps until
        // retrying.
        val card = until("my card") { screen.supportFragmentManager.fragments.firstOrNull { it is MasterCardFragment && it.view != null } as MasterCardFragment? }
        until("card shown") { texts(screen).takeIf { "Lantadex Labs" in it } }
        Finger.tap(card.requireView().findViewById<View>(R.id.btn_more)!!)
        // The more button opens a popup window, taken as the latest one the application shadow
        // recorded; its delete box then opens the confirm dialog.
        Finger.tap(shadowOf(context).latestPopupWindow.contentView.findViewById<View>(R.id.box_delete)!!)
        Finger.tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_confirm)!!)
        // Matching the trailing 200 waits for the server to answer the delete successfully, not
        // just to receive it.
        until("deleted") { LocalServer.requests().firstOrNull { it.startsWith("DELETE /api/stacks/master.json 200") } }
        // The toast is a custom one, so its text is compared against the R.id.message view inside
        // its layout.
        until("toast") { ShadowToast.showedCustomToast(context.getString(R.string.master_card_delete_complete), R.id.message).takeIf { it } }
        // Checked once, after the toast, when the local master card must already be cleared.
        assertNull(StackService.getMaster())
    }
}
