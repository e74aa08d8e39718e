/*
 * Runs sign-up, sign-in and the main tabs through the app's real activities against LocalServer.
 * Before each test, launch resets the server, signs out, starts whatever activity the launcher
 * intent names, expects the walkthrough next, waits with settle until requests stop, and records
 * how many requests the launch made. failures then reports only later log lines that do not end in
 * a 200 status, so each test ends by asserting that nothing after the launch failed. until and
 * settle both pump the main looper, because the app delivers its results there.
 */
package kr.co.lantadex.server

import android.content.Intent
import android.os.Looper
import android.view.View
import com.dranotra.designsystem.component.inputField.InputField
import kr.co.lantadex.AppTestRunner
import kr.co.lantadex.Finger
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.expert.Career
import kr.co.lantadex.data.entity.expert.Company
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.helper.expert.ExpertProfileCreateSource
import kr.co.lantadex.data.helper.expert.ExpertProfileHelper
import kr.co.lantadex.data.preferences.SessionPreferences
import kr.co.lantadex.data.retrofit.ApiClient
import kr.co.lantadex.data.retrofit.RetrofitManager
import kr.co.lantadex.data.retrofit.service.AccountApi
import kr.co.lantadex.ui.certification.mobile.request.SignUpRequestCodeFragment
import kr.co.lantadex.ui.main.MainActivity
import kr.co.lantadex.ui.main.MainTab
import kr.co.lantadex.ui.main.MainTabStore
import kr.co.lantadex.ui.onboarding.signin.RenewalSignInActivity
import kr.co.lantadex.ui.onboarding.signin.email.EmailSigninFragment
import kr.co.lantadex.ui.onboarding.signup.RenewalSignupActivity
import kr.co.lantadex.ui.onboarding.signup.profile.create.CreateProfileAfterSignUpActivity
import kr.co.lantadex.ui.onboarding.walkthrough.RenewalWalkThroughActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.LocalServer
import stubs.server.Store

