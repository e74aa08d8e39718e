/*
 * Holds job category ids in session preferences under one key until a profile update clears them.
 * As a profile observer, it empties the stored set whenever a non-null profile arrives.
 */
package kr.co.lantadex.ui.community.profile

import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.observer.profile.ProfileObserver
import kr.co.lantadex.data.preferences.SessionPreferences2

object CommunityJobCategoryCache : ProfileObserver {

    /**
     * Duplicate ids collapse into one entry before they are stored.
     */
    fun cacheJobCategories(categories: List<Long>) {
        SessionPreferences2.put(
            key = "COMMUNITY_TEMP_JOB_CATEGORIES",
            value = categories.toSet(),
        )
    }

    /**
     * Entries that do not parse as Long are dropped, and a missing key reads back as an empty
     * list.
     */
    fun getCachedJobCategories(): List<Long> =
        SessionPreferences2.getStringSet(key = "COMMUNITY_TEMP_JOB_CATEGORIES", default = emptySet()).mapNotNull { it.toLongOrNull() }

    private fun clearJobCategories() {
        SessionPreferences2.put(
            key = "COMMUNITY_TEMP_JOB_CATEGORIES",
            value = emptySet<String>(),
        )
    }

    // A saved profile makes the temporarily cached categories obsolete.
    override fun onProfileUpdated(profile: ExpertProfile?) {
        if (profile != null) {
            clearJobCategories()
        }
    }
}
