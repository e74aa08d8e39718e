/*
 * Covers connection requests and invitations between users on the local server, building each
 * screen from the intent that its usual caller would send. A request is made by signing in as Kim
 * and calling LiveApi.connect with my user id, then signing back in as me. Each later sign-in
 * passes resetServer = false so the users already made survive. kimAndMe wraps this and also gives
 * me a master card for the Networking screens. The tests accept a request from
 * LiveRequestsActivity and from Networking's requested tab. They also check that the invitation
 * preview URL carries my company and not a filed contact's, and that a person found by phone
 * number in the device contacts is suggested.
 */
package kr.co.lantadex.jobs.connections

import android.content.Intent
import android.view.View
import kr.co.lantadex.AppTestRunner
import kr.co.lantadex.Finger
import kr.co.lantadex.R
import kr.co.lantadex.data.retrofit.RetrofitManager
import kr.co.lantadex.data.retrofit.service.LiveApi
import kr.co.lantadex.jobs.profile.JobSupport
import kr.co.lantadex.jobs.profile.JobSupport.until
import kr.co.lantadex.ui.live.invite.InvitationPreviewActivity
import kr.co.lantadex.ui.live.request.LiveRequestsActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.LocalServer
import stubs.server.Store
import android.content.ContentValues
import android.net.Uri
import android.provider.ContactsContract
import kr.co.lantadex.jobs.cardbook.DeviceContacts
import kr.co.lantadex.ui.networking.NetworkingActivity
import kr.co.lantadex.ui.networking.contact.NetworkingContactMemberListFragment
import kr.co.lantadex.ui.networking.requested.NetworkingRequestedMemberListFragment
import kr.co.lantadex.util.deeplink.FindKnownsDeepLink

