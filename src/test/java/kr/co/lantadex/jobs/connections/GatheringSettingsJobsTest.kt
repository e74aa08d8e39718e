/*
 * Exercises a gathering's admin settings through its screens against the local server's store. A
 * shared setup signs Han in as admin of a fresh gathering and adds two guest members. Each test
 * builds a settings screen from a hand-made intent, taps through it and its confirm dialog, and
 * checks the rows left in the store. Banish and delegate share pickAndConfirm, which finds a
 * member's row by its adapter item id; the delegate test then follows the member list's settings
 * action to see the new admin's name. The delete tests check that only the chosen gathering and
 * its members go, even after the cached list reloads, and the rename test drives the name editor.
 */
package kr.co.lantadex.jobs.connections

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dranotra.designsystem.component.input2.Input2Text
import kr.co.lantadex.AppTestRunner
import kr.co.lantadex.Finger
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.gathering.Gathering
import kr.co.lantadex.data.json.GsonHolder
import kr.co.lantadex.data.store.GatheringStore
import kr.co.lantadex.jobs.profile.JobSupport
import kr.co.lantadex.jobs.profile.JobSupport.until
import kr.co.lantadex.ui.base.adapter.BaseListAdapter
import kr.co.lantadex.ui.gathering.edit.GatheringEditNameActivity
import kr.co.lantadex.ui.gathering.member.GatheringMemberListActivity
import kr.co.lantadex.ui.gathering.setttings.GatheringMemberEditFragment
import kr.co.lantadex.ui.gathering.setttings.GatheringSettingsActivity
import kr.co.lantadex.ui.gathering.setttings.admin.GatheringDelegateAdminActivity
import kr.co.lantadex.ui.gathering.setttings.members.GatheringBanishActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.LocalServer
import stubs.server.Store

