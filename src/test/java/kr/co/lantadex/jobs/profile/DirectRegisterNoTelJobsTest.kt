/*
 * Checks that a card with no office number or position opens on the direct-register screen with
 * those fields empty and saves that way. One user, signed in as han, registers a master card,
 * directly registers a card for Yoon Ara and invites that card's stack by e-mail. The invitation
 * code is read from the server's "invitations" records. The test then signs in as yoon without
 * resetting the server, gives her the card's number and signs in again. It then opens the
 * invitation link and goes into edit, save and confirm by hand-built activities. It ends by
 * reading the card stored in her master stack.
 */
package kr.co.lantadex.jobs.profile

import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import kr.co.lantadex.AppTestRunner
import kr.co.lantadex.Finger
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.Name
import kr.co.lantadex.data.entity.card.Card
import kr.co.lantadex.data.entity.card.CardData
import kr.co.lantadex.data.entity.card.Telephone
import kr.co.lantadex.data.helper.stack.CardHelper
import kr.co.lantadex.data.helper.stack.StackApiHelper
import kr.co.lantadex.jobs.profile.JobSupport.texts
import kr.co.lantadex.jobs.profile.JobSupport.until
import kr.co.lantadex.ui.cards.card.create.direct.DirectRegisterMasterActivity
import kr.co.lantadex.ui.live.connect.LiveConnectActivity
import kr.co.lantadex.ui.live.connect.LiveConnectConfirmFragment
import kr.co.lantadex.util.deeplink.InvitationDeepLink
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.LocalServer
import stubs.server.Store

/** My card without an office number or a position, edited on the direct-register screen. */
@RunWith(AppTestRunner::class)
class DirectRegisterNoTelJobsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = JobSupport.startServer()
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Same walk as elsewhere: the view itself, then its children depth first, found with a safe
     * cast to ViewGroup.
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun card(name: String, mobile: String) = Card().apply {
        data = CardData().apply { setName(Name(name)); company = "Orbit Co"; email = "${name.substringBefore(' ').lowercase()}@example.com"; this.mobile = Telephone(mobile) }
    }

    @Test
    fun myCardWithoutOfficeNumberAndPositionOpensOnDirectRegisterAndSaves() {
        JobSupport.signIn("han@example.com")
        JobSupport.registerMasterCard("Han Jisoo", "Lantadex Labs")
        // await blocks on the direct registration and its card's cardStackId is what gets invited
        // by "email".
        StackApiHelper.INSTANCE.invite(listOf(JobSupport.await("card", CardHelper().directRegister(0, card("Yoon Ara", "010-2345-6789"), false)).cardStackId), "email")
        // single() assumes this invitation is the only one in the store.
        val code = Store.str(LocalServer.store().all("invitations").single(), "code") // the e-mail the server sends

        // resetServer = false keeps han's cards and the invitation.
        JobSupport.signIn("yoon@example.com", resetServer = false)
        // The same number as the card's mobile 010-2345-6789, written with country code 82 and
        // without the leading 0.
        LocalServer.store().first("users") { Store.str(it, "email") == "yoon@example.com" }!!.addProperty("normalized_number", "821023456789") // her phone, as the card holds it
        JobSupport.signIn("yoon@example.com", resetServer = false) // the session takes her number at sign-in
        // The invitation link is built from the stored code and turned into an intent by
        // InvitationDeepLink.
        val live = Robolectric.buildActivity(LiveConnectActivity::class.java, InvitationDeepLink().toIntent(app, Uri.parse("rmbr://invitation/$code"))).setup().get()
        Finger.tap(until("my card") { live.findViewById<View>(R.id.btn_edit) })
        // The edit screen is built by hand from the intent the tap recorded.
        val editIntent = until("edit screen") { shadowOf(live).nextStartedActivityForResult }
        val edit = Robolectric.buildActivity(DirectRegisterMasterActivity::class.java, editIntent.intent).setup().get()
        // Each id names a container; the single EditText inside it holds the field's value.
        val inputs = listOf(R.id.input_name, R.id.input_position, R.id.input_tel)
                .map { id -> views(edit.findViewById(id)!!).filterIsInstance<EditText>().single().text.toString() }
        // The name comes from the card; position and office number are expected empty.
        assertEquals(listOf("Yoon Ara", "", ""), inputs)
        // The complete action is taken from the first Toolbar on the screen.
        Finger.tap(views(edit.window.decorView).filterIsInstance<Toolbar>().first().findViewById<View>(R.id.action_complete)!!)
        until("edit saved") { edit.takeIf { it.isFinishing } }
        // The edit screen's result is handed back to the live-connect screen as if it had
        // returned.
        shadowOf(live).receiveResult(editIntent.intent, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)
        // The card is shown again as name followed by company in brackets.
        until("my card again") { texts(live).takeIf { "Yoon Ara(Orbit Co)" in it } }

        Finger.tap(live.findViewById<View>(R.id.btn_confirm)!!)
        until("connected") { live.supportFragmentManager.fragments.firstOrNull { it is LiveConnectConfirmFragment } }
        // Yoon's user id, then her master stack (owned through _uid and flagged master), then the
        // card in that stack.
        val me = Store.id(LocalServer.store().first("users") { Store.str(it, "email") == "yoon@example.com" }!!)
        val master = LocalServer.store().first("stacks") { Store.`is`(it, "_uid", me) && Store.bool(it, "master") == true }!!
        val card = LocalServer.store().first("cards") { Store.`is`(it, "card_stack_id", Store.id(master)) }!!
        // The stored card keeps an empty position and office number, and its mobile's normalized
        // number matches the one set on her account.
        assertEquals(listOf("Yoon Ara", "", "", "821023456789"),
                listOf("data.default.name.first", "data.default.position", "data.default.tel.national_number", "data.default.mobile.normalized_number").map { Store.str(card, it) })
    }
}
