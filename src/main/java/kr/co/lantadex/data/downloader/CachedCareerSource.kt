/*
 * Serves career search results from one cache held in the companion object. It calls the helper
 * only when nothing is cached or when force is true, and clearCache empties the cache so the next
 * search goes to the helper.
 */
package kr.co.lantadex.data.downloader

import kr.co.lantadex.data.entity.expert.Career
import kr.co.lantadex.data.helper.expert.CareerSearchContract

class CachedCareerSource(private val helper: CareerSearchContract) : CareerSource {
	override fun searchCareers(name: String, phone: String, force: Boolean): List<Career> {
		val cached = cachedCareers
		// A cached list is returned whatever name and phone are passed, so a new query gets the
		// earlier result unless force is true.
		return if (cached != null && !force) {
			cached
		} else {
			val careers = helper.searchCareers(name, phone)
			cachedCareers = careers
			careers
		}
	}

	companion object {
		// Shared across instances; refreshed on a forced search
		private var cachedCareers: List<Career>? = null

		@JvmStatic
		fun clearCache() {
			cachedCareers = null
		}
	}
}
