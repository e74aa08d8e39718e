package com.belnonex.pfu.mobile.device;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The connection to the scanner and its scan session. The scanner is a device that no registry
 * serves, so this is a plain stand-in network side: an in-process stand-in ScanSnap iX1600 answers
 * the search and keep-alive packets of DeviceFinder on the search port, a connection is made only
 * to that scanner, and each scan feeds one blank business-card-sized page, saved as JPEG (or PDF
 * through PdfCreator) in the save folder and announced with the SDK's notify broadcasts.
 */
class ConnectionHandler {
    /** Base of the message tags; SSDeviceManager picks one per device type. */
    static final int defaultTagBase = 0x1000;
    static final int alternateTagBase = 0x2000;
    /** Set by DeviceFinder when keep-alive replies stop. */
    static volatile boolean keepAliveLost = false;

    private static final String NOTIFY = "com.belnonex.pfu.mobile.device.notify.";
    private static final PfuLogger logger = PfuLogger.getInstance();
    private static Context appContext = null;

    private int tagBase = defaultTagBase;
    private PFUSSDevice attached = null;
    private PFUSSDevice device = null;
    private HostInfo connectedHost = new HostInfo();
    private volatile Thread scanThread = null;
    private volatile boolean cancelRequested = false;
    private int endCode = 0;
    private int pageNumber = 0;
    private int totalPages = 0;
    private String[] lastPageFiles = new String[0];
    /** The ix1500/ix1600 must be made ready again before continuing a scan. */
    volatile boolean ready = true;
    /** True once the fed pages are transferred and the session waits to be ended. */
    volatile boolean waitingForEnd = false;

    static void initContext(Context context) {
        appContext = context == null ? null : context.getApplicationContext() != null ? context.getApplicationContext() : context;
        StandInScanner.start();
    }

    void setTagBase(int tagBase) {
        this.tagBase = tagBase;
    }

    /**
     * Connects to the device's host. Only the stand-in scanner can be reached; any other host
     * fails with PfuDeviceFailToConnect. Connecting to the host already connected keeps that
     * connection.
     */
    synchronized void attachDevice(PFUSSDevice newDevice) {
        attached = newDevice;
        HostInfo host = newDevice.getHostInfo();
        if (device != null && connectedHost.isScanSnapSame(host)) {
            device = newDevice;
            SSDeviceManager.getInstance().connectedDevice = newDevice;
            newDevice.updateScanStatus(4099);
            return;
        }
        if (device != null) {
            // One scanner at a time: the other one is let go first.
            release(true);
        }
        if (host == null || !StandInScanner.MAC.equalsIgnoreCase(host.getMacAddress())) {
            logger.addLog("", "Connect : host not reachable", PfuLogger.LOG_LEVEL_ERROR);
            broadcast("PfuDeviceFailToConnect", new SSDeviceConnectionError(PFUDeviceResult.PFUDEVICEERR_UNKNOWERR));
            return;
        }
        host.setRevision(StandInScanner.FIRMWARE);
        device = newDevice;
        connectedHost = host;
        keepAliveLost = false;
        endCode = 0;
        SSDeviceManager.getInstance().connectedDevice = newDevice;
        newDevice.updateScanStatus(4099);
        SSDeviceManager.getInstance().setHostInfo(host);
        logger.addLog("", "Connected : " + host.getIPAddress() + " tag " + tagBase, PfuLogger.LOG_LEVEL_INFO);
        broadcast("PfuDeviceDidConnect", null);
    }

    /** Connected, and to the device attached last. */
    synchronized boolean isConnected() {
        return device != null && device == attached;
    }

    synchronized HostInfo getConnectedHost() {
        return connectedHost;
    }

    boolean isScanActive() {
        Thread thread = scanThread;
        return thread != null && thread.isAlive();
    }

    void setReady(boolean ready) {
        this.ready = ready;
    }

    int getEndCode() {
        return endCode;
    }

    /** Clears what the previous scan of the session left. */
    void prepareScan() {
        cancelRequested = false;
        waitingForEnd = false;
        endCode = 0;
    }

    /** First scan of a session: page numbers start again at 1. */
    synchronized boolean startScan(ScannerSettings settings, String saveFolder) {
        pageNumber = 0;
        prepareScan();
        return feed(settings, saveFolder);
    }

    synchronized boolean continueScan(ScannerSettings settings, String saveFolder) {
        return feed(settings, saveFolder);
    }

