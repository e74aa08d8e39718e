/*
 * Bridges a ScanSnap device library to the screen by listening for its local broadcasts, keeping
 * the discovered device list and the current scanner, and passing each event on to
 * ScanSnapCallback. A caller starts a search and gets results through onUpdatedDeviceList. It then
 * connects by index into that list and scans once onSucceedConnect has fired. Every scan reuses
 * one fixed set of options whose save folder is SAVE_FOLDER_PATH. The receiver is registered in
 * the constructor, so unregisterReceiver must be called once the owner is finished with the
 * manager.
 */
package kr.co.lantadex.ui.more.scansnap

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.belnonex.pfu.mobile.device.PFUSSDevice
import com.belnonex.pfu.mobile.device.SSDeviceConnectionError
import com.belnonex.pfu.mobile.device.SSDevicePageInfo
import com.belnonex.pfu.mobile.device.SSDeviceScanningError
import com.belnonex.pfu.mobile.device.PFUDevice
import com.belnonex.pfu.mobile.device.DeviceManager
import com.belnonex.pfu.mobile.device.SSDeviceManager
import com.belnonex.pfu.mobile.device.ScanOptions
import com.lantadex.util.isNotNullNorEmpty
import kr.co.lantadex.util.media.FileUtil
import java.io.File

class ScanSnapManager(context: Context, private val callback: ScanSnapCallback) {
    companion object {
        val SAVE_FOLDER_PATH: String = FileUtil.EXTERNAL_TEMP_PATH + "/scansnap"
    }

    private val deviceManager: DeviceManager = DeviceManager.getDeviceManagerWithType(SSDeviceManager::class.java, 4150, context)

    private val broadcastManager: LocalBroadcastManager = LocalBroadcastManager.getInstance(context)

    private val intentFilter: IntentFilter

    private val receiver: BroadcastReceiver

    /**
     * One options object is shared by every scanDocuments call, so changing any value here changes
     * all scans, including ones started by the device's own scan button.
     */
    private val scanSettings: ScanOptions = ScanOptions().apply {
        saveFolderPath = SAVE_FOLDER_PATH
        fileFormat = 0 // 이미지 파일 포맷
        paperSize = 0
        colorMode = 0
        brightness = -5
        imageQuality = 0
        compression = 1
        scanningSide = 1
        blankRemove = 1
        bleedThrough = 1
        multiFeed = 1
    }

    /**
     * Indexes passed to connect refer to this deduplicated list, not to the manager's raw list, so
     * it must stay unchanged between showing it and connecting.
     */
    private var deviceList: List<PFUDevice> = emptyList()

    /**
     * Set optimistically by connect before the link exists and replaced when the connect broadcast
     * arrives; startScan acts only on this field.
     */
    private var currentDevice: PFUSSDevice? = null

    /**
     * Read from the device manager on each call, so it follows connect and disconnect broadcasts.
     */
    private val connected: Boolean get() = deviceManager.connectedDevice != null

