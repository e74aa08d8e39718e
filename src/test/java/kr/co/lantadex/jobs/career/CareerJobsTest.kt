/*
 * Robolectric tests of career features, run through the app's screens, view models and network
 * layer against a LocalServer started once per sandbox. Before each test the store is reset and a
 * user is signed up through AccountApi, keeping the returned token as sign-in does. The setup also
 * waits for remote-config defaults and stores an open profile for the new user. The tests seed
 * postings, offers and messages straight into the store. They then check both the rows the app
 * writes back and the texts it shows. The file's own `until` idles the main looper between checks,
 * so posted callbacks run while the test waits.
 */
package kr.co.lantadex.jobs.career

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.dranotra.designsystem.component.input2.Input2Text
import com.dranotra.designsystem.component.subtabbar.SubTabBarFill
import com.dranotra.designsystem.component.subtabbar.module.TabItem
import kr.co.lantadex.AppTestRunner
import kr.co.lantadex.Finger
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.career.JobOffer
import kr.co.lantadex.data.helper.expert.ExpertProfileHelper
import kr.co.lantadex.data.preferences.SessionPreferences
import kr.co.lantadex.data.retrofit.ApiClient
import kr.co.lantadex.data.retrofit.RetrofitManager
import kr.co.lantadex.data.retrofit.service.AccountApi
import kr.co.lantadex.third.RemoteConfigManager
import kr.co.lantadex.ui.career.bookmark.BookmarkListActivity
import kr.co.lantadex.ui.career.dashboard.CareerDashBoardTab
import kr.co.lantadex.ui.career.dashboard.CareerDashboardActivity
import kr.co.lantadex.ui.career.jobposting.JobPostingSearchActivity
import kr.co.lantadex.ui.career.jobposting.JobPostingSearchViewModel
import kr.co.lantadex.ui.career.main.item.CareerMainItem
import kr.co.lantadex.ui.career.message.JobOfferMessagesActivity
import kr.co.lantadex.ui.career.offer.JobOfferNavigationActivity
import kr.co.lantadex.ui.career.offer.detail.JobOfferDetailActivity
import kr.co.lantadex.ui.career.offer.detail.bottomsheet.JobOfferAcceptBottomSheet
import kr.co.lantadex.ui.career.offer.list.JobOfferFragment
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
import kr.co.lantadex.ui.career.message.preview.JobOfferMessagePreviewsFragment

