/*
 * Runs a live card invitation between two users against the local server. Han files a card for
 * Yoon in her own book and invites it by email through StackApiHelper, and the code is read back
 * from the single invitations row instead of from an e-mail. Yoon then signs in with the server
 * state kept, gets a master card, and LiveConnectActivity is built with that code. The test waits
 * for the confirm fragment, then checks that the invitation is marked accepted and that Yoon's
 * book holds exactly one live stack.
 */
package kr.co.lantadex.jobs.connections

import android.content.Intent
import kr.co.lantadex.AppTestRunner
import kr.co.lantadex.data.helper.stack.StackApiHelper
import kr.co.lantadex.jobs.profile.JobSupport
import kr.co.lantadex.jobs.profile.JobSupport.until
import kr.co.lantadex.ui.live.connect.LiveConnectActivity
import kr.co.lantadex.ui.live.connect.LiveConnectConfirmFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import stubs.server.LocalServer
import stubs.server.Store

/** Live cards: an invitation code sent from one user's card book, accepted by the other. */
@RunWith(AppTestRunner::class)
class LiveConnectJobsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = JobSupport.startServer()
    }

    @Test
    fun acceptALiveCardInvitationCode() {
        JobSupport.signIn("han@example.com")
        JobSupport.registerMasterCard("Han Jisoo", "Lantadex Labs")
        // The filed card's email is the address Yoon signs in with later.
        val hersOfMine = JobSupport.registerCard("Yoon Ara", "Orbit Co", "yoon@example.com")
        // The invitation is made from the filed card's stack id, sent by email.
        StackApiHelper.INSTANCE.invite(listOf(hersOfMine.cardStackId), "email")
        val code = Store.str(LocalServer.store().all("invitations").single(), "code") // the e-mail the server sends

        JobSupport.signIn("yoon@example.com", resetServer = false)
        JobSupport.registerMasterCard("Yoon Ara", "Orbit Co")
        val intent = Intent(RuntimeEnvironment.getApplication(), LiveConnectActivity::class.java).putExtra(LiveConnectActivity.CODE_KEY, code)
        val activity = Robolectric.buildActivity(LiveConnectActivity::class.java, intent).setup().get()
        // The confirm fragment appearing is the sign that the code has been processed.
        until("connected") { activity.supportFragmentManager.fragments.firstOrNull { it is LiveConnectConfirmFragment } }
        assertNotNull(Store.str(LocalServer.store().all("invitations").single(), "accepted_at"))
        val me = LocalServer.store().first("users") { Store.str(it, "email") == "yoon@example.com" }
        // relation live picks out the stack filed by accepting, apart from Yoon's own master card.
        val filed = LocalServer.store().where("stacks") { Store.`is`(it, "_uid", Store.id(me)) && Store.str(it, "relation") == "live" }
        assertEquals(1, filed.size)
    }
}
