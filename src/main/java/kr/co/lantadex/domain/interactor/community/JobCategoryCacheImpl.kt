/*
 * Caches job category ids in session preferences under the key that CachedJobCategoryReaderImpl
 * reads.
 */
package kr.co.lantadex.domain.interactor.community

import kr.co.lantadex.data.preferences.SessionPreferences2

internal class JobCategoryCacheImpl() : JobCategoryCache {

    override fun cacheJobCategories(categories: List<Long>) {
        SessionPreferences2.put(
            "COMMUNITY_TEMP_JOB_CATEGORIES",
            categories.toSet()
        )
    }
}
