/*
 * Receives click, close, impression and ready notifications relayed by NativeAdController's
 * loaders.
 */
package kr.co.lantadex.ui.ads

interface AdEventListener {
    fun onAdClicked()
    fun onAdClosed()
    fun onAdImpression()
    fun onAdReady()
}