/** A gathering's admin settings (banish, delegate, delete) against the local server stand-in. */
@RunWith(AppTestRunner::class)
class GatheringSettingsJobsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = JobSupport.startServer()
    }

    /**
     * Getters, so each use fetches the current application and the current server store rather
     * than ones captured when the test object was built.
     */
    private val context get() = RuntimeEnvironment.getApplication()
    private val store get() = LocalServer.store()

    /** My gathering with two guests who joined it; returns the gathering id and the guests' member ids. */
    private fun gatheringWithGuests(): Pair<Long, List<Long>> {
        JobSupport.signIn("han@example.com")
        JobSupport.registerMasterCard("Han Jisu", "Lantadex Labs")
        // Right after Han's sign-in the store holds one user, so single() picks Han; it fails if
        // there is not exactly one.
        val me = Store.id(store.all("users").single())
        // The admin row is written before the guests' rows; the delegate test expects roles back
        // in this order.
        val g = Store.id(store.add("gatherings", Store.obj("name", "Design meetup", "invite_code", "12345678")))
        store.add("gathering_members", Store.obj("gathering_id", g, "_uid", me, "user_id", me, "role", "admin", "status", "joined"))
        val guests = listOf("park@example.com", "lee@example.com").map { email ->
            val uid = Store.id(store.add("users", Store.obj("email", email)))
            Store.id(store.add("gathering_members", Store.obj("gathering_id", g, "_uid", uid, "user_id", uid, "role", "member", "status", "joined")))
        }
        // Member ids rather than user ids are returned, because pickAndConfirm matches them
        // against the adapter's item ids.
        return g to guests
    }

    /** Picks the member on the settings sub-screen and confirms; the screen closes on success. */
    private fun pickAndConfirm(screen: FragmentActivity, memberId: Long) {
        // The sub-screen's list lives in a GatheringMemberEditFragment, which is waited for since
        // it may not be attached yet after setup.
        val page = until("member page") { screen.supportFragmentManager.fragments.filterIsInstance<GatheringMemberEditFragment>().firstOrNull() }
        val list = page.requireView().findViewById<RecyclerView>(R.id.list)!!
        val adapter = list.adapter as BaseListAdapter<*>
        // Only laid-out children are searched; a position of NO_POSITION (-1) or at or past
        // getRealItemCount is excluded before getItemId is asked.
        val row = until("member rows") { (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { list.getChildAdapterPosition(it) in 0 until adapter.getRealItemCount() && adapter.getItemId(list.getChildAdapterPosition(it)) == memberId } }
        Finger.tap((row as ViewGroup).getChildAt(0)) // the row's card item
        // The page's own confirm button only opens a dialog, and the action runs from that
        // dialog's confirm button.
        Finger.tap(page.requireView().findViewById<View>(R.id.btn_confirm)!!)
        Finger.tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_confirm)!!)
        // The screen finishing is the success signal; takeIf maps false to null so the wait
        // continues.
        until("closed") { screen.isFinishing.takeIf { it } }
    }

    @Test
    fun banishAGuestThenDelegateTheAdminToTheOther() {
        val (g, guests) = gatheringWithGuests()
        val banish = Robolectric.buildActivity(GatheringBanishActivity::class.java,
                Intent(context, GatheringBanishActivity::class.java).putExtra("GATHERING_ID_INTENT_KEY", g)).setup().get()
        pickAndConfirm(banish, guests[0])
        // A banished member's row is removed outright, so get returns null.
        assertEquals(null, store.get("gathering_members", guests[0]))

        val delegate = Robolectric.buildActivity(GatheringDelegateAdminActivity::class.java,
                Intent(context, GatheringDelegateAdminActivity::class.java).putExtra("GATHERING_ID_INTENT_KEY", g)).setup().get()
        pickAndConfirm(delegate, guests[1])
        // After delegation Han's row reads member and the remaining guest's reads admin, listed in
        // store order with Han's row first.
        assertEquals(listOf("member", "admin"), store.where("gathering_members") { Store.`is`(it, "gathering_id", g) }.map { Store.str(it, "role") })
        store.add("profiles", Store.obj("id", Store.lng(store.get("gathering_members", guests[1]), "_uid", 0), "full_name", "Lee Mina")) // the new admin's name
        val room = Robolectric.buildActivity(GatheringMemberListActivity::class.java, Intent(context, GatheringMemberListActivity::class.java).putExtra("GATHERING_ID_INTENT_KEY", g)).setup().get()
        val open = until("settings started") { // the settings menu does nothing until the gathering is loaded
            // The tap is repeated on every poll because the settings action ignores taps until the
            // gathering has loaded; the fully qualified names are the same Finger and shadowOf
            // used elsewhere.
            room.findViewById<View>(R.id.action_settings)?.let { kr.co.lantadex.Finger.tap(it) }
            org.robolectric.Shadows.shadowOf(context).nextStartedActivity?.takeIf { it.component?.className == GatheringSettingsActivity::class.java.name }
        }
        val settings = Robolectric.buildActivity(GatheringSettingsActivity::class.java, open).setup().get()
        // The admin's name can only come from the profiles row added above, keyed by the new
        // admin's user id.
        until("admin named") { JobSupport.texts(settings).takeIf { "Lee Mina" in it } }
    }

    @Test
    fun deleteMyGathering() {
        val (g, _) = gatheringWithGuests()
        // This screen takes the whole Gathering, parsed from the stored JSON, under
        // GATHERING_INTENT_KEY, whereas the banish and delegate screens take only the id.
        val gathering = GsonHolder.gson.fromJson(store.get("gatherings", g), Gathering::class.java)
        val settings = Robolectric.buildActivity(GatheringSettingsActivity::class.java,
                Intent(context, GatheringSettingsActivity::class.java).putExtra("GATHERING_INTENT_KEY", gathering)).setup().get()
        val delete = settings.findViewById<View>(R.id.rds_delete)!!
        // The delete item is waited for until shown before it is tapped.
        until("admin menu") { delete.takeIf { it.isShown } }
        Finger.tap(delete)
        Finger.tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_confirm)!!)
        until("closed") { settings.isFinishing.takeIf { it } }
        // Deleting removes the gathering and every member row, the guests' included.
        assertTrue(store.all("gatherings").isEmpty())
        assertTrue(store.all("gathering_members").isEmpty())
    }

    @Test
    fun deleteStaysOnThisGatheringWhenTheListReloads() {
        val (g, _) = gatheringWithGuests()
        // My user id is recovered from the admin row of g, because the setup does not return it.
        val me = Store.lng(store.where("gathering_members") { Store.`is`(it, "gathering_id", g) && Store.str(it, "role") == "admin" }.single(), "_uid", 0)
        val h = Store.id(store.add("gatherings", Store.obj("name", "Book club", "invite_code", "87654321")))
        store.add("gathering_members", Store.obj("gathering_id", h, "_uid", me, "user_id", me, "role", "admin", "status", "joined"))
        val gathering = GsonHolder.gson.fromJson(store.get("gatherings", g), Gathering::class.java)
        val settings = Robolectric.buildActivity(GatheringSettingsActivity::class.java,
                Intent(context, GatheringSettingsActivity::class.java).putExtra("GATHERING_INTENT_KEY", gathering)).setup().get()
        val delete = settings.findViewById<View>(R.id.rds_delete)!!
        until("admin menu") { delete.takeIf { it.isShown } }
        // The reload happens while the settings screen is open with g, so the delete must still
        // target g; afterwards only h remains.
        GatheringStore.refresh(listOf(gathering, GsonHolder.gson.fromJson(store.get("gatherings", h), Gathering::class.java))) // my gathering list reloads
        Finger.tap(delete)
        Finger.tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_confirm)!!)
        until("closed") { settings.isFinishing.takeIf { it } }
        assertEquals(listOf(h), store.all("gatherings").map { Store.id(it) })
    }

    @Test
    fun renameMyGathering() {
        val (g, _) = gatheringWithGuests()
        val gathering = GsonHolder.gson.fromJson(store.get("gatherings", g), Gathering::class.java)
        val settings = Robolectric.buildActivity(GatheringSettingsActivity::class.java,
                Intent(context, GatheringSettingsActivity::class.java).putExtra("GATHERING_INTENT_KEY", gathering)).setup().get()
        // The rename item is tapped once shown, and the tap only records an intent for
        // GatheringEditNameActivity.
        Finger.tap(until("admin menu") { settings.findViewById<View>(R.id.rds_change_name)!!.takeIf { it.isShown } })
        val opened = until("name page") { shadowOf(context).nextStartedActivity?.takeIf { it.component?.className == GatheringEditNameActivity::class.java.name } }
        val rename = Robolectric.buildActivity(GatheringEditNameActivity::class.java, opened).setup().get()
        val field = until("name field") { rename.findViewById<Input2Text>(R.id.rds_input_name) }
        // The field is tapped to focus it before its text is set directly.
        Finger.tap(field)
        field.text = "Design study"
        val complete = rename.findViewById<View>(R.id.rds_btn_complete)!!
        // The complete button must carry the word_complete string before it is tapped.
        assertTrue(JobSupport.texts(complete).contains(context.getString(R.string.word_complete)))
        Finger.tap(complete)
        // The new name is checked in the store, which is polled until the rename has reached it.
        until("renamed") { store.get("gatherings", g).takeIf { Store.str(it, "name") == "Design study" } }
    }
}
