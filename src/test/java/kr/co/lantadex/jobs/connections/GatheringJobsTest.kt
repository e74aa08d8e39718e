/*
 * Creates a gathering on its create screen and then finds it in the gathering list. After sign-in
 * and a master card, the name is typed and completed. The started member-list intent must carry
 * the id of the single stored gathering. A new list screen's fragment adapter must then hold
 * exactly that one gathering's name.
 */
package kr.co.lantadex.jobs.connections

import android.view.View
import com.dranotra.designsystem.component.input2.Input2Text
import kr.co.lantadex.AppTestRunner
import kr.co.lantadex.Finger
import kr.co.lantadex.R
import kr.co.lantadex.jobs.profile.JobSupport
import kr.co.lantadex.jobs.profile.JobSupport.until
import kr.co.lantadex.ui.gathering.create.GatheringCreateActivity
import kr.co.lantadex.ui.gathering.list.GatheringListActivity
import kr.co.lantadex.ui.gathering.list.GatheringListFragment
import kr.co.lantadex.ui.gathering.member.GatheringMemberListActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.LocalServer
import stubs.server.Store

/** Gatherings (card-exchange groups) through the app's screens against the local server stand-in. */
@RunWith(AppTestRunner::class)
class GatheringJobsTest {
    /**
     * Starts the server once for the class.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = JobSupport.startServer()
    }

    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun createAGatheringAndListIt() {
        JobSupport.signIn("choi@example.com")
        JobSupport.registerMasterCard("Choi Yuna", "Lantadex Labs")
        // FROM_LIST with "list" opens the create screen the way the gathering list would.
        val create = Robolectric.buildActivity(GatheringCreateActivity::class.java,
                GatheringCreateActivity.newIntent(context, GatheringCreateActivity.FROM_LIST, "list")).setup().get()
        val name = until("name page") { create.findViewById<Input2Text>(R.id.rds_input_name) }
        Finger.tap(name.findViewById(R.id.edit_input)!!)
        // The text is set on the Input2Text itself after its inner edit field is tapped.
        name.text = "Design meetup"
        Finger.tap(create.findViewById<View>(R.id.rds_btn_complete)!!)
        val next = until("member list") { shadowOf(context).nextStartedActivity }
        assertEquals(GatheringMemberListActivity::class.java.name, next.component!!.className)
        // single() fails unless exactly one gathering is stored, so nothing else may have created
        // one.
        val row = LocalServer.store().all("gatherings").single()
        assertEquals("Design meetup", Store.str(row, "name"))
        // The member list must be opened for the gathering just stored; the extra falls back to 0
        // when it is missing.
        assertEquals(Store.id(row), next.getLongExtra("GATHERING_ID_INTENT_KEY", 0))

        val list = Robolectric.buildActivity(GatheringListActivity::class.java, GatheringListActivity.newIntent(context, true, null)).setup().get()
        // The list activity is expected to host exactly one fragment, the gathering list page.
        val page = list.supportFragmentManager.fragments.single() as GatheringListFragment
        until("listed") { page.adapter.getItems().takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Design meetup"), page.adapter.getItems().map { it.name })
    }
}
