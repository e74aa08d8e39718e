package com.belnonex.pfu.mobile.device;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * <p style="color : gray;">
 * SDK Connection handler class.
 * This is a singleton class, requires getDeviceManager(int, Context)
 * to gain a valid reference.
 */
public class SSDeviceManager extends DeviceManager {

    /**
     * Device Type ID for the ScanSnap scanner line.
     */
    public static final int PFUDEVICETYPE_SCANSNAP  = 0x1036;

    //These are for scanners.
    /**
     * Numeric ID for the ScanSnap iX100 scanner.
     */
    public static final int PFUSCANSNAP_IX100  = 0x0008;
    /**
     * Numeric ID for the ScanSnap iX500 scanner.
     */
    public static final int PFUSCANSNAP_IX500  = 0x0040;
    /**
     * Numeric ID for the ScanSnap iX1500 scanner.
     */
    public static final int PFUSCANSNAP_IX1500  = 0x0100;
    /**
     * Numeric ID for the ScanSnap iX1600 scanner.
     */
    public static final int PFUSCANSNAP_IX1600  = 0x0400;


    /**
     * Created eagerly at class load, so sessionTag records that moment rather than the first
     * getDeviceManager call.
     */
    private static SSDeviceManager instance = new SSDeviceManager();
    static PfuLogger logger = PfuLogger.getInstance();
    static ConnectionHandler scannerPrefs = new ConnectionHandler();

    /**
     * Device that does the device discovery
     */
    private DeviceFinder searcher = new DeviceFinder();

    /**
     * Session identifier built from the creation time
     */
    String sessionTag = null;

    /**
     * Constructor
     */
    SSDeviceManager(){
        // Prepare our session identifier
        // We use the current time
        Date date = new Date();
        // "MM:dd:HH:mm:ss:SSS" yields 18 characters. Dropping the last one leaves 17, so the tag
        // resolves to hundredths of a second.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM:dd:HH:mm:ss:SSS");
        sessionTag = simpleDateFormat.format(date);
        // Drop the last digit of the milliseconds
        sessionTag = sessionTag.substring(0, sessionTag.length()-1);
    }


    static SSDeviceManager getInstance() {
        return instance;
    }

    /**
     * Request the device manager
     * <p>The first call sets up the manager for the given device type; later calls
     * return the already prepared manager.
     * @param appContext Application context
     *
     * @param deviceType Device type
     *
     * @return SSDeviceManager on success, null if the device type is not supported
     */
    public static SSDeviceManager getDeviceManager(int deviceType, Context appContext) {
        // managerType 0 means not yet set. The first supported deviceType fixes the type, port and
        // context. Later calls return the same manager and ignore both arguments, even a different
        // type or context. An unsupported type returns null and leaves the manager unset, so a
        // later call can still set it up.
        if(instance.managerType == 0) { // not yet been set..

            if (deviceType != PFUDEVICETYPE_SCANSNAP
                    && deviceType != 4167
                    && deviceType != 4192) {
                return null;
            }
            instance.managerType = deviceType;
            instance.searcher.setDeviceType(deviceType);
            // ScanSnap and 4192 share receive port 55274 and defaultTagBase + 1. 4167 uses 55284
            // and alternateTagBase + 1.
            if( deviceType == PFUDEVICETYPE_SCANSNAP) {
                // ScanSnap region
                instance.searcher.setReceivePort(55274);
                scannerPrefs.setTagBase(ConnectionHandler.defaultTagBase + 1);
            } else if (deviceType == 4192) {
                instance.searcher.setReceivePort(55274);
                scannerPrefs.setTagBase(ConnectionHandler.defaultTagBase + 1);
            } else {
                // Alternate receive port
                instance.searcher.setReceivePort(55284);
                scannerPrefs.setTagBase(ConnectionHandler.alternateTagBase + 1);
            }

            // The context is handed out before receiving starts, so the finder already holds
            // m_appContext when it begins listening.
            instance.setContext(appContext);
            // Start listening on the receive port
            instance.searcher.startReceiving(instance.searcher.getReceivePort());

        } // managerType not already set.
        return instance;
    }

    @Override
    void setContext(Context appContext) {
        // One context is shared by the finder, connection handler, device class and logger. The
        // logger needs it for every broadcast.
        searcher.m_appContext = appContext;
        ConnectionHandler.initContext(appContext);
        PFUSSDevice.setAppContext(appContext);
        PfuLogger.setContext(appContext);
    }


    /**
     * Pass the host information to the device finder.
     * @param hostInfo Host Information
     */
    void setHostInfo(HostInfo hostInfo) {
        if(searcher!=null) {
            // Keep-alive starts with the given host info. stopSearch is what stops it.
            searcher.startKeepAlive(hostInfo);
        }
    }


