/*
 * Edits a card's fields or front image by finger through the real screens, then checks the server
 * store and, where shown, the local stack. Setup comes from JobSupport: it starts the server,
 * signs in, polls and reads view text. Each test signs in its own email and seeds data through the
 * app's Retrofit services or the store. It then moves from screen to screen by taking the next
 * started intent and building that activity itself. The camera test changes a static preference
 * that restoreGuide puts back after the test.
 */
package kr.co.lantadex.jobs.cardbook

import android.Manifest
import android.app.Activity
import android.hardware.Camera
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import kr.co.lantadex.AppTestRunner
import kr.co.lantadex.Finger
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.Name
import kr.co.lantadex.data.entity.card.Card
import kr.co.lantadex.data.helper.stack.CardHelper
import kr.co.lantadex.data.preferences.MigrationPrefs
import kr.co.lantadex.data.preferences.SessionPreferences
import kr.co.lantadex.data.retrofit.ApiClient
import kr.co.lantadex.data.retrofit.RetrofitManager
import kr.co.lantadex.data.retrofit.guidemail.TeamService
import kr.co.lantadex.data.retrofit.memo.BookService
import kr.co.lantadex.data.repository.stack.StackRepository
import kr.co.lantadex.data.retrofit.service.StackApi
import kr.co.lantadex.jobs.profile.JobSupport
import kr.co.lantadex.jobs.profile.JobSupport.texts
import kr.co.lantadex.jobs.profile.JobSupport.until
import kr.co.lantadex.ui.camera.CameraSpecs
import kr.co.lantadex.ui.camera.activity.CardPreviewActivity
import kr.co.lantadex.ui.camera.activity.base.BaseCameraActivity
import kr.co.lantadex.ui.cards.CardProfileItemView
import kr.co.lantadex.ui.common.view.component.ColorProgressBar
import kr.co.lantadex.ui.cards.card.edit.CardEditActivity
import kr.co.lantadex.ui.photo.activity.PhotoCardActivity
import kr.co.lantadex.ui.cards.request.detail.RequestCardActivity
import kr.co.lantadex.ui.cards.request.edit.RequestCardEditActivity
import kr.co.lantadex.ui.teams.teambook.SharebookActivity
import kr.co.lantadex.ui.teams.teambook.card.edit.SharebookCardEditActivity
import kr.co.lantadex.ui.teams.teambook.stack.SharebookTab
import kr.co.lantadex.ui.teams.teambook.stack.detail.SharebookStackActivity
import kr.co.lantadex.ui.teams.teambook.stack.list.SharebookStackItemView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera
import stubs.server.LocalServer
import stubs.server.Store

