/*
 * Drives the "more" screen: it tells MoreView when to set up its widgets, routes menu clicks to
 * navigation, and handles the ad banner for the MORE space. Banner loads and the click, exposure
 * and video reports are Rx subscriptions added to the shared subscriptions container, and their
 * errors are only printed. Gathering navigation loads gatherings on the io scheduler and chooses
 * the create or list screen on the ui scheduler. refreshAdBanner carries the ad player's result to
 * the next onResume, so that result can suppress one banner reload.
 */
package kr.co.lantadex.ui.more

import com.lantadex.util.SubscriptionUtils
import kr.co.lantadex.common.config.AppConfigRegistry
import kr.co.lantadex.data.downloader.GatheringLoader
import kr.co.lantadex.data.helper.logging.AnalyticsLogger.log
import kr.co.lantadex.domain.entity.ad.AdBanner
import kr.co.lantadex.domain.entity.ad.AdBannerEffectType
import kr.co.lantadex.domain.entity.ad.AdBannerSpace
import kr.co.lantadex.domain.entity.ad.AdVideoEventType
import kr.co.lantadex.domain.interactor.ad.AdBannerClickReporter
import kr.co.lantadex.domain.interactor.ad.AdBannerExposeReporter
import kr.co.lantadex.domain.interactor.ad.AdVideoEventReporter
import kr.co.lantadex.domain.usecase.ad.AdBannerSource
import kr.co.lantadex.ui.ads.tooltip.TooltipLogger
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.util.UrlBuilder
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.subscriptions.CompositeSubscription

