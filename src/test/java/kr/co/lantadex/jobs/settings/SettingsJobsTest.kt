/*
 * Covers settings, account and support jobs, each driven through its real screen while the app
 * talks to an in-process local server. Before each test the server is reset and a fresh account is
 * joined through the app's own AccountApi, so every test starts with one signed-in user. That
 * user's device token is kept for server-side checks. A private until runs the main looper and
 * polls a condition for up to 15 seconds, while views and fragments flatten the view and fragment
 * trees so controls are found at any depth. Tests then assert on both sides: the app's preferences
 * and what the server store recorded.
 */
package kr.co.lantadex.jobs.settings

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import kr.co.lantadex.AppTestRunner
import kr.co.lantadex.Finger
import kr.co.lantadex.R
import kr.co.lantadex.data.preferences.SessionPreferences
import kr.co.lantadex.data.preferences.SessionPreferences2
import kr.co.lantadex.data.retrofit.ApiClient
import kr.co.lantadex.data.retrofit.RetrofitManager
import kr.co.lantadex.data.retrofit.service.AccountApi
import kr.co.lantadex.ui.onboarding.walkthrough.RenewalWalkThroughActivity
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.ui.settings.account.modify.ModifyPasswordFragment
import kr.co.lantadex.ui.settings.noti.SettingsNotiActivity
import kr.co.lantadex.ui.more.faq.FaqActivity
import kr.co.lantadex.ui.more.notice.NoticeActivity
import kr.co.lantadex.ui.inquiry.InquiryActivity
import kr.co.lantadex.ui.base.adapter.BaseListAdapter
import kr.co.lantadex.data.entity.notice.Notice
import kr.co.lantadex.data.entity.notice.NoticeCategory
import com.dranotra.designsystem.component.input2.Input2Text
import com.dranotra.designsystem.component.input2.Input2TextMulti
import androidx.recyclerview.widget.RecyclerView
import android.app.Activity
import org.junit.Assert.assertTrue
import kr.co.lantadex.ui.settings.SettingsActivity
import kr.co.lantadex.ui.settings.SignoutDialog
import kr.co.lantadex.ui.settings.ThemeSelectBottomSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.LocalServer
import stubs.server.Store
import kr.co.lantadex.jobs.profile.JobSupport
import kr.co.lantadex.data.entity.user.User
import kr.co.lantadex.data.json.GsonHolder
import kr.co.lantadex.data.preferences.UserSession
import kr.co.lantadex.ui.settings.account.modify.ModifyAccountFragment
import kr.co.lantadex.ui.settings.account.modify.ModifyPhoneConfirmAuthFragment
import kr.co.lantadex.ui.settings.account.modify.ModifyPhoneRequestAuthFragment
import kr.co.lantadex.ui.common.view.component.TextFieldLayout
import org.robolectric.shadows.ShadowDialog
import kr.co.lantadex.ui.common.view.component.DataInputView

/** Settings, account and support: each job driven through its screen against the local server stand-in. */
@RunWith(AppTestRunner::class)
class SettingsJobsTest {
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
     * The device token of the joined account; tests use it to find their user in the store.
     */
    private lateinit var token: String

    @Before
    fun signIn() {
        // Clears the store so users and records from earlier tests do not carry over; the token is
        // emptied before join so no earlier session is sent along.
        LocalServer.reset()
        SessionPreferences.ACCESS_TOKEN("")
        val joined = RetrofitManager.get().getInstance(AccountApi::class.java)
            .join(ApiClient.getJsonBody(mapOf("user" to mapOf("email" to "kim@example.com", "password" to "pw-1234")))).toBlocking().first()
        // The token is read from the device.token path of the response's data; the !! fails if
        // join returned no data.
        token = Store.str(joined.data!!.asJsonObject, "device.token")
        // The token and flags below put the app in the signed-in state that the screens read.
        SessionPreferences.ACCESS_TOKEN(token)
        SessionPreferences.IS_LOGGED_IN(true)
        SessionPreferences.EMAIL_ID("kim@example.com")
    }

