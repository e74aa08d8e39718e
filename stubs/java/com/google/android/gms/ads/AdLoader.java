/*
 * Stand-in for Google Mobile Ads (not usable as served, see MobileAds): loads native ads. The
 * stand-in has no ad inventory, so each request ends, on the main thread, in
 * AdListener.onAdFailedToLoad with the "no fill" error.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader {
    public static final int ERROR_CODE_NO_FILL = 3;

    private final String adUnitId;
    private final AdListener adListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean loading;

    private AdLoader(Builder builder) {
        adUnitId = builder.adUnitId;
        adListener = builder.adListener;
    }

    public boolean isLoading() {
        return loading;
    }

    public void loadAd(PublisherAdRequest request) {
        loading = true;
        handler.post(() -> {
            loading = false;
            if (adListener != null) {
                adListener.onAdFailedToLoad(new LoadAdError(ERROR_CODE_NO_FILL,
                        "No fill for ad unit " + adUnitId + ".", "com.google.android.gms.ads"));
            }
        });
    }

    public static class Builder {
        private final String adUnitId;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        /**
         * The listener is dropped here because no ad ever loads, while the SDK calls it with each
         * loaded ad.
         */
        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        /**
         * The options are dropped here, while the SDK applies them to the ads it loads.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
