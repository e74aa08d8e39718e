/*
 * Stand-in for Google Mobile Ads (play-services-ads; the served 19.0.1 reports failures as an int
 * code, the app's listeners take a LoadAdError): the events of an ad request. Every event does
 * nothing unless overridden.
 */
package com.google.android.gms.ads;

public class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdImpression() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
