/*
 * Clears eleven stores one after another in a single call. Some stores are reached through a get()
 * singleton and others directly as objects. The career source's cache is cleared last.
 */
package kr.co.lantadex.util

import kr.co.lantadex.data.downloader.CachedCareerSource
import kr.co.lantadex.data.downloader.ExpertProfileStore
import kr.co.lantadex.data.store.CareerDashboardStore
import kr.co.lantadex.data.store.GatheringStore
import kr.co.lantadex.data.store.NotiStore
import kr.co.lantadex.data.store.RequestCardStore
import kr.co.lantadex.data.store.SelectionStore
import kr.co.lantadex.data.store.SharebookStore
import kr.co.lantadex.data.store.cache.CommunityStore
import kr.co.lantadex.data.store.cache.NotificationStore
import kr.co.lantadex.ui.common.ArgumentStore

object DataCleaner {

    @JvmStatic
    fun clear() {
        // The calls run in sequence with no error handling, so a clear() that throws leaves every
        // store after it uncleared.
        RequestCardStore.get().clear()
        NotiStore.clear()
        SharebookStore.get().clear()
        GatheringStore.clear()
        SelectionStore.get().clear()
        ArgumentStore.clear()
        NotificationStore.get().clear()
        CommunityStore.clear()
        CareerDashboardStore.clear()
        ExpertProfileStore.clear()
        CachedCareerSource.clearCache()
    }
}
