/*
 * Drives the claim of a job offer's reward against the local stub server, in a phone-sized window
 * with native graphics so that the screen can be drawn to a PNG. Each test first seeds the store
 * with an accepted offer owned by the signed-in user, then walks the screens by Finger taps. Each
 * started activity is followed by building it from the intent Robolectric recorded. The first test
 * checks the stored reward request and the completed page. The second holds the store's lock while
 * it closes the positions sheet, then checks that the reopened sheet still lists the offer.
 */
package kr.co.lantadex.jobs.career

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.AppTestRunner
import kr.co.lantadex.Finger
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.helper.expert.ExpertProfileCreateSource
import kr.co.lantadex.data.helper.expert.ExpertProfileHelper
import kr.co.lantadex.data.preferences.SessionPreferences
import kr.co.lantadex.jobs.profile.JobSupport
import kr.co.lantadex.jobs.profile.JobSupport.texts
import kr.co.lantadex.jobs.profile.JobSupport.until
import kr.co.lantadex.ui.career.dashboard.CareerDashBoardTab
import kr.co.lantadex.ui.career.dashboard.CareerDashboardActivity
import kr.co.lantadex.ui.career.offer.detail.JobOfferDetailActivity
import kr.co.lantadex.ui.career.offer.list.JobOfferFragment
import kr.co.lantadex.ui.career.offer.reward.JobOfferRewardActivity
import kr.co.lantadex.ui.career.offer.reward.completed.JobOfferRewardCompletedFragment
import kr.co.lantadex.ui.career.offer.reward.submit.JobOfferRewardSubmitFragment
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubs.server.LocalServer
import stubs.server.Store
import java.io.File