    init {
        intentFilter = IntentFilter().apply {
            addAction("com.belnonex.pfu.mobile.device.notify.PfuListOfDeviceDidChange.msg")
            addAction("com.belnonex.pfu.mobile.device.notify.PfuDeviceDidConnect.msg")
            addAction("com.belnonex.pfu.mobile.device.notify.PfuDeviceDidDisconnect.msg")
            addAction("com.belnonex.pfu.mobile.device.notify.PfuDeviceFailToConnect.msg")
            addAction("com.belnonex.pfu.mobile.device.notify.SSDeviceDidFinishScan.msg")
            addAction("com.belnonex.pfu.mobile.device.notify.SSDeviceDidScanPage.msg")
            addAction("com.belnonex.pfu.mobile.device.notify.SSDeviceDidPressScanButton.msg")
            addAction("com.belnonex.pfu.mobile.device.notify.SSDeviceDidPressStopButton.msg")
            addAction("com.belnonex.pfu.mobile.device.notify.SSDeviceDidPressCancelButton.msg")
            addAction("com.belnonex.pfu.mobile.device.notify.SSDeviceDidPressEndScanButton.msg")
            addAction("com.belnonex.pfu.mobile.device.notify.SSDeviceDidErrorDuringScan.msg")
        }
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // A null intent or an action outside the filter matches no branch and does
                // nothing.
                when (intent?.action) {
                    "com.belnonex.pfu.mobile.device.notify.PfuDeviceDidConnect.msg" -> {
                        // Only a PFUSSDevice is reported as connected; any other connected type
                        // clears currentDevice and fires no callback.
                        currentDevice = deviceManager.connectedDevice?.let {
                            if (it is PFUSSDevice) {
                                callback.onSucceedConnect(it)
                                it
                            } else {
                                null
                            }
                        }
                    }
                    "com.belnonex.pfu.mobile.device.notify.PfuDeviceDidDisconnect.msg" -> {
                        // Only notifies; currentDevice keeps its old value until connect,
                        // disconnect or another broadcast replaces it.
                        callback.onDisconnected()
                    }
                    "com.belnonex.pfu.mobile.device.notify.PfuListOfDeviceDidChange.msg" -> {
                        // distinctBy keeps the first entry for each productID, so if the manager
                        // lists three devices and two share a productID, the callback receives
                        // two.
                        deviceList = deviceManager.deviceList.distinctBy { it.productID }
                        callback.onUpdatedDeviceList(deviceList)
                    }
                    "com.belnonex.pfu.mobile.device.notify.PfuDeviceFailToConnect.msg" -> {
                        // The cast throws if the extra is missing or has another type, so the
                        // library must always attach it.
                        val connectionError = intent.getSerializableExtra("com.belnonex.pfu.mobile.device.notify.PfuDeviceFailToConnect.data") as SSDeviceConnectionError
                        callback.onFailedConnect(ScanSnapException(connectionError.errorCode))
                    }
                    "com.belnonex.pfu.mobile.device.notify.SSDeviceDidScanPage.msg" -> {
                        val pageInfo = intent.getSerializableExtra("com.belnonex.pfu.mobile.device.notify.SSDeviceDidScanPage.data") as SSDevicePageInfo
                        callback.onScannedPage(pageInfo)
                    }
                    "com.belnonex.pfu.mobile.device.notify.SSDeviceDidErrorDuringScan.msg" -> {
                        val scanError = intent.getSerializableExtra("com.belnonex.pfu.mobile.device.notify.SSDeviceDidErrorDuringScan.data") as SSDeviceScanningError
                        callback.onFailedScan(ScanSnapException(scanError.errorCode))
                    }
                    "com.belnonex.pfu.mobile.device.notify.SSDeviceDidFinishScan.msg" -> {
                        // The session is ended before onFinishedScan, so a later scan depends on
                        // startScan opening a new one.
                        currentDevice = deviceManager.connectedDevice?.let {
                            if (it is PFUSSDevice) {
                                it.endScanSession()
                                callback.onFinishedScan()
                                it
                            } else {
                                null
                            }
                        }
                    }
                    "com.belnonex.pfu.mobile.device.notify.SSDeviceDidPressScanButton.msg" -> {
                        // A press on the scanner's button starts a scan here with the shared
                        // options, before the screen is told.
                        this@ScanSnapManager.startScan()
                        callback.onPressedDeviceScanButton()
                    }
                    "com.belnonex.pfu.mobile.device.notify.SSDeviceDidPressEndScanButton.msg" -> {
                        callback.onPressedDeviceEndScanButton()
                    }
                    "com.belnonex.pfu.mobile.device.notify.SSDeviceDidPressCancelButton.msg" -> {
                        callback.onPressedDeviceCancelButton()
                    }
                    "com.belnonex.pfu.mobile.device.notify.SSDeviceDidPressStopButton.msg" -> {
                        callback.onPressedDeviceStopButton()
                    }
                }
            }
        }

        // LocalBroadcastManager delivers on the main thread, so every callback runs there.
        broadcastManager.registerReceiver(receiver, intentFilter)

        // Creates the save folder and its parents when missing, once per instance.
        File(SAVE_FOLDER_PATH).run {
            if (!exists()) {
                mkdirs()
            }
        }
    }

    fun isConnected() = connected

    fun searchForDevices() {
        // Returns nothing; found devices arrive later through the list-change broadcast.
        deviceManager.searchForDevices(0)
    }

    fun hasDeviceList() = deviceList.isNotEmpty()

    fun clearDeviceList() {
        deviceList = emptyList()
    }

    /**
     * index must be in range of deviceList, otherwise the lookup throws. An empty or null password
     * is not sent at all.
     */
    fun connect(index: Int, password: String? = null) {
        deviceList[index].run {
            if (this is PFUSSDevice) {
                if (password.isNotNullNorEmpty()) {
                    setPassword(password)
                }
                connect()
            }
            // A device that is not a PFUSSDevice is never connected and leaves currentDevice null.
            currentDevice = this as? PFUSSDevice
        }
    }

    /**
     * Does nothing when no device has been selected or connected.
     */
    fun startScan() {
        currentDevice?.let {
            it.beginScanSession()
            it.scanDocuments(scanSettings)
        }
    }

    /**
     * Works from the manager's connected device, not currentDevice; when nothing is connected,
     * currentDevice is left unchanged.
     */
    fun disconnect() {
        deviceManager.connectedDevice?.let {
            if (it is PFUSSDevice) {
                it.endScanSession()
                it.disconnect()
            }
            currentDevice = null
        }
    }

    fun unregisterReceiver() {
        broadcastManager.unregisterReceiver(receiver)
    }

    interface ScanSnapCallback {
        fun onSucceedConnect(device: PFUSSDevice)
        fun onFailedConnect(exception: ScanSnapException)
        fun onDisconnected()
        fun onUpdatedDeviceList(deviceList: List<PFUDevice>)
        fun onScannedPage(pageInfo: SSDevicePageInfo)
        fun onFinishedScan()
        fun onFailedScan(exception: ScanSnapException)
        fun onPressedDeviceStopButton()
        fun onPressedDeviceCancelButton()
        fun onPressedDeviceEndScanButton()
        fun onPressedDeviceScanButton()
    }
}
