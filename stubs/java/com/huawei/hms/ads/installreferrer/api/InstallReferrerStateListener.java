/*
 * Stand-in for the Huawei AppGallery install-referrer API (not served by any registry here), which the
 * deep-link SDK's referrer lookup links against. Listener for the connection result.
 */
package com.huawei.hms.ads.installreferrer.api;

public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
