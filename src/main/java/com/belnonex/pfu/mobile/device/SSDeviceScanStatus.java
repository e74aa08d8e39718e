package com.belnonex.pfu.mobile.device;

/**
 * Snapshot of a ScanSnap's scan status, sent with SSDeviceScanStatusDidChange. Besides the
 * connection codes it holds 40961 while pages transfer, 40962 after a scan error, 40963 once a scan
 * has finished and 40964 while an ix1500/ix1600 waits to continue.
 */
public class SSDeviceScanStatus extends PFUDeviceConnectStatus {
    SSDeviceScanStatus(int status) {
        super(status);
    }
}
