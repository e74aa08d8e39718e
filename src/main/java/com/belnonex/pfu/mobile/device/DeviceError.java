package com.belnonex.pfu.mobile.device;

/**
 * Extended error details for SDK Status responses. Results from
 * most SDK methods are DeviceError objects.
 * <p style="color : gray;">SDK Results handler PFUDeviceResult is a base
 * class. This class extends it for errors specific to the SDK.
 */
public class DeviceError extends PFUDeviceResult {

    /**
     * Can't search for a device while another device is connected.
     */
    public static final int SSDEVICEERR_OTHERDEVICECONNECTED    = 40961;

    /**
     * Function Parameter is incorrect
     */
    public static final int SSDEVICEERR_PARAMERR                = 40962;

    /**
     * Device is not connected when a connected-state is needed
     * (performing an operation on the ScanSnap, calling disconnect, etc.)
     */
    public static final int SSDEVICEERR_DEVICE_NOT_CONNECTED    = 40963;

    /**
     * Invalid sequence while another operation is in progress
     */
    public static final int SSDEVICEERR_SEQUENCE_ERR            = 40964;

    /**
     * Scanning error
     */
    public static final int SSDEVICEERR_SCANNING_ERR            = 40965;

    /**
     * Save folder specified does not exist
     */
    public static final int SSDEVICEERR_INVALID_SAVE_FOLDER     = 40966;

    /**
     * Error saving file to mobile device
     */
    public static final int SSDEVICEERR_SAVE_PDF_FILE_ERR       = 40967;

    /**
     * Password incorrect
     */
    public static final int SSDEVICEERR_INVALID_PASSWORD        = 40968;

    /**
     * An attempt to search for the ScanSnap was made when the
     * phone was not connected to any other network. I.e., WiFi was off.
     */
    public static final int SSDEVICEERR_SEARCH_DEVICE_FAIL      = 40969;

    /**
     * Constructor
     *
     * @param errorCode Result code
     */
    DeviceError(int errorCode){
        // The code is passed unchanged to PFUDeviceResult. The SSDEVICEERR_* codes run from 40961
        // to 40969. Callers in this package also build results with 0 for success and 65535 for a
        // failure with no specific code.
        super(errorCode);
    }

}
