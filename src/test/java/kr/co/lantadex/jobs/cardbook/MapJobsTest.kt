/*
 * Checks the card book's map, the team map and the team map's search against the local server's
 * geocoder. Cards are registered with text addresses, and the server stores coordinates only for
 * the places it knows. The map screens are then started with the extras their callers pass, and
 * markers are read by reflection from the map fragment. The team tests create a team over the API,
 * edit its contract in the store, and read it back as a Team, so the screens get a parcelled team
 * and book.
 */
package kr.co.lantadex.jobs.cardbook

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.naver.maps.map.MapFragment
import com.naver.maps.map.NaverMap
import com.naver.maps.map.overlay.Marker
import kr.co.lantadex.AppTestRunner
import kr.co.lantadex.Finger
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.Name
import kr.co.lantadex.data.entity.card.Address
import kr.co.lantadex.data.entity.card.Card
import kr.co.lantadex.data.entity.sharebook.Sharebook
import kr.co.lantadex.data.entity.team.Team
import kr.co.lantadex.data.helper.stack.CardHelper
import kr.co.lantadex.data.json.GsonHolder
import kr.co.lantadex.data.retrofit.ApiClient
import kr.co.lantadex.data.retrofit.RetrofitManager
import kr.co.lantadex.data.retrofit.guidemail.TeamService
import kr.co.lantadex.data.retrofit.memo.BookService
import kr.co.lantadex.data.retrofit.service.StackApi
import kr.co.lantadex.ui.map.mybook.MybookMapActivity
import kr.co.lantadex.ui.teams.teambook.map.TeamMapActivity
import kr.co.lantadex.ui.teams.teambook.map.search.TeamMapSearchActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import stubs.server.LocalServer
import stubs.server.Store

/** §6 E: the card book's map and the team map, with places from the stand-in's geocoder. */
@RunWith(AppTestRunner::class)
class MapJobsTest : CardBookTestBase() {

    /**
     * Registers a card with a company and a text address and waits for it, so the store already
     * holds its coordinates when the test reads them.
     */
    private fun card(company: String, address: String): Card =
        CardHelper().directRegister(0, Card().apply { data.company = company; data.address = Address(address) }, false).await()

    /** The markers on the screen's map (the map SDK stand-in keeps its overlays). */
    private fun FragmentActivity.markers(): List<Marker> {
        // single() throws unless exactly one MapFragment is attached. The private map field and
        // the non-public getOverlays are reached by reflection, and a rename breaks this only at
        // run time.
        val fragment = supportFragmentManager.fragments.filterIsInstance<MapFragment>().single()
        val map = MapFragment::class.java.getDeclaredField("map").apply { isAccessible = true }.get(fragment) as NaverMap
        val overlays = NaverMap::class.java.getDeclaredMethod("getOverlays").apply { isAccessible = true }.invoke(map) as List<*>
        return overlays.filterIsInstance<Marker>()
    }

    @Test
    fun cardBookMapShowsMyCardsAsMarkers() {
        val acme = card("Acme", "서울특별시 중구 세종대로 110")
        card("Orbit", "부산 해운대구 해운대해변로 264") // far from the map's centre
        // One latitude per stored card, as text, in the store's order.
        val located = LocalServer.store().all("cards").map { Store.str(it, "data.default.address.latitude") }
        // Both cards are located, yet the second lies far from the first, so the map opened below
        // shows one marker.
        assertEquals(listOf("37.566295", "35.158698"), located)

        // as a card's "search on the map" opens it, with the card's address
        val screen = Robolectric.buildActivity(MybookMapActivity::class.java, Intent(context, MybookMapActivity::class.java)
            .putExtra("ADDRESS_INTENT_KEY", acme.data.address)).setup().get()
        // singleOrNull keeps the wait going while there are zero markers or several.
        val marker = until("marker") { screen.markers().singleOrNull() }
        // The marker sits on the first card's stored coordinates.
        assertEquals(37.566295 to 126.977945, marker.position.latitude to marker.position.longitude)
        // The label shows a district-level name for the centre, not the card's street address.
        until("centre's address") { screen.text(R.id.txt_location).takeIf { it == "서울특별시 중구 태평로1가" } }
        assertEquals(listOf<String>(), failures())
    }

    @Test
    fun teamMapShowsTheCentresAddress() {
        // Creates the team with the service's positional arguments; its id is read from the
        // reply's team.id.
        val created = RetrofitManager.get().getInstance(TeamService::class.java).create("Sales", "Sales", null, "Kim", null).toBlocking().first()
        val teamId = Store.lng(created.data!!.asJsonObject, "team.id", 0)
        // Edits the stored team directly so the team read back below carries a premium grade and
        // an active instrument.
        LocalServer.store().get("teams", teamId).apply { getAsJsonObject("contract").addProperty("grade", "premium"); add("instrument", Store.obj("state", "active")) }
        // Read back over the API and parsed with the app's Gson, so the intent carries a Team with
        // its books as the app would receive it.
        val team = GsonHolder.gson.fromJson(RetrofitManager.get().getInstance(TeamService::class.java).get(teamId).toBlocking().first().data!!.asJsonObject.get("team"), Team::class.java)
        // as the sharebook's card list opens it
        val screen = Robolectric.buildActivity(TeamMapActivity::class.java, Intent(context, TeamMapActivity::class.java)
            .putExtra("TEAM_INTENT_KEY", team).putExtra("SHAREBOOK_INTENT_KEY", team.books.first())).setup().get()
        // Without an address extra the team map shows its centre's address.
        until("centre's address") { screen.findViewById<TextView>(R.id.txt_location)?.text?.toString()?.takeIf { it == "서울특별시 중구 태평로1가" } }
        // as a sharebook card's "search on the map" opens it, with a located address: the sharebook's cards around it are asked for (none)
        val address = card("Acme", "서울특별시 종로구 세종대로 172").data.address
        val around = Robolectric.buildActivity(TeamMapActivity::class.java, Intent(context, TeamMapActivity::class.java)
            .putExtra("TEAM_INTENT_KEY", team).putExtra("SHAREBOOK_INTENT_KEY", team.books.first()).putExtra("ADDRESS_INTENT_KEY", address)).setup().get()
        until("no card around") { around.text(R.id.txt_result).takeIf { it == context.getString(R.string.map_count_empty) } }
        assertEquals(listOf<String>(), failures())
    }