    /**
     * Search for individual device
     *
     * @param deviceKey Unique identifier of the specific device being searched for
     *
     * @return PFUDeviceResult Results of search request as PFUDeviceResult
     */
    @Override
    public PFUDeviceResult findDeviceUnicast(String deviceKey) {
        logger.addLog("", "Method : Begin", PfuLogger.LOG_LEVEL_INFO);

        // Invalid keys are rejected before any finder state is changed.
        if (!ParamValidator.isValid(deviceKey)) {
            logger.addLog("", "err : SSDEVICEERR_PARAMERR", PfuLogger.LOG_LEVEL_ERROR);
            logger.addLog("", "Method : End", PfuLogger.LOG_LEVEL_INFO);
            return new DeviceError(DeviceError.SSDEVICEERR_PARAMERR);
        }

        // Are we already finding?
        if (searcher.deviceFinding) {
            // Yes, return fail
            logger.addLog("", "Finding", PfuLogger.LOG_LEVEL_INFO);
            // Only one find or search can run at a time. While one is running, this returns
            // SEQUENCE_ERR.
            return new DeviceError(DeviceError.SSDEVICEERR_SEQUENCE_ERR);
        }
        // Not already finding...
        searcher.setSearchForType(0);
        // Is WiFi available?
        LocalHostInfo lcl = LocalHostInfo.fromContext(searcher.m_appContext);

        // Search type 0 is already set at this point. A null LocalHostInfo or a Wi-Fi status of 0
        // counts as no Wi-Fi.
        if (lcl != null && lcl.getWifiStatus() != 0) {
            // Yes, start the process looking for the requested device
            if (searcher.startDeviceFinding(false, deviceKey)) {
                logger.addLog("", "Method : End", PfuLogger.LOG_LEVEL_INFO);
                // 0 means the find was started, not that the device was found.
                return new DeviceError(0);
            }

            logger.addLog("", "err : SSDEVICEERR_UNKNOWERR", PfuLogger.LOG_LEVEL_ERROR);
            logger.addLog("", "Method : End", PfuLogger.LOG_LEVEL_INFO);
            // 65535 reports that the finder could not start.
            return new DeviceError(65535);
        } else {
            logger.addLog("", "WIFI shutdown during search for devices.", PfuLogger.LOG_LEVEL_INFO);
            logger.addLog("", "Method : End", PfuLogger.LOG_LEVEL_INFO);
            return new DeviceError(DeviceError.SSDEVICEERR_SEARCH_DEVICE_FAIL);
        }
    }

    /**
     * Provide caller with snapshot list of previously located devices
     *
     * @return  Found device list
     */
    @Override
    public synchronized List<PFUDevice> getDeviceList(){
        // Synchronized on the manager. Returns the list exactly as the finder gives it.
        return searcher.getSSDeviceList();
    }


    /**
     * Begin looking for ScanSnap devices
     * @param searchType Type of device to search for
     * @return DeviceError Status object
     */
    @Override
    public PFUDeviceResult searchForDevices(int searchType) {
        logger.addLog("", "Method : Begin", PfuLogger.LOG_LEVEL_INFO);
        // Is the search process already running?
        if (searcher.deviceFinding) {
            // Yes, return fail
            logger.addLog("", "Finding", PfuLogger.LOG_LEVEL_INFO);
            return new DeviceError(DeviceError.SSDEVICEERR_SEQUENCE_ERR);
        }

        // Stored before the Wi-Fi check, so the type stays set even when the search does not
        // start.
        searcher.setSearchForType(searchType);

        // Is WiFi available?
        LocalHostInfo lcl = LocalHostInfo.fromContext(searcher.m_appContext);

        if (lcl != null && lcl.getWifiStatus() != 0) {
            // Yes, we can proceed
            // Enter search loop waiting for replies...
            if (searcher.startDeviceFinding(true, null)) {
                logger.addLog("", "Method : End", PfuLogger.LOG_LEVEL_INFO);
                return new DeviceError(0);
            }

            logger.addLog("", "err : SSDEVICEERR_UNKNOWERR", PfuLogger.LOG_LEVEL_ERROR);
            logger.addLog("", "Method : End", PfuLogger.LOG_LEVEL_INFO);
            return new DeviceError(65535);
        } else {
            logger.addLog("", "WIFI shutdown during search for devices.", PfuLogger.LOG_LEVEL_INFO);
            logger.addLog("", "Method : End", PfuLogger.LOG_LEVEL_INFO);
            return new DeviceError(DeviceError.SSDEVICEERR_SEARCH_DEVICE_FAIL);
        }
    }

    /**
     * Stops only the keep-alive started by setHostInfo. A running search is not touched here.
     */
    void stopSearch() {
        if(searcher!=null) {
            searcher.stopKeepAlive();
        }
    }

}
