package com.belnonex.pfu.mobile.device;

import java.io.Serializable;

/**
 * Snapshot of a device's connection status code. 4097, 4098 and 4100 mean not connected and 4099
 * means connected and ready.
 */
public class PFUDeviceConnectStatus implements Serializable {
    private final int status;

    PFUDeviceConnectStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
