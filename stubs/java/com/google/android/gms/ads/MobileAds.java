/*
 * Stand-in for Google Mobile Ads (play-services-ads, replaced as a whole: the served 19.0.1 lacks
 * the LoadAdError API the app is written against). Ads are a network service with no local
 * counterpart, so the stand-in SDK initialises at once and every ad request is answered with
 * "no fill".
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {
    private static boolean initialized;

    private MobileAds() {
    }

    public static void initialize(Context context) {
        if (!initialized) Log.i("Ads", "Mobile Ads stand-in initialised: ad requests are answered with no fill.");
        initialized = true;
    }
}
