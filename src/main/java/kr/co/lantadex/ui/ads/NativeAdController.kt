/*
 * Loads one native ad through a three-step waterfall of ad unit IDs from the remote config: paid
 * first, then network when paid fails, then house when network fails. Whichever loader succeeds
 * stores its ad in adWrapper, wrapped by source, and signals onAdReady. Click, close and
 * impression callbacks are forwarded to the registered AdEventListener. setAdsContainer should
 * come before initialize, or early notifications are dropped, and getAdWrapper is read once ready.
 * Load failures are reported to Crashlytics as non-fatal exceptions, not thrown.
 */
package kr.co.lantadex.ui.ads

import android.content.Context
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.doubleclick.PublisherAdRequest
import com.google.android.gms.ads.formats.NativeAdOptions
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigAd
import kr.co.lantadex.third.analytics2.CrashReporter

class NativeAdController(private val context: Context, private val remoteConfigAd: RemoteConfigAd?) :
    AdController {

    /**
     * Holds the latest ad from any loader; it is null until one loads and is reset by initialize.
     */
    private var adWrapper: AdWrapper? = null
    private var adsContainer: AdEventListener? = null

    override fun initialize() {
        // Without config there are no ad unit IDs, so nothing is requested and adWrapper is left
        // untouched.
        if (remoteConfigAd == null) {
            CrashReporter.recordException(GetAdConfigFailedException("key:'cardCompleteAdConfig' has no value"))
            return
        }

        MobileAds.initialize(context)

        // Releasing and clearing the old ad lets a repeated initialize start a fresh waterfall,
        // since the fallback checks below proceed only while adWrapper is null.
        adWrapper?.ad?.destroy()
        adWrapper = null

        // The house loader is built first because the network listener refers to it, just as the
        // paid listener refers to the network loader. As the last fallback, its failure is only
        // reported.
        val houseAdLoader = AdLoader.Builder(context, remoteConfigAd.adID.houseAD)
            .withAdListener(object : AdListener() {
                override fun onAdClicked() {
                    super.onAdClicked()
                    adsContainer?.onAdClicked()
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    adsContainer?.onAdClosed()
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    adsContainer?.onAdImpression()
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    CrashReporter.recordException(HouseAdFailedException(loadAdError.message))
                }
            })
            .forUnifiedNativeAd { unifiedNativeAd ->
                adWrapper = HouseNativeAdWrapper(unifiedNativeAd)
                adsContainer?.onAdReady()
            }
            .build()

        // Only the network loader asks for landscape media.
        val networkAdLoader = AdLoader.Builder(context, remoteConfigAd.adID.networkAD)
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE)
                    .build()
            )
            .forUnifiedNativeAd { unifiedNativeAd ->
                adWrapper = NetworkNativeAdWrapper(unifiedNativeAd)
                adsContainer?.onAdReady()
            }
            .withAdListener(object : AdListener() {
                override fun onAdClicked() {
                    super.onAdClicked()
                    adsContainer?.onAdClicked()
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    CrashReporter.recordException(NetworkAdFailedException(loadAdError.message))
                    // Falls back to the house unit only when it is not already loading and no ad
                    // is stored, so a stored ad is never replaced by a fallback.
                    if (!houseAdLoader.isLoading && adWrapper == null) {
                        houseAdLoader.loadAd(PublisherAdRequest.Builder().build())
                    }
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    adsContainer?.onAdClosed()
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    adsContainer?.onAdImpression()
                }
            }).build()

        val paidAdLoader = AdLoader.Builder(context, remoteConfigAd.adID.paidAD)
            .forUnifiedNativeAd { unifiedNativeAd ->
                adWrapper = PaidNativeAdWrapper(unifiedNativeAd)
                adsContainer?.onAdReady()
            }
            .withAdListener(object : AdListener() {
                override fun onAdClicked() {
                    super.onAdClicked()
                    adsContainer?.onAdClicked()
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    CrashReporter.recordException(PaidAdFailedException(loadAdError.message))
                    // Same guard one level up: a paid failure starts the network request unless it
                    // is already running or an ad exists.
                    if (!networkAdLoader.isLoading && adWrapper == null) {
                        networkAdLoader.loadAd(PublisherAdRequest.Builder().build())
                    }
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    adsContainer?.onAdClosed()
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    adsContainer?.onAdImpression()
                }
            })
            .build()

        // 유료 광고부터 호출.
        paidAdLoader.loadAd(PublisherAdRequest.Builder().build())
    }

    override fun getAdWrapper(): AdWrapper? {
        return adWrapper
    }

    override fun setAdsContainer(container: AdEventListener) {
        this.adsContainer = container
    }

    /**
     * adWrapper is not cleared here, only by the next initialize.
     */
    override fun destroy() {
        adWrapper?.ad?.destroy()
    }

}
