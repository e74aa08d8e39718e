/*
 * Fetches the campaign for the given banner frames from AdRepository and flattens it into one list
 * of AdBanner. It subscribes on the io scheduler and observes on the ui scheduler.
 */
package kr.co.lantadex.domain.interactor.ad

import kr.co.lantadex.domain.ad.AdRepository
import kr.co.lantadex.domain.entity.ad.AdBanner
import kr.co.lantadex.domain.entity.ad.AdBannerFrame
import kr.co.lantadex.domain.entity.ad.Campaign
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Single

class AdBannerFetcherImpl(
    private val repository: AdRepository,
    private val schedulerProvider: SchedulerProvider
): AdBannerFetcher {

    override fun getAll(frames: List<AdBannerFrame>): Single<List<AdBanner>> = repository.getAdBannerCampaign(frames)
            .map(this::toAdBanners)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())

    /**
     * Concatenates six schedule lists in a fixed order: line, screen, notification, career line,
     * community content line, square. Each schedule's adBanners are then appended in turn, so
     * banner order follows that order. Empty schedules add nothing, and an all-empty campaign
     * yields an empty list.
     */
    private fun toAdBanners(campaign: Campaign): List<AdBanner> = (campaign.lineSchedules +
            campaign.screenSchedules +
            campaign.notificationSchedules +
            campaign.careerLineSchedules +
            campaign.communityContentLineSchedules +
            campaign.squareSchedules)
            .let {
                val adBanners = mutableListOf<AdBanner>()
                for (schedule in it) {
                    adBanners.addAll(schedule.adBanners)
                }
                adBanners
            }

}
