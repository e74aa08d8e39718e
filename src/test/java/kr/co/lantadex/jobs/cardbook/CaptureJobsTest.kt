/*
 * Captures business cards with the camera, imports them from device contacts and reads them from a
 * scanner, then checks what reaches the server and the local stores. Camera screens are opened on
 * a phone that reports one back camera. shoot() presses the shutter and plays the hardware's part
 * through the shadow camera, which it reaches by reflection, by firing the autofocus callback and
 * then one preview frame. Kept shots are counted in SelectionStore, uploads are run by hand, and
 * request_cards on the server are checked. The main permission-guide flag is saved when a camera
 * screen opens and put back after each test. DeviceContacts is registered as the contacts provider
 * so the import screen reads seeded rows.
 */
package kr.co.lantadex.jobs.cardbook

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.hardware.Camera
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Organization
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.AppTestRunner
import kr.co.lantadex.Finger
import kr.co.lantadex.R
import kr.co.lantadex.background.service.sync.UploadService
import kr.co.lantadex.data.entity.sharebook.Sharebook
import kr.co.lantadex.data.entity.team.Team
import kr.co.lantadex.data.preferences.MigrationPrefs
import kr.co.lantadex.data.repository.stack.StackRepository
import kr.co.lantadex.data.store.SelectionStore
import kr.co.lantadex.ui.camera.CameraSpecs
import kr.co.lantadex.ui.camera.activity.CreateCardActivity
import kr.co.lantadex.ui.camera.activity.CreateMasterActivity
import kr.co.lantadex.ui.camera.activity.base.BaseCameraActivity
import kr.co.lantadex.ui.cards.card.create.confirm.CreateCardConfirmActivity
import kr.co.lantadex.ui.cards.card.create.contacts.ImportContactActivity
import kr.co.lantadex.ui.cards.request.list.RequestCardAdapter
import kr.co.lantadex.ui.cards.request.list.RequestCardsActivity
import kr.co.lantadex.ui.common.view.component.ColorProgressBar
import kr.co.lantadex.ui.expert.update.career.ExpertCareerDateActivity
import kr.co.lantadex.ui.expert.update.career.ExpertCareerDateResultArgument
import kr.co.lantadex.ui.more.scansnap.ScanSnapActivity
import kr.co.lantadex.ui.more.scansnap.ScanSnapException
import kr.co.lantadex.ui.more.scansnap.ScanSnapPasswordDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import stubs.server.LocalServer
import stubs.server.Store
import java.time.Duration

/** §6 D: capturing business cards with the camera, from device contacts and with the scanner. */
@RunWith(AppTestRunner::class)
class CaptureJobsTest : CardBookTestBase() {

