/*
 * Drives my book inside the main screen at a phone's size. It covers the add button through the
 * permission guide, camera tips and camera to an upload, the map's address search and pick, and
 * the check-mode bar. The class has no base class, so it starts the local server once for the
 * class, signs in per test and restores the two guide preferences after each test. Each started
 * activity or service is built here from the intent the app issued, and then driven by hand.
 */
package kr.co.lantadex.jobs.cardbook

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.hardware.Camera
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.AppTestRunner
import kr.co.lantadex.Finger
import kr.co.lantadex.R
import kr.co.lantadex.background.service.sync.UploadService
import kr.co.lantadex.data.entity.map.MapAddress
import kr.co.lantadex.data.preferences.MigrationPrefs
import kr.co.lantadex.data.preferences.SessionPreferences
import kr.co.lantadex.data.repository.RepositoryExecutor
import kr.co.lantadex.data.store.SelectionStore
import kr.co.lantadex.jobs.profile.JobSupport
import kr.co.lantadex.jobs.profile.JobSupport.until
import kr.co.lantadex.ui.camera.CameraSpecs
import kr.co.lantadex.ui.camera.activity.CameraGuideActivity
import kr.co.lantadex.ui.camera.activity.CreateCardActivity
import kr.co.lantadex.ui.camera.activity.base.BaseCameraActivity
import kr.co.lantadex.ui.common.dialog.PermissionGuideDialog
import kr.co.lantadex.ui.common.view.component.ColorProgressBar
import kr.co.lantadex.ui.main.MainActivity
import kr.co.lantadex.ui.main.MainTab
import kr.co.lantadex.ui.main.MainTabStore
import kr.co.lantadex.ui.map.mybook.MybookMapActivity
import kr.co.lantadex.ui.map.mybook.search.MapSearchActivity
import kr.co.lantadex.ui.mybook.MybookFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowCamera
import stubs.server.LocalServer
import stubs.server.Store
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** My book's own controls on a phone: its add button, its map's address search and its check-mode bar. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class MybookButtonsJobsTest {
    /**
     * The local server is started once before any test of the class runs.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = JobSupport.startServer()
    }

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Read when the instance is made, before the test changes them. JUnit makes one instance per
     * test method, so each test restores its own starting values.
     */
    private val guides = MigrationPrefs.MAIN_PERMISSION_GUIDE_SHOW() to SessionPreferences.CAMERA_GUIDE()

    /** The app keeps its preferences in statics that outlive a test: the guide flags go back as they were. */
    @After
    fun restoreGuides() {
        MigrationPrefs.MAIN_PERMISSION_GUIDE_SHOW(guides.first)
        SessionPreferences.CAMERA_GUIDE(guides.second)
    }

    /**
     * Collects fragments recursively through child managers, so dialogs and nested fragments such
     * as my book are found too.
     */
    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** The main screen on its card-book tab, and my book in it. */
    private fun openMybook(): Pair<MainActivity, View> {
        // The tab is set before the activity is built, so the main screen opens on the card book.
        MainTabStore.currentTab = MainTab.CARD_BOOK
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        return main to until("my book") { fragments(main.supportFragmentManager).filterIsInstance<MybookFragment>().firstOrNull { it.view != null } }.requireView()
    }

    /**
     * Advances the main looper's clock, 500 ms unless told otherwise, so posted animations and
     * layout run.
     */
    private fun tick(ms: Long = 500) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** The next activity the app started whose class is cls (others are skipped). */
    private fun started(cls: Class<*>): Intent = until("start of " + cls.simpleName) {
        // Each poll drains started intents until one for cls turns up. Any others drained before
        // it are consumed and cannot be found later.
        generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == cls.name }
    }

    /** How many pixels of the view's height a user sees on the screen. */
    private fun seen(v: View): Int = Rect().let { if (v.getGlobalVisibleRect(it)) it.height() else 0 }

    /**
     * Only the children the list has currently attached, that is the bound rows.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }

    @Test
    fun aCardIsPhotographedFromMyBooksAddButton() {
        JobSupport.signIn("add@example.com")
        // false for the permission guide flag and true for the camera guide make both the guide
        // dialog and the tips screen come up.
        MigrationPrefs.MAIN_PERMISSION_GUIDE_SHOW(false) // a new user: the permission guide and the camera tips come first
        SessionPreferences.CAMERA_GUIDE(true)
        // Registers a back camera at 90 degrees so the camera screen has a device to open.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK; orientation = 90 })
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA) // the system's prompt, answered yes
        val (main, book) = openMybook()

        Finger.tap(book.findViewById<View>(R.id.btn_add)!!)
        val guide = until("permission guide") { fragments(main.supportFragmentManager).firstOrNull { it is PermissionGuideDialog } as PermissionGuideDialog? }
        Finger.tap(guide.requireView().findViewById<View>(R.id.btn_confirm)!!)
        // The tips screen is built from the intent the guide's confirm started.
        val tips = Robolectric.buildActivity(CameraGuideActivity::class.java, started(CameraGuideActivity::class.java)).setup().get()
        Finger.tap(tips.findViewById<View>(R.id.box_bottom_container)!!)
        val camera = Robolectric.buildActivity(CreateCardActivity::class.java, started(CreateCardActivity::class.java)).setup().get()
        camera.shoot()
        Finger.tap(camera.findViewById<View>(R.id.box_camera_preview)!!.findViewById<View>(R.id.btn_confirm)!!)
        // The confirmed shot must land as exactly one item in the selection store before finish is
        // tapped.
        until("card kept") { tick(200); SelectionStore.get().size().takeIf { it == 1 } }
        Finger.tap(camera.findViewById<View>(R.id.box_camera_camera)!!.findViewById<View>(R.id.btn_finish)!!)

        // Finish starts UploadService; the test builds it and runs its start command by hand.
        val upload = until("upload") { generateSequence { shadowOf(app).nextStartedService }.firstOrNull { it.action == UploadService.INTENT_ACTION } }
        val service = Robolectric.buildService(UploadService::class.java, upload).create().startCommand(0, 1)
        val sent = until("card sent for transcription") { LocalServer.store().all("request_cards").firstOrNull() }
        // The upload is complete once the service stops itself.
        until("upload service stops") { shadowOf(app).nextStoppedService?.takeIf { it.action == UploadService.INTENT_ACTION } }
        service.destroy()
        // The uploaded card is stored as a request awaiting transcription, with no team book ids
        // attached.
        assertEquals("request", Store.str(sent, "state"))
        assertEquals(listOf<Long>(), Store.ids(sent, "teambook_ids")) // into my book
    }

    /** Waits for the camera (its spinner gone), presses the shutter and lets the camera deliver one frame. */
    private fun BaseCameraActivity.shoot() {
        val root = findViewById<ViewGroup>(R.id.box_root)!!
        // Ready means no ColorProgressBar directly under the root is visible.
        fun idle() = (0 until root.childCount).none { root.getChildAt(it) is ColorProgressBar && root.getChildAt(it).visibility == View.VISIBLE }
        // The shutter is tapped only once the camera box is visible and holds a preview child,
        // with no spinner showing.
        Finger.tap(until("camera ready") { findViewById<View>(R.id.box_camera_camera)!!.takeIf { it.visibility == View.VISIBLE && findViewById<ViewGroup>(R.id.box_camera)!!.childCount > 0 && idle() } }
            .findViewById<View>(R.id.btn_camera)!!)
        // Reaches the activity's private camera wrapper and its Camera by reflection, so
        // Robolectric's camera shadow can deliver callbacks to it.
        val wrapper = BaseCameraActivity::class.java.getDeclaredField("cameraWrapper").apply { isAccessible = true }.get(this)
        val device = wrapper.javaClass.getDeclaredField("camera").apply { isAccessible = true }.get(wrapper) as Camera
        // Autofocus success is reported before a frame is delivered.
        shadowOf(device).invokeAutoFocusCallback(true, device)
        val size = CameraSpecs.preference.preview
        // One preview frame of width × height × 3 / 2 bytes, the size of a 4:2:0 YUV frame, all
        // filled with 120. For example, 1280×720 gives 1,382,400 bytes.
        shadowOf(device).invokePreviewCallback(ByteArray(size.width * size.height * 3 / 2) { 120 })
        // The shot has been taken once the preview box is visible and no spinner shows.
        until("shot") { findViewById<View>(R.id.box_camera_preview)!!.takeIf { it.visibility == View.VISIBLE && idle() } }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text as wide as on a phone
    fun anAddressIsSearchedOnTheCardBookMapAndPicked() {
        JobSupport.signIn("map@example.com")
        val (_, book) = openMybook()
        Finger.tap(book.findViewById<View>(R.id.txt_map)!!)
        val map = Robolectric.buildActivity(MybookMapActivity::class.java, started(MybookMapActivity::class.java)).setup().get()
        // Opened from my book without an address, the map shows its centre's address.
        until("centre's address") { map.findViewById<TextView>(R.id.txt_location)!!.text.toString().takeIf { it == "서울특별시 중구 태평로1가" } }

        Finger.tap(map.findViewById<View>(R.id.box_reference)!!)
        // The search is started for a result; its intent is then built into a real activity.
        val ask = until("map search") { shadowOf(map).nextStartedActivityForResult }
        assertEquals(MapSearchActivity::class.java.name, ask.intent.component!!.className)
        val search = Robolectric.buildActivity(MapSearchActivity::class.java, ask.intent).setup().get()
        val field = search.findViewById<EditText>(R.id.input_search)!!
        Finger.tap(field)
        field.setText("강남")
        val list = search.findViewById<RecyclerView>(R.id.list)!!
        val row = until("the geocoder's place") { rows(list).firstOrNull { "강남역" in JobSupport.texts(it) }?.takeIf { it.height > 0 } }
        Finger.tap(row)
        until("picked") { search.isFinishing.takeIf { it } }
        // The picked place's coordinates travel back in the result intent.
        assertEquals("37.497942", shadowOf(search).resultIntent.getParcelableExtra<MapAddress>("MAP_ADDRESS_INTENT_KEY")!!.latitude.toString())

        // Hands the search's result code and intent to the map by hand; the label then follows the
        // picked place.
        shadowOf(map).receiveResult(ask.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        until("the map is there") { map.findViewById<TextView>(R.id.txt_location)!!.text.toString().takeIf { it == "서울특별시 강남구 역삼동" } }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text as wide as on a phone
    fun cardsAreSelectedWithTheCheckModeBarShownOnlyThen() {
        JobSupport.signIn("select@example.com")
        val stackId = JobSupport.registerCard("Hana", "Acme", "hana@example.com").cardStackId
        // Queues an empty task on RepositoryExecutor and waits up to 20 seconds for it to run,
        // behind the card's queued writes.
        CountDownLatch(1).also { l -> RepositoryExecutor.execute { l.countDown() } }.await(20, TimeUnit.SECONDS) // the card's database writes
        val (_, book) = openMybook()
        val bar = book.findViewById<View>(R.id.check_mode_toolbar)!!
        val list = book.findViewById<RecyclerView>(R.id.list)!!
        val row = until("card row") { rows(list).firstOrNull { "Hana" in JobSupport.texts(it) } }
        tick()
        // seen counts the bar's visible pixels on screen, so 0 means it is hidden or out of view.
        assertEquals("the bar is hidden at the start", 0, seen(bar))

        Finger.tap(book.findViewById<View>(R.id.box_check)!!) // Select
        tick()
        // In check mode the bar's whole height must be visible.
        assertEquals("check mode shows the whole bar", bar.height, seen(bar))
        Finger.tap(row)
        val adapter = list.adapter as kr.co.lantadex.ui.base.adapter.CheckableListAdapter<*>
        // In check mode, tapping the row ticks it; the adapter's checked ids are stack ids.
        assertEquals(setOf(stackId), adapter.checkedItemIds)

        Finger.tap(book.findViewById<View>(R.id.box_cancel)!!)
        tick()
        // Cancel leaves check mode, and the bar must again show no visible pixels.
        assertEquals("the bar hides again after check mode", 0, seen(bar))
    }
}
