/*
 * Marks a native ad as delivered by the paid ad loader.
 */
package kr.co.lantadex.ui.ads

import com.google.android.gms.ads.formats.UnifiedNativeAd

data class PaidNativeAdWrapper(override val ad: UnifiedNativeAd) : AdWrapper()
