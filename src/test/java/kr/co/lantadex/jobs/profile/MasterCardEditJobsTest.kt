/*
 * Drives the master card edit screens end to end under Robolectric against the local server. Each
 * test signs in, registers a master card, and reaches an edit activity through tapSectionEdit,
 * which returns the intent that the section's Edit tap started. The test then builds that edit
 * activity itself. Text fields are filled through type, which taps before writing, so the value
 * lands in whatever input the tap focused. The company is picked by running the search activity
 * separately and handing its result back by hand. After the save tap, the server's stored card row
 * is asserted once, while the locally held master card is polled with until.
 */
package kr.co.lantadex.jobs.profile

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.EditText
import kr.co.lantadex.AppTestRunner
import kr.co.lantadex.Finger
import kr.co.lantadex.R
import kr.co.lantadex.data.repository.live.StackService
import kr.co.lantadex.jobs.profile.JobSupport.texts
import kr.co.lantadex.jobs.profile.JobSupport.until
import kr.co.lantadex.ui.expert.search.company.ExpertSearchCompanyActivity
import kr.co.lantadex.ui.expert.search.company.ExpertSearchCompanyItemView
import kr.co.lantadex.ui.myprofile.MyProfileActivity
import kr.co.lantadex.ui.myprofile.MyProfileTab
import kr.co.lantadex.ui.myprofile.mastercard.MasterCardDataFragment
import kr.co.lantadex.ui.myprofile.mastercard.edit.MasterCardEditCardInformationActivity
import kr.co.lantadex.ui.myprofile.mastercard.edit.MasterCardEditContactInformationActivity
import org.junit.Assert.assertEquals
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