/** Career jobs (job postings, bookmarks, job offers, messages, dashboard) through the app's screens, presenters and view models. */
@RunWith(AppTestRunner::class)
class CareerJobsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Each Robolectric sandbox has its own server; the app of this one is pointed at it.
            if (LocalServer.baseUrl() == null) LocalServer.start(0)
            // The app reads the server address from the lantadex.server system property, which is
            // set each time the class starts.
            System.setProperty("lantadex.server", LocalServer.baseUrl())
        }
    }

    private val context get() = RuntimeEnvironment.getApplication()
    private val store get() = LocalServer.store()
    private var me = 0L

    /** Signs up through the app's AccountApi, keeps the token as sign-in does, and gives the user an open profile. */
    @Before
    fun signedIn() {
        // Clears the server's data and the stored token, so the join call below runs as a fresh,
        // signed-out user.
        LocalServer.reset()
        SessionPreferences.ACCESS_TOKEN("")
        val body = ApiClient.getJsonBody(mapOf("user" to mapOf("email" to "yoon@example.com", "password" to "pw-1234")))
        val joined = RetrofitManager.get().getInstance(AccountApi::class.java).join(body).toBlocking().first()
        // The new token is read from the `device.token` path of the join response's data.
        SessionPreferences.ACCESS_TOKEN(Store.str(joined.data!!.asJsonObject, "device.token"))
        SessionPreferences.IS_LOGGED_IN(true)
        var configured = false
        // The subscription only flips a local flag, and `until` idles the main looper until that
        // has happened.
        RemoteConfigManager.initialize().subscribe { configured = true } // as the splash does: remote config defaults
        until("remote config") { configured.takeIf { it } }
        // `me` is the store id of the token's user. Open profiles and offers use it as their owner
        // `_uid`.
        me = Store.id(store.userFor(SessionPreferences.ACCESS_TOKEN()))
        store.add("open_profiles", Store.obj("_uid", me, "name", "Yoon"))
    }

    /**
     * Polls for up to 15 seconds. Each pass idles the main looper, then tries `f`, then sleeps 20
     * ms, and the first non-null result ends the wait. On timeout it throws AssertionError listing
     * every request the server logged.
     */
    private fun <T> until(what: String, f: () -> T?): T {
        val deadline = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            f()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out: $what\n" + LocalServer.requests().joinToString("\n"))
    }

    /** The texts a screen shows, its lists scrolled item by item (list items fill the list's height). */
    private fun texts(v: View): List<String> = when {
        v is TextView && v.isShown -> listOf(v.text.toString())
        // As in the other list readers, each position is scrolled to and laid out with exact specs
        // (1 shl 30 is EXACTLY), so every row is bound in turn and read.
        v is RecyclerView -> (0 until (v.adapter?.itemCount ?: 0)).flatMap { i ->
            v.scrollToPosition(i); v.measure(v.width or (1 shl 30), v.height or (1 shl 30)); v.layout(v.left, v.top, v.right, v.bottom)
            v.findViewHolderForAdapterPosition(i)?.itemView?.let { texts(it) } ?: emptyList()
        }
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * A headhunter posting belongs to "Hunters", any other to "Acme". The headhunter filter tells
     * them apart by this flag.
     */
    private fun posting(title: String, headhunter: Boolean) = store.add("job_postings", Store.obj("title", title, "application_type", "link",
        "status", "published", "job_description", "d", "job_category_ids", JsonArray(),
        "organization", Store.obj("id", 1, "name", if (headhunter) "Hunters" else "Acme", "headhunter", headhunter)))

    /**
     * Titles of the posting items only, skipping other item types. It throws if the view model has
     * no list yet.
     */
    private fun titles(vm: JobPostingSearchViewModel) = vm.jobPostingListUIModels.value!!.filterIsInstance<CareerMainItem.JobPostingModel>().map { it.jobPosting.title }

    @Test
    fun searchPostingsWithFilterThenBookmarkOneAndSeeItSaved() {
        // The keyword "kotlin" should match the first two postings. Unticking the headhunter box
        // should drop "Kotlin lead", leaving "Kotlin developer".
        posting("Kotlin developer", false); posting("Kotlin lead", true); posting("Chef", false)
        val profile = ExpertProfileHelper().me()
        val screen = Robolectric.buildActivity(JobPostingSearchActivity::class.java, JobPostingSearchActivity.newIntent(context, profile)).setup().get()
        val vm = ViewModelProvider(screen)[JobPostingSearchViewModel::class.java]
        vm.keyword.value = "kotlin"
        vm.onActionSearch()
        until("results") { titles(vm).takeIf { it.size == 2 } }
        vm.includeHeadhunterFilter.value = false // the "include headhunters" box unticked
        vm.onCheckedIncludeHeadhunter()
        val found = until("filtered") { vm.jobPostingListUIModels.value!!.filterIsInstance<CareerMainItem.JobPostingModel>().takeIf { it.size == 1 } }
        assertEquals("Kotlin developer", found[0].jobPosting.title)

        found[0].onClickBookmark(found[0].jobPosting.id) // the item's bookmark button
        // Any row in "starred" counts, since the test makes only one bookmark.
        until("bookmarked") { store.first("starred") { true } }
        val saved = Robolectric.buildActivity(BookmarkListActivity::class.java, BookmarkListActivity.newIntent(context, profile)).setup().get()
        val shown = until("saved list") { texts(saved.window.decorView).takeIf { t -> t.any { it.contains("Kotlin") } } }
        // The saved list must not show the posting the search never matched.
        assertTrue(shown.none { it.contains("Chef") })
    }

    @Test
    fun bookmarkAPostingByItsButtonThenTakeTheBookmarkBack() {
        posting("Kotlin developer", false)
        val screen = Robolectric.buildActivity(JobPostingSearchActivity::class.java, JobPostingSearchActivity.newIntent(context, ExpertProfileHelper().me())).setup().get()
        val vm = ViewModelProvider(screen)[JobPostingSearchViewModel::class.java]
        vm.keyword.value = "kotlin"
        vm.onActionSearch()
        val list = screen.findViewById<RecyclerView>(R.id.list_job_posting)!!
        // Re-lays out the list on each try and returns the bookmark button of the first bound row
        // that has one. Calling it again after an update returns the rebound button.
        fun button() = until("posting row") { // the list laid out, as the screen shows it
            list.measure(list.width or (1 shl 30), list.height or (1 shl 30)); list.layout(list.left, list.top, list.right, list.bottom)
            (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { list.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<CompoundButton>(R.id.btn_bookmark) } }
        Finger.tap(button())
        // Waits for both sides: a row in the server's "starred" and a bookmarked posting in the
        // view model's list.
        until("bookmark saved and shown") { titles(vm).takeIf { store.first("starred") { true } != null && vm.jobPostingListUIModels.value!!.any { it is CareerMainItem.JobPostingModel && it.jobPosting.isBookmark } } }
        repeat(10) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } // the list's update lands
        assertTrue("the bookmark button stays ticked", button().isChecked)
        Finger.tap(button())
        // The second tap must remove the bookmark from the server, leaving "starred" empty.
        until("bookmark taken back") { (store.first("starred") { true } == null).takeIf { it } }
    }

    /**
     * Offers start unread, owned by `me`, with "Join us" as their own message.
     */
    private fun offer(title: String) = store.add("job_offers", Store.obj("_uid", me, "job_title", title, "message", "Join us", "status", "unread",
        "organization", Store.obj("id", 1, "name", "Acme", "headhunter", false), "recruiter", Store.obj("id", 5, "name", "Park", "email", "park@acme.example")))

    /** Opens an offer as a push or link does: the router loads it by id and starts the dashboard and the offer's screen. */
    private fun route(offerId: Long, toMessages: Boolean = false): Map<String, Intent> {
        // The offer id rides in JobOffer's intent key. `toMessages` also asks the router for the
        // messages screen.
        val intent = Intent(context, JobOfferNavigationActivity::class.java).putExtra(JobOffer.JOB_OFFER_ID_INTENT_KEY, offerId)
        if (toMessages) intent.putExtra("JOB_OFFER_NAVIGATION_KEY", JobOfferNavigationActivity.JOB_OFFER_NAVIGATION_MESSAGE)
        val router = Robolectric.buildActivity(JobOfferNavigationActivity::class.java, intent).setup().get()
        val started = ArrayList<Intent>()
        // Each pass records at most one start: the router's for-result start if there is one,
        // otherwise the application's next start. The wait ends at two, and they are keyed by
        // class name.
        until("screens started") { (shadowOf(router).nextStartedActivityForResult?.intent ?: shadowOf(context).nextStartedActivity)?.let { started.add(it) }; started.takeIf { it.size == 2 } }
        return started.associateBy { it.component!!.className }
    }

    @Test
    fun readOfferThenAcceptItOrRefuseIt() {
        val accepted = offer("Backend lead")
        val started = route(Store.id(accepted))
        assertEquals(setOf(CareerDashboardActivity::class.java.name, JobOfferDetailActivity::class.java.name), started.keys)
        val screen = Robolectric.buildActivity(JobOfferDetailActivity::class.java, started[JobOfferDetailActivity::class.java.name]).setup().get()
        // Polls the object that store.add returned. The test expects the server to set `read_at`
        // on it once the screen has loaded the offer.
        until("read") { accepted.takeIf { it.has("read_at") } }
        Finger.tap(screen.findViewById<View>(R.id.btn_send_contact)!!)
        val sheet = until("accept sheet") { screen.supportFragmentManager.fragments.filterIsInstance<JobOfferAcceptBottomSheet>().firstOrNull()?.view }
        sheet.findViewById<Input2Text>(R.id.input_phone_number)!!.text = "01012345678"
        sheet.findViewById<Input2Text>(R.id.input_email)!!.text = "yoon@example.com"
        Finger.tap(sheet.findViewById<View>(R.id.btn_accept)!!)
        until("accepted") { accepted.takeIf { Store.str(it, "status") == "accepted" } }
        // The accepted offer keeps the phone number typed into the sheet.
        assertEquals("01012345678", Store.str(accepted, "phone"))

        val refused = offer("Frontend lead")
        // The first screen is closed and its queued starts drained, so `route` for the second
        // offer only sees that offer's starts.
        screen.finish()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
        while (shadowOf(context).nextStartedActivity != null) Unit // what the first offer's screen started
        val other = Robolectric.buildActivity(JobOfferDetailActivity::class.java, route(Store.id(refused))[JobOfferDetailActivity::class.java.name]).setup().get()
        until("other read") { refused.takeIf { it.has("read_at") } }
        Finger.tap(other.findViewById<View>(R.id.btn_refuse)!!)
        // The refuse confirmation is the first DialogFragment on the screen.
        val confirm = until("refuse confirm") { other.supportFragmentManager.fragments.firstOrNull { it is androidx.fragment.app.DialogFragment } as androidx.fragment.app.DialogFragment? }
        Finger.tap(confirm.requireDialog().findViewById<View>(R.id.btn_positive)!!)
        until("refused") { refused.takeIf { Store.str(it, "status") == "refused" } }
    }

    @Test
    fun messageThreadWithTheRecruiter() {
        // The offer is marked accepted and read directly on the stored object before any screen
        // loads it.
        val offer = offer("Data engineer").apply { addProperty("status", "accepted"); addProperty("read_at", store.now()) }
        store.add("job_offer_messages", Store.obj("job_offer_id", Store.id(offer), "sender", Store.obj("id", 5, "type", "recruiter", "name", "Park"), "value", "When can you talk?"))
        val screen = Robolectric.buildActivity(JobOfferMessagesActivity::class.java, route(Store.id(offer), toMessages = true)[JobOfferMessagesActivity::class.java.name]).setup().get()
        until("recruiter's message") { texts(screen.window.decorView).takeIf { t -> t.any { it.contains("When can you talk") } } }
        screen.findViewById<EditText>(R.id.input_message)!!.setText("Tomorrow at ten")
        Finger.tap(screen.findViewById<View>(R.id.btn_send_message)!!)
        // The reply must reach the server as a new message row.
        val sent = until("reply stored") { store.first("job_offer_messages") { Store.str(it, "value") == "Tomorrow at ten" } }
        // The reply is sent as the open profile, not as the recruiter.
        assertEquals("open_profile", Store.str(sent, "sender.type"))
        until("reply shown") { texts(screen.window.decorView).takeIf { t -> t.any { it.contains("Tomorrow at ten") } } }
    }

    @Test
    fun dashboardMarksNewOffersAndListsThem() {
        offer("Product designer")
        val screen = Robolectric.buildActivity(CareerDashboardActivity::class.java, CareerDashboardActivity.newIntent(context, CareerDashBoardTab.JOB_OFFERS)).setup().get()
        val tabs = screen.findViewById<SubTabBarFill>(R.id.tab)!!
        // Tab 0 is marked because the stored offer is unread.
        until("new-offer mark") { (tabs.getChildAt(0) as TabItem).nudgeVisible.takeIf { it } }
        assertEquals(false, (tabs.getChildAt(1) as TabItem).nudgeVisible) // no message yet
        val offers = until("offers page") { screen.supportFragmentManager.fragments.filterIsInstance<JobOfferFragment>().firstOrNull()?.view }
        until("offer listed") { texts(offers).takeIf { t -> t.any { it.contains("Product designer") } } }
    }

    @Test
    fun messagesTabListsOffersWithAndWithoutLaterMessagesAndOpensThem() {
        // The two offers give the two cases a row can show: the offer's own "Join us" message, and
        // a later "Call me".
        val quiet = offer("Quiet offer") // nothing written after the offer: its own message stands for the last one
        val talked = offer("Busy offer")
        store.add("job_offer_messages", Store.obj("job_offer_id", Store.id(talked), "sender", Store.obj("id", 5, "type", "recruiter", "name", "Park"), "value", "Call me"))
        val screen = Robolectric.buildActivity(CareerDashboardActivity::class.java, CareerDashboardActivity.newIntent(context, CareerDashBoardTab.MESSAGES)).setup().get()
        val page = until("messages page") { screen.supportFragmentManager.fragments.filterIsInstance<JobOfferMessagePreviewsFragment>().firstOrNull()?.view }
        val list = page.findViewById<RecyclerView>(R.id.list)!!
        for ((offer, last) in listOf(quiet to "Join us", talked to "Call me")) {
            // Finds the row whose texts include `last` exactly, scrolling to and laying out each
            // position as the other list readers do.
            val row = until("row with $last") { // the list scrolled to the row, as a finger does
                (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { i ->
                    list.scrollToPosition(i); list.measure(list.width or (1 shl 30), list.height or (1 shl 30)); list.layout(list.left, list.top, list.right, list.bottom)
                    list.findViewHolderForAdapterPosition(i)?.itemView?.takeIf { r -> texts(r).any { it == last } } } }
            kr.co.lantadex.Finger.tap(row)
            // Tapping a row must start JobOfferMessagesActivity. Starts of any other screen are
            // ignored.
            val opened = until("thread opened") { shadowOf(context).nextStartedActivity?.takeIf { it.component!!.className == JobOfferMessagesActivity::class.java.name } }
            val thread = Robolectric.buildActivity(JobOfferMessagesActivity::class.java, opened).setup().get()
            // The thread that opens has to show the tapped offer's job title.
            until("thread of ${Store.str(offer, "job_title")}") { texts(thread.window.decorView).takeIf { t -> t.any { Store.str(offer, "job_title")!! in it } } }
        }
    }
}