    private boolean feed(ScannerSettings settings, final String saveFolder) {
        if (device == null || isScanActive()) return false;
        final PFUSSDevice scanning = device;
        final int fileType = settings.getScanFileType();
        final boolean duplex = settings.getFaceToRead() == 3;
        final boolean removeBlank = settings.isDelWhitePage();
        final String name = settings.getFileNameMain();
        scanning.updateScanStatus(40961);
        Thread thread = new Thread(() -> transferPage(scanning, saveFolder, name, fileType, duplex, removeBlank), "StandInScan");
        scanThread = thread;
        thread.start();
        return true;
    }

    /** Runs on the scan thread: one page is fed, saved and announced. */
    private void transferPage(PFUSSDevice scanning, String saveFolder, String fileName, int fileType, boolean duplex, boolean removeBlank) {
        int page;
        synchronized (this) {
            page = ++pageNumber;
        }
        String base = (fileName == null || fileName.isEmpty()
                ? "ScanSnap_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date())
                : fileName) + String.format(Locale.US, "_%03d", page);
        try {
            String front = saveFolder + File.separator + base + "_front.jpg";
            writeBlankPage(front);
            // Both sides of the stand-in page are blank; blank page removal drops the back only,
            // so a page always keeps its front.
            String back = "";
            boolean keepBack = duplex && !removeBlank;
            if (keepBack) {
                back = saveFolder + File.separator + base + "_back.jpg";
                writeBlankPage(back);
            }
            if (fileType != 0) {
                front = toPdf(front, saveFolder + File.separator + base + "_front.pdf");
                if (keepBack) back = toPdf(back, saveFolder + File.separator + base + "_back.pdf");
            }
            synchronized (this) {
                if (cancelRequested) return;
                totalPages++;
                lastPageFiles = keepBack ? new String[]{front, back} : new String[]{front};
            }
            broadcast("SSDeviceDidScanPage", new SSDevicePageInfo(page, front, back, false, !keepBack));
            waitingForEnd = true;
            scanning.updateScanStatus(40963);
            broadcast("SSDeviceDidFinishScan", null);
        } catch (IOException e) {
            logger.printExceptionLog(e, PfuLogger.LOG_LEVEL_ERROR);
            if (cancelRequested) return;
            endCode = DeviceError.SSDEVICEERR_SAVE_PDF_FILE_ERR;
            scanning.updateScanStatus(40962);
            broadcast("SSDeviceDidErrorDuringScan", new SSDeviceScanningError(endCode));
        }
    }

    /** A white page the size of a business card (91 x 55 mm) at 300 dpi. */
    private static void writeBlankPage(String path) throws IOException {
        Bitmap page = Bitmap.createBitmap(1075, 650, Bitmap.Config.ARGB_8888);
        page.eraseColor(Color.WHITE);
        try (FileOutputStream out = new FileOutputStream(path)) {
            if (!page.compress(Bitmap.CompressFormat.JPEG, 90, out)) throw new IOException("JPEG encoding failed: " + path);
        } finally {
            page.recycle();
        }
    }

    private static String toPdf(String jpegPath, String pdfPath) throws IOException {
        PdfCreator pdf = new PdfCreator();
        if (!pdf.createPdf(pdfPath) || pdf.addImage(jpegPath) != 0 || pdf.closeDocument(null) != 0) {
            throw new IOException("PDF creation failed: " + pdfPath);
        }
        new File(jpegPath).delete();
        return pdfPath;
    }

    /** Stops the page in transfer; no page is announced for it. */
    void cancelScan(boolean notifyDevice) {
        stopScanThread();
        PFUSSDevice scanning = device;
        if (scanning != null && notifyDevice) scanning.updateScanStatus(4099);
    }

    /** Ends the scan in progress and leaves the session in the finished state. */
    void finishScan(boolean notifyDevice) {
        stopScanThread();
        waitingForEnd = false;
        PFUSSDevice scanning = device;
        if (scanning != null && notifyDevice && scanning.getScanStatus().getStatus() == 40961) {
            scanning.updateScanStatus(40963);
        }
    }

    /**
     * Callers hold the device's lock, which the scan thread needs to report its status, so the
     * thread is told to stop and is not waited for; it announces nothing after this.
     */
    private void stopScanThread() {
        cancelRequested = true;
        Thread thread = scanThread;
        scanThread = null;
        if (thread != null) thread.interrupt();
    }

    /** Deletes the files of the page read last (the one a multifeed spoiled). */
    synchronized int removeMultifeedPage() {
        if (lastPageFiles.length == 0) return DeviceError.SSDEVICEERR_SEQUENCE_ERR;
        for (String path : lastPageFiles) {
            if (!path.isEmpty()) new File(path).delete();
        }
        lastPageFiles = new String[0];
        pageNumber--;
        totalPages--;
        return 0;
    }

