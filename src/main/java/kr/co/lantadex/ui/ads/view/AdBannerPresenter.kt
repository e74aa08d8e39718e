/*
 * Drives an ad banner view from banner data and from lifecycle, visibility and scroll callbacks.
 * setAdBanner loads the image, and only once the image is ready does it bind the click targets and
 * start the banner's effect. For a tooltip effect, a fade-in stream waits until the view reports
 * that the banner is on screen. View tracking runs through a ViewTracker that is created on
 * subscribe and posts the current banner. Its responses go back to the view, which reports
 * visibility into onPostViewEvent. initialize must run before an image becomes ready, or no click
 * targets are bound.
 */
package kr.co.lantadex.ui.ads.view

import com.lantadex.util.SubscriptionUtils
import java.util.concurrent.TimeUnit
import kr.co.lantadex.data.entity.log.LogPayloadBuilder
import kr.co.lantadex.data.entity.log.LoggerData
import kr.co.lantadex.domain.entity.ad.ActionType
import kr.co.lantadex.domain.entity.ad.AdBanner
import kr.co.lantadex.domain.entity.ad.AdBannerEffectType
import kr.co.lantadex.data.helper.LogHelper
import kr.co.lantadex.ui.common.tracking.ViewTracker
import rx.android.schedulers.AndroidSchedulers
import rx.subjects.BehaviorSubject
import rx.subscriptions.CompositeSubscription

/**
 * Presenter 에서 로직 수행 결과로 VIEW 로직을 수행
 */
class AdBannerPresenter(private val view: AdBannerPresenterView) {

    /**
     * Rendering side the presenter calls into; it reports results back through the
     * onFailure/onReady callbacks and the public presenter methods.
     */
    interface AdBannerPresenterView {
        fun setAdBannerImage(
            imageUrl: String,
            adBanner: AdBanner,
            onFailure: (AdBanner) -> Unit,
            onReady: (AdBanner) -> Unit
        )

        fun setVideoEffectVisibility(visible: Boolean)
        fun setAdBannerViewVisibility(visible: Boolean)
        fun removeClickListeners()
        fun setClickListener(adBanner: AdBanner, listener: ((AdBanner) -> Unit) = { _ -> })
        fun clearActionView()
        fun setSpaceVisibility(visible: Boolean)
        fun setViewStartClickListener(cell: AdBanner.Cell, listener: (AdBanner.Cell) -> Unit = { _ -> })
        fun addActionCellViewAndClickListener(cell: AdBanner.Cell, listener: (AdBanner.Cell) -> Unit = { _ -> })
        fun setViewEndClickListener(cell: AdBanner.Cell, listener: (AdBanner.Cell) -> Unit = { _ -> })
        fun onPostViewEvent(adBanner: AdBanner)
        fun playVideoEffect()
        fun initTooltipEffect()
        fun checkBannerExposureOnScreen()
        fun addScrollChangeListener()
        fun removeScrollChangeListener()
        fun checkBannerExposureOnScreenWithPost()
        fun skiptooltipEffect()
        fun playFadeInAnimation(durationMillis: Long)
    }

    /**
     * Holds at most the pending fade-in subscription, because it is cleared before each new one
     * and on cancel.
     */
    private val subscriptions: CompositeSubscription = CompositeSubscription()
    /**
     * The latest value replays to each new subscriber. The false pushed on cancel and on a new
     * banner keeps a later subscription from replaying an earlier true and fading in at once.
     */
    private val fadeInAnimationSubject: BehaviorSubject<Boolean> = BehaviorSubject.create(false)

    /**
     * Last accepted banner, compared with equals in setAdBanner to skip reloading the same banner.
     */
    private var adBanner: AdBanner? = null
    private var listener: AdBannerView.AdBannerListener? = null
    private var tracker: ViewTracker<AdBanner>? = null
    /**
     * Guards subscribe/unsubscribe so repeated lifecycle calls neither create a second tracker nor
     * unsubscribe twice.
     */
    private var subscribed: Boolean = false
    /**
     * Lets the tooltip fade-in fire once per banner; it is reset only when a different banner is
     * accepted.
     */
    private var tooltipExposed = false

    fun initialize(adBannerListener: AdBannerView.AdBannerListener) {
        listener = adBannerListener
    }

