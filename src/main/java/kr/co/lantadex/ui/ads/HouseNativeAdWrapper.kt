/*
 * Marks a native ad as delivered by the house ad loader.
 */
package kr.co.lantadex.ui.ads

import com.google.android.gms.ads.formats.UnifiedNativeAd

data class HouseNativeAdWrapper(override val ad: UnifiedNativeAd) : AdWrapper()