    /**
     * Polls f until it returns non-null or 15 seconds pass; callers turn false into null with
     * takeIf, so a Boolean wait keeps polling.
     */
    private fun <T> until(what: String, f: () -> T?): T {
        val deadline = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < deadline) {
            // Idling the main looper first runs queued UI work, so callbacks from server responses
            // land before each check.
            shadowOf(Looper.getMainLooper()).idle()
            f()?.let { return it }
            Thread.sleep(20)
        }
        // On timeout the message lists every request the server received, showing how far the flow
        // got.
        throw AssertionError("timed out: $what\n" + LocalServer.requests().joinToString("\n"))
    }

    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()
    /**
     * Includes child fragments recursively, parent first, so sheets and dialogs shown from a
     * fragment are found.
     */
    private fun fragments(a: FragmentActivity): List<Fragment> {
        fun all(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap { all(it) }
        return a.supportFragmentManager.fragments.flatMap { all(it) }
    }

    /**
     * A fresh SettingsActivity taken through setup, so its rows are laid out and tappable.
     */
    private fun settings() = Robolectric.buildActivity(SettingsActivity::class.java, android.content.Intent(context, SettingsActivity::class.java)).setup().get()

    @Test
    fun themeChoiceIsKeptAndApplied() {
        val screen = settings()
        Finger.tap(screen.findViewById<View>(R.id.btn_theme)!!)
        val sheet = until("theme sheet") { fragments(screen).filterIsInstance<ThemeSelectBottomSheet>().firstOrNull()?.view }
        // The dark option's control is tapped, not its row.
        Finger.tap(sheet.findViewById<View>(R.id.rds_dark)!!.findViewById<CompoundButton>(R.id.btn_control)!!)
        shadowOf(Looper.getMainLooper()).idle()
        // The night mode is applied at once, not only stored.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // The stored value is the Theme enum's ordinal; -1 is the default for a missing key.
        assertEquals(ThemeSelectBottomSheet.Theme.DARK.ordinal, SessionPreferences2.getInt("SETTINGS_APP_NIGHT_MODE", -1))
        // Default night mode is process-wide in AppCompatDelegate, so it is reset to keep later
        // tests on the system setting.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    @Test
    fun signOutEndsTheSessionOnBothSides() {
        val screen = settings()
        Finger.tap(screen.findViewById<View>(R.id.btn_signout)!!)
        val dialog = until("sign-out dialog") { fragments(screen).filterIsInstance<SignoutDialog>().firstOrNull()?.view }
        Finger.tap(dialog.findViewById<View>(R.id.btn_confirm)!!)
        val next = until("walkthrough") { shadowOf(context).nextStartedActivity }
        // Signing out lands on the walkthrough.
        assertEquals(RenewalWalkThroughActivity::class.java.name, next.component!!.className)
        assertFalse(SessionPreferences.IS_LOGGED_IN())
        // The server no longer maps the old device token to a user, so the session ended there
        // too.
        assertNull(LocalServer.store().userFor(token))
    }

    @Test
    fun signOutListsALinkedGoogleAccount() {
        val store = LocalServer.store()
        // After reset the joined account is the only user, so the first user record is this test's
        // user.
        store.add("oauths", Store.obj("_uid", Store.id(store.first("users") { true }), "provider", "google", "account", "kim@gmail.com"))
        val screen = settings()
        Finger.tap(screen.findViewById<View>(R.id.btn_signout)!!)
        val dialog = until("sign-out dialog") { fragments(screen).filterIsInstance<SignoutDialog>().firstOrNull()?.view }
        // Some TextView in the sign-out dialog must show the linked Google e-mail exactly.
        assertTrue(views(dialog).filterIsInstance<TextView>().any { it.text.toString() == "kim@gmail.com" })
    }

    /**
     * Signs in straight through the API and returns the response code; "ok" means the password was
     * accepted.
     */
    private fun login(password: String) = RetrofitManager.get().getInstance(AccountApi::class.java)
        .login(ApiClient.getJsonBody(mapOf("user" to mapOf("email" to "kim@example.com", "password" to password)))).toBlocking().first().code

    @Test
    fun changePasswordThenOnlyTheNewOneSignsIn() {
        @Suppress("UNCHECKED_CAST") // the account screen's class is internal to its file
        val account = Class.forName("kr.co.lantadex.ui.settings.account.AccountSettingsActivity") as Class<BaseActivity>
        val screen = Robolectric.buildActivity(account, android.content.Intent(context, account)).setup().get()
        // The password page is added directly instead of being reached from a row.
        screen.addFragment(ModifyPasswordFragment(), true) // as the account screen opens it
        val page = until("password page") { fragments(screen).filterIsInstance<ModifyPasswordFragment>().firstOrNull()?.view }
        page.findViewById<Input2Text>(R.id.input_current_password)!!.text = "pw-1234"
        page.findViewById<Input2Text>(R.id.input_new_password)!!.text = "Rq7tLm2x-pw"
        page.findViewById<Input2Text>(R.id.input_new_password_confirm)!!.text = "Rq7tLm2x-pw"
        Finger.tap(page.findViewById<View>(R.id.btn_complete)!!)
        // The server's request log must show the password PUT.
        until("password changed") { LocalServer.requests().firstOrNull { it.startsWith("PUT /api/user/password.json") } }
        // A positive timestamp shows the app handled the response and stored the update time.
        until("saved") { SessionPreferences.USER_LAST_PASSWORD_UPDATED_AT().takeIf { it > 0 } }
        assertEquals("ok", login("Rq7tLm2x-pw"))
        // The old password must now be refused.
        assertTrue(login("pw-1234") != "ok")
    }

    @Test
    fun marketingNotificationsTurnOnForTheAccount() {
        val screen = Robolectric.buildActivity(SettingsNotiActivity::class.java, android.content.Intent(context, SettingsNotiActivity::class.java)).setup().get()
        val toggle = until("marketing switch") { screen.findViewById<View>(R.id.switch_marketing)?.findViewById<CompoundButton>(R.id.box_toggle) }
        // A freshly joined account starts with marketing off.
        assertFalse(toggle.isChecked)
        Finger.tap(toggle)
        val user = LocalServer.store().userFor(token)
        // The setting is matched by its owner's id and the marketing_subscription tag.
        val saved = until("setting saved") { LocalServer.store().first("settings") { Store.`is`(it, "_uid", Store.id(user)) && Store.str(it, "tag") == "marketing_subscription" } }
        // The value is stored as the string "true".
        assertEquals("true", Store.str(saved, "value"))
        until("kept on the device") { SessionPreferences.MARKETING_SUBSCRIPTION().takeIf { it } }
    }

    /**
     * Returns the items of the first RecyclerView backed by a BaseListAdapter, waiting until there
     * is at least one item.
     */
    private fun listed(a: Activity) = until("list") { views(a.window.decorView).filterIsInstance<RecyclerView>().map { it.adapter }
        .filterIsInstance<BaseListAdapter<*>>().firstOrNull()?.items?.takeIf { it.isNotEmpty() } }

    @Test
    fun faqAndNoticesAreListed() {
        // One FAQ category holding one post; the list shows categories, each carrying its posts.
        LocalServer.store().add("faq_categories", Store.obj("name", "Account", "posts", listOf(Store.obj("id", 11, "title", "How do I change my e-mail?", "content", "In settings."))))
        LocalServer.store().add("notices", Store.obj("title", "Service update", "content", "New features."))
        val faq = listed(Robolectric.buildActivity(FaqActivity::class.java, android.content.Intent(context, FaqActivity::class.java)).setup().get())
        // single() requires exactly one category and one post.
        assertEquals("How do I change my e-mail?", (faq.single() as NoticeCategory).posts.single().title)
        val notices = listed(Robolectric.buildActivity(NoticeActivity::class.java, android.content.Intent(context, NoticeActivity::class.java)).setup().get())
        // single() requires exactly one notice in the list.
        assertEquals("Service update", (notices.single() as Notice).title)
    }

    @Test
    fun sendAnInquiry() {
        val screen = Robolectric.buildActivity(InquiryActivity::class.java, android.content.Intent(context, InquiryActivity::class.java)).setup().get()
        screen.findViewById<Input2TextMulti>(R.id.input_content)!!.text = "The map does not open."
        Finger.tap(screen.findViewById<View>(R.id.btn_send)!!)
        val sent = until("inquiry stored") { LocalServer.store().all("inquiries").firstOrNull() }
        // The stored inquiry must hold both the text and the signed-in e-mail; its JSON is the
        // failure message.
        assertTrue(sent.toString(), sent.toString().contains("The map does not open.") && sent.toString().contains("kim@example.com"))
        // The screen closes once sending succeeds.
        until("screen closed") { screen.isFinishing.takeIf { it } }
    }

    @Test
    fun takenPhoneAndEmailAreWarnedThenAFreePhoneIsChanged() {
        LocalServer.store().add("users", Store.obj("email", "lee@example.com", "normalized_number", "+821099998888"))
        // My own phone is set on my server record, then saved locally below so both sides agree.
        val me = LocalServer.store().userFor(token)!!.apply { // my phone, certified at sign-up, as sign-in keeps it
            addProperty("international_code", "82"); addProperty("national_number", "01011112222"); addProperty("normalized_number", "+821011112222")
            addProperty("mobile_certificated_at", LocalServer.store().now())
        }
        UserSession.saveUser(GsonHolder.gson.fromJson(me, User::class.java))
        val screen = settings()
        kr.co.lantadex.Finger.tap(screen.findViewById<View>(R.id.btn_edit_phone)!!)
        val page = until("phone page") { fragments(screen).filterIsInstance<ModifyPhoneRequestAuthFragment>().firstOrNull()?.view }
        // Keeps the dialog shown before the tap, so the wait accepts only a new, showing dialog
        // and not a stale one.
        fun request(number: String): android.app.Dialog {
            val before = ShadowDialog.getLatestDialog()
            page.findViewById<TextFieldLayout>(R.id.input_phone)!!.setText(number)
            kr.co.lantadex.Finger.tap(page.findViewById<View>(R.id.btn_request)!!)
            return until("answer to $number") { ShadowDialog.getLatestDialog()?.takeIf { it !== before && it.isShowing } }
        }
        // 01099998888 is the other user's number, +821099998888, so the duplicate warning is
        // expected.
        val taken = request("01099998888")
        assertTrue(JobSupport.texts(taken.window!!.decorView).contains(context.getString(R.string.settings_duplicate_modify_phone)))
        // Dismissed so the next request's dialog is a new one.
        taken.dismiss()

        @Suppress("UNCHECKED_CAST") // the account screen's class is internal to its file
        val account = Class.forName("kr.co.lantadex.ui.settings.account.AccountSettingsActivity") as Class<BaseActivity>
        val accountScreen = Robolectric.buildActivity(account, android.content.Intent(context, account)).setup().get()
        accountScreen.addFragment(ModifyAccountFragment(), true) // as the account screen opens it once a password is set
        val emailPage = until("e-mail page") { fragments(accountScreen).filterIsInstance<ModifyAccountFragment>().firstOrNull()?.view }
        // Typed in upper case, yet the warning is still expected, so the taken-address check must
        // ignore case.
        emailPage.findViewById<Input2Text>(R.id.input_new_account)!!.text = "LEE@example.com"
        kr.co.lantadex.Finger.tap(emailPage.findViewById<View>(R.id.btn_confirm)!!)
        until("e-mail warning") { ShadowDialog.getLatestDialog()?.takeIf { d -> JobSupport.texts(d.window!!.decorView).any { "already in use" in it } } }
        // The account screen is closed so the phone flow continues on the settings screen.
        accountScreen.finish()

        Thread.sleep(1_000) // the request button takes one tap a second
        // A number no one holds gets a confirmation dialog instead of a warning.
        val free = request("01012121212")
        // Confirming sends the code by SMS, which the server stores as a certification.
        kr.co.lantadex.Finger.tap(free.findViewById<View>(R.id.btn_confirm)!!)
        val sms = until("code sent") { LocalServer.store().all("certifications").firstOrNull() }
        val confirm = until("code page") { fragments(screen).filterIsInstance<ModifyPhoneConfirmAuthFragment>().firstOrNull()?.view }
        // The code the server generated is read from the record's _code field and typed in.
        confirm.findViewById<DataInputView>(R.id.input_auth_number)!!.setText(Store.str(sms, "_code"))
        kr.co.lantadex.Finger.tap(confirm.findViewById<View>(R.id.btn_confirm)!!)
        // The typed 01012121212 loses its leading 0 and gains 82, giving 821012121212; the
        // expected value has no plus sign.
        until("phone changed") { LocalServer.store().userFor(token)?.takeIf { Store.str(it, "normalized_number") == "821012121212" } }
    }
}
