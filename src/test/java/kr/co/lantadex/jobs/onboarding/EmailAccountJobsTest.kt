/*
 * Drives e-mail sign-up, sign-in and password reset by taps and typed keys. It runs on a 411 by
 * 891 dp window with native graphics, so views have real sizes and can be drawn. Each test starts
 * signed out on a reset server. It moves between screens by taking the next started intent and
 * building it with open, and finds each step's fragment by tag once resumed. It ends by checking
 * the server's users table and SessionPreferences. draw saves PNGs under target/ for looking at
 * the steps; nothing compares them.
 */
package kr.co.lantadex.jobs.onboarding

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import kr.co.lantadex.AppTestRunner
import kr.co.lantadex.Finger
import kr.co.lantadex.R
import kr.co.lantadex.data.preferences.SessionPreferences
import kr.co.lantadex.data.retrofit.ApiClient
import kr.co.lantadex.data.retrofit.RetrofitManager
import kr.co.lantadex.data.retrofit.service.AccountApi
import kr.co.lantadex.jobs.profile.JobSupport
import kr.co.lantadex.jobs.profile.JobSupport.until
import kr.co.lantadex.ui.certification.mobile.request.SignUpRequestCodeFragment
import kr.co.lantadex.ui.main.MainActivity
import kr.co.lantadex.ui.onboarding.find.password.ResetPasswordActivity
import kr.co.lantadex.ui.onboarding.find.password.ResetPasswordConfirmFragment
import kr.co.lantadex.ui.onboarding.find.password.ResetPasswordEmailInputFragment
import kr.co.lantadex.ui.onboarding.find.password.ResetPasswordMethodSelectFragment
import kr.co.lantadex.ui.onboarding.signin.RenewalSignInActivity
import kr.co.lantadex.ui.onboarding.signin.email.EmailSigninFragment
import kr.co.lantadex.ui.onboarding.signup.RenewalSignupActivity
import kr.co.lantadex.ui.onboarding.signup.email.EmailSignUpFragment
import kr.co.lantadex.ui.onboarding.signup.method.SignupMethodSelectFragment
import kr.co.lantadex.ui.onboarding.signup.profile.create.CreateProfileAfterSignUpActivity
import kr.co.lantadex.ui.onboarding.walkthrough.RenewalWalkThroughActivity
import kr.co.lantadex.ui.onboarding.walkthrough.SignUpTermsDialog
import kr.co.lantadex.ui.onboarding.walkthrough.SigninMethodSelectDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.server.LocalServer
import stubs.server.Store
import java.io.File