/** A card's fields and image edited by finger and saved: in a sharebook, as a requested card, and from the photo viewer's Edit. */
@RunWith(AppTestRunner::class)
class CardEditSaveJobsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = JobSupport.startServer()
    }

    private val context get() = RuntimeEnvironment.getApplication()
    private val store get() = LocalServer.store()
    /**
     * Gets the app's own Retrofit instance of a service, so seeded requests reach the same server
     * the screens use.
     */
    private fun <T> api(type: Class<T>) = RetrofitManager.get().getInstance(type)
    /**
     * Flattens the tree pre-order, root included.
     */
    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()
    /**
     * Each poll takes one started intent and drops it if it is for another class, so earlier
     * starts are skipped.
     */
    private fun started(cls: Class<*>) = until("start of " + cls.simpleName) { shadowOf(context).nextStartedActivity?.takeIf { it.component?.className == cls.name } }

    /** Taps a field as a finger does and types into what the tap focused. */
    private fun type(screen: Activity, field: Int, text: String) {
        // The tap lets the screen move focus. findFocus then gives the field to type into, and the
        // cast fails if the focus is not an EditText.
        Finger.tap(screen.findViewById<View>(field)!!)
        (screen.window.decorView.findFocus() as EditText).setText(text)
    }

    @Test
    fun sharebookCardIsEditedAndSaved() {
        JobSupport.signIn("kim@example.com")
        // The sharebook policy is marked as agreed before any sharebook screen opens.
        SessionPreferences.TEAMBOOK_POLICY_AGREE(true)
        // The team is created through the app's TeamService, and its id is read from team.id,
        // which defaults to 0.
        val team = Store.lng(api(TeamService::class.java).create("Sales", "Sales", null, "Kim", null).toBlocking().first().data!!.asJsonObject, "team.id", 0)
        // Edits the stored team in place, setting the contract grade and the instrument state
        // before any screen reads them.
        store.get("teams", team).apply { getAsJsonObject("contract").addProperty("grade", "premium"); add("instrument", Store.obj("state", "active")) }
        val book = Store.lng(api(BookService::class.java).create(team, ApiClient.getJsonBody(mapOf("book" to mapOf("name" to "Clients"))))
                .toBlocking().first().data!!.asJsonObject, "book.id", 0)
        val mine = JobSupport.await("card", CardHelper().directRegister(0, Card().apply { data.name = Name().apply { last = "Lim" }; data.company = "Globex" }, false))
        // Exports the personal card's stack into the new book, so the book's list has Lim's row.
        api(StackApi::class.java).exportToSharebook(team, book, listOf(mine.cardStackId), listOf()).toBlocking().first()
        // The sharebook opens on its stack tab.
        val list = Robolectric.buildActivity(SharebookActivity::class.java, SharebookActivity.newIntent(context, team, book, SharebookTab.STACK, false, null, null)).setup().get()
        Finger.tap(until("Lim's row") { views(list.window.decorView).filterIsInstance<SharebookStackItemView>().firstOrNull { "Lim" in texts(it).joinToString(" ") } })
        val stackScreen = Robolectric.buildActivity(SharebookStackActivity::class.java, started(SharebookStackActivity::class.java)).setup().get()
        Finger.tap(until("edit") { views(stackScreen.window.decorView).firstOrNull { it.id == R.id.btn_edit && it.isShown } })
        val edit = Robolectric.buildActivity(SharebookCardEditActivity::class.java, started(SharebookCardEditActivity::class.java)).setup().get()
        // Waits for the form's company field before typing.
        until("form") { edit.findViewById<View>(R.id.input_company) }
        type(edit, R.id.input_company, "Initech")
        type(edit, R.id.input_position, "Buyer")
        Finger.tap(edit.findViewById<View>(R.id.action_save)!!)
        until("saved") { edit.isFinishing.takeIf { it } }
        // The server card with _book equal to book is the sharebook's copy, not the personal card.
        val card = store.first("cards") { Store.`is`(it, "_book", book) }
        assertEquals(listOf("Initech", "Buyer"), listOf("company", "position").map { Store.str(card, "data.default.$it") })
        // The stack screen is still alive, and it must show the saved fields.
        until("shown") { texts(stackScreen).takeIf { "Initech" in it && "Buyer" in it } }
    }

    @Test
    fun requestedCardIsEditedAndSaved() {
        JobSupport.signIn("hong@example.com")
        // The user id ties the seeded request card to the signed-in user.
        val me = store.userFor(SessionPreferences.ACCESS_TOKEN()).get("id").asLong
        // my own card, transcribed, waiting for its phone's certification
        val rc = store.add("request_cards", Store.obj("_uid", me, "state", "uncertificated", "master", true, "requested_at", store.now(),
                "image", Store.obj("front", Store.obj("original", "x.jpg")), "data", Store.obj("default", Store.obj("name", Store.obj("last", "Hong"), "company", "Acme", "email", "hong@example.com"))))
        // The detail screen is opened by the seeded row's store id.
        val screen = Robolectric.buildActivity(RequestCardActivity::class.java, RequestCardActivity.newIntent(context, Store.id(rc), null)).setup().get()
        until("card") { texts(screen).takeIf { "Acme" in it } }
        Finger.tap(screen.findViewById<View>(R.id.btn_edit)!!)
        // The edit screen is started for a result. The shadow hands back its intent, from which it
        // is built.
        val started = until("edit screen") { shadowOf(screen).nextStartedActivityForResult }
        val edit = Robolectric.buildActivity(RequestCardEditActivity::class.java, started.intent).setup().get()
        type(edit, R.id.input_company, "Initech")
        type(edit, R.id.input_phone, "01012345678")
        Finger.tap(edit.findViewById<View>(R.id.action_save)!!)
        until("saved") { edit.isFinishing.takeIf { it } }
        // The phone is stored as the mobile's national number.
        assertEquals(listOf("Initech", "01012345678"), listOf("company", "mobile.national_number").map { Store.str(rc, "data.default.$it") })
        // Delivers the edit screen's result code and intent to the detail screen, as Android does
        // when the edit screen returns.
        shadowOf(screen).receiveResult(started.intent, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)
        until("shown") { texts(screen).takeIf { "Initech" in it } }
    }

    /**
     * Stays null unless the camera test reads the flag.
     */
    private var guideSeen: Boolean? = null

    /** The app keeps its preferences in statics that outlive a test: the guide flag goes back as it was. */
    @After
    fun restoreGuide() {
        // The flag is restored only when a test saved it; other tests leave the preference alone.
        guideSeen?.let { MigrationPrefs.MAIN_PERMISSION_GUIDE_SHOW(it) }
    }

    @Test
    fun cardImageIsReplacedFromThePhotoViewersEdit() {
        JobSupport.signIn("park@example.com")
        // Gives the shadow camera one back-facing camera, mounted at 90 degrees.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK; orientation = 90 })
        // With the permission granted up front, the camera opens without a prompt.
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA)
        guideSeen = MigrationPrefs.MAIN_PERMISSION_GUIDE_SHOW()
        MigrationPrefs.MAIN_PERMISSION_GUIDE_SHOW(true) // the main screen's permission guide was seen
        // Writes a 90x50 JPEG to the cache dir to serve as the card's first front image.
        val photo = java.io.File(context.cacheDir, "front.jpg").apply { outputStream().use { android.graphics.Bitmap.createBitmap(90, 50, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it) } }
        val card = JobSupport.await("card", CardHelper().directRegister(0, Card().apply { data.name = Name().apply { last = "Park" }; image.front.original = photo.path }, false))
        // Copied, so the old path survives once the stored card changes.
        val old = store.get("cards", card.id).deepCopy()
        val edit = Robolectric.buildActivity(CardEditActivity::class.java, Intent(context, CardEditActivity::class.java).putExtra("CARD_INTENT_KEY", card.id)).setup().get()
        // Tapping the card image opens the photo viewer.
        Finger.tap(until("card image") { views(edit.window.decorView).firstOrNull { it is CardProfileItemView && it.isShown } })
        val viewer = Robolectric.buildActivity(PhotoCardActivity::class.java, started(PhotoCardActivity::class.java)).setup().get()
        // The viewer's Edit opens the camera preview screen.
        Finger.tap(viewer.findViewById<View>(R.id.action_edit)!!)
        val preview = Robolectric.buildActivity(CardPreviewActivity::class.java, started(CardPreviewActivity::class.java)).setup().get()
        val box = preview.findViewById<View>(R.id.box_camera_preview)!!
        Finger.tap(until("preview") { box.findViewById<View>(R.id.btn_retake)!!.takeIf { it.isShown } })
        val root = preview.findViewById<ViewGroup>(R.id.box_root)!!
        // The screen is idle when none of root's direct children is a visible ColorProgressBar.
        fun idle() = (0 until root.childCount).none { root.getChildAt(it) is ColorProgressBar && root.getChildAt(it).visibility == View.VISIBLE }
        // Waits until the camera box is visible, holds a view, and nothing is busy, then taps the
        // shutter.
        Finger.tap(until("camera ready") { preview.findViewById<View>(R.id.box_camera_camera)!!.takeIf { it.visibility == View.VISIBLE && preview.findViewById<ViewGroup>(R.id.box_camera)!!.childCount > 0 && idle() } }.findViewById<View>(R.id.btn_camera)!!)
        // Reaches the preview's Camera through two private fields by reflection, so the shadow can
        // fire its callbacks.
        val camera = BaseCameraActivity::class.java.getDeclaredField("cameraWrapper").apply { isAccessible = true }.get(preview) // the camera the test plays
                .let { w -> w.javaClass.getDeclaredField("camera").apply { isAccessible = true }.get(w) as Camera }
        // Reports a successful focus.
        shadowOf(camera).invokeAutoFocusCallback(true, camera)
        // Feeds one preview frame of width*height*3/2 bytes, the size of a 4:2:0 frame, with every
        // byte the same value. A 640x480 preview, for example, gives 460800 bytes.
        shadowOf(camera).invokePreviewCallback(CameraSpecs.preference.preview.let { ByteArray(it.width * it.height * 3 / 2) { 120 } })
        // Waits for the shot's box to show with nothing busy, then confirms the picture.
        Finger.tap(until("shot") { box.takeIf { it.visibility == View.VISIBLE && idle() } }.findViewById<View>(R.id.btn_confirm)!!)
        // Confirming must close both the viewer and the preview, returning to the edit screen.
        until("viewer and preview close") { (viewer.isFinishing && preview.isFinishing).takeIf { it } }
        Finger.tap(edit.findViewById<View>(R.id.action_save)!!)
        until("saved") { edit.isFinishing.takeIf { it } }
        val front = Store.str(store.get("cards", card.id), "image.front.original")!!
        // The saved front path must differ from the one kept before the edit.
        assertTrue(front != Store.str(old, "image.front.original"))
        // The local stack must carry the same new path the server holds.
        until("shown") { StackRepository.get().read(card.cardStackId)?.mainCard?.image?.front?.original?.takeIf { it == front } }
    }
}
