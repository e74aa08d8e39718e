package kr.co.lantadex.data.manager

import kr.co.lantadex.domain.entity.ad.AdBanner

object AdBannerQueue {
    private val adBanners = mutableListOf<AdBanner>()

    fun isEmpty() = adBanners.isEmpty()

    /**
     * Fills only while empty. Since getAdBanner rotates rather than removes, later calls are
     * ignored once filled.
     */
    fun setAdBanners(adBanners: List<AdBanner>) {
        if (isEmpty())
            this.adBanners.addAll(adBanners)
    }

    // Returns the first banner and moves it to the end of the queue
    fun getAdBanner(): AdBanner? {
        // An empty queue returns null. For example, [A, B, C] returns A and leaves [B, C, A].
        return if (adBanners.isNotEmpty()) {
            val adBanner = adBanners[0]
            adBanners.removeAt(0)
            adBanners.add(adBanner)
            adBanner
        } else {
            null
        }
    }
}