    @Test
    fun geocoderMatchesTheNamedPlaceOnly() {
        card("Acme", "서울 강남구 역삼동 823")
        card("Nowhere", "Main Street 1, Springfield")
        val moved = card("Orbit", "서울특별시 중구 세종대로 110")
        // Changing the address and updating the card must locate it again.
        moved.data.address = Address("경기도 성남시 분당구 판교역로 166")
        CardHelper().updateCard(moved, false).await()
        // The first card and the moved card get coordinates, while the address the geocoder does
        // not know gets null. The moved card's latitude follows its new address, not its first
        // one.
        assertEquals(listOf("37.497942", null, "37.394761"), LocalServer.store().all("cards").map { Store.str(it, "data.default.address.latitude") })
    }

    /** The team map's search over all the team's books (as the range screen's first row leaves it): Choi, Park and Kang of Acme in the first book, Lim of Acme and Yoon of Initech in the second. */
    private fun allBooksSearch(): FragmentActivity {
        val teams = RetrofitManager.get().getInstance(TeamService::class.java)
        // The team comes with a first book; a second book named Partners is created through
        // BookService.
        val teamId = Store.lng(teams.create("Sales", "Sales", null, "Kim", null).toBlocking().first().data!!.asJsonObject, "team.id", 0)
        LocalServer.store().get("teams", teamId).apply { getAsJsonObject("contract").addProperty("grade", "premium"); add("instrument", Store.obj("state", "active")) }
        val second = Store.lng(RetrofitManager.get().getInstance(BookService::class.java).create(teamId, ApiClient.getJsonBody(mapOf("book" to mapOf("name" to "Partners"))))
            .toBlocking().first().data!!.asJsonObject, "book.id", 0)
        val team = GsonHolder.gson.fromJson(teams.get(teamId).toBlocking().first().data!!.asJsonObject.get("team"), Team::class.java)
        // Three Acme cards go into the first book, and Lim of Acme and Yoon of Initech into the
        // second. Each is registered in my book first and then exported by stack id.
        for ((book, cards) in listOf(team.books.first().id to listOf("Choi" to "Acme", "Park" to "Acme", "Kang" to "Acme"), second to listOf("Lim" to "Acme", "Yoon" to "Initech"))) {
            val stacks = cards.map { (last, company) -> CardHelper().directRegister(0, Card().apply { data.name = Name().apply { this.last = last }; data.company = company }, false).await().cardStackId }
            RetrofitManager.get().getInstance(StackApi::class.java).exportToSharebook(teamId, book, stacks, listOf()).toBlocking().first()
        }
        // The book passed on is built here with id -1 and the all-books label, the way the range
        // screen's first row leaves it.
        val all = Sharebook().apply { id = -1L; name = context.getString(R.string.word_all_book_in_team) }
        return Robolectric.buildActivity(TeamMapSearchActivity::class.java, Intent(context, TeamMapSearchActivity::class.java)
            .putExtra("TEAM_INTENT_KEY", team).putExtra("SHAREBOOK_INTENT_KEY", all)).setup().get()
    }

    /** Types into the search field by finger and waits for the search's answer. */
    private fun FragmentActivity.search(text: String) {
        // Counts the search requests already made, so the wait below ends only on a new one.
        val searches = LocalServer.requests().count { "search/stack.json" in it }
        Finger.tap(v<View>(R.id.input_search))
        (window.decorView.findFocus() as EditText).setText(text)
        // takeIf hands back the activity once the request count has grown.
        until("search for $text") { takeIf { LocalServer.requests().count { "search/stack.json" in it } > searches } }
    }

    @Test
    fun allBooksSearchListsEveryBooksHitsAndCountsThemOnce() {
        val screen = allBooksSearch()
        // Both texts must give the same four Acme hits across the two books.
        for (text in listOf("acme", "acm")) { // the same four hits, searched again
            screen.search(text)
            val more = until("more of $text") { screen.text(R.id.txt_more).takeIf { screen.v<View>(R.id.box_more).isShown } }
            // The more line reads 4 while the list holds 3 rows (Choi, Park, then Lim). Hits come
            // from both books, and each is counted once.
            assertEquals(String.format(context.getString(R.string.map_search_more), 4) to 3, more to screen.v<ViewGroup>(R.id.list_card).childCount) // Choi, Park, then Lim
        }
    }

    @Test
    fun allBooksSearchWithoutHitsSaysSo() {
        val screen = allBooksSearch()
        screen.search("globex")
        until("empty") { screen.v<View>(R.id.box_card_empty).takeIf { it.isShown } }
        // With no hits the spinner must be gone and the list must hold no rows.
        assertEquals(false to 0, screen.v<View>(R.id.box_loading).isShown to screen.v<ViewGroup>(R.id.list_card).childCount)
    }
}
