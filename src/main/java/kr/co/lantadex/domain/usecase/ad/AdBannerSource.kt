/*
 * Contract for getting the next ad banner, which may be null.
 */
package kr.co.lantadex.domain.usecase.ad

import kr.co.lantadex.domain.entity.ad.AdBanner
import rx.Single

interface AdBannerSource {
    fun get(): Single<AdBanner?>
}
