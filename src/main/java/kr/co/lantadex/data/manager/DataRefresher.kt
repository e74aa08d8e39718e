/*
 * Calls refresh on the network layer and then on the URL, banner, notification and recommendation
 * managers in turn, passing buildType only to the first two.
 */
package kr.co.lantadex.data.manager

import kr.co.lantadex.data.manager.url.CardUrlManager
import kr.co.lantadex.data.retrofit.RetrofitManager

object DataRefresher {
    fun refresh(buildType: String) {
        RetrofitManager.refresh(buildType)
        CardUrlManager.get().refresh(buildType)
        LineBannerManager.get().refresh()
        ScreenBannerManager.get().refresh()
        NotificationBannerManager.refresh()
        RecommendTracker.get().refresh()
    }
}
