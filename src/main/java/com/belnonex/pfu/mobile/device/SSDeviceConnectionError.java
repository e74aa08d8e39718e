package com.belnonex.pfu.mobile.device;

import java.io.Serializable;

/**
 * Why a connection failed, sent with PfuDeviceFailToConnect. 1: the scanner is in use by another
 * device, 2: a password is needed; other codes are PFUDeviceResult or DeviceError codes.
 */
public class SSDeviceConnectionError extends PFUDeviceResult implements Serializable {
    SSDeviceConnectionError(int errorCode) {
        super(errorCode);
    }
}
