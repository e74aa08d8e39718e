package kr.co.lantadex.domain.interactor.ad

import kr.co.lantadex.domain.entity.ad.AdBanner
import kr.co.lantadex.domain.entity.ad.AdBannerFrame
import rx.Single

/**
 * 광고 배너 리스트를 가져오는 interface
 */
interface AdBannerFetcher {
    /**
     * 배너 frame 리스트에 대한 광고 배너 리스트를 가져온다.
     */
    fun getAll(frames: List<AdBannerFrame>): Single<List<AdBanner>>
}