/** My master card's company and contact, edited by finger from my profile's master card page, saved with the bar's save word. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MasterCardEditJobsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = JobSupport.startServer()
    }

    /**
     * A getter rather than a stored value, so each use asks the runtime for the current test's
     * application instead of one captured when the test instance was made.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    /** Opens my profile's master card page and taps the Edit word of the section titled [title]. */
    private fun tapSectionEdit(title: Int): android.content.Intent {
        // setup() runs the activity through create, start and resume, so its fragments attach
        // before the search below.
        val activity = Robolectric.buildActivity(MyProfileActivity::class.java, MyProfileActivity.newIntent(context, MyProfileTab.MASTER_CARD)).setup().get()
        // The data page sits two fragment levels below the activity's own fragments, so both child
        // levels are flattened; until keeps retrying while no MasterCardDataFragment with an
        // inflated view exists.
        val page = until("master card data") {
            activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                    .flatMap { listOf(it) + it.childFragmentManager.fragments }
                    .firstOrNull { it is MasterCardDataFragment && it.view != null }?.view
        }
        // Waiting for the registered company's text means the Edit tap happens only after the
        // card's data is bound to the page.
        until("card bound") { texts(page).takeIf { "Lantadex Labs" in it } }
        // Each section title carries its own txt_detail, so the Edit word is looked up inside the
        // title named by title rather than across the whole page.
        Finger.tap(page.findViewById<View>(title)!!.findViewById<View>(R.id.txt_detail)!!)
        // Robolectric only records started activities; the intent is taken off the application
        // shadow and returned for the caller to build the edit screen from.
        return until("edit screen") { shadowOf(context).nextStartedActivity }
    }

    /** Taps a field as a finger does and types into what the tap focused. */
    private fun type(screen: Activity, field: Int, text: String) {
        Finger.tap(screen.findViewById<View>(field)!!)
        // The cast fails the test if the tap left focus on nothing or on a view that is not an
        // EditText.
        val focused = screen.window.decorView.findFocus() as EditText
        // Walks from the focused input up through its parents, so the check passes whether field
        // is the input's own id or the id of a container around it.
        assertEquals("the tap focused the field's own input", true, generateSequence(focused as View) { it.parent as? View }.any { it.id == field })
        focused.setText(text)
    }

    /**
     * Renders the whole window into a bitmap of the decor view's current size. createBitmap
     * rejects a zero width or height, so this must run after layout. The result is written as a
     * PNG under target/, where the quality of 100 is ignored because PNG is lossless.
     */
    private fun draw(screen: Activity, name: String) {
        val root = screen.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * The qualifiers give this test alone a 411 by 891 dp window.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun editMasterCardCompanyDepartmentAndPosition() {
        JobSupport.signIn("han@example.com")
        val card = JobSupport.registerMasterCard("Han Sora", "Lantadex Labs")
        // The company is added to autocomplete_companies before the search screen opens, so the
        // search has it to offer.
        LocalServer.store().add("autocomplete_companies", Store.obj("name", "Nuri Systems")) // a company the search offers
        val edit = Robolectric.buildActivity(MasterCardEditCardInformationActivity::class.java, tapSectionEdit(R.id.title_card_information)).setup().get()
        Finger.tap(edit.findViewById<View>(R.id.input_company)!!)
        // The company field starts the search for a result; the recorded request is kept because
        // receiveResult needs its intent to route the answer back.
        val pick = until("company search") { shadowOf(edit).nextStartedActivityForResult }
        val search = Robolectric.buildActivity(ExpertSearchCompanyActivity::class.java, pick.intent).setup().get()
        Finger.tap(search.findViewById<View>(R.id.input_search)!!)
        search.findViewById<EditText>(R.id.input_search)!!.setText("nuri")
        // Depth-first list of a view and every descendant, root first; used to find the result
        // rows anywhere in the search window.
        fun views(v: View): List<View> = listOf(v) + if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()
        // The row is matched by its type and by its text, and polled for until the search results
        // have rendered.
        Finger.tap(until("Nuri offered") { views(search.window.decorView).filterIsInstance<ExpertSearchCompanyItemView>().firstOrNull { "Nuri Systems" in texts(it) } })
        // The result is read only once the search is finishing, after the pick has been handled.
        until("picked") { search.isFinishing.takeIf { it } }
        // Separately built activities do not pass results to each other, so the search's result
        // code and intent are delivered to the edit screen by hand, keyed by the original request
        // intent.
        shadowOf(edit).receiveResult(pick.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        type(edit, R.id.input_department, "Research")
        type(edit, R.id.input_position, "Lead")
        draw(edit, "master-card-edit-information")
        Finger.tap(edit.findViewById<View>(R.id.txt_menu)!!) // the bar's save word
        // The screen finishing after the save tap is the sign that the save completed.
        until("saved") { edit.isFinishing.takeIf { it } }
        val row = LocalServer.store().get("cards", card.id)
        // Every field is read from data.default.<name> in the stored row, so one assertion covers
        // company, department and position in that order.
        assertEquals(listOf("Nuri Systems", "Research", "Lead"), listOf("company", "department", "position").map { Store.str(row, "data.default.$it") })
        // The local master card is polled rather than asserted once; both company and position
        // must match.
        until("local master card") { StackService.getMaster()?.mainCard?.data?.takeIf { it.company == "Nuri Systems" && it.position == "Lead" } }
    }

    @Test // on the default window: the form scrolls to the address as a finger taps it
    fun editMasterCardContact() {
        JobSupport.signIn("moon@example.com")
        val card = JobSupport.registerMasterCard("Moon Yuri", "Lantadex Labs")
        val edit = Robolectric.buildActivity(MasterCardEditContactInformationActivity::class.java, tapSectionEdit(R.id.title_contact_information)).setup().get()
        // Each value goes in by tap and focus, as a finger would enter it, so the form scrolls to
        // each field in turn.
        type(edit, R.id.input_telephone, "0212345678")
        type(edit, R.id.input_fax, "0287654321")
        type(edit, R.id.input_address, "12 Teheran-ro, Seoul")
        type(edit, R.id.input_address_detail, "5th floor")
        draw(edit, "master-card-edit-contact")
        Finger.tap(edit.findViewById<View>(R.id.txt_menu)!!) // the bar's save word
        until("saved") { edit.isFinishing.takeIf { it } }
        val row = LocalServer.store().get("cards", card.id)
        // On the server, telephone and fax keep their digits under national_number, and the
        // address is split into default and detail.
        assertEquals(listOf("0212345678", "0287654321", "12 Teheran-ro, Seoul", "5th floor"),
                listOf("tel.national_number", "fax.national_number", "address.default", "address.detail").map { Store.str(row, "data.default.$it") })
        // The local master card is polled until its address detail matches the value that was
        // typed.
        until("local master card") { StackService.getMaster()?.mainCard?.data?.takeIf { it.address?.detailAddress == "5th floor" } }
    }
}
