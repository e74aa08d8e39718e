/*
 * Drives the phone steps of onboarding in Robolectric against LocalServer. A number is typed into
 * the code-request field and the request button is tapped. The SMS code is then read back from the
 * server's "certifications" records and typed in. The server is started once per class, and
 * signedOut empties it and marks the session signed out before each test. naverAccountOn seeds an
 * account on a phone through the Retrofit APIs, without the UI, so the screens meet an existing
 * account. Each wait is an until call whose lambda yields null until the screen or record it looks
 * for is there; the non-null result is what the test goes on with.
 */
package kr.co.lantadex.jobs.onboarding

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.AppTestRunner
import kr.co.lantadex.Finger
import kr.co.lantadex.R
import kr.co.lantadex.data.preferences.SessionPreferences
import kr.co.lantadex.data.retrofit.ApiClient
import kr.co.lantadex.data.retrofit.RetrofitManager
import kr.co.lantadex.data.retrofit.service.OauthApi
import kr.co.lantadex.data.retrofit.service.PhoneApi
import kr.co.lantadex.jobs.profile.JobSupport
import kr.co.lantadex.jobs.profile.JobSupport.until
import kr.co.lantadex.ui.certification.mobile.request.SignUpRequestCodeFragment
import kr.co.lantadex.ui.onboarding.find.account.FindAccountFragment
import kr.co.lantadex.ui.onboarding.find.account.FindAccountResultFragment
import kr.co.lantadex.ui.onboarding.signin.RenewalSignInActivity
import kr.co.lantadex.ui.onboarding.signup.RenewalSignupActivity
import kr.co.lantadex.ui.onboarding.signup.accounts.AccountListFragment
import kr.co.lantadex.ui.onboarding.signup.method.SignupMethodSelectFragment
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import stubs.server.LocalServer
import stubs.server.Store

