package kr.co.lantadex.jobs.connections

import android.content.Intent
import android.view.View
import kr.co.lantadex.AppTestRunner
import kr.co.lantadex.R
import kr.co.lantadex.data.retrofit.RetrofitManager
import kr.co.lantadex.data.retrofit.service.LiveApi
import kr.co.lantadex.jobs.profile.JobSupport
import kr.co.lantadex.jobs.profile.JobSupport.until
import kr.co.lantadex.ui.live.invite.InvitationPreviewActivity
import kr.co.lantadex.ui.live.request.LiveRequestsActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.LocalServer
import stubs.server.Store

/** Connection requests (another user asks to connect, I accept) and the invitation that I send with my own card. */
@RunWith(AppTestRunner::class)
class LiveRequestJobsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = JobSupport.startServer()
    }

    private fun user(email: String) = LocalServer.store().first("users") { Store.str(it, "email") == email }!!

    @Test
    fun requestersAreListedAndAccepted() {
        JobSupport.signIn("me@example.com")
        JobSupport.signIn("kim@example.com", resetServer = false)
        JobSupport.registerMasterCard("Kim Dohyun", "Orbit Co")
        JobSupport.await("request", RetrofitManager.get().getInstance(LiveApi::class.java).connect(Store.id(user("me@example.com"))))

        JobSupport.signIn("me@example.com", resetServer = false)
        // as the live-connect confirmation opens it when requests wait
        val intent = Intent(RuntimeEnvironment.getApplication(), LiveRequestsActivity::class.java)
            .putExtra("FROM_KEY", "FROM_LIVE_CONNECT").putExtra("LIVE_REQUESTS_COUNT_KEY", 1)
        val screen = Robolectric.buildActivity(LiveRequestsActivity::class.java, intent).setup().get()
        val row = until<View>("requester listed") { JobSupport.recycler(screen.window.decorView).getChildAt(0) }
        assertEquals(listOf("Kim Dohyun", "Orbit Co"), listOf(R.id.txt_name, R.id.txt_organization).map { row.findViewById<android.widget.TextView>(it)!!.text.toString() })
        row.findViewById<View>(R.id.btn_accept)!!.performClick()
        until("accepted") { row.findViewById<View>(R.id.btn_accept)!!.takeIf { it.visibility == View.GONE } }
        val me = Store.id(user("me@example.com"))
        val kim = Store.id(user("kim@example.com"))
        assertEquals(0, LocalServer.store().count("live_requests") { Store.`is`(it, "_uid", me) })
        assertEquals(1, LocalServer.store().count("lives") { Store.`is`(it, "_uid", me) && Store.`is`(it, "user_id", kim) && Store.str(it, "state") == "live" })
    }

    @Test
    fun invitationPreviewShowsMyOwnCard() {
        JobSupport.signIn("han@example.com")
        JobSupport.registerMasterCard("Han Jisoo", "Lantadex Labs")
        JobSupport.registerCard("Ahn Mira", "Orbit Co", "ahn@example.com") // a contact, filed after my own card
        // as the invitation dialog of the live candidates opens it
        val intent = Intent(RuntimeEnvironment.getApplication(), InvitationPreviewActivity::class.java).putExtra("LOG_LABEL_KEY", "candidate")
            .putExtra("INVITEE_NAME_KEY", "").putExtra("TOOL_BAR_TITLE", R.string.live_candidate_list_email_preview).putExtra("REQUEST_URL", "/live_invitation_preview")
        val screen = Robolectric.buildActivity(InvitationPreviewActivity::class.java, intent).setup().get()
        val url = java.net.URLDecoder.decode(shadowOf(screen.findViewById<android.webkit.WebView>(R.id.webview)).lastLoadedUrl, "UTF-8")
        assertEquals(true to false, ("company=Lantadex Labs" in url) to ("Orbit" in url))
    }
}
