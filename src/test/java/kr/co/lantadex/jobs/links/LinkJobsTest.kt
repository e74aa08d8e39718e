/*
 * Exercises share links end to end against the local server's links, forwards and team_links
 * tables. A screen shares something, the created link is looked up by its url, and opening it
 * through BranchHandlingActivity must start the screen its $deeplink_path names. Each test begins
 * with INTERNET granted and an ad-id service bound. It ends by shutting the link SDK down through
 * reflection and restoring its API url. link reads the stored row. open returns the next started
 * screen, or an Intent with action none once the handler finished without starting anything.
 */
package kr.co.lantadex.jobs.links

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Binder
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import io.branch.referral.Branch
import io.branch.referral.PrefHelper
import kr.co.lantadex.AppTestRunner
import kr.co.lantadex.Finger
import kr.co.lantadex.R
import kr.co.lantadex.common.config.AppConfigRegistry
import kr.co.lantadex.data.entity.team.Team
import kr.co.lantadex.data.json.GsonHolder
import kr.co.lantadex.data.retrofit.RetrofitManager
import kr.co.lantadex.data.retrofit.guidemail.TeamService
import kr.co.lantadex.jobs.profile.JobSupport
import kr.co.lantadex.jobs.profile.JobSupport.until
import kr.co.lantadex.ui.cards.forward.ForwardCardActivity
import kr.co.lantadex.ui.cards.stack.detail.StackActivity
import kr.co.lantadex.ui.common.BranchHandlingActivity
import kr.co.lantadex.ui.main.MainActivity
import kr.co.lantadex.ui.master.MasterQrCodeActivity
import kr.co.lantadex.ui.teams.team.invite.TeamInviteActivity
import kr.co.lantadex.ui.teams.team.invite.TeamInviteLinkDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.LocalServer
import stubs.server.Store