class MorePresenter(private val scheduler: SchedulerProvider,
                    private val gatheringDownloader: GatheringLoader,
                    private val view: MoreView,
                    private val adBannerLinesUseCase: AdBannerSource,
                    private val sendAdBannerExposureEventUseCase: AdBannerExposeReporter,
                    private val sendAdBannerClickEventUseCase: AdBannerClickReporter,
                    private val sendAdBannerVideoEventUseCase: AdVideoEventReporter,
                    subscription: CompositeSubscription) : BasePresenter(subscription, view) {

    /**
     * Set by onAdAvPlayerActivityResult and read by onResume; false skips one reload and is then
     * reset to true.
     */
    private var refreshAdBanner = true

    interface MoreView : BasePresenter.BaseView2 {
        fun initToolbar()
        fun initListMenuItem()
        fun initButtonClickListener()
        fun initScrollview()
        fun goToTeamList()
        fun goToWebViewActivity(url: String)
        fun goToGatheringList()
        fun goToGatheringCreate()
        fun showButton()
        fun initAdBanner()
        fun onResumeAdBanner()
        fun setAdBanner(adBanner: AdBanner?, space: String)
        fun goToDeepLink(action: String)
        fun setEvent()
        fun goToAdAVPlayerActivity(id: Long, url: String, action: String, videoAdId: Long, aspectRatio: String?, space: String)
    }

    fun onViewCreated() {
        view.initToolbar()
        view.initAdBanner()
        view.initListMenuItem()
        view.initButtonClickListener()
        view.setEvent()

        view.showButton()
        view.initScrollview()

        // Logs one screen exposure each time the view is created, not on each resume.
        log("more", "exposure")
    }

    fun onResume(skipRefresh: Boolean) {
        // A skipped resume leaves refreshAdBanner unchanged, so a pending false still applies to
        // the next resume that is not skipped.
        if (skipRefresh) return

        // Example: after onAdAvPlayerActivityResult(false), onResume(false) does not reload and
        // sets the flag to true, so the following onResume(false) reloads the banner.
        if(refreshAdBanner) {
            loadAdBanners()
            view.onResumeAdBanner()
        }
        else {
            refreshAdBanner = true
        }
    }

    fun onClickSearchProfile() {
        view.goToWebViewActivity(buildProfileUrl())
    }

    private fun buildProfileUrl(): String {
        // The inner URL points to profile search on careerWebUrl and carries the channel and inapp
        // query parameters.
        val fallbackUrl = UrlBuilder(AppConfigRegistry.app().careerWebUrl + "profiles/search")
                .addQueryParameter("channel", "cr_moreview")
                .addQueryParameter("inapp", "true")
                .build()

        // Every occurrence of "com" in apiUrl becomes "co.kr", and the profile search URL is
        // passed as the url query parameter of the redirect endpoint.
        return UrlBuilder(AppConfigRegistry.app().apiUrl.replace("com", "co.kr") + "shared_data/redirect")
                .addQueryParameter("data", "token")
                .addQueryParameter("url", fallbackUrl)
                .build()
    }

    fun onClickTeamList() {
        view.goToTeamList()
    }

    fun goToGathering() {
        // The view is switched off while gatherings load and switched back on in the success
        // handler; errors go to fail instead.
        view.offView()
        subscriptions.add(gatheringDownloader.load(true)
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .subscribe({
                    view.onView()
                    // A null result and an empty result both lead to the create screen.
                    if (it.isNullOrEmpty()) {
                        view.goToGatheringCreate()
                    } else {
                        view.goToGatheringList()
                    }
                }, this::fail))
    }

    /**
     * The banner is always shown in the MORE space, and a failed load only prints its error, so
     * the current banner stays as it is.
     */
    private fun loadAdBanners() {
        SubscriptionUtils.add(adBannerLinesUseCase.get().subscribe({ adBanner ->
            view.setAdBanner(adBanner, AdBannerSpace.MORE.rawText)
        }, { error ->
            error.printStackTrace()
        }), subscriptions)
    }

    /**
     * Showing the fragment again reloads the banner whatever refreshAdBanner holds.
     */
    fun onHiddenChanged(hidden: Boolean) {
        if (!hidden)
            loadAdBanners()
    }

    fun onClickAdBanner(adBanner: AdBanner) {
        // The tooltip log runs only when the click report emits a value, so a failed report is not
        // logged.
        SubscriptionUtils.add(sendAdBannerClickEventUseCase.send(adBanner.id, AdBannerSpace.MORE.rawText).doOnNext {
            if (adBanner.effect == AdBannerEffectType.TOOLTIP) {
                TooltipLogger().log("click", adBanner, AdBannerSpace.MORE.rawText)
            }
        }.subscribe({
        }, {
            it.printStackTrace()
        }), subscriptions)
        // Navigation happens at once and does not wait for the click report.
        view.goToDeepLink(adBanner.action)
    }

    fun onExposureAdBanner(adBanner: AdBanner) {
        SubscriptionUtils.add(sendAdBannerExposureEventUseCase.send(adBanner.id, AdBannerSpace.MORE.rawText).doOnNext {
            if (adBanner.effect == AdBannerEffectType.TOOLTIP) {
                TooltipLogger().log("exposure", adBanner, AdBannerSpace.MORE.rawText)
            }
        }.subscribe({
        }, {
            it.printStackTrace()
        }), subscriptions)
    }

    fun onClickPlayVideo(cell: AdBanner.Cell, id: Long, action: String) {
        // If the information, its url or its videoAdId is null, the method returns without sending
        // a report or opening the player.
        val information = cell.information ?: return
        val url = information.url ?: return
        val videoAdId = information.videoAdId ?: return

        // The click report uses the id that was passed in, while the video CLICK event below uses
        // the cell's videoAdId.
        SubscriptionUtils.add(sendAdBannerClickEventUseCase.send(id, AdBannerSpace.MORE.rawText).subscribe({
            //empty
        }, {
            it.printStackTrace()
        }), subscriptions)

        SubscriptionUtils.add(sendAdBannerVideoEventUseCase(videoAdId, AdVideoEventType.CLICK, AdBannerSpace.MORE.rawText).subscribe({
        }, Throwable::printStackTrace), subscriptions)

        // The player is opened right away, without waiting for either report.
        view.goToAdAVPlayerActivity(id, url, action, videoAdId, information.aspectRatio, AdBannerSpace.MORE.rawText)
    }

    /**
     * The value is read on the next onResume that is not skipped.
     */
    fun onAdAvPlayerActivityResult(refresh: Boolean) {
        this.refreshAdBanner = refresh
    }

    fun onClickAdBannerCell(cellAction: String) {
        view.goToDeepLink(cellAction)
    }
}
