/*
 * Returns the sorted gathering list held in GatheringStore as a one-item Observable. If nothing is
 * stored or force is true, it returns the repository's list() stream instead, and this class never
 * writes that result back to the store.
 */
package kr.co.lantadex.data.downloader

import kr.co.lantadex.data.entity.gathering.Gathering
import kr.co.lantadex.data.helper.gathering.GatheringRepository
import kr.co.lantadex.data.store.GatheringStore
import rx.Observable

class GatheringLoader(private val gatheringHelper: GatheringRepository) {
	fun load(force: Boolean): Observable<List<Gathering>> {
		val cached = GatheringStore.sortedGatheringList
		return if (cached != null && !force) {
			Observable.just(cached)
		} else gatheringHelper.list()
	}
}
