/*
 * Contract for ad banners: picking a campaign for the given frames, storing expose and click
 * requests by id, and sending expose, click and video event requests, each returned as an Rx
 * stream.
 */
package kr.co.lantadex.domain.ad

import kr.co.lantadex.domain.entity.ad.AdBannerFrame
import kr.co.lantadex.domain.entity.ad.Campaign
import rx.Observable
import rx.Single

interface AdRepository {
    fun getAdBannerCampaign(frames: List<AdBannerFrame>): Single<Campaign>

    fun saveAdBannerExposeRequest(id: Long, url: String): Single<Boolean>
    fun saveAdBannerClickRequest(id: Long, url: String): Single<Boolean>
    fun sendAdBannerExposeRequest(url: String, requestId: String?): Observable<Boolean>
    fun sendAdBannerClickRequest(url: String, requestId: String?): Observable<Boolean>
    fun sendAdBannerVideoEventRequest(id: Long, eventUrl: String, event: String?, progress: Float?): Observable<Boolean>
}
