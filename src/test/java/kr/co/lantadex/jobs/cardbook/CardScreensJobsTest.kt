/*
 * Drives three card screens against the local server: feedback on a card's transcription, a memo
 * written and then reopened from its card, and a forwarded card received by its code. Each test
 * registers a card through CardHelper.directRegister and starts the screen with the intent extras
 * its caller would pass. It taps through the screen with Finger, then polls the server's store or
 * the screen's state through until rather than asserting at once, because sends, saves and
 * closings land asynchronously.
 */
package kr.co.lantadex.jobs.cardbook

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import kr.co.lantadex.AppTestRunner
import kr.co.lantadex.Finger
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.Name
import kr.co.lantadex.data.entity.card.Card
import kr.co.lantadex.data.helper.stack.CardHelper
import kr.co.lantadex.data.preferences.SessionPreferences
import kr.co.lantadex.data.repository.stack.StackRepository
import kr.co.lantadex.data.retrofit.ApiClient
import kr.co.lantadex.data.retrofit.RetrofitManager
import kr.co.lantadex.data.retrofit.service.AccountApi
import kr.co.lantadex.jobs.profile.JobSupport
import kr.co.lantadex.ui.cards.card.detail.FeedbackActivity
import kr.co.lantadex.ui.cards.forward.ForwardCardActivity
import kr.co.lantadex.ui.memo.MemoAddActivity
import kr.co.lantadex.ui.memo.MemoDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import stubs.server.LocalServer
import stubs.server.Store

/** Card screens whose layouts must hold what their code reads: feedback, a memo's detail, a forwarded card. */
@RunWith(AppTestRunner::class)
class CardScreensJobsTest : CardBookTestBase() {

    /**
     * Registers a card with only a first name and a company, and blocks on await. The returned
     * card carries the id and stack id that the later intents and store lookups need.
     */
    private fun card(first: String, company: String): Card =
        CardHelper().directRegister(0, Card().apply { data.name = Name().apply { this.first = first }; data.company = company }, false).await()

    @Test
    fun transcriptionErrorNamesTheTickedFields() {
        val card = card("Minsu", "Acme")
        // As BaseProfileFragment starts it from the card's screen.
        val screen = Robolectric.buildActivity(FeedbackActivity::class.java, Intent(context, FeedbackActivity::class.java).putExtra("CARD_INTENT_KEY", card)).setup().get()
        Finger.tap(screen.v<CheckBox>(R.id.chk_feedback_to_name))
        Finger.tap(screen.v<CheckBox>(R.id.chk_feedback_to_email))
        Finger.tap(screen.v<View>(R.id.btn_confirm))
        // The predicate accepts any record, so whichever feedback the store holds first is taken
        // as the one just sent.
        val sent = until("feedback") { LocalServer.store().first("feedbacks") { true } }
        assertEquals(card.id, Store.lng(sent, "card_id", 0))
        // The message is expected as the name label, a comma with no space, then the email label:
        // one entry per ticked box.
        assertEquals(context.getString(R.string.word_name) + "," + context.getString(R.string.word_email), Store.str(sent, "message"))
        // takeIf turns a false isFinishing into null, so the wait lasts until the screen closes
        // itself after sending.
        until("closed") { screen.isFinishing.takeIf { it } }
    }

    @Test
    fun memoOpensFromTheCard() {
        val stackId = card("Minsu", "Acme").cardStackId
        val add = Robolectric.buildActivity(MemoAddActivity::class.java, Intent(context, MemoAddActivity::class.java).putExtra("STACK_ID_INTENT_KEY", stackId)).setup().get()
        // The add form is whichever fragment first has a view. The cast to BaseFragment is what
        // reaches the toolbar holding the save action.
        val form = until("add form") { add.supportFragmentManager.fragments.firstOrNull { it.view != null } }
        form.requireView().v<EditText>(R.id.input_memo).setText("met at the fair")
        Finger.tap((form as kr.co.lantadex.ui.base.fragment.BaseFragment).toolbar.findViewById<View>(R.id.action_save)!!)
        // The save is checked in the local repository by the memo's text. The memo found there is
        // needed to reopen it below.
        val memo = until("memo saved") { StackRepository.get().read(stackId).memos.firstOrNull { it.value == "met at the fair" } }

        // As the card screen's memo row (MemoCardDataItemView) opens it.
        val open = Intent(context, MemoAddActivity::class.java).putExtra("STACK_ID_INTENT_KEY", stackId).also { memo.putArgs(it, "MEMO_INTENT_KEY") }
        // Same activity and stack id as the add step, now with the memo's arguments added. The
        // wait below checks by type that a MemoDetailFragment, not the add form, comes up.
        val screen = Robolectric.buildActivity(MemoAddActivity::class.java, open).setup().get()
        val detail = until("detail") { screen.supportFragmentManager.fragments.firstOrNull { it is MemoDetailFragment && it.view != null } as MemoDetailFragment? }
        assertEquals("met at the fair", detail.requireView().v<EditText>(R.id.input_memo).text.toString())
    }

    @Test
    fun forwardedCardIsReceivedByCode() {
        val sent = card("Minsu", "Acme")
        // The sender is the user behind the current session token. The forward record below is
        // tied to that user, so the card it points to is the sender's.
        val sender = Store.id(LocalServer.store().userFor(SessionPreferences.ACCESS_TOKEN()))
        // Seeds a forward with a fixed code that expires a day after now (86,400,000 ms), so the
        // code is still valid when the screen asks for it.
        LocalServer.store().add("forwards", Store.obj("_uid", sender, "card_id", sent.id, "code", "FWD12345",
            "expires_at", Store.date(System.currentTimeMillis() + 86_400_000)))
        // The receiver signs up and opens the link's code (ForwardCardDeepLink passes it on).
        val body = ApiClient.getJsonBody(mapOf("user" to mapOf("email" to "receiver@example.com", "password" to "pw-1234")))
        // Signs up a second account and switches the session to the returned device token. The
        // screen below therefore acts as the receiver, not as the card's owner.
        val joined = RetrofitManager.get().getInstance(AccountApi::class.java).join(body).toBlocking().first()
        SessionPreferences.ACCESS_TOKEN(Store.str(joined.data!!.asJsonObject, "device.token"))
        val receiver = Store.id(LocalServer.store().userFor(SessionPreferences.ACCESS_TOKEN()))

        val screen = Robolectric.buildActivity(ForwardCardActivity::class.java,
            Intent(context, ForwardCardActivity::class.java).putExtra("FORWARD_CARD_INTENT_KEY", "FWD12345")).setup().get()
        until("card shown") { JobSupport.texts(screen).takeIf { "Acme" in it } }
        // The save prompt is picked among all shown dialogs as the latest one still showing whose
        // message text matches.
        val confirm = until("save dialog") { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<TextView>(R.id.txt_message)?.text?.toString() == context.getString(R.string.confirm_save_card) } }
        Finger.tap(confirm.findViewById<View>(R.id.btn_confirm)!!)
        // Success is a card in the store owned by the receiver. Its company, checked next, copies
        // the forwarded card's.
        val saved = until("saved") { LocalServer.store().first("cards") { Store.`is`(it, "_uid", receiver) } }
        assertEquals("Acme", Store.str(saved, "data.default.company"))
        until("closed") { screen.isFinishing.takeIf { it } }
        assertTrue(failures().isEmpty())
    }
}
