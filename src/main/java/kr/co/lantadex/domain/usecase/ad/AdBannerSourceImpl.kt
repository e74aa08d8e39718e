/*
 * Serves ad banners from the shared AdBannerQueue and only fetches a LINE-frame campaign on the io
 * scheduler when the queue is empty. Banners from all of the campaign's line schedules are put
 * into the queue, and one is then taken from it on the ui scheduler. A failed fetch yields null
 * rather than an error.
 */
package kr.co.lantadex.domain.usecase.ad

import kr.co.lantadex.data.manager.AdBannerQueue
import kr.co.lantadex.domain.ad.AdRepository
import kr.co.lantadex.domain.entity.ad.AdBanner
import kr.co.lantadex.domain.entity.ad.AdBannerFrame
import kr.co.lantadex.domain.entity.ad.Campaign
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Single

internal class AdBannerSourceImpl(
    private val repository: AdRepository,
    private val schedulerProvider: SchedulerProvider,
) : AdBannerSource {


    /**
     * Returns the next queued banner, refilling the queue from the LINE campaign when it is empty.
     */
    override fun get(): Single<AdBanner?> =
        if (AdBannerQueue.isEmpty()) {
            repository.getAdBannerCampaign(listOf(AdBannerFrame.LINE))
                .map(::extractAdBanner)
                .onErrorReturn(::fallbackAdBanner)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())

        } else {
            // The banner is taken when get() is called, not on subscribe, and it is emitted with
            // no scheduler switch.
            Single.just(AdBannerQueue.getAdBanner())
        }

    private fun extractAdBanner(campaign: Campaign): AdBanner? {
        // Banners keep the order of their line schedules.
        val adBanners = campaign.lineSchedules.flatMap { it.adBanners }
        AdBannerQueue.setAdBanners(adBanners)
        return AdBannerQueue.getAdBanner()
    }

    /**
     * Any fetch or mapping error becomes a null banner, so subscribers never see an error.
     */
    private fun fallbackAdBanner(e: Throwable): AdBanner? {
        return null
    }
}
