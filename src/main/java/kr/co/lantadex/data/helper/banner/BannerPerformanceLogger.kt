/*
 * Contract for sending banner click and exposure reports, each answered by a Single.
 */
package kr.co.lantadex.data.helper.banner

import rx.Single

interface BannerPerformanceLogger {
    fun click(bannerIds: List<Long>): Single<Boolean>
    fun exposure(bannerIds: List<Long>): Single<Boolean>
}
