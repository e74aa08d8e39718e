/*
 * Signs up a new user whose phone number is on a card someone else filed, then opens an invitation
 * to that card. Han registers a card for Yoon carrying Yoon's mobile and invites it by email, and
 * the code is read from the store. Yoon then signs up through RenewalSignupActivity page by page:
 * the number, the SMS code read from the certifications row, then an email and password. Each page
 * is waited for through page and filled key by key through type. The invitation deep link must
 * then show Yoon's own card without accepting the invitation or saving any stack for her.
 */
package kr.co.lantadex.jobs.connections

import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import kr.co.lantadex.AppTestRunner
import kr.co.lantadex.Finger
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.Name
import kr.co.lantadex.data.entity.card.Card
import kr.co.lantadex.data.entity.card.CardData
import kr.co.lantadex.data.entity.card.Telephone
import kr.co.lantadex.data.helper.stack.CardHelper
import kr.co.lantadex.data.helper.stack.StackApiHelper
import kr.co.lantadex.jobs.profile.JobSupport
import kr.co.lantadex.jobs.profile.JobSupport.texts
import kr.co.lantadex.jobs.profile.JobSupport.until
import kr.co.lantadex.ui.certification.mobile.request.SignUpRequestCodeFragment
import kr.co.lantadex.ui.live.connect.LiveConnectActivity
import kr.co.lantadex.ui.live.connect.LiveConnectMyCardFragment
import kr.co.lantadex.ui.onboarding.signup.RenewalSignupActivity
import kr.co.lantadex.ui.onboarding.signup.email.EmailSignUpFragment
import kr.co.lantadex.ui.onboarding.signup.method.SignupMethodSelectFragment
import kr.co.lantadex.ui.onboarding.signup.profile.create.CreateProfileAfterSignUpActivity
import kr.co.lantadex.util.deeplink.InvitationDeepLink
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.LocalServer
import stubs.server.Store

/** An invitation to my own card (a card made with my mobile), opened after I signed up with that phone confirmed. */
@RunWith(AppTestRunner::class)
class SelfInvitationJobsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = JobSupport.startServer()
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /** Taps a design-system field's text box by finger, then types into it key by key. */
    private fun type(field: View, keys: String) {
        // The design-system field wraps an EditText; the tap must give it focus, which is asserted
        // so typing lands where a user's would.
        val edit = field.findViewById<EditText>(R.id.edit_input_field_input)!!
        Finger.tap(edit)
        assertTrue(edit.hasFocus())
        // Appending one character at a time fires the field's text watchers once per key, as
        // typing would.
        keys.forEach { edit.append(it.toString()) }
    }

    /**
     * A page counts as ready only when its fragment, found by tag (the class name in these calls),
     * is resumed and has a view.
     */
    private fun page(activity: AppCompatActivity, tag: String) =
        until(tag) { activity.supportFragmentManager.findFragmentByTag(tag)?.takeIf { it.isResumed }?.view }

    @Test
    fun anInvitationToMyOwnCardShowsMyCard() {
        JobSupport.signIn("han@example.com")
        JobSupport.registerMasterCard("Han Jisoo", "Lantadex Labs")
        // The card carries Yoon's mobile 010-2345-6789, the same number she confirms during signup
        // as 01023456789.
        val mine = Card().apply { data = CardData().apply { setName(Name("Yoon Ara")); company = "Orbit Co"; email = "yoon@example.com"; mobile = Telephone("010-2345-6789") } }
        // The stack id of the awaited registration is what gets invited by email.
        StackApiHelper.INSTANCE.invite(listOf(JobSupport.await("card", CardHelper().directRegister(0, mine, false)).cardStackId), "email")
        val code = Store.str(LocalServer.store().all("invitations").single(), "code") // the e-mail the server sends

        val signup = Robolectric.buildActivity(RenewalSignupActivity::class.java, RenewalSignupActivity.getIntent(app, true, true)).setup().get()
        val request = page(signup, SignUpRequestCodeFragment::class.java.name)
        type(request.findViewById(R.id.input_code_request)!!, "01023456789")
        // The request button inside the code field asks the server to send the SMS code.
        Finger.tap(request.findViewById<View>(R.id.input_code_request)!!.findViewById(R.id.btn_input_field_request)!!)
        // The server writes the sent code into a certifications row, and its _code is typed back
        // below.
        val sms = until("code sent") { LocalServer.store().all("certifications").firstOrNull() }
        // The validation field is shown only after the request, so it is waited for.
        type(until("code field") { request.findViewById<View>(R.id.input_code_validation)!!.takeIf { it.isShown } }, Store.str(sms, "_code")!!)
        Finger.tap(page(signup, SignupMethodSelectFragment::class.java.name).findViewById(R.id.btn_signup_email)!!)
        val form = page(signup, EmailSignUpFragment::class.java.name)
        type(form.findViewById(R.id.input_email)!!, "yoon@example.com")
        type(form.findViewById(R.id.input_password)!!, "secret123")
        Finger.tap(form.findViewById(R.id.btn_sign_up)!!)
        // Signup has succeeded once the next started activity is CreateProfileAfterSignUpActivity.
        assertEquals(CreateProfileAfterSignUpActivity::class.java.name, until("signed up") { shadowOf(app).nextStartedActivity }.component!!.className)

        // The code reaches the screen through InvitationDeepLink, as an opened invitation link
        // would.
        val live = Robolectric.buildActivity(LiveConnectActivity::class.java, InvitationDeepLink().toIntent(app, Uri.parse("rmbr://invitation/$code"))).setup().get()
        until("my card") { live.supportFragmentManager.fragments.firstOrNull { it is LiveConnectMyCardFragment && it.isResumed } }
        // The card is shown with the company in parentheses after the name, as "Yoon Ara(Orbit
        // Co)".
        until("card shown") { texts(live).takeIf { "Yoon Ara(Orbit Co)" in it } }
        // Opening an invitation to my own card leaves the screen open rather than finishing it.
        assertTrue(!live.isFinishing)
        val me = Store.id(LocalServer.store().first("users") { Store.str(it, "email") == "yoon@example.com" }!!)
        assertNull(Store.str(LocalServer.store().all("invitations").single(), "accepted_at")) // the inviter's stack is not saved
        // Yoon owns no stack of any kind, so opening the link filed nothing for her.
        assertEquals(0, LocalServer.store().where("stacks") { Store.`is`(it, "_uid", me) }.size)
    }
}
