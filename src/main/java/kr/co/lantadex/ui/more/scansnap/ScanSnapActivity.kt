/*
 * Runs a scanner session on screen: it finds devices through ScanSnapManager, connects to one,
 * collects each scanned page as a front/back media pair and hands the pairs to the card confirm
 * screen. The manager reports back through the ScanSnapCallback methods, which switch between the
 * scanner list box and the scanning card box. scannedPages is the shared state: it is cleared on
 * every resume, grows by one per page, and makes back navigation ask before leaving. onCreate
 * clears the save folder, onResume resets and starts a search, and onStop disconnects and cancels
 * the search timer.
 */
package kr.co.lantadex.ui.more.scansnap

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.dranotra.designsystem.component.appbar.AppBar
import com.belnonex.pfu.mobile.device.PFUSSDevice
import com.belnonex.pfu.mobile.device.SSDevicePageInfo
import com.belnonex.pfu.mobile.device.PFUDevice
import java.io.File
import java.util.concurrent.TimeUnit
import kr.co.lantadex.R
import kr.co.lantadex.binding.ScanSnapBinding
import kr.co.lantadex.data.store.SelectionStore
import kr.co.lantadex.third.analytics2.CrashReporter
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.ui.camera.activity.vo.CardMediaPair
import kr.co.lantadex.ui.camera.activity.vo.LocalMedia
import kr.co.lantadex.ui.cards.card.create.confirm.CreateCardConfirmActivity
import kr.co.lantadex.util.decoration.DialogFactory
import kr.co.lantadex.util.intent.ActivityStarter
import kr.co.lantadex.util.media.BitmapUtil
import kr.co.lantadex.util.media.FileUtil
import rx.Completable
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ScanSnapActivity : BaseActivity(), ScanSnapManager.ScanSnapCallback {

    private lateinit var binding: ScanSnapBinding

    // Built on first use: the manager needs an attached context, which a field initializer does not have yet.
    private val scanner by lazy { ScanSnapManager(this, this) }
    /**
     * Pages in scan order. Any entry here makes both back paths show the exit dialog.
     */
    private val scannedPages: ArrayList<CardMediaPair> = arrayListOf()

    /**
     * Pending search-timeout timer, replaced by each search and cancelled in onStop.
     */
    private var subscription: Subscription? = null
    /**
     * The message, failure or exit dialog shown last, kept so onResume can dismiss it; the
     * password dialog is not stored here.
     */
    private var dialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ScanSnapBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initAppbar()
        deleteSaveFolderAsync()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only an OK result from the confirm screen closes this one; any other result leaves it
        // open, and onResume then resets it to an empty search.
        if (requestCode == REQUEST_SCAN_SNAP && resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Resets to a fresh search: devices and pages are dropped, the card counter goes back to 0
        // and the list box is shown again.
        scanner.clearDeviceList()
        scannedPages.clear()
        dialog?.dismiss()
        binding.boxScanningCard.showUnitCard(0)
        binding.boxScanningCard.visibility = View.GONE
        binding.boxScannerList.visibility = View.VISIBLE
        searchDevices()
    }

    override fun onStop() {
        super.onStop()
        // The receiver stays registered until onDestroy, so only the connection and the timer end
        // here.
        scanner.disconnect()
        subscription?.unsubscribe()
    }

    override fun onDestroy() {
        super.onDestroy()
        scanner.disconnect()
        scanner.unregisterReceiver()
    }

    private fun initAppbar() {
        binding.appbar
            .title(R.string.scansnap_title)
            .showBorder()
            .navigationIcon(R.drawable.icon_arrow_left_m)
            .onNavigate(::onBack)
    }

    override fun onBackPressed() {
        // Same rule as onBack, so the system back key and the app bar arrow act alike.
        if (scannedPages.isNotEmpty()) {
            showExitDialog()
        } else {
            super.onBackPressed()
        }
    }

    override fun onBack() {
        if (scannedPages.isNotEmpty()) {
            showExitDialog()
        } else {
            super.onBack()
        }
    }

    /**
     * The dialog can't be cancelled, so action runs only when the confirm button is pressed.
     */
    private fun showMessageDialog(message: String, action: () -> Unit = {}) {
        showDialog(
            DialogFactory.create(
                this,
                message,
                { _, _ -> action() },
                R.string.scansnap_confirm,
                false,
                0
            ).also { it.setCancelable(false); dialog = it }
        )
    }

    /**
     * Only the yes button finishes the screen and drops the collected pages; no just closes the
     * dialog.
     */
    private fun showExitDialog() {
        showDialog(
            DialogFactory.create(
                this,
                R.string.scansnap_dialog_exit_without_save_message,
                null,
                R.string.word_no,
                { _, _ -> finish() },
                R.string.word_yes,
                0
            ).also { dialog = it }
        )
    }

    private fun showScanFailureDialog() {
        showDialog(
            DialogFactory.create(
                this,
                R.string.scansnap_scan_failure_message,
                null,
                R.string.scansnap_confirm,
                false,
                0
            ).also { it.setCancelable(false); dialog = it }
        )
    }

    /**
     * The password is used to retry the device still selected in the list; if nothing is selected
     * (negative position), a new search starts instead.
     */
    private fun showPasswordDialog() {
        ScanSnapPasswordDialog { password ->
            val position = binding.boxScannerList.selectedPosition()
            if (position >= 0) {
                scanner.connect(position, password)
            } else {
                searchDevices()
            }
        }.run {
            this@ScanSnapActivity.showDialog(this)
        }
    }

    /**
     * The timer fires once, after SEARCH_TIMEOUT. If no device has been found by then, the list
     * offers a re-search and a failure dialog appears; if devices were found, the timer has no
     * effect.
     */
    fun searchDevices() {
        binding.boxScannerList.showSearchView()
        scanner.searchForDevices()
        // defer builds a fresh timer on each call, and the previous subscription is unsubscribed
        // first.
        subscription?.unsubscribe()
        subscription = Observable.defer {
            createSearchTimeout()
        }.observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                if (!scanner.hasDeviceList()) {
                    binding.boxScannerList.showReSearchView(::searchDevices)
                    showScanFailureDialog()
                }
            }
            .doOnError(::onSearchError)
            .subscribe()
    }

    /** 검색 타임아웃 */
    private fun createSearchTimeout(): Observable<Void?> {
        // Emits a single null after 15000 ms; delay runs on RxJava's computation scheduler, hence
        // the observeOn to the main thread in searchDevices.
        return Observable.just(null as Void?).delay(SEARCH_TIMEOUT, TimeUnit.MILLISECONDS)
    }

    /**
     * Passing the current page count lets the counter carry on after a rescan instead of
     * restarting at zero.
     */
    private fun readyScan() {
        binding.boxScanningCard.showScanReadyView(
            scannedPages.size,
            startCallback = scanner::startScan,
            finishCallback = ::openCardConfirm
        )
    }

    /**
     * The pages go to SelectionStore before the confirm screen starts; its OK result comes back
     * under REQUEST_SCAN_SNAP.
     */
    private fun openCardConfirm() {
        SelectionStore.get().reload(scannedPages)
        val i = Intent(this, CreateCardConfirmActivity::class.java)
            .putExtra("TYPE_KEY", CreateCardConfirmActivity.Type.SCANSNAP.toString())
            .putExtra("SHAREBOOK_ID_INTENT_KEY", SHAREBOOK_ID_MYBOOK)

        ActivityStarter.startActivityForResult(compatible(), i, REQUEST_SCAN_SNAP)
        onFinish()
    }

    /**
     * Both branches rotate the image 180 degrees and recycle the original; only the value passed
     * on differs. A 600x1000 portrait image gets 90; a 1000x600 or square one gets 180.
     */
    private fun toLocalMedia(bitmap: Bitmap): LocalMedia.Internal? {
        return if (bitmap.width < bitmap.height) {
            val rotateBitmap = BitmapUtil.rotateBitmap(bitmap, 180)
            bitmap.recycle()

            LocalMedia.newInternal(rotateBitmap, 90)
        } else {
            val rotateBitmap = BitmapUtil.rotateBitmap(bitmap, 180)
            bitmap.recycle()

            LocalMedia.newInternal(rotateBitmap, 180)
        }
    }

    /**
     * Deletion runs on the IO scheduler; errors go to onDeleteError.
     */
    private fun deleteSaveFolderAsync() {
        Completable.fromAction {
            deleteSaveFolder()
        }.subscribeOn(Schedulers.io())
            .doOnError(::onDeleteError)
            .subscribe()
    }

    private fun deleteSaveFolder() {
        // Removes the manager's save folder; called on create and when the device cancel button is
        // pressed.
        FileUtil.deleteFile(File(ScanSnapManager.SAVE_FOLDER_PATH))
    }

    // EVENT

    override fun onUpdatedDeviceList(deviceList: List<PFUDevice>) {
        // Picking a device in the list calls scanner.connect directly, without a password.
        binding.boxScannerList.showDeviceList(deviceList, callback = scanner::connect)
    }

    override fun onSucceedConnect(device: PFUSSDevice) {
        binding.boxScannerList.visibility = View.GONE
        binding.boxScanningCard.visibility = View.VISIBLE
        readyScan()
    }

    override fun onFailedConnect(e: ScanSnapException) {
        // Code 2 asks for a password, code 1 means the device is in use by another device, and any
        // other code shows the generic failure; the last two clear the list selection so the user
        // picks again.
        when (e.errorCode) {
            2 -> {
                showPasswordDialog()
            }
            1 -> {
                binding.boxScannerList.uncheckedAll()
                val message = getString(R.string.scansnap_connection_error_used_other_device)
                showMessageDialog(message)
            }
            else -> {
                binding.boxScannerList.uncheckedAll()
                val message = getString(R.string.scansnap_scan_failure_message)
                showMessageDialog(message)
            }
        }
    }

    override fun onScannedPage(pageInfo: SSDevicePageInfo) {
        // The SDK may report a missing back image as the literal string "null"
        val frontPath = if (pageInfo.blankBack) {
            pageInfo.filePathFront
        } else {
            pageInfo.filePathBack?.takeIf { it != "null" } ?: pageInfo.filePathFront
        }
        // The front path becomes the back only when it was swapped out above. Example: front a.jpg
        // and back b.jpg, neither blank, give front b.jpg and back a.jpg; with back "null" the
        // front is a.jpg and there is no back.
        val backPath = if (!pageInfo.blankFront && frontPath != null && frontPath != pageInfo.filePathFront) {
            pageInfo.filePathFront
        } else {
            null
        }

        // decodeFile yields null for an unreadable file, and passing that to the non-null
        // parameter throws; the page is then dropped and both paths are reported.
        val frontMedia = try {
            toLocalMedia(BitmapFactory.decodeFile(frontPath))
        } catch (e: Exception) {
            CrashReporter.recordException(
                IllegalArgumentException(
                    "pageInfo.filePathBack:" +
                        pageInfo.filePathBack +
                        ", pageInfo.filePathFront:" +
                        pageInfo.filePathFront
                )
            )
            return
        }
        // An empty back path means no back; a back that can't be decoded drops the whole page
        // without a report.
        val backMedia = backPath?.takeIf { it.isNotEmpty() }
            ?.let {
                val backBitmap = BitmapFactory.decodeFile(it) ?: return
                toLocalMedia(backBitmap)
            }

        scannedPages.add(CardMediaPair(frontMedia, backMedia))
        binding.boxScanningCard.showUnitCard(scannedPages.size)
    }

    /**
     * Rescan keeps the collected pages; finish sends them to the confirm screen.
     */
    override fun onFinishedScan() {
        binding.boxScanningCard.showFinishScan(
            rescanCallback = ::readyScan,
            finishCallback = ::openCardConfirm
        )
    }

    override fun onFailedScan(e: ScanSnapException) {
        // Codes 1 and 3 keep the connection and return to ready, code 8 goes back to the device
        // search, and any other code closes the screen once the message is confirmed.
        when (e.errorCode) {
            1 -> {
                val message = getString(R.string.scansnap_scanning_jam_message)
                showMessageDialog(message)
                readyScan()
            }
            3 -> {
                val message = getString(R.string.scansnap_scanning_not_found_message)
                showMessageDialog(message)
                readyScan()
            }
            8 -> {
                val message = getString(R.string.scansnap_scan_failure_message)
                showMessageDialog(message)
                onDisconnected()
            }
            else -> {
                val message = getString(R.string.scansnap_scan_failure_message)
                showMessageDialog(message, action = ::finish)
            }
        }
    }

    override fun onPressedDeviceScanButton() {
        binding.boxScannerList.visibility = View.GONE
        binding.boxScanningCard.visibility = View.VISIBLE
        binding.boxScanningCard.showScanningView()
    }

    override fun onPressedDeviceStopButton() {
        readyScan()
    }

    /**
     * Cancel deletes the saved images before closing, whereas end scan leaves them in place.
     */
    override fun onPressedDeviceCancelButton() {
        scanner.disconnect()
        deleteSaveFolderAsync()
        finish()
    }

    override fun onPressedDeviceEndScanButton() {
        scanner.disconnect()
        finish()
    }

    /**
     * Collected pages are kept; only the view returns to the list and a new search starts.
     */
    override fun onDisconnected() {
        binding.boxScanningCard.visibility = View.GONE
        binding.boxScannerList.visibility = View.VISIBLE
        searchDevices()
    }

    private fun onSearchError(e: Throwable) {
    }

    private fun onDeleteError(e: Throwable) {
    }

    companion object {
        /**
         * 15 seconds in milliseconds; 3003 is matched in onActivityResult.
         */
        private const val SEARCH_TIMEOUT: Long = 15 * 1000
        private const val REQUEST_SCAN_SNAP = 3003
        private const val SHAREBOOK_ID_MYBOOK = -2L
    }
}
