/*
 * Stand-in for Google Mobile Ads (not usable as served, see MobileAds): an ad request without
 * targeting.
 */
package com.google.android.gms.ads.doubleclick;

public final class PublisherAdRequest {
    private PublisherAdRequest() {
    }

    public static final class Builder {
        public PublisherAdRequest build() {
            return new PublisherAdRequest();
        }
    }
}
