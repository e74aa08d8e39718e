/*
 * Writes a community post starting from the main screen's community tab on a fixed 411x891 dp
 * screen. The test seeds a community with one board, the user's membership, a nickname and an
 * expert profile. It then opens the main screen on the community tab and taps the write button and
 * the sheet's write-post item. It builds the post-create screen, picks the community in its
 * selection sheet, and fills, registers and confirms the post. The assertions check the stored
 * post's title, text, community and board.
 */
package kr.co.lantadex.jobs.community

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.dranotra.designsystem.component.appbar.menu.MenuItemView
import com.dranotra.designsystem.component.listmenu.ListMenuItem
import kr.co.lantadex.AppTestRunner
import kr.co.lantadex.Finger
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.helper.expert.ExpertProfileCreateSource
import kr.co.lantadex.data.helper.expert.ExpertProfileHelper
import kr.co.lantadex.jobs.profile.JobSupport
import kr.co.lantadex.jobs.profile.JobSupport.until
import kr.co.lantadex.ui.community.dialog.CommunityRadioSelectBottomSheet
import kr.co.lantadex.ui.community.post.create.CommunityPostCreateActivity
import kr.co.lantadex.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.server.LocalServer
import stubs.server.Store

/** A post written from the community tab's write button, by finger, against the local server stand-in. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class WriteFromButtonJobsTest {
    /**
     * Starts the server once for the class; the single test signs in itself.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = JobSupport.startServer()
    }

    private val context get() = RuntimeEnvironment.getApplication()
    private val store get() = LocalServer.store()

    /**
     * Returns a view and every descendant, depth-first, so sheets and bars can be searched by type
     * and label.
     */
    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    @Test
    fun aPostIsWrittenFromTheCommunityTabsButton() {
        JobSupport.signIn("han@example.com")
        val me = Store.id(store.first("users") { true })
        val c = store.add("communities", Store.obj("name", "Makers", "description", "d", "status", "opened", "community_type", "subject", "min_member_count", 0))
        store.add("boards", Store.obj("community_id", Store.id(c), "name", "Talk", "placeholder", "say", "board_type", "normal"))
        store.add("community_members", Store.obj("community_id", Store.id(c), "_uid", me, "role", "member", "insighter", false))
        store.add("nicknames", Store.obj("_uid", me, "name", "Han"))
        // Stores an expert profile for the signed-in user through the app's helper before the main
        // screen opens.
        ExpertProfileHelper().create(ExpertProfile(name = "Han", jobCategories = listOf(7L)), ExpertProfileCreateSource.PROFILE)

        // TAB_KEY "COMMUNITY" opens the main screen on its community tab, where the write button
        // lives.
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(context, MainActivity::class.java).putExtra(MainActivity.TAB_KEY, "COMMUNITY")).setup().get()
        val button = until("write button") { main.findViewById<View>(R.id.btn_create_post)?.takeIf { it.isShown } }
        // Drains every intent started so far, so the wait below sees only the write screen started
        // by the tap.
        while (shadowOf(context).nextStartedActivity != null) Unit
        Finger.tap(button)
        // The write menu is a dialog; its item is the ListMenuItem holding a TextView labelled
        // community_create_post.
        val sheetItem = until("write menu") { ShadowDialog.getLatestDialog()?.let { d -> views(d.window!!.decorView).filterIsInstance<ListMenuItem>()
            .firstOrNull { m -> views(m).any { it is TextView && it.text == main.getString(R.string.community_create_post) } } } }
        Finger.tap(sheetItem)
        val intent = until("write screen") { shadowOf(context).nextStartedActivity?.takeIf { it.component?.className == CommunityPostCreateActivity::class.java.name } }
        val write = Robolectric.buildActivity(CommunityPostCreateActivity::class.java, intent).setup().get()
        // from the main feed the screen asks for the community first (its only board is taken)
        val sheet = until("community sheet") { write.supportFragmentManager.fragments.filterIsInstance<CommunityRadioSelectBottomSheet>().firstOrNull()?.view }
        // Only a shown "Makers" TextView is tapped, which picks that community.
        Finger.tap(until("Makers") { views(sheet).filterIsInstance<TextView>().firstOrNull { it.text == "Makers" && it.isShown } })
        // The sheet must be gone before typing, or the taps below could land while it still covers
        // the form.
        until("sheet closed") { write.supportFragmentManager.fragments.none { it is CommunityRadioSelectBottomSheet }.takeIf { it } }
        for ((id, text) in listOf(R.id.input_title to "Best ramen nearby", R.id.input_message to "Any tips?")) {
            val field = write.findViewById<EditText>(id)!!
            Finger.tap(field)
            field.setText(text)
        }
        // The register item is found by its label among the MenuItemViews of the write screen's
        // window; first() throws if none matches.
        Finger.tap(views(write.window.decorView).filterIsInstance<MenuItemView>().first { m -> views(m).any { it is TextView && it.text == write.getString(R.string.word_register) } }) // the bar's register item
        // The confirm dialog is recognised by naming "Makers", which shows that the picked
        // community reached the save.
        val confirm = until("confirm dialog") { ShadowDialog.getLatestDialog()?.takeIf { d -> JobSupport.texts(d.window!!.decorView).any { "Makers" in it } } }
        Finger.tap(confirm.findViewById<View>(R.id.btn_confirm)!!)
        val post = until("post stored") { store.first("posts") { true } }
        assertEquals("Best ramen nearby", Store.str(post, "title"))
        assertEquals("Any tips?", Store.str(post, "text"))
        assertEquals(Store.id(c), Store.lng(post, "community_id", 0))
        // The only seeded board must be the one the post was filed under, since the sheet picked
        // only the community.
        assertEquals(Store.id(store.first("boards") { true }), Store.lng(post, "board_id", 0))
    }
}
