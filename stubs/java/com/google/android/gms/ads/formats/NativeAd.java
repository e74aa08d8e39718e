/*
 * Stand-in for Google Mobile Ads (not usable as served, see MobileAds): parts shared by native ads.
 */
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
