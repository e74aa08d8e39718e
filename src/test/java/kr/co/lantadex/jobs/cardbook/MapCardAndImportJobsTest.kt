/*
 * Follows the card book's map from a card's address through a tapped marker to the card's own
 * screen. It also covers the import screen's tiles and how that screen behaves when opened after
 * sign-up. The markers helper reaches into the map fragment by reflection to read the map's
 * overlays. The tests wait on the looper, popup windows and started intents rather than on fixed
 * delays.
 */
package kr.co.lantadex.jobs.cardbook

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.naver.maps.map.MapFragment
import com.naver.maps.map.NaverMap
import com.naver.maps.map.overlay.Marker
import kr.co.lantadex.AppTestRunner
import kr.co.lantadex.Finger
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.card.Address
import kr.co.lantadex.data.entity.card.Card
import kr.co.lantadex.data.helper.stack.CardHelper
import kr.co.lantadex.third.analytics.RemoteConfigDefaults
import kr.co.lantadex.ui.camera.activity.CreateCardActivity
import kr.co.lantadex.ui.cards.stack.detail.StackActivity
import kr.co.lantadex.ui.map.mybook.MybookMapActivity
import kr.co.lantadex.ui.more.imports.ImportActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The card book's map with its markers and a tapped marker's card, opened from its preview, and the import screen's tiles. */
@RunWith(AppTestRunner::class)
class MapCardAndImportJobsTest : CardBookTestBase() {

    /** The markers on the screen's map (the map SDK stand-in keeps its overlays). */
    private fun FragmentActivity.markers(): List<Marker> {
        // single() throws unless exactly one MapFragment is attached, so the screen must host one
        // map.
        val fragment = supportFragmentManager.fragments.filterIsInstance<MapFragment>().single()
        // Reads the fragment's private map field and calls the map's non-public getOverlays by
        // reflection. A renamed field or method breaks this helper only at run time.
        val map = MapFragment::class.java.getDeclaredField("map").apply { isAccessible = true }.get(fragment) as NaverMap
        val overlays = NaverMap::class.java.getDeclaredMethod("getOverlays").apply { isAccessible = true }.invoke(map) as List<*>
        return overlays.filterIsInstance<Marker>()
    }

    @Test
    fun theMapShowsItsMarkersAndATappedMarkersCard() {
        // The address is given only as text; the server stores its coordinates when the card is
        // registered.
        val saved = CardHelper().directRegister(0, Card().apply { data.company = "Acme"; data.address = Address("서울특별시 중구 세종대로 110") }, false).await()
        // as a card's address opens the map
        val screen = Robolectric.buildActivity(MybookMapActivity::class.java, Intent(context, MybookMapActivity::class.java)
            .putExtra("ADDRESS_INTENT_KEY", saved.data.address)).setup().get()
        until("marker") { screen.markers().singleOrNull() }
        val map = screen.v<View>(R.id.box_map)
        assertTrue("the map has room", map.width > 0 && map.height > 0)
        val card = screen.v<View>(R.id.box_card)
        // The card preview starts hidden and stays so until a marker's card is picked.
        assertEquals(false, card.isShown)

        // The marker stands for the cards at that spot (drawn again as each search answers): the popup lists them
        // and the tapped one is previewed.
        val cards = until("cards at the marker") { screen.markers().singleOrNull()?.performClick(); shadowOf(context).latestPopupWindow?.contentView?.findViewById<RecyclerView>(R.id.list) }
        Finger.tap(until("a card row") { cards.getChildAt(0) })
        // The preview counts as shown only once it is visible, has height and shows the card's
        // company.
        until("card shown") { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); card.takeIf { it.isShown && it.height > 0 && screen.text(R.id.txt_organization) == "Acme" } }
        // and the previewed card opens
        Finger.tap(card)
        // Tapping the preview must start the card's screen with this card's stack id.
        assertEquals(saved.cardStackId, started(StackActivity::class.java).getLongExtra("STACK_ID_INTENT_KEY", 0))
    }

    @Test
    fun anImportTileStartsItsImport() {
        val screen = Robolectric.buildActivity(ImportActivity::class.java, Intent(context, ImportActivity::class.java)).setup().get()
        // childCount > 0 waits for the tile list to be bound before its first tile is tapped.
        val list = until("tiles") { screen.findViewById<RecyclerView>(R.id.list)?.takeIf { it.childCount > 0 } }
        val tile = list.getChildAt(0)
        Finger.tap(tile)
        val started = until("import page") { shadowOf(context).nextStartedActivity }
        // Only checks that the started intent's URI mentions import, so it holds whichever tile
        // comes first.
        assertTrue(started.toUri(0), started.toUri(0).contains("import"))
    }

    @Test
    fun importFromSignUpOpensCardCreationWhenLeftNotWhenRotated() {
        // Sets the remote config defaults with the after-sign-up flag switched on. The wait holds
        // until the task completes, so the screen reads the flag.
        val defaults = FirebaseRemoteConfig.getInstance().setDefaultsAsync(RemoteConfigDefaults.DEFAULT_MAP + ("takeNamecardAfterSignup" to "true"))
        until("remote config defaults") { defaults.takeIf { it.isComplete } }
        val screen = Robolectric.buildActivity(ImportActivity::class.java, Intent(context, ImportActivity::class.java).putExtra("FROM_KEY", "FROM_SIGNUP")).setup()
        // the device turns: the screen is made again, and stays the import screen
        screen.recreate()
        until("tiles") { screen.get().findViewById<RecyclerView>(R.id.list)?.takeIf { it.childCount > 0 } }
        // Drains every started activity so far and asserts none of them was card creation.
        assertFalse(generateSequence { shadowOf(context).nextStartedActivity }.any { it.component?.className == CreateCardActivity::class.java.name })
        // leaving it opens card creation
        screen.get().onBackPressed()
        screen.pause().stop().destroy()
        started(CreateCardActivity::class.java)
    }
}