/** The hiring reward of an accepted job offer, claimed by finger from the offer's screen (opened from the career dashboard's offers). */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HiringRewardJobsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = JobSupport.startServer()
    }

    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, so LocalServer.store() is called anew on every use rather than once when the test
     * object is built.
     */
    private val store get() = LocalServer.store()

    /**
     * Pre-order walk of a view tree: the view itself, then each child's subtree in child order. A
     * view that is not a group gives a one-element list.
     */
    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /** The list's row whose texts hold [text], the list scrolled to it as a finger does. */
    private fun row(list: RecyclerView, text: String): View = until("row with $text") {
        (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { i ->
            list.scrollToPosition(i); list.measure(list.width or (1 shl 30), list.height or (1 shl 30)); list.layout(list.left, list.top, list.right, list.bottom)
            // Substring match over the row's texts, checked in adapter order, so the first bound
            // row holding the text anywhere wins. The block stays null until a row matches.
            list.findViewHolderForAdapterPosition(i)?.itemView?.takeIf { r -> texts(r).any { text in it } }
        }
    }

    private fun draw(screen: FragmentActivity, name: String) {
        val root = screen.window.decorView
        // Sized to the decor view's laid-out size. Bitmap.createBitmap rejects a zero width or
        // height, so this is called only after setup has laid out the window.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The file goes under target/, relative to the working directory. PNG is lossless, so the
        // quality argument 100 does not change the output.
        File("target/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun claimTheHiringRewardOfAnAcceptedOffer() {
        JobSupport.signIn("yoon@example.com")
        ExpertProfileHelper().create(ExpertProfile(name = "Yoon Seo"), ExpertProfileCreateSource.PROFILE)
        // The signed-in user's id, looked up from the session's access token, so the seeded offer
        // belongs to that user.
        val me = Store.id(store.userFor(SessionPreferences.ACCESS_TOKEN()))
        // The offer is seeded as accepted, read and answered, with a matching_reward value; this
        // is the state from which the claim flow starts.
        val offer = store.add("job_offers", Store.obj("_uid", me, "job_title", "Backend lead", "message", "Join us", "status", "accepted",
                "read_at", store.now(), "answered_at", store.now(), "phone", "01012345678", "matching_reward", 500000,
                "organization", Store.obj("id", 1, "name", "Acme", "headhunter", false), "recruiter", Store.obj("id", 5, "name", "Park", "email", "park@acme.example")))

        // the career dashboard's offers, the offer's row tapped
        val dashboard = Robolectric.buildActivity(CareerDashboardActivity::class.java, CareerDashboardActivity.newIntent(context, CareerDashBoardTab.JOB_OFFERS)).setup().get()
        val offers = until("offers page") { dashboard.supportFragmentManager.fragments.filterIsInstance<JobOfferFragment>().firstOrNull()?.view }
        Finger.tap(row(JobSupport.recycler(offers), "Backend lead"))
        // Tapping the row only records the started intent under Robolectric; the detail activity
        // exists once this line builds it from that intent. nextStartedActivity consumes the
        // recorded intent, so each later wait reads the next one.
        val detail = Robolectric.buildActivity(JobOfferDetailActivity::class.java, until("offer's screen") { shadowOf(context).nextStartedActivity }).setup().get()
        // The row whose texts contain 50 is found by substring match, and its apply button is then
        // taken from inside that row.
        val apply = row(detail.findViewById(R.id.list)!!, "50").findViewById<View>(R.id.btn_apply)!!
        Finger.tap(apply)
        val reward = Robolectric.buildActivity(JobOfferRewardActivity::class.java, until("reward screen") { shadowOf(context).nextStartedActivity }).setup().get()

        // the position: picked from my accepted offers in the sheet, confirmed
        Finger.tap(until("position field") { reward.findViewById<View>(R.id.input_position)?.takeIf { it.isShown } })
        // The sheet is a DialogFragment hosted in a fragment's child manager, not in the
        // activity's own manager, hence the flatMap over children. It counts only once its view
        // exists.
        val sheet = until("positions sheet") { reward.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<DialogFragment>().firstOrNull()?.view }
        Finger.tap(row(sheet.findViewById(R.id.list)!!, "Backend lead"))
        Finger.tap(sheet.findViewById<View>(R.id.btn_confirm)!!)
        // the joining date: a day picked in the date picker, set with its OK
        Finger.tap(reward.findViewById<View>(R.id.input_joined_at)!!)
        val picker = until("date picker") { ShadowDialog.getLatestDialog() as? DatePickerDialog }
        // DatePicker months count from zero, so month 2 is March, and the join date stored later
        // reads 2030-03-02.
        picker.datePicker.updateDate(2030, 2, 2)
        Finger.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE))
        // The field shows the date only after the OK tap is handled. Waiting for 2030 in its text
        // keeps the screenshot and the Next tap from running too early.
        until("date shown") { reward.findViewById<com.dranotra.designsystem.component.input2.Input2Arrow>(R.id.input_joined_at)!!.text.takeIf { "2030" in it } }
        draw(reward, "hiring-reward-apply")
        Finger.tap(reward.findViewById<View>(R.id.btn_next)!!)

        // the notices, the agreement ticked, Send
        val submit = until("submit page") { reward.supportFragmentManager.fragments.filterIsInstance<JobOfferRewardSubmitFragment>().firstOrNull()?.view }
        Finger.tap(submit.findViewById<View>(R.id.check_agree)!!)
        Finger.tap(submit.findViewById<View>(R.id.btn_submit)!!)
        val sent = until("claim stored") { store.all("reward_requests").firstOrNull() }
        // The offer id and the join date are compared as one pair, so a mismatch in either shows
        // both values. A missing job_offer_id reads as 0.
        assertEquals(Store.id(offer) to "2030-03-02", Store.lng(sent, "job_offer_id", 0) to Store.str(sent, "join_date"))

        val done = until("completed page") { reward.supportFragmentManager.fragments.filterIsInstance<JobOfferRewardCompletedFragment>().firstOrNull()?.view }
        // Looks for any shown TextView under the completed page whose text contains the profile
        // name created at the start of the test.
        until("my name shown") { views(done).filterIsInstance<TextView>().firstOrNull { it.isShown && "Yoon Seo" in it.text } }
        Finger.tap(done.findViewById<View>(R.id.btn_confirm)!!)
        // takeIf turns false into null, so the wait ends only once the activity is finishing.
        until("closed") { reward.isFinishing.takeIf { it } }
    }

    @Test
    fun closingThePositionsSheetBeforeItsOffersArriveKeepsTheRewardScreen() {
        JobSupport.signIn("han@example.com")
        ExpertProfileHelper().create(ExpertProfile(name = "Han Bit"), ExpertProfileCreateSource.PROFILE)
        val offer = store.add("job_offers", Store.obj("_uid", Store.id(store.userFor(SessionPreferences.ACCESS_TOKEN())), "job_title", "Backend lead",
                "status", "accepted", "read_at", store.now(), "answered_at", store.now(), "organization", Store.obj("id", 1, "name", "Acme", "headhunter", false)))
        // Opened directly by intent with the offer's id, skipping the dashboard and detail
        // screens.
        val reward = Robolectric.buildActivity(JobOfferRewardActivity::class.java, JobOfferRewardActivity.newIntent(context, Store.id(offer), "job_offer")).setup().get()
        // Requests made so far are counted, so that only requests sent after this point are
        // searched below.
        val asked = LocalServer.requests().size
        // While this block holds store's monitor, any server code that synchronizes on the same
        // store object has to wait. The sheet is therefore closed before its request can be
        // answered.
        synchronized(store) { // the server holds the sheet's request of my accepted offers
            Finger.tap(until("position field") { reward.findViewById<View>(R.id.input_position)?.takeIf { it.isShown } })
            val sheet = until("positions sheet") { reward.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<DialogFragment>().firstOrNull()?.view }
            Finger.tap(sheet.findViewById<View>(R.id.btn_close)!!)
        }
        // Once the lock is released, the waiting request can proceed. The wait looks for a request
        // naming received_job_offers among those sent after the count taken above.
        until("offers answered") { LocalServer.requests().drop(asked).firstOrNull { "received_job_offers" in it } }
        Finger.tap(reward.findViewById<View>(R.id.input_position)!!) // opened again, it lists the offer
        val sheet = until("positions sheet again") { reward.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<DialogFragment>().firstOrNull()?.view }
        // The result is unused; the call itself is the check and returns only when a row holding
        // Backend lead is bound in the reopened sheet's list.
        row(sheet.findViewById(R.id.list)!!, "Backend lead")
    }
}
