/*
 * Signs in, seeds data through app helpers (master card registration or
 * ExpertProfileHelper.create), and opens MyProfileActivity on a chosen tab. openMasterCard returns
 * both the activity and the master card data fragment, found two fragment levels below the
 * activity. The edit test writes department and position straight onto the form inputs without
 * finger typing, saves, and checks the server row and the local master card. The careers test
 * checks that each seeded company and school can be scrolled into the visible part of the window.
 */
package kr.co.lantadex.jobs.profile

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dranotra.designsystem.component.input2.Input2Text
import kr.co.lantadex.AppTestRunner
import kr.co.lantadex.Finger
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.expert.AcademicHistory
import kr.co.lantadex.data.entity.expert.Career
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.helper.expert.ExpertProfileCreateSource
import kr.co.lantadex.data.helper.expert.ExpertProfileHelper
import kr.co.lantadex.data.repository.live.StackService
import kr.co.lantadex.jobs.profile.JobSupport.texts
import kr.co.lantadex.jobs.profile.JobSupport.until
import kr.co.lantadex.ui.myprofile.MyProfileActivity
import kr.co.lantadex.ui.myprofile.MyProfileTab
import kr.co.lantadex.ui.myprofile.mastercard.MasterCardDataFragment
import kr.co.lantadex.ui.myprofile.mastercard.edit.MasterCardEditCardInformationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.LocalServer
import stubs.server.Store
import java.util.Date

/** My profile with my careers and schools, and my master card, through the app's screens against the local server stand-in. */
@RunWith(AppTestRunner::class)
class MyProfileJobsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = JobSupport.startServer()
    }

    /**
     * A getter, so each use reads the current test's application.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    /** Opens my profile on the master card tab and waits for the card's data page. */
    private fun openMasterCard(): Pair<MyProfileActivity, MasterCardDataFragment> {
        val activity = Robolectric.buildActivity(MyProfileActivity::class.java,
                MyProfileActivity.newIntent(context, MyProfileTab.MASTER_CARD)).setup().get()
        // The nullable cast returns null until the fragment exists with an inflated view, which
        // keeps until retrying.
        val page = until("master card data") {
            activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                    .flatMap { listOf(it) + it.childFragmentManager.fragments }
                    .firstOrNull { it is MasterCardDataFragment && it.view != null } as MasterCardDataFragment?
        }
        return activity to page
    }

    @Test
    fun myProfileShowsMyMasterCard() {
        JobSupport.signIn("kim@example.com")
        JobSupport.registerMasterCard("Kim Minji", "Lantadex Labs")
        // Only the activity is needed here, because the texts are read from the whole window.
        val (activity, _) = openMasterCard()
        val shown = until("name shown") { texts(activity).takeIf { "Kim Minji" in it } }
        assertTrue(shown.toString(), "Lantadex Labs" in shown)
    }

    @Test
    fun editMasterCardCompanyInformation() {
        JobSupport.signIn("lee@example.com")
        val card = JobSupport.registerMasterCard("Lee Jun", "Lantadex Labs")
        val (_, page) = openMasterCard()
        until("card bound") { texts(page.requireView()).takeIf { "Lantadex Labs" in it } }
        Finger.tap(page.requireView().findViewById<View>(R.id.title_card_information)!!.findViewById<View>(R.id.txt_detail)!!) // the title's Edit
        // The started intent is consumed once and the edit screen is built from it inside let,
        // which keeps that activity local to the edit steps.
        until("edit screen") { shadowOf(context).nextStartedActivity }
                .let { intent ->
                    val edit = Robolectric.buildActivity(MasterCardEditCardInformationActivity::class.java, intent).setup().get()
                    // The text is set directly on the form's input components, with no tap or
                    // focus involved.
                    edit.findViewById<Input2Text>(R.id.input_department)!!.text = "Research"
                    edit.findViewById<Input2Text>(R.id.input_position)!!.text = "Lead"
                    Finger.tap(edit.findViewById<View>(R.id.txt_menu)!!) // the bar's save word
                    until("saved") { edit.isFinishing.takeIf { it } }
                }
        // Both fields are read from the stored card row under data.default.
        val row = LocalServer.store().get("cards", card.id)
        assertEquals("Lead", Store.str(row, "data.default.position"))
        assertEquals("Research", Store.str(row, "data.default.department"))
        // The local master card is polled until its position reflects the save.
        until("local master card") { StackService.getMaster()?.mainCard?.data?.takeIf { it.position == "Lead" } }
    }

    @Test
    fun myProfileShowsMyCareersAndSchools() {
        JobSupport.signIn("park@example.com")
        // One current career and one school are created, giving the company and the school name
        // that the loop below looks for.
        ExpertProfileHelper().create(ExpertProfile(name = "Park Jisoo",
                careers = listOf(Career(company = "Lantadex Labs", joinedDate = Date(1_600_000_000_000), present = true)),
                academicHistories = listOf(AcademicHistory().apply { school = "Hanguk University"; major = "Design" })), ExpertProfileCreateSource.PROFILE)
        val activity = Robolectric.buildActivity(MyProfileActivity::class.java, MyProfileActivity.newIntent(context, MyProfileTab.EXPERT_PROFILE)).setup().get()
        fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()
        // Matches a TextView whose whole text equals text and which isShown; that covers
        // visibility up the view tree, not whether it is scrolled on-screen.
        fun shown(text: String): View? = views(activity.window.decorView).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == text }
        for (text in listOf("Lantadex Labs", "Hanguk University")) {
            val row = until(text) { shown(text) }
            row.requestRectangleOnScreen(Rect(0, 0, row.width, row.height), true) // as the reader scrolls to it
            // getGlobalVisibleRect returns false when the view is fully clipped, so a true result
            // with positive height shows the scroll brought it into view.
            until("$text on the screen") { Rect().takeIf { row.getGlobalVisibleRect(it) && it.height() > 0 } }
        }
    }
}
