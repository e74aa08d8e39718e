/*
 * Creates a gathering from the create row at the top of the gathering list, on a fixed 411x891 dp
 * screen. The test signs in, registers a master card and seeds one gathering the user already
 * belongs to, so the list has rows. It taps the create row and builds the create screen from the
 * caught intent. It then types a name and completes, and passes once a gathering with that name is
 * in the store.
 */
package kr.co.lantadex.jobs.connections

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.dranotra.designsystem.component.input2.Input2Text
import kr.co.lantadex.AppTestRunner
import kr.co.lantadex.Finger
import kr.co.lantadex.R
import kr.co.lantadex.jobs.profile.JobSupport
import kr.co.lantadex.jobs.profile.JobSupport.until
import kr.co.lantadex.ui.gathering.create.GatheringCreateActivity
import kr.co.lantadex.ui.gathering.list.GatheringListActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.LocalServer
import stubs.server.Store

/** A gathering created from its list's create row, its name typed by finger, against the local server stand-in. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class GatheringFromListJobsTest {
    /**
     * Starts the server once for the class.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = JobSupport.startServer()
    }

    private val context get() = RuntimeEnvironment.getApplication()
    private val store get() = LocalServer.store()


    @Test
    fun aGatheringIsCreatedFromTheListsCreateRow() {
        JobSupport.signIn("choi@example.com")
        // The user gets a master card before any gathering screen opens.
        JobSupport.registerMasterCard("Choi Yuna", "Lantadex Labs")
        val me = Store.id(store.first("users") { true })
        // The seeded gathering and the admin membership give the list a row besides the create
        // row.
        val old = store.add("gatherings", Store.obj("name", "Book club", "invite_code", "BOOK1234"))
        store.add("gathering_members", Store.obj("gathering_id", Store.id(old), "_uid", me, "user_id", me, "role", "admin", "status", "joined"))

        val list = Robolectric.buildActivity(GatheringListActivity::class.java, GatheringListActivity.newIntent(context, true, null)).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.list)!!
        // More than one item means the list holds the create row and at least the seeded
        // gathering.
        until("listed") { rows.adapter?.itemCount?.takeIf { it > 1 } }
        // The create row is the item at adapter position 0, and its btn_create is the tap target.
        val createRow = until("create row") { rows.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.btn_create) }
        // Drains earlier started intents so the wait below catches the one started by the tap.
        while (shadowOf(context).nextStartedActivity != null) Unit
        Finger.tap(createRow)
        val intent = until("create screen") { shadowOf(context).nextStartedActivity?.takeIf { it.component?.className == GatheringCreateActivity::class.java.name } }
        val create = Robolectric.buildActivity(GatheringCreateActivity::class.java, intent).setup().get()
        val name = until("name field") { create.findViewById<Input2Text>(R.id.rds_input_name) }
        val field = name.findViewById<EditText>(R.id.edit_input)!!
        Finger.tap(field)
        field.setText("Design meetup")
        Finger.tap(create.findViewById<View>(R.id.rds_btn_complete)!!)
        // The test ends once a stored gathering is named "Design meetup"; no other assertion is
        // made.
        until("gathering stored") { store.first("gatherings") { Store.str(it, "name") == "Design meetup" } }
    }
}