/** Phone certification and account recovery by phone, through the onboarding screens and the local server stand-in. */
@RunWith(AppTestRunner::class)
class PhoneAccountJobsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = JobSupport.startServer()
    }

    /**
     * A getter, so the application is read each time it is used rather than captured when the test
     * instance is made.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun signedOut() {
        // Resetting first means every test starts with an empty store; tests that need an existing
        // account seed it afterwards with naverAccountOn.
        LocalServer.reset()
        SessionPreferences.IS_LOGGED_IN(false)
    }

    /** Taps a design-system input field's text box by finger, then types into it one key at a time. */
    private fun type(field: View?, keys: String) = field!!.findViewById<EditText>(R.id.edit_input_field_input)!!.let { edit -> Finger.tap(edit); keys.forEach { edit.append(it.toString()) } }

    @Test
    fun signUpCodeTypedKeyByKeyIsAccepted() {
        // setup() takes the activity through create, start and resume, so its first fragment is
        // attached before the wait below.
        val activity = Robolectric.buildActivity(RenewalSignupActivity::class.java, RenewalSignupActivity.getIntent(context, true, true)).setup().get()
        // Fragments are looked up by their class name used as tag; the lambda stays null until
        // that fragment has a view.
        val page = until("code page") { activity.supportFragmentManager.findFragmentByTag(SignUpRequestCodeFragment::class.java.name)?.view }
        type(page.findViewById<View>(R.id.input_code_request), "01012345678")
        // The request button sits inside the input field's own layout, so it is found from that
        // field's view, not from the page.
        Finger.tap(page.findViewById<View>(R.id.input_code_request)!!.findViewById<View>(R.id.btn_input_field_request)!!)
        // The store was emptied in signedOut and nothing else asked for a code, so the first
        // certification record is the one this tap created.
        val sms = until("code sent") { LocalServer.store().all("certifications").firstOrNull() }
        val codeField = page.findViewById<View>(R.id.input_code_validation)!!
        // The validation field is waited on until shown, since it is only typed into once the code
        // has been requested.
        until("code field") { codeField.takeIf { it.isShown } }
        // No submit button is tapped: the test relies on entering the full code, key by key, to
        // move on to the method page.
        type(codeField, Store.str(sms, "_code")!!)
        // The tag is written as a string; it is the same class name the other test gets from
        // SignupMethodSelectFragment::class.java.name.
        until("method page") { activity.supportFragmentManager.findFragmentByTag("kr.co.lantadex.ui.onboarding.signup.method.SignupMethodSelectFragment") }
        // A certificated_at value on the record shows the server accepted the typed code.
        assertNotNull(Store.str(sms, "certificated_at"))
    }

    /** An account signed up with Naver on a certified phone */
    private fun naverAccountOn(phone: String) {
        val phones = RetrofitManager.get().getInstance(PhoneApi::class.java)
        // Asks for a code for country "82" and blocks for the first response; the certification id
        // comes from data.certification in the reply.
        val cert = Store.id(phones.requestPhoneAuthCode("82", phone, "android").toBlocking().first().data!!.asJsonObject.getAsJsonObject("certification"))
        // Confirms with the "_code" the server stored on that certification, so the phone counts
        // as certified before the join.
        phones.confirmPhoneAuthCode(cert, Store.str(LocalServer.store().get("certifications", cert), "_code")).toBlocking().first()
        // Joins with that certification id and a Naver oauth body; the account string is what the
        // UI tests later look for on screen.
        RetrofitManager.get().getInstance(OauthApi::class.java).join(ApiClient.getJsonBody(mapOf("certification" to mapOf("id" to cert),
                "oauth" to mapOf("provider" to "naver", "uid" to "naver-77", "account" to "park@naver.example")))).toBlocking().first()
    }

    @Test
    fun signUpOnAPhoneWithAnAccountGoesOnFromTheListFooter() {
        // Seeded before the activity is built, so the server already holds an account on this
        // phone when the code is confirmed.
        naverAccountOn("01055557777")
        val activity = Robolectric.buildActivity(RenewalSignupActivity::class.java, RenewalSignupActivity.getIntent(context, true, true)).setup().get()
        val page = until("code page") { activity.supportFragmentManager.findFragmentByTag(SignUpRequestCodeFragment::class.java.name)?.view }
        type(page.findViewById<View>(R.id.input_code_request), "01055557777")
        Finger.tap(page.findViewById<View>(R.id.input_code_request)!!.findViewById<View>(R.id.btn_input_field_request)!!)
        // The seeding left a confirmed certification in the store, so the newest one without
        // certificated_at is taken: with [seeded, confirmed] then [new, unconfirmed], the second
        // is picked.
        val sms = until("code sent") { LocalServer.store().all("certifications").lastOrNull()?.takeIf { Store.str(it, "certificated_at") == null } }
        val codeField = page.findViewById<View>(R.id.input_code_validation)!!
        until("code field") { codeField.takeIf { it.isShown } }
        type(codeField, Store.str(sms, "_code")!!)
        // isResumed keeps the wait going until the account list is the page in front, not one
        // still being added.
        val accounts = until("account list") { activity.supportFragmentManager.findFragmentByTag(AccountListFragment::class.java.name)?.takeIf { it.isResumed }?.view }
        val list = accounts.findViewById<RecyclerView>(R.id.list_account)!!
        // The footer is the child bound at the adapter's last position; with one account and the
        // footer, itemCount is 2 and the footer row is the one at position 1.
        val footer = until("footer row") { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { list.getChildAdapterPosition(it) == list.adapter!!.itemCount - 1 } }
        // The message is the dump of on-screen texts, so a failure shows what the page held.
        assertTrue(JobSupport.texts(accounts).toString(), JobSupport.texts(accounts).containsAll(listOf("park@naver.example", context.getString(R.string.account_list_signup_new))))
        Finger.tap(footer)
        until("method page") { activity.supportFragmentManager.findFragmentByTag(SignupMethodSelectFragment::class.java.name)?.takeIf { it.isResumed } }
    }

    @Test
    fun findAccountNamesTheSnsProvider() {
        naverAccountOn("01055557777")

        // The test expects the sign-in activity, opened with this argument, to show the
        // find-account page first.
        val intent = android.content.Intent(context, RenewalSignInActivity::class.java).putExtra("argument_key", RenewalSignInActivity.Argument(null))
        val activity = Robolectric.buildActivity(RenewalSignInActivity::class.java, intent).setup().get()
        val page = until("find page") { activity.supportFragmentManager.findFragmentByTag(FindAccountFragment::class.java.name)?.view }
        type(page.findViewById<View>(R.id.input_code_request), "01055557777")
        // No code is typed here; tapping the request button alone is expected to lead to the
        // result page.
        Finger.tap(page.findViewById<View>(R.id.input_code_request)!!.findViewById<View>(R.id.btn_input_field_request)!!)
        val result = until("result page") { activity.supportFragmentManager.findFragmentByTag(FindAccountResultFragment::class.java.name)?.view }
        // The inner wait covers a result page that appears before its rows; assertTrue only checks
        // that the wait found the account.
        assertTrue(JobSupport.texts(result).toString(), until("account row") { JobSupport.texts(result).takeIf { "park@naver.example" in it } } != null)
    }
}