    /** Reads the scanner's counters and firmware and sends them with SSDeviceInfoDidChange. */
    synchronized void refreshInfo() {
        if (device == null) return;
        SSDeviceInfo info = new SSDeviceInfo(totalPages, totalPages, SSDeviceInfo.DEVICE_INFO_WIFI_STRENGHT_STRONG,
                connectedHost.getRevision(), SSDeviceInfo.INVALID_VALUE);
        broadcast("SSDeviceInfoDidChange", info);
    }

    void disconnect() {
        stopScanThread();
        // The keep-alive thread is joined here; onDeviceLost runs on that thread and must not.
        SSDeviceManager.getInstance().stopSearch();
        synchronized (this) {
            release(true);
        }
    }

    /** The scanner stopped answering keep-alive packets. */
    void onDeviceLost() {
        stopScanThread();
        synchronized (this) {
            release(true);
        }
    }

    private void release(boolean notify) {
        PFUSSDevice released = device;
        device = null;
        connectedHost = new HostInfo();
        lastPageFiles = new String[0];
        if (SSDeviceManager.getInstance().connectedDevice == released) {
            SSDeviceManager.getInstance().connectedDevice = null;
        }
        if (released != null) {
            released.updateScanStatus(4097);
            if (notify) broadcast("PfuDeviceDidDisconnect", null);
        }
    }

    private static void broadcast(String event, Serializable data) {
        if (appContext == null) return;
        Intent intent = new Intent(NOTIFY + event + ".msg");
        if (data != null) intent.putExtra(NOTIFY + event + ".data", data);
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
    }

    /**
     * The stand-in ScanSnap iX1600: answers DeviceFinder's search packets (key code of the
     * ix1500/ix1600 line) and keep-alive packets on the search port, from this process.
     */
    static final class StandInScanner {
        static final String MAC = "02:00:00:5C:A1:60";
        static final String FIRMWARE = "0A01";
        private static final int SEARCH_PORT = 52217;
        private static final byte[] MAC_BYTES = {0x02, 0x00, 0x00, 0x5C, (byte) 0xA1, 0x60, 0x00, 0x00};
        private static Thread thread = null;

        static synchronized void start() {
            if (thread != null) return;
            thread = new Thread(StandInScanner::serve, "StandInScanSnap");
            thread.setDaemon(true);
            thread.start();
        }

        private static void serve() {
            try (DatagramSocket socket = new DatagramSocket(null)) {
                socket.setReuseAddress(true);
                socket.bind(new InetSocketAddress(SEARCH_PORT));
                byte[] buffer = new byte[64];
                while (!Thread.currentThread().isInterrupted()) {
                    DatagramPacket request = new DatagramPacket(buffer, buffer.length);
                    socket.receive(request);
                    byte[] reply = answer(request);
                    if (reply != null) {
                        socket.send(new DatagramPacket(reply, reply.length, request.getAddress(), request.getPort()));
                    }
                }
            } catch (IOException e) {
                logger.printExceptionLog(e, PfuLogger.LOG_LEVEL_ERROR);
                synchronized (StandInScanner.class) {
                    thread = null;
                }
            }
        }

        /** A 124-byte search reply or keep-alive reply, or null for packets it does not answer. */
        private static byte[] answer(DatagramPacket request) {
            if (request.getLength() < 8) return null;
            ByteBuffer in = ByteBuffer.wrap(request.getData(), 0, request.getLength()).order(ByteOrder.BIG_ENDIAN);
            int keyCode = in.getInt();
            boolean keepAlive = in.getInt() == 1;
            if (keyCode != DeviceFinder.KEY_CODE_WIFI_SCANNER_IX1500_AND_IX1600) return null;
            ByteBuffer out = ByteBuffer.allocate(124).order(ByteOrder.BIG_ENDIAN);
            out.putInt(keyCode);
            out.putShort(keepAlive ? (short) 0x8001 : (short) 0); // notify code
            out.putShort((short) 0);    // version type
            out.putShort((short) 6);    // interface version
            out.putShort((short) 48);   // host type: scanner
            out.putInt(0);              // no password
            out.put(request.getAddress().getAddress().length == 4 ? request.getAddress().getAddress() : new byte[]{127, 0, 0, 1});
            out.putInt(53218);          // port 1
            out.putInt(53219);          // port 2
            out.put(MAC_BYTES);
            out.put((byte) 0);          // action mode
            out.put((byte) 0);          // scanner status
            out.putShort((short) 0);    // not occupied
            out.put(fixed("ScanSnap stand-in", 64));
            out.put(fixed("ScanSnap iX1600 ", 16));
            return out.array();
        }

        private static byte[] fixed(String text, int length) {
            byte[] field = new byte[length];
            byte[] bytes = text.getBytes(StandardCharsets.US_ASCII);
            System.arraycopy(bytes, 0, field, 0, Math.min(length, bytes.length));
            return field;
        }
    }
}
