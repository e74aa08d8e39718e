/*
 * Checks two settings rows that appear only under a condition: the Facebook row on the Connect SNS
 * page and the career row on the notifications page. A shared generic helper builds a fresh
 * SettingsActivity and taps the row for a page. It then returns the activity together with the
 * view of the first fragment of the requested type, once that view is shown. Each test reads the
 * row with the condition unmet, changes the server store or the local data, and opens the page
 * again. The row is therefore judged from a new page load each time.
 */
package kr.co.lantadex.jobs.settings

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.FragmentActivity
import kr.co.lantadex.AppTestRunner
import kr.co.lantadex.Finger
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.helper.expert.ExpertProfileCreateSource
import kr.co.lantadex.data.helper.expert.ExpertProfileHelper
import kr.co.lantadex.data.preferences.SessionPreferences
import kr.co.lantadex.jobs.profile.JobSupport
import kr.co.lantadex.jobs.profile.JobSupport.until
import kr.co.lantadex.ui.common.view.component.ColorProgressBar
import kr.co.lantadex.ui.settings.SettingsActivity
import kr.co.lantadex.ui.settings.account.ConnectSnsFragment
import kr.co.lantadex.ui.settings.noti.SettingsNotiFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import stubs.server.LocalServer
import stubs.server.Store

/** Settings rows shown only on a condition: Facebook under Connect SNS, career under notifications. */
@RunWith(AppTestRunner::class)
class ConditionalRowsJobsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = JobSupport.startServer()
    }

    /**
     * Runs before every test, so each one starts signed in as the same user.
     */
    @Before
    fun signIn() = JobSupport.signIn("kim@example.com")

    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /** Settings, then a tap on [row]; the page of [T] once shown. */
    private inline fun <reified T> open(row: Int): Pair<FragmentActivity, View> {
        val app = RuntimeEnvironment.getApplication()
        // The cast gives access to supportFragmentManager, where the opened page's fragment is
        // looked up.
        val screen = Robolectric.buildActivity(SettingsActivity::class.java, Intent(app, SettingsActivity::class.java)).setup().get() as FragmentActivity
        Finger.tap(until("settings") { screen.findViewById<View>(row)?.takeIf { it.isShown } })
        // The reified T lets fragments be filtered by type at runtime and names the wait in the
        // timeout message; the fragment's view counts only once it is shown.
        return screen to until(T::class.java.simpleName) { screen.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()?.let { (it as androidx.fragment.app.Fragment).view }?.takeIf { it.isShown } }
    }

    /**
     * Adds a linked-account record owned by the user of the current access token, with a uid built
     * from the provider, e.g. "naver" gives "naver-1"; the !! fails unless sign-in ran first.
     */
    private fun oauth(provider: String) = LocalServer.store().add("oauths",
        Store.obj("_uid", Store.id(LocalServer.store().userFor(SessionPreferences.ACCESS_TOKEN())!!), "provider", provider, "uid", "$provider-1"))

    /** Connect SNS, once the linked accounts are loaded (Naver, linked first, shows checked). */
    private fun facebookRow(): View {
        val page = open<ConnectSnsFragment>(R.id.btn_connect_sns).second
        // Naver is the account the tests link first, so its toggle becoming checked marks the
        // linked accounts as loaded; reading the Facebook row earlier could see the page before
        // loading.
        until("oauths loaded") { page.findViewById<View>(R.id.box_naver)!!.findViewById<CompoundButton>(R.id.box_toggle)?.takeIf { it.isChecked } }
        return page.findViewById(R.id.box_facebook)!!
    }

    @Test
    fun facebookShowsOnlyToAFacebookLinkedUser() {
        oauth("naver")
        // With only Naver linked, the Facebook row must stay hidden.
        assertFalse(facebookRow().isShown)
        oauth("facebook")
        // A fresh page is opened after Facebook is linked, so the row reflects the new list.
        assertTrue(facebookRow().isShown)
    }

    /** Notifications, once the expert profile is looked up (the screen's loader is gone). */
    private fun careerRow(): View {
        val (screen, page) = open<SettingsNotiFragment>(R.id.btn_noti)
        // No shown ColorProgressBar anywhere in the window marks the profile lookup as over;
        // takeIf turns false into null so polling goes on.
        until("profile loaded") { views(screen.window.decorView).none { it is ColorProgressBar && it.isShown }.takeIf { it } }
        return page.findViewById(R.id.btn_career)!!
    }

    @Test
    fun careerShowsOnlyWithAnExpertProfile() {
        assertFalse(careerRow().isShown)
        // Created between the two page openings, so only the second lookup finds an expert
        // profile.
        ExpertProfileHelper().create(ExpertProfile(name = "Kim"), ExpertProfileCreateSource.PROFILE)
        assertTrue(careerRow().isShown)
    }
}