/** Connection requests (another user asks to connect, I accept) and the invitation that I send with my own card. */
@RunWith(AppTestRunner::class)
class LiveRequestJobsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = JobSupport.startServer()
    }

    /**
     * Looks up a user row by email; the !! makes a missing user fail at once.
     */
    private fun user(email: String) = LocalServer.store().first("users") { Store.str(it, "email") == email }!!

    @Test
    fun requestersAreListedAndAccepted() {
        // Signing in as me first creates my user, so Kim has someone to send the request to.
        JobSupport.signIn("me@example.com")
        JobSupport.signIn("kim@example.com", resetServer = false)
        JobSupport.registerMasterCard("Kim Dohyun", "Orbit Co")
        // await runs the connect call and waits for its result, labelled "request".
        JobSupport.await("request", RetrofitManager.get().getInstance(LiveApi::class.java).connect(Store.id(user("me@example.com"))))

        JobSupport.signIn("me@example.com", resetServer = false)
        // as the live-connect confirmation opens it when requests wait
        val intent = Intent(RuntimeEnvironment.getApplication(), LiveRequestsActivity::class.java)
            .putExtra("FROM_KEY", "FROM_LIVE_CONNECT").putExtra("LIVE_REQUESTS_COUNT_KEY", 1)
        val screen = Robolectric.buildActivity(LiveRequestsActivity::class.java, intent).setup().get()
        // The first laid-out child of the screen's list is the single requester's row.
        val row = until<View>("requester listed") { JobSupport.recycler(screen.window.decorView).getChildAt(0) }
        // The name and organization shown come from Kim's master card.
        assertEquals(listOf("Kim Dohyun", "Orbit Co"), listOf(R.id.txt_name, R.id.txt_organization).map { row.findViewById<android.widget.TextView>(it)!!.text.toString() })
        Finger.tap(row.findViewById<View>(R.id.btn_accept)!!)
        // Accepting hides the accept button, and the test waits for that instead of a fixed delay.
        until("accepted") { row.findViewById<View>(R.id.btn_accept)!!.takeIf { it.visibility == View.GONE } }
        val me = Store.id(user("me@example.com"))
        val kim = Store.id(user("kim@example.com"))
        // Accepting leaves me with no pending request rows and exactly one live row linking me to
        // Kim.
        assertEquals(0, LocalServer.store().count("live_requests") { Store.`is`(it, "_uid", me) })
        assertEquals(1, LocalServer.store().count("lives") { Store.`is`(it, "_uid", me) && Store.`is`(it, "user_id", kim) && Store.str(it, "state") == "live" })
    }

    @Test
    fun invitationPreviewShowsMyOwnCard() {
        JobSupport.signIn("han@example.com")
        JobSupport.registerMasterCard("Han Jisoo", "Lantadex Labs")
        JobSupport.registerCard("Ahn Mira", "Orbit Co", "ahn@example.com") // a contact, filed after my own card
        // as the invitation dialog of the live candidates opens it
        val intent = Intent(RuntimeEnvironment.getApplication(), InvitationPreviewActivity::class.java).putExtra("LOG_LABEL_KEY", "candidate")
            .putExtra("INVITEE_NAME_KEY", "").putExtra("TOOL_BAR_TITLE", R.string.live_candidate_list_email_preview).putExtra("REQUEST_URL", "/live_invitation_preview")
        val screen = Robolectric.buildActivity(InvitationPreviewActivity::class.java, intent).setup().get()
        // The WebView's last loaded URL is decoded so that the company can be matched as plain
        // text.
        val url = java.net.URLDecoder.decode(shadowOf(screen.findViewById<android.webkit.WebView>(R.id.webview)).lastLoadedUrl, "UTF-8")
        // Both checks are paired into one assertion: my company is in the URL and the contact's
        // company is not.
        assertEquals(true to false, ("company=Lantadex Labs" in url) to ("Orbit" in url))
    }

    /** Kim signs up with her own card (and asks me to connect); then I am signed in again, with my own card, as Networking asks for it. */
    private fun kimAndMe(kimAsks: Boolean) {
        JobSupport.signIn("me@example.com")
        JobSupport.signIn("kim@example.com", resetServer = false)
        JobSupport.registerMasterCard("Kim Dohyun", "Orbit Co")
        if (kimAsks) JobSupport.await("request", RetrofitManager.get().getInstance(LiveApi::class.java).connect(Store.id(user("me@example.com"))))
        JobSupport.signIn("me@example.com", resetServer = false)
        JobSupport.registerMasterCard("Han Jisoo", "Lantadex Labs")
    }

    /**
     * Depth-first flatten of a view tree, used to find the contact tab's title text.
     */
    private fun views(v: View): List<View> = listOf(v) + if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /** The row naming [name] in the list of the Networking page of class [page]. */
    private fun rowOf(screen: androidx.fragment.app.FragmentActivity, page: Class<*>, name: String): View = until("$name listed") {
        // Finds the attached fragment of the page class, then its list, then the first laid-out
        // row whose texts include the name; a null at any step keeps until waiting.
        screen.supportFragmentManager.fragments.firstOrNull { page.isInstance(it) }?.view?.let { JobSupport.recycler(it) }
            ?.let { list -> (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { name in JobSupport.texts(it) } }
    }

    @Test
    fun aRequestIsAcceptedFromNetworking() {
        kimAndMe(kimAsks = true)
        val screen = Robolectric.buildActivity(NetworkingActivity::class.java, Intent(RuntimeEnvironment.getApplication(), NetworkingActivity::class.java)).setup().get()
        val row = rowOf(screen, NetworkingRequestedMemberListFragment::class.java, "Kim Dohyun") // the requested tab opens first
        // btn_left on a requested row is tapped, and the store check below shows that it accepts.
        kr.co.lantadex.Finger.tap(row.findViewById<View>(R.id.btn_left)!!)
        val me = Store.id(user("me@example.com"))
        until("connected") { LocalServer.store().first("lives") { Store.`is`(it, "_uid", me) && Store.str(it, "state") == "live" } }
        val done = RuntimeEnvironment.getApplication().getString(R.string.networking_requested_member_list_accept_completed)
        // The row is looked up again on every poll and must come to show the accepted text.
        until("accepted") { rowOf(screen, NetworkingRequestedMemberListFragment::class.java, "Kim Dohyun").takeIf { done in JobSupport.texts(it) } }
    }

    @Test
    fun suggestedPeopleFromMyContactsAreListed() {
        kimAndMe(kimAsks = false)
        // Kim's number is stored in international form, +821023456789, while the contact below
        // holds the local form 010-2345-6789; the two only meet once the leading 0 becomes +82.
        user("kim@example.com").addProperty("normalized_number", "+821023456789") // her certified phone
        val app = RuntimeEnvironment.getApplication()
        // DeviceContacts is set up as the provider for the contacts authority, so the app's
        // contacts query reads the row inserted next.
        Robolectric.setupContentProvider(DeviceContacts::class.java, ContactsContract.AUTHORITY)
        app.contentResolver.insert(ContactsContract.Data.CONTENT_URI, ContentValues().apply {
            // In ContactsContract data rows, data1 is the phone number and data2 its type, here
            // mobile.
            put("contact_id", 7L); put("display_name", "Kim"); put("data1", "010-2345-6789"); put("data2", ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE) })
        // READ_CONTACTS is granted before the screen is built, so the screen can read the
        // contacts.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_CONTACTS)
        // The screen is opened from the findknowns dashboard deep link, as a link would open it.
        val screen = Robolectric.buildActivity(NetworkingActivity::class.java, FindKnownsDeepLink().toIntent(app, Uri.parse("rmbr://findknowns/dashboard"))).setup().get()
        val tab = app.getString(R.string.networking_contact_member_list_tab_title)
        // Switches to the contact tab by finding its title text in the tab view.
        kr.co.lantadex.Finger.tap(until("contact tab") { views(screen.findViewById(R.id.tab)!!).firstOrNull { it is android.widget.TextView && it.text.toString() == tab } })
        rowOf(screen, NetworkingContactMemberListFragment::class.java, "Kim Dohyun")
        // After the contact match the store holds exactly one relations row.
        assertEquals(1, LocalServer.store().count("relations") { true })
    }
}