/** The app's jobs against the local server stand-in, from the launcher through the app's own screens. */
@RunWith(AppTestRunner::class)
class ServerJobsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Each Robolectric sandbox has its own server; the app of this one is pointed at it.
            if (LocalServer.baseUrl() == null) LocalServer.start(0)
            System.setProperty("lantadex.server", LocalServer.baseUrl())
        }
    }

    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * Request count at the end of launch; failures skips that many log lines, so the launch's own
     * refused home check is ignored.
     */
    private var launched = 0

    /** The launcher runs its startup tasks against the server and opens the next screen. */
    @Before
    fun launch() {
        LocalServer.reset()
        SessionPreferences.IS_LOGGED_IN(false)
        // The class comes from the package manager's launch intent, so the test starts whichever
        // activity the manifest marks as launcher.
        Robolectric.buildActivity(Class.forName(context.packageManager.getLaunchIntentForPackage(context.packageName)!!.component!!.className)
            .asSubclass(android.app.Activity::class.java)).setup()
        // Taking the walkthrough intent also removes it from the queue, so later until calls see
        // only newer starts.
        assertEquals(RenewalWalkThroughActivity::class.java.name, until("walkthrough") { shadowOf(context).nextStartedActivity }.component!!.className)
        settle()
        launched = LocalServer.requests().size // signed out, the launcher's home check is refused (401) and falls back to the card book
    }

    /** Answers since the launch that were not plain successes. */
    private fun failures() = LocalServer.requests().drop(launched).filter { !it.endsWith(" 200 ok") && !it.endsWith(" 200 -") }

    /** Idles until the server has had no request for a while. */
    private fun settle() {
        // seen starts at -1, so the loop always runs at least once. Each pass idles 20 times with
        // 20 ms sleeps, about 400 ms, and the loop ends when a pass sees no new request.
        var seen = -1
        while (LocalServer.requests().size != seen) {
            seen = LocalServer.requests().size
            repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        }
    }

    /** Fills the e-mail sign-in page and presses its button; returns the screen the app opens next. */
    private fun signIn(email: String, password: String): Intent {
        // The "email" argument makes the sign-in activity show EmailSigninFragment, which is found
        // below by its class-name tag.
        val intent = Intent(context, RenewalSignInActivity::class.java).putExtra("argument_key", RenewalSignInActivity.Argument("email"))
        val activity = Robolectric.buildActivity(RenewalSignInActivity::class.java, intent).setup().get()
        val page = until("e-mail page") { activity.supportFragmentManager.findFragmentByTag(EmailSigninFragment::class.java.name)?.view }
        page.findViewById<InputField>(R.id.input_email)!!.text = email
        page.findViewById<InputField>(R.id.input_password)!!.text = password
        Finger.tap(page.findViewById<View>(R.id.btn_signin)!!)
        // Returns the intent the sign-in started; the activity itself is not built here.
        return until("next screen") { shadowOf(context).nextStartedActivity }
    }

    /**
     * Creates the account through the app's AccountApi without any screen. The answer is not
     * checked, and a failed join shows up later when signing in.
     */
    private fun join(email: String, password: String) = RetrofitManager.get().getInstance(AccountApi::class.java)
        .join(ApiClient.getJsonBody(mapOf("user" to mapOf("email" to email, "password" to password)))).toBlocking().first()

    @Test
    fun signUpWithPhoneCodeAndEmail() {
        val activity = Robolectric.buildActivity(RenewalSignupActivity::class.java, RenewalSignupActivity.getIntent(context, true, true)).setup().get()
        // The cast is to a nullable type, so a missing fragment yields null and until keeps
        // polling.
        val page = until("code page") { activity.supportFragmentManager.findFragmentByTag(SignUpRequestCodeFragment::class.java.name) as SignUpRequestCodeFragment? }
        // The presenter is called directly with the country code and the national number, as the
        // code page's button would.
        page.presenter.onClickRequestButton("82", "01012345678")
        // The server records each sent code in certifications, and its _code field holds the value
        // the SMS would carry.
        val sms = until("code sent") { LocalServer.store().all("certifications").firstOrNull() }
        page.presenter.onInputAutoComplete(Store.str(sms, "_code")) // as the SMS retriever hands it over
        // The method page is looked up by its class-name tag, given as a string.
        until("method page") { activity.supportFragmentManager.findFragmentByTag("kr.co.lantadex.ui.onboarding.signup.method.SignupMethodSelectFragment") }
        activity.signupViaEmail("kim@example.com", "secret123", false)
        assertEquals(CreateProfileAfterSignUpActivity::class.java.name, until("next screen") { shadowOf(context).nextStartedActivity }.component!!.className)
        val user = LocalServer.store().first("users") { Store.str(it, "email") == "kim@example.com" }
        // The stored number joins the country code and the number without its leading 0: "82" and
        // "01012345678" give "821012345678".
        assertEquals("821012345678", Store.str(user, "normalized_number"))
        // The token the app saved must belong to the new user on the server.
        assertEquals(user, LocalServer.store().userFor(SessionPreferences.ACCESS_TOKEN()))
        assertTrue(SessionPreferences.IS_LOGGED_IN())
        assertEquals(listOf<String>(), failures())
    }

    @Test
    fun signInWithEmail() {
        join("lee@example.com", "pw-4567")
        assertEquals(MainActivity::class.java.name, signIn("lee@example.com", "pw-4567").component!!.className)
        assertTrue(SessionPreferences.IS_LOGGED_IN())
        assertEquals("lee@example.com", Store.str(LocalServer.store().userFor(SessionPreferences.ACCESS_TOKEN()), "email"))
        assertEquals(listOf<String>(), failures())
    }

    @Test
    fun mainTabsLoadThroughTheServer() {
        join("han@example.com", "pw-890")
        val main = signIn("han@example.com", "pw-890")
        ExpertProfileHelper().create(ExpertProfile(name = "Han", careers = listOf(Career(Company(name = "Acme")))), ExpertProfileCreateSource.PROFILE)
        // MainActivity is built from the intent that sign-in produced, so it receives that
        // intent's extras.
        val controller = Robolectric.buildActivity(MainActivity::class.java, main).setup()
        val activity = controller.get()
        // Each tab's expected first request; NOW has none, so for it only the tab's visibility is
        // checked. mapOf keeps insertion order, so the tabs are visited in this order.
        val firstCalls = mapOf(MainTab.HOME to "GET /home/home", MainTab.CARD_BOOK to "GET /api/banners", MainTab.NOW to null,
            MainTab.COMMUNITY to "GET /posts/feeds", MainTab.CAREER to "GET /career/job_postings/recommendations", MainTab.MY_PROFILE to "GET /api/open_profiles/me.json")
        for ((tab, call) in firstCalls) {
            // Setting currentTab switches the main screen's tab; the tab's fragment is tagged with
            // the tab's name and must be resumed and visible.
            MainTabStore.currentTab = tab
            until("tab $tab") { activity.supportFragmentManager.findFragmentByTag(tab.name)?.takeIf { it.isResumed && it.isVisible } }
            settle()
            // The space after the call keeps a longer path that merely begins with the same text
            // from matching.
            if (call != null) assertTrue("$tab: $call", LocalServer.requests().any { it.startsWith("$call ") })
        }
        assertEquals(listOf<String>(), failures())
        // The activity is destroyed and the requests are settled before the test ends, so the
        // server is quiet before the next test's reset.
        controller.pause().stop().destroy()
        settle()
    }
}