/** Share links through the link service's local stand-in: made from what a screen shares, opened back to the screen they name. */
@RunWith(AppTestRunner::class)
class LinkJobsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = JobSupport.startServer()
    }

    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun installed() {
        shadowOf(context).grantPermissions(Manifest.permission.INTERNET) // Android grants it at install
        // Google Play services' ad id service, which the Facebook SDK binds while the link SDK opens a session: it knows no id.
        shadowOf(context).setComponentNameAndServiceForBindServiceForIntent(
            Intent("com.google.android.gms.ads.identifier.service.START").setPackage("com.google.android.gms"),
            ComponentName("com.google.android.gms", "AdvertisingIdService"), Binder())
    }

    @After
    fun restartLinkSdk() {
        // The link SDK is one per process and bound to this test's Application: the next test gets a new one, as a
        // new process would, pointed where the app's config (kept in this sandbox) pointed it.
        val api = PrefHelper.getInstance(context).apiBaseUrl
        // shutDown is not public, so it is made accessible and invoked statically with a null
        // receiver.
        Branch::class.java.getDeclaredMethod("shutDown").apply { isAccessible = true }.invoke(null)
        Branch.setAPIUrl(api)
    }

    /** The stored link with that url, as the link service keeps it. */
    private fun link(url: String) = LocalServer.store().first("links") { Store.str(it, "url") == url }!!

    /** Opens the link as the app's web views do, and returns the screen that BranchHandlingActivity starts. */
    private fun open(url: String): Intent {
        val handler = Robolectric.buildActivity(BranchHandlingActivity::class.java, BranchHandlingActivity.getIntent(context, url, false)).setup().get()
        // The block yields the next start or, once the handler is finishing with nothing queued,
        // the marker Intent with action none. It gives null, and keeps polling, while neither
        // holds.
        val next = until("screen of the link") { shadowOf(context).nextStartedActivity ?: handler.takeIf { it.isFinishing }?.let { Intent("none") } }
        // Even when a screen was started, the handler must have closed itself.
        assertTrue(handler.isFinishing)
        return next
    }

    @Test
    fun myQrCodeIsTheLinkOfMyForwardCodeAndOpensTheCard() {
        JobSupport.signIn("kim@example.com")
        JobSupport.registerMasterCard("Kim Minji", "Lantadex Labs")
        val screen = Robolectric.buildActivity(MasterQrCodeActivity::class.java, MasterQrCodeActivity.newIntent(context)).setup().get()
        // Null while the image view has no bitmap yet; the cast allows a null drawable.
        val qr = until("QR image") { (screen.findViewById<ImageView>(R.id.img_qr_code)!!.drawable as BitmapDrawable?)?.bitmap }
        // Copies the bitmap's ARGB pixels row by row, with the width as stride, into the array
        // ZXing's luminance source reads.
        val pixels = IntArray(qr.width * qr.height).also { qr.getPixels(it, 0, qr.width, 0, 0, qr.width, qr.height) }
        // Decodes the QR image back to its text; decode throws when no code is found.
        val url = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(qr.width, qr.height, pixels)))).text
        // The url is the assert's message, so a failure shows it.
        assertTrue(url, url.startsWith(AppConfigRegistry.app().branchUrl + "/"))
        // Exactly one forward row must exist after the master card was registered. Its code is
        // what the link must carry.
        val code = Store.str(LocalServer.store().all("forwards").single(), "code")
        // The $ is escaped so the key is read literally as data.$deeplink_path.
        assertEquals("code/$code", Store.str(link(url), "data.\$deeplink_path"))

        val next = open(url)
        assertEquals(ForwardCardActivity::class.java.name, next.component?.className)
        // The forward code must reach ForwardCardActivity as FORWARD_CARD_INTENT_KEY.
        assertEquals(code, next.getStringExtra("FORWARD_CARD_INTENT_KEY"))
    }

    @Test
    fun teamInviteByEtcSharesTheLinkThatOpensTheInvitation() {
        JobSupport.signIn("kim@example.com")
        val teams = RetrofitManager.get().getInstance(TeamService::class.java)
        val teamId = Store.lng(teams.create("Sales", "Sales", null, "Kim", null).toBlocking().first().data!!.asJsonObject, "team.id", 0)
        // Fetches the team back and parses its team object with the app's Gson, giving the Team
        // that the invite screen reads from its intent.
        val team = GsonHolder.gson.fromJson(teams.get(teamId).toBlocking().first().data!!.asJsonObject.get("team"), Team::class.java)
        val invite = Robolectric.buildActivity(TeamInviteActivity::class.java, Intent(context, TeamInviteActivity::class.java).putExtra("TEAM_INTENT_KEY", team)).setup().get()
        // Flattens a fragment and all its child fragments, so the dialog is found however deep it
        // sits.
        fun all(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap { all(it) }
        // recycler can throw before the list exists, and runCatching turns that into null. Four
        // children means every channel is bound.
        val channels = until("share channels") { runCatching { JobSupport.recycler(invite.window.decorView) }.getOrNull()?.takeIf { it.childCount == 4 } }
        Finger.tap(channels.getChildAt(3)) // "etc": other apps
        val dialog = until("link dialog") { invite.supportFragmentManager.fragments.flatMap { all(it) }.filterIsInstance<TeamInviteLinkDialog>().firstOrNull()?.dialog }
        Finger.tap(dialog.findViewById<View>(R.id.btn_confirm)!!)
        val share = until("share intent") { shadowOf(context).nextStartedActivity }
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // The chooser wraps the send intent; the link is the last line of its text.
        val url = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.lines().last()
        val code = Store.str(LocalServer.store().all("team_links").single(), "code")
        assertEquals("team/invite/$code", Store.str(link(url), "data.\$deeplink_path"))
        // ~channel records which share channel made the link.
        assertEquals("etc", Store.str(link(url), "data.~channel"))

        val next = open(url)
        assertEquals(MainActivity::class.java.name, next.component?.className)
        // The invite code must reach MainActivity as INVITE_CODE_INTENT_KEY.
        assertEquals(code, next.getStringExtra("INVITE_CODE_INTENT_KEY"))
    }

    @Test
    fun cardForwardedBySmsCarriesItsLink() {
        JobSupport.signIn("kim@example.com")
        val card = JobSupport.registerCard("Minsu", "Acme", "minsu@example.com")
        val screen = Robolectric.buildActivity(StackActivity::class.java, Intent(context, StackActivity::class.java).putExtra("STACK_ID_INTENT_KEY", card.cardStackId)).setup().get()
        // Tapped only once the SMS option is shown.
        Finger.tap(until("forward by SMS") { screen.findViewById<View>(R.id.txt_forward_sms)?.takeIf { it.isShown } })
        val chooser = until("SMS") { shadowOf(context).nextStartedActivity }
        val sms = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, sms.action) // with the card's image
        // As with the invite, the link is the text's last line.
        val url = sms.getStringExtra(Intent.EXTRA_TEXT)!!.lines().last()
        val code = Store.str(LocalServer.store().all("forwards").single(), "code")
        assertEquals("code/$code", Store.str(link(url), "data.\$deeplink_path"))
        assertEquals("sms", Store.str(link(url), "data.~channel"))
    }

    @Test
    fun linkTheServiceDoesNotKnowOpensNothing() {
        JobSupport.signIn("kim@example.com")
        // The url is on the link domain but has no stored link, so the handler finishes without a
        // start and open returns the marker.
        assertEquals("none", open(AppConfigRegistry.app().branchUrl + "/unknown").action)
        // Nothing was queued afterward either.
        assertNull(shadowOf(context).nextStartedActivity)
    }
}
