/*
 * Reads the job category ids that JobCategoryCacheImpl stores in session preferences under the
 * same key.
 */
package kr.co.lantadex.domain.interactor.community

import kr.co.lantadex.data.preferences.SessionPreferences2

internal class CachedJobCategoryReaderImpl() : CachedJobCategoryReader {

    override fun getCachedJobCategoryIds(): List<Long> {
        // Stored entries that don't parse as Long are skipped instead of failing the read.
        return SessionPreferences2.getStringSet("COMMUNITY_TEMP_JOB_CATEGORIES", setOf())
            .mapNotNull { it.toLongOrNull() }
    }
}