    fun onResume(paused: Boolean) {
        if (!paused) {
            subscribeTracking()
        }
    }

    fun onPause() {
        unsubscribeTracking()
    }

    fun onHiddenChanged(hidden: Boolean) {
        if (hidden) {
            unsubscribeTracking()
        } else {
            subscribeTracking()
        }
    }

    fun setAdBanner(adBanner: AdBanner?, adSpace: String) {
        // Tracking stops on every call, including the early return for an unchanged banner.
        unsubscribeTracking()

        // A null banner or an empty image URL is handled like a failed load: it is logged as not
        // exposed and the view is hidden.
        if (adBanner != null && adBanner.imageUrl.isNotEmpty()) {
            if (this.adBanner == adBanner) return
            this.adBanner = adBanner
            this.tooltipExposed = false
            fadeInAnimationSubject.onNext(false)

            // Only the video overlay's visibility is set here; the effect itself starts in onReady
            // after the image loads.
            applyVideoEffectVisibility(adBanner.effect)

            view.setAdBannerViewVisibility(true)
            // On failure the banner gets the default no-op click listener. On ready the cells are
            // bound with whatever listener is set at that moment.
            view.setAdBannerImage(adBanner.imageUrl, adBanner,
                onFailure = {
                    logAdNotExposure(adSpace)
                    view.setAdBannerViewVisibility(false)
                    view.setClickListener(it)
                },
                onReady = {
                    bindActionCells(it, listener)
                    applyEffect(it.effect)
                    listener?.onResourceReady(adBanner)
                    view.setAdBannerViewVisibility(true)
                }
            )
        } else {
            logAdNotExposure(adSpace)
            view.setAdBannerViewVisibility(false)
        }
    }

    /**
     * The listener hears of exposure only when the view is both visible and exposed.
     */
    fun onPostViewEvent(isVisible: Boolean, isExposed: Boolean, adBanner: AdBanner) {
        if (isVisible && isExposed) {
            listener?.onExposureAdBanner(adBanner)
        }
    }

    /**
     * With keepTracking true, hiding the view leaves the tracker running.
     */
    fun onVisibilityChanged(visible: Boolean, keepTracking: Boolean) {
        if (visible) {
            subscribeTracking()
        } else if (!keepTracking) {
            unsubscribeTracking()
        }
    }

    /**
     * Only cancels a tooltip effect and does not touch tracking.
     */
    fun onVisibilityChanged(visible: Boolean) {
        if (!visible) {
            if (adBanner?.effect == AdBannerEffectType.TOOLTIP)
                cancelTooltipEffect()
        }
    }

    fun onAttachedToWindow() {
        view.addScrollChangeListener()
        view.checkBannerExposureOnScreen()
    }

    fun onDetachedFromWindow() {
        if (adBanner?.effect == AdBannerEffectType.TOOLTIP)
            cancelTooltipEffect()
        view.removeScrollChangeListener()
    }

    fun scrollChangedListener() {
        view.checkBannerExposureOnScreen()
    }

    /**
     * A true report passes the filter in subscribeFadeInAnimation. After the first one,
     * tooltipExposed blocks repeats, even after a cancel, until a new banner arrives.
     */
    fun onBannerExposureOnScreen(exposed: Boolean) {
        if (exposed && !tooltipExposed) {
            if (adBanner?.effect == AdBannerEffectType.TOOLTIP) {
                tooltipExposed = true
                fadeInAnimationSubject.onNext(true)
            }
        }
    }

    /**
     * Old listeners and action views are cleared first so rebinding does not stack them. With
     * three cells, cell 0 gets the start listener, cell 2 the end listener, and all three get a
     * cell view. A single cell gets all three. Without an action config, the whole banner is the
     * click target.
     */
    private fun bindActionCells(adBanner: AdBanner, listener: AdBannerView.AdBannerListener?) {
        if (listener == null) return
        val actionConfig = adBanner.actionConfig

        view.removeClickListeners()
        view.clearActionView()
        view.setSpaceVisibility(actionConfig != null)

        if (actionConfig != null) {
            actionConfig.cells.forEachIndexed { index, cell ->
                if (index == 0) {
                    view.setViewStartClickListener(cell) {
                        handleCellClick(adBanner, it, listener)
                    }
                }
                if (index == actionConfig.cells.size - 1) {
                    view.setViewEndClickListener(cell) {
                        handleCellClick(adBanner, it, listener)
                    }
                }

                view.addActionCellViewAndClickListener(cell, {
                    handleCellClick(adBanner, it, listener)
                })
            }
        } else {
            view.setClickListener(adBanner) {
                listener.onClickAdBanner(it)
            }
        }
    }

