package com.belnonex.pfu.mobile.device;

import java.io.Serializable;

/**
 * Why a scan stopped, sent with SSDeviceDidErrorDuringScan. The code is a scanner error (1: paper
 * jam) or a DeviceError code such as SSDEVICEERR_SAVE_PDF_FILE_ERR.
 */
public class SSDeviceScanningError extends PFUDeviceResult implements Serializable {
    SSDeviceScanningError(int errorCode) {
        super(errorCode);
    }
}
