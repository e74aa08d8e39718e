/*
 * Drives the upgrade path from a basic team's book to a sent inquiry. It signs in, agrees the
 * team-book policy, seeds a client config that allows contract updates, creates a team over the
 * API and finds that team's book in the local store. It then opens the book screen, follows the
 * banner into the plan guide and its third tab, and opens the inquiry form. It checks that each of
 * the seven fields has a label and a hint, fills three of them and confirms. Each screen change is
 * awaited with until, and the outcome is checked as a toast, as the record the server stored and
 * as the form closing.
 */
package kr.co.lantadex.jobs.teams

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import kr.co.lantadex.AppTestRunner
import kr.co.lantadex.Finger
import kr.co.lantadex.R
import kr.co.lantadex.data.preferences.SessionPreferences
import kr.co.lantadex.data.retrofit.RetrofitManager
import kr.co.lantadex.data.retrofit.guidemail.TeamService
import kr.co.lantadex.jobs.profile.JobSupport
import kr.co.lantadex.jobs.profile.JobSupport.until
import kr.co.lantadex.ui.teams.inquiry.TeamInquiryActivity
import kr.co.lantadex.ui.teams.team.guide.TeamProductGuideActivity
import kr.co.lantadex.ui.teams.teambook.SharebookActivity
import kr.co.lantadex.ui.teams.teambook.stack.SharebookTab
import kr.co.lantadex.util.clientconfig.ClientConfigManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.LocalServer
import stubs.server.Store

/** A basic team's book → premium banner → plan guide → Enterprise → Contact us: a worded form, sent. */
@RunWith(AppTestRunner::class)
class TeamInquiryJobsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = JobSupport.startServer()
    }

    private val context get() = RuntimeEnvironment.getApplication()
    private fun <T> api(type: Class<T>) = RetrofitManager.get().getInstance(type)
    /**
     * Flattens a view tree depth-first, parent before children: a group with two leaf children
     * gives three views, the group first.
     */
    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    @Test
    fun theBannerLeadsToAWordedInquiryFormThatSends() {
        JobSupport.signIn("kim@example.com")
        SessionPreferences.TEAMBOOK_POLICY_AGREE(true)
        // The config entry is stored before ClientConfigManager.initialize runs, so
        // team_contract_policy with update_allowed true is already there when the manager loads.
        LocalServer.store().add("client_configs", Store.obj("key", "team_contract_policy", "value", Store.arr(listOf(Store.obj("value", Store.obj("update_allowed", true))))))
        ClientConfigManager.initialize()
        val team = Store.lng(api(TeamService::class.java).create("Sales", "Sales", null, "Kim", null).toBlocking().first().data!!.asJsonObject, "team.id", 0)
        val book = Store.id(LocalServer.store().first("books") { Store.`is`(it, "team_id", team) }) // the team's default book

        val sharebook = Robolectric.buildActivity(SharebookActivity::class.java, SharebookActivity.newIntent(context, team, book, SharebookTab.STACK, false, null, null)).setup().get()
        val banner = until("premium banner") { sharebook.findViewById<View>(R.id.box_induce_upgrade_to_premium)?.takeIf { it.isShown } }
        assertTrue(banner.findViewById<TextView>(R.id.txt_induce_upgrade_to_premium)!!.text.isNotBlank())
        Finger.tap(banner)
        // nextStartedActivity takes intents off Robolectric's queue one at a time, so any intent
        // started before the guide's is dropped while polling until the guide's intent turns up;
        // that intent then builds the guide activity.
        val guide = Robolectric.buildActivity(TeamProductGuideActivity::class.java, until("plan guide") { shadowOf(context).nextStartedActivity?.takeIf { it.component?.className == TeamProductGuideActivity::class.java.name } }).setup().get()
        // The plan tabs are the first TabLayout in the guide once it has exactly three tabs; index
        // 2 below is the third.
        val tabs = until("plan tabs") { views(guide.window.decorView).filterIsInstance<TabLayout>().firstOrNull()?.takeIf { it.tabCount == 3 } }
        Finger.tap(tabs.getTabAt(2)!!.view)
        Finger.tap(until("contact us") { guide.findViewById<View>(R.id.btn_inquiry)?.takeIf { it.isShown } })
        val form = Robolectric.buildActivity(TeamInquiryActivity::class.java, until("inquiry form") { shadowOf(context).nextStartedActivity?.takeIf { it.component?.className == TeamInquiryActivity::class.java.name } }).setup().get()

        assertTrue(form.findViewById<TextView>(R.id.txt_title)!!.text.isNotBlank())
        val fields = listOf(R.id.input_name, R.id.input_phone_number, R.id.input_email, R.id.input_company, R.id.input_department_position, R.id.input_expected_member_count, R.id.input_inquiry_contents)
            .map { form.findViewById<View>(it)!! }
        for (f in fields) {
            assertTrue(f.findViewById<TextView>(R.id.txt_label)!!.let { it.isShown && it.text.isNotBlank() })
            assertTrue(f.findViewById<EditText>(R.id.edit_input)!!.hint.isNotBlank())
        }
        fun type(field: View, text: String) = field.findViewById<EditText>(R.id.edit_input)!!.let { Finger.tap(it); it.setText(text) }
        type(fields[0], "Kim Bora")
        type(fields[1], "010-1234-5678")
        // Only name, phone and contents are filled; email, company, position and member count stay
        // empty, yet the form is expected to send.
        type(fields[6], "Forty members")
        Finger.tap(form.findViewById<View>(R.id.btn_confirm)!!)
        // showedCustomToast returns a Boolean; takeIf turns false into null so until keeps
        // polling.
        until("sent") { ShadowToast.showedCustomToast(context.getString(R.string.inquiry_success), R.id.message).takeIf { it } }
        val ticket = LocalServer.store().first("inquiries") { true }!!.toString()
        // The stored inquiry's JSON text is the failure message, so a missing value shows what was
        // actually sent.
        assertTrue(ticket, "Kim Bora" in ticket && "010-1234-5678" in ticket && "Forty members" in ticket)
        until("form closed") { form.isFinishing.takeIf { it } }
    }
}
