/*
 * Sealed base that tags a loaded native ad with the loader that produced it.
 */
package kr.co.lantadex.ui.ads

import com.google.android.gms.ads.formats.UnifiedNativeAd

sealed class AdWrapper {
    abstract val ad: UnifiedNativeAd
}