    /**
     * A URL cell with no url falls back to a whole-banner click. Action types other than URL and
     * VIDEO do nothing.
     */
    private fun handleCellClick(adBanner: AdBanner, cell: AdBanner.Cell, listener: AdBannerView.AdBannerListener) {
        when (cell.actionType) {
            ActionType.URL -> {
                val adBannerCell = cell.information?.url
                if (adBannerCell != null) {
                    listener.onClickAdBannerCell(adBannerCell)
                } else {
                    listener.onClickAdBanner(adBanner)
                }
            }
            ActionType.VIDEO -> {
                listener.onClickPlayVideo(cell, adBanner.id, adBanner.action)
            }
            else -> {}
        }
    }

    /**
     * A new tracker is built on each subscribe and at once posts the current banner, if there is
     * one.
     */
    private fun subscribeTracking() {
        if (subscribed) return
        tracker = ViewTracker(::onTrackViewResponse, Throwable::printStackTrace)

        postCurrentViewEvent()

        subscribed = true
    }

    private fun unsubscribeTracking() {
        if (!subscribed) return

        // The tracker instance is left in place; the next subscribe replaces it.
        tracker?.unsubscribe()
        subscribed = false
    }

    private fun onTrackViewResponse(adBanner: AdBanner) {
        view.onPostViewEvent(adBanner)
    }

    private fun postCurrentViewEvent() {
        adBanner?.let {
            tracker?.postViewEvent(it)
        }
    }

    private fun applyEffect(type: AdBannerEffectType) {
        when(type) {
            AdBannerEffectType.VIDEO_AD -> {
                view.playVideoEffect()
            }
            AdBannerEffectType.TOOLTIP -> {
                startTooltipEffect()
            }
            else -> {}
        }
    }

    private fun applyVideoEffectVisibility(type: AdBannerEffectType) {
        when(type) {
            AdBannerEffectType.VIDEO_AD -> {
                view.setVideoEffectVisibility(true)
            }
            AdBannerEffectType.TOOLTIP -> {
                view.setVideoEffectVisibility(false)
            }
            AdBannerEffectType.NOTHING -> {
                view.setVideoEffectVisibility(false)
            }
            else -> {}
        }
    }

    /**
     * Clearing first keeps a single pending fade-in. A true is delayed 200 ms, then played on the
     * main thread as a 1000 ms fade. Errors are dropped.
     */
    private fun subscribeFadeInAnimation() {
        subscriptions.clear()
        view.initTooltipEffect()

        val subscription = fadeInAnimationSubject
            .filter { it }
            .delay(200, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { view.playFadeInAnimation(1000L) },
                { /* do nothing */ }
            )

        SubscriptionUtils.add(subscription, subscriptions)
    }

    /**
     * The subscription exists before the exposure check, so a true reported by that check is
     * observed.
     */
    private fun startTooltipEffect() {
        subscribeFadeInAnimation()
        view.checkBannerExposureOnScreenWithPost()
    }

    /**
     * Pushing false before clearing means a later subscription replays false rather than a stale
     * true.
     */
    private fun cancelTooltipEffect() {
        view.skiptooltipEffect()
        fadeInAnimationSubject.onNext(false)
        subscriptions.clear()
    }

    /**
     * Sends an adsNotExposure analytics event tagged with the ad space. It is used for both a
     * missing banner and a failed image load.
     */
    private fun logAdNotExposure(adSpace: String) {
        val payload = LogPayloadBuilder()
            .add("frame", "line")
            .add("ad_space", adSpace)
            .build()
        val data = LoggerData("adsNotExposure", "exposure", null)
        data.data.addPayload(payload)
        LogHelper.AnalyticsLogger.log(data)
    }
}