/** E-mail accounts by finger on a phone-sized window: sign up from the walkthrough, sign in, reset the password. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EmailAccountJobsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = JobSupport.startServer()
    }

    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun signedOut() {
        // Clears the server's data, so each test's accounts and certifications start empty.
        LocalServer.reset()
        // Marks the session signed out before any screen opens.
        SessionPreferences.IS_LOGGED_IN(false)
    }

    /** Taps a design-system field's text box by finger, then types into it key by key. */
    private fun type(field: View, keys: String) {
        // The design-system field holds its text box under this id.
        val edit = field.findViewById<EditText>(R.id.edit_input_field_input)!!
        Finger.tap(edit)
        // Fails, naming the field's resource entry, if the tap did not give the box focus.
        assertTrue("${field.resources.getResourceEntryName(field.id)} takes the finger's focus", edit.hasFocus())
        // Appends one character at a time, so text watchers see each key instead of one whole
        // string.
        keys.forEach { edit.append(it.toString()) }
    }

    /**
     * Waits for the fragment with that tag to be resumed, and returns its view.
     */
    private fun page(activity: AppCompatActivity, tag: String) =
        until(tag) { activity.supportFragmentManager.findFragmentByTag(tag)?.takeIf { it.isResumed }?.view }

    private fun started(what: String) = until(what) { shadowOf(context).nextStartedActivity }

    private fun <T : Activity> open(type: Class<T>, intent: Intent): T {
        // The started intent must name the expected class before it is built.
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Draws the window of a view (an activity's decor view, or a sheet's) to target/<name>.png to look at. */
    private fun draw(view: View, name: String) {
        // Uses the root, so a sheet is drawn with its whole window rather than just the given
        // view.
        val root = view.rootView
        // Sized from the laid-out root; a zero width or height would make createBitmap throw.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // PNG is lossless, so the quality of 100 has no effect. The file is overwritten on each
        // run.
        File("target/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * Creates an account straight through the API with a user object holding the e-mail and
     * password, so the sign-in and reset tests skip the sign-up screens.
     */
    private fun join(email: String, password: String) = RetrofitManager.get().getInstance(AccountApi::class.java)
        .join(ApiClient.getJsonBody(mapOf("user" to mapOf("email" to email, "password" to password)))).toBlocking().first()

    @Test
    fun signUpByEmailFromTheMethodPageThroughTheTermsSheet() {
        val walkthrough = Robolectric.buildActivity(RenewalWalkThroughActivity::class.java).setup().get()
        Finger.tap(walkthrough.findViewById(R.id.btn_walkthrough_signup)!!)
        val sheet = until("terms sheet") { walkthrough.supportFragmentManager.findFragmentByTag(SignUpTermsDialog::class.java.name)?.view }
        // Check-all must tick all five boxes listed below.
        Finger.tap(sheet.findViewById(R.id.btn_check_all)!!)
        draw(sheet, "signup-terms")
        assertTrue(listOf(R.id.check_legal_representative, R.id.check_terms, R.id.check_privacy, R.id.check_privacy_duration, R.id.check_marketing)
            .all { sheet.findViewById<CheckBox>(it)!!.isChecked })
        Finger.tap(sheet.findViewById(R.id.btn_next)!!)
        val signup = open(RenewalSignupActivity::class.java, started("sign-up screen"))

        val code = page(signup, SignUpRequestCodeFragment::class.java.name)
        // The phone number in local form.
        type(code.findViewById(R.id.input_code_request)!!, "01012345678")
        Finger.tap(code.findViewById<View>(R.id.input_code_request)!!.findViewById(R.id.btn_input_field_request)!!)
        // The request adds a certification row on the server, whose _code is the code the phone
        // would receive.
        val sms = until("code sent") { LocalServer.store().all("certifications").firstOrNull() }
        // The code field is waited for until shown, which happens after the code was sent.
        type(until("code field") { code.findViewById<View>(R.id.input_code_validation)!!.takeIf { it.isShown } }, Store.str(sms, "_code")!!)

        // Typing the code moves on to the method page with no tap.
        val methods = page(signup, SignupMethodSelectFragment::class.java.name)
        draw(methods, "signup-method")
        Finger.tap(methods.findViewById(R.id.btn_signup_email)!!)
        val form = page(signup, EmailSignUpFragment::class.java.name)
        type(form.findViewById(R.id.input_email)!!, "kim@example.com")
        type(form.findViewById(R.id.input_password)!!, "secret123")
        draw(form, "signup-email")
        Finger.tap(form.findViewById(R.id.btn_sign_up)!!)

        assertEquals(CreateProfileAfterSignUpActivity::class.java.name, started("screen after sign-up").component!!.className)
        val user = LocalServer.store().first("users") { Store.str(it, "email") == "kim@example.com" }
        // The server keeps the typed password under _password.
        assertEquals("secret123", Store.str(user, "_password"))
        // The local 01012345678 is stored as 821012345678: the leading 0 is dropped and 82 put in
        // front.
        assertEquals("821012345678", Store.str(user, "normalized_number"))
        // Signing up also leaves the session signed in.
        assertTrue(SessionPreferences.IS_LOGGED_IN())
    }

    @Test
    fun signInByEmail() {
        join("lee@example.com", "pw-4567")
        val walkthrough = Robolectric.buildActivity(RenewalWalkThroughActivity::class.java).setup().get()
        Finger.tap(walkthrough.findViewById(R.id.btn_walkthrough_signin)!!)
        val sheet = until("sign-in sheet") { walkthrough.supportFragmentManager.findFragmentByTag(SigninMethodSelectDialog::class.java.name)?.view }
        // In the sign-in sheet, the e-mail button uses the id btn_signup_email.
        Finger.tap(sheet.findViewById(R.id.btn_signup_email)!!)
        val signin = open(RenewalSignInActivity::class.java, started("sign-in screen"))

        val form = page(signin, EmailSigninFragment::class.java.name)
        type(form.findViewById(R.id.input_email)!!, "lee@example.com")
        type(form.findViewById(R.id.input_password)!!, "pw-4567")
        draw(form, "signin-email")
        Finger.tap(form.findViewById(R.id.btn_signin)!!)

        assertEquals(MainActivity::class.java.name, started("screen after sign-in").component!!.className)
        assertTrue(SessionPreferences.IS_LOGGED_IN())
        // The saved access token must map on the server to this user.
        assertEquals("lee@example.com", Store.str(LocalServer.store().userFor(SessionPreferences.ACCESS_TOKEN()), "email"))
    }

    @Test
    fun resetAPasswordByEmail() {
        join("park@example.com", "old-pw-1")
        // The Argument extra opens sign-in directly on its e-mail page.
        val intent = Intent(context, RenewalSignInActivity::class.java).putExtra("argument_key", RenewalSignInActivity.Argument("email"))
        val signin = Robolectric.buildActivity(RenewalSignInActivity::class.java, intent).setup().get()
        Finger.tap(page(signin, EmailSigninFragment::class.java.name).findViewById(R.id.btn_find_password)!!)
        val reset = open(ResetPasswordActivity::class.java, started("reset screen"))

        val emailPage = page(reset, ResetPasswordEmailInputFragment::class.java.name)
        type(emailPage.findViewById(R.id.input_email)!!, "park@example.com")
        Finger.tap(emailPage.findViewById(R.id.btn_confirm)!!)
        val methods = page(reset, ResetPasswordMethodSelectFragment::class.java.name)
        // The method page must show the e-mail entered.
        assertTrue(JobSupport.texts(methods).contains("park@example.com"))
        draw(methods, "reset-password-method")
        Finger.tap(methods.findViewById(R.id.btn_email)!!)
        // Waits until the server's request log shows the code request answered with 200.
        until("reset code request") { LocalServer.requests().firstOrNull { it.startsWith("POST /api/support/password/code.json 200") } }

        val confirm = page(reset, ResetPasswordConfirmFragment::class.java.name)
        val user = LocalServer.store().first("users") { Store.str(it, "email") == "park@example.com" }
        // The reset token the server stored for this user is typed as the code.
        type(confirm.findViewById(R.id.input_code_validation)!!, Store.str(user, "_reset_token")!!)
        type(confirm.findViewById(R.id.input_password)!!, "new-pw-22")
        type(confirm.findViewById(R.id.input_password_confirm)!!, "new-pw-22")
        draw(confirm, "reset-password-confirm")
        Finger.tap(confirm.findViewById(R.id.btn_confirm)!!)

        // The reset screen closes itself once the new password is accepted.
        until("reset screen closes") { reset.takeIf { it.isFinishing } }
        assertEquals(Activity.RESULT_OK, shadowOf(reset).resultCode)
        // The screen hands the e-mail back as its result.
        assertEquals("park@example.com", shadowOf(reset).resultIntent.getStringExtra(ResetPasswordActivity.RESET_PASSWORD_RESULT_DATA_KEY))
        // The row fetched before the reset must now read the new password.
        assertEquals("new-pw-22", Store.str(user, "_password"))
    }
}