    /** Lets the main looper's clock run (animations, delayed dismissals). */
    private fun <T> ticking(what: String, f: () -> T?): T = until(what) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); f() }

    /** The camera device the screen opened (the hardware that the test plays). */
    private fun BaseCameraActivity.device(): Camera {
        // getDeclaredField finds only fields declared on that exact class, so renaming
        // cameraWrapper or moving it to a superclass breaks this lookup.
        val wrapper = BaseCameraActivity::class.java.getDeclaredField("cameraWrapper").apply { isAccessible = true }.get(this)
        // The field is looked up on the wrapper's runtime class, so it must declare a field named
        // camera of type Camera.
        return wrapper.javaClass.getDeclaredField("camera").apply { isAccessible = true }.get(wrapper) as Camera
    }

    /**
     * Stays null when open never ran, and then nothing is restored.
     */
    private var guideSeen: Boolean? = null

    /** The app keeps its preferences in statics that outlive a test: the guide flag goes back as it was. */
    @After
    fun restoreGuide() {
        // Puts back the flag value that open saved before it set it to true.
        guideSeen?.let { MigrationPrefs.MAIN_PERMISSION_GUIDE_SHOW(it) }
    }

    /** Opens the screen on a phone with one back camera. */
    private fun <A : BaseCameraActivity> open(screen: Class<A>, intent: Intent? = null): A {
        // Camera id 0 faces back and is mounted at 90 degrees.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK; orientation = 90 })
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA)
        // Must be read before the next line overwrites it, or restoreGuide would put back true.
        guideSeen = MigrationPrefs.MAIN_PERMISSION_GUIDE_SHOW()
        MigrationPrefs.MAIN_PERMISSION_GUIDE_SHOW(true) // the main screen's permission guide was seen
        // A null intent lets Robolectric build a default one for the screen.
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    /** Waits for the camera (its spinner gone), presses the shutter and lets the camera deliver one frame. */
    private fun BaseCameraActivity.shoot() {
        val root = v<ViewGroup>(R.id.box_root)
        // Only the root's direct children are checked: any visible ColorProgressBar there means
        // the camera is still busy.
        fun idle() = (0 until root.childCount).none { root.getChildAt(it) is ColorProgressBar && root.getChildAt(it).visibility == View.VISIBLE }
        // The camera counts as ready only when its box is visible, the preview box holds a child,
        // and no spinner shows.
        Finger.tap(until("camera ready") { v<View>(R.id.box_camera_camera).takeIf { it.visibility == View.VISIBLE && v<ViewGroup>(R.id.box_camera).childCount > 0 && idle() } }
            .v<View>(R.id.btn_camera))
        val device = device()
        // A successful focus comes first, then the frame.
        shadowOf(device).invokeAutoFocusCallback(true, device)
        val size = CameraSpecs.preference.preview
        // The buffer is sized as YUV 4:2:0, width × height × 3/2; for example, 640×480 gives 460
        // 800 bytes. Every byte holds the same value.
        shadowOf(device).invokePreviewCallback(ByteArray(size.width * size.height * 3 / 2) { 120 })
        // The shot has been taken once the preview of it is showing and no spinner is visible.
        until("shot") { v<View>(R.id.box_camera_preview).takeIf { it.visibility == View.VISIBLE && idle() } }
    }

    @Test
    fun photographedCardsAreSentForTranscription() {
        val screen = open(CreateCardActivity::class.java)
        val preview = screen.v<View>(R.id.box_camera_preview)
        screen.shoot()
        Finger.tap(preview.v<View>(R.id.btn_add_back))
        screen.shoot() // the first card's back
        Finger.tap(preview.v<View>(R.id.btn_confirm))
        // The kept count is polled while the looper's clock runs, so animations and delayed work
        // can finish.
        ticking("first card kept") { SelectionStore.get().size().takeIf { it == 1 } }
        screen.shoot()
        Finger.tap(preview.v<View>(R.id.btn_confirm))
        ticking("second card kept") { SelectionStore.get().size().takeIf { it == 2 } }
        // Finishing hands the two kept cards to the upload.
        Finger.tap(screen.v<View>(R.id.box_camera_camera).v<View>(R.id.btn_finish))

        runUploadService()
        val sent = until("request cards") { LocalServer.store().all("request_cards").takeIf { it.size == 2 } }
        assertEquals(listOf("request", "request"), sent.map { Store.str(it, "state") })
        // One card has a back and one does not. Sorting makes the check independent of upload
        // order, because false sorts before true.
        assertEquals(listOf(false, true), sent.map { Store.bool(it, "image.back.empty") }.sortedBy { it })
        ticking("screen closes after both uploads") { screen.isFinishing.takeIf { it } }
        // both wait for transcription in the requested cards' first tab
        val requested = Robolectric.buildActivity(RequestCardsActivity::class.java).setup().get()
        // Collects every RecyclerView in the tree depth first.
        fun lists(v: View): List<RecyclerView> = listOfNotNull(v as? RecyclerView) + if (v is ViewGroup) (0 until v.childCount).flatMap { lists(v.getChildAt(it)) } else listOf()
        until("listed as waiting") { lists(requested.window.decorView).mapNotNull { it.adapter as? RequestCardAdapter }.firstOrNull { it.itemCount == 3 } } // and the footer
        assertEquals(listOf<String>(), failures())
    }

    /** Confirms the app's dialog on screen, after checking that it asks the expected question. */
    private fun confirm(message: Int) {
        // Waits for the most recent dialog, and only once it is showing.
        val dialog = until("dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertEquals(context.getString(message), dialog.findViewById<TextView>(R.id.txt_message)!!.text.toString())
        Finger.tap(dialog.findViewById<View>(R.id.btn_confirm)!!)
    }

    @Test
    fun photosAreDiscardedOnlyAfterAsking() {
        val screen = open(CreateCardActivity::class.java)
        screen.shoot()
        Finger.tap(screen.v<View>(R.id.box_camera_preview).v<View>(R.id.btn_confirm))
        ticking("card kept") { SelectionStore.get().size().takeIf { it == 1 } }
        screen.shoot()
        screen.onBackPressed() // on the preview of a shot not yet kept
        // Confirming drops the unkept shot and returns to the camera, while the card kept earlier
        // stays.
        confirm(R.string.create_card_camera_remove_dialog_description)
        until("camera again") { screen.v<View>(R.id.box_camera_camera).takeIf { it.visibility == View.VISIBLE } }
        assertEquals(1, SelectionStore.get().size())
        screen.onBackPressed() // on the camera, with a kept card
        confirm(R.string.create_card_camera_cancel)
        // Confirming cancel finishes the screen and clears the selection.
        assertEquals(true to 0, screen.isFinishing to SelectionStore.get().size())
        // Drains the started services: no upload may have been started.
        assertEquals(false, generateSequence { shadowOf(context).nextStartedService }.any { it.action == UploadService.INTENT_ACTION })
    }

    @Test
    fun myOwnCardIsRegisteredAsTheMasterCard() {
        val screen = open(CreateMasterActivity::class.java, CreateMasterActivity.newIntent(context, logEntry = "masterCard"))
        screen.shoot()
        Finger.tap(screen.v<View>(R.id.box_camera_preview).v<View>(R.id.btn_confirm))
        val date = started(ExpertCareerDateActivity::class.java) // since when the user holds this card
        // The date screen's answer, March 2021, must come back as a joined date in that month.
        shadowOf(screen).receiveResult(date, Activity.RESULT_OK, Intent().putExtra("EXPERT_CAREER_DATE_RESULT_ARGUMENT_KEY", ExpertCareerDateResultArgument(2021, 3)))

        val sent = until("master request") { LocalServer.store().all("request_cards").firstOrNull() }
        // The request is flagged as the master card and waits for transcription.
        assertEquals(listOf(true, "request"), listOf(Store.bool(sent, "master"), Store.str(sent, "state")))
        assertEquals(true, Store.str(sent, "open_profile.careers_attributes.joined_date")!!.startsWith("2021-03"))
        ticking("screen closes") { screen.isFinishing.takeIf { it } }
        val result = shadowOf(screen).resultIntent.getParcelableExtra<CreateMasterActivity.ResultArgument>("CREATE_MASTER_RESULT_ARGUMENT_KEY")
        // The screen returns RESULT_OK with the same request card id the server stored.
        assertEquals(Activity.RESULT_OK to Store.lng(sent, "id", 0), shadowOf(screen).resultCode to result!!.requestCardId)
        assertEquals(listOf<String>(), failures())
    }

    @Test
    fun deviceContactBecomesACardInMyBook() {
        // Registers DeviceContacts under the system contacts authority, so the app's contacts
        // queries reach it.
        Robolectric.setupContentProvider(DeviceContacts::class.java, ContactsContract.AUTHORITY)
        // Every row shares one contact id and display name, so the import sees a single contact
        // with several data rows. Values are stored as strings.
        fun row(vararg values: Pair<String, Any>) = context.contentResolver.insert(ContactsContract.Data.CONTENT_URI,
            ContentValues().apply { put("contact_id", 7L); put("display_name", "Lee Jiwoo"); values.forEach { (k, v) -> put(k, v.toString()) } })
        row("mimetype" to Phone.CONTENT_ITEM_TYPE, "data1" to "010-2345-6789", "data2" to Phone.TYPE_MOBILE)
        // For organization rows, data1 holds the company and data4 the title.
        row("mimetype" to Organization.CONTENT_ITEM_TYPE, "data1" to "Acme", "data4" to "CTO")
        shadowOf(context).grantPermissions(Manifest.permission.READ_CONTACTS) // the more tab asks before it opens the list

        val screen = Robolectric.buildActivity(ImportContactActivity::class.java, Intent(context, ImportContactActivity::class.java)
            .putExtra("TEAM_INTENT_KEY", Team.createMybookTeam()).putExtra("SHAREBOOK_INTENT_KEY", Sharebook.createMybook())).setup().get()
        val list = screen.v<RecyclerView>(R.id.list)
        Finger.tap(until("contact") { (0 until list.childCount).map { list.getChildAt(it).findViewById<View>(R.id.box_root) }.firstOrNull { it != null } })
        Finger.tap(screen.v<View>(R.id.btn_import))
        val confirm = Robolectric.buildActivity(CreateCardConfirmActivity::class.java, started(CreateCardConfirmActivity::class.java)).setup().get()
        Finger.tap(confirm.v<View>(R.id.btn_complete))

        val card = until("card") { LocalServer.store().all("cards").firstOrNull() }
        // The number is normalized with its leading 0 dropped and 82 put in front: 010-2345-6789
        // becomes 821023456789.
        assertEquals(listOf("Lee Jiwoo", "Acme", "CTO", "821023456789"),
            listOf("data.default.name.first", "data.default.company", "data.default.position", "data.default.mobile.normalized_number").map { Store.str(card, it) })
        // The card's stack must also reach the local repository with the imported company.
        assertEquals("Acme", until("stack") { StackRepository.get().read(Store.lng(card, "card_stack_id", 0)) }.mainCard.data.company)
        assertEquals(listOf<String>(), failures())
    }

    @Test
    fun scannedPageBecomesACardRequest() {
        // The scanner flow needs external storage to report as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED) // the phone's storage, where the scanner saves pages
        // The scanner search goes to the loopback address of this machine.
        System.setProperty("lantadex.scanner", "127.0.0.1") // the search goes to the stand-in scanner on this machine
        val screen = Robolectric.buildActivity(ScanSnapActivity::class.java).setup().get()
        val devices = screen.v<ViewGroup>(R.id.boxItemList)
        Finger.tap(until("scanner found") { devices.takeIf { it.childCount > 0 } }.getChildAt(0))
        // The start button shows once the connection to the chosen scanner is up.
        Finger.tap(until("connected") { screen.v<View>(R.id.btn_start_scan).takeIf { it.isShown } })
        until("page scanned") { screen.v<View>(R.id.img_complete).takeIf { it.isShown } }
        Finger.tap(screen.v<View>(R.id.btn_finish_scan))
        val confirm = Robolectric.buildActivity(CreateCardConfirmActivity::class.java, started(CreateCardConfirmActivity::class.java)).setup().get()
        Finger.tap(confirm.v<View>(R.id.btn_complete))

        runUploadService()
        val sent = until("request card") { LocalServer.store().all("request_cards").firstOrNull() }
        assertEquals("request", Store.str(sent, "state"))
        assertEquals(listOf<String>(), failures())
    }

    @Test
    fun turningThePhoneWhileTheScannerAsksForItsPasswordKeepsTheScreen() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        System.setProperty("lantadex.scanner", "127.0.0.1")
        val controller = Robolectric.buildActivity(ScanSnapActivity::class.java).setup()
        // The failure is delivered by calling onFailedConnect directly with this exception.
        controller.get().onFailedConnect(ScanSnapException(2)) // the scanner answers that it needs its password
        until("password asked") { controller.get().supportFragmentManager.fragments.firstOrNull { it is ScanSnapPasswordDialog } }

        // recreate destroys the activity and builds a new instance, as a rotation does;
        // controller.get() then returns that new instance.
        controller.recreate()
        val screen = controller.get()
        // After recreation, the screen must be back on the scanner list with no password dialog
        // left over.
        until("searching again, the old prompt gone") {
            screen.takeIf { it.v<View>(R.id.box_scanner_list).isShown && it.supportFragmentManager.fragments.none { f -> f is ScanSnapPasswordDialog } }
        }
    }
}

/** The phone's contacts provider (the system's, not the app's): its data rows, as the contacts app keeps them. */
class DeviceContacts : ContentProvider() {
    /**
     * Rows are kept in memory for the provider's lifetime, in insertion order.
     */
    private val rows = mutableListOf<ContentValues>()
    override fun onCreate() = true
    /**
     * The returned uri ends with the row's index (the first row gets /0). A null values argument
     * throws.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri = Uri.withAppendedPath(uri, "${rows.size}").also { rows.add(values!!) }
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
        MatrixCursor(projection).apply { rows.forEach { row -> addRow(projection!!.map { row.get(it) }) } }
    override fun getType(uri: Uri): String? = null
    /**
     * Update and delete change nothing and always report zero rows.
     */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
}
