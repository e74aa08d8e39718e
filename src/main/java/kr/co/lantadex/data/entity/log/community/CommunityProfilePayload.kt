/*
 * Logs the user's profile status as one of four codes, combining whether ExpertProfileStore
 * returns a profile with whether job categories exist.
 */
package kr.co.lantadex.data.entity.log.community

import kr.co.lantadex.data.downloader.ExpertProfileStore
import kr.co.lantadex.ui.community.profile.CommunityJobCategoryCache

class CommunityProfilePayload : BaseCommunityPayload() {
    /**
     * Computed once at construction, so later changes to the stored profile or the cache do not
     * change what this payload logs.
     */
    private val profileStatus = profileStatus()

    override fun parameterize(params: MutableMap<String, Any>) {
        super.parameterize(params)
        params["pfStatus"] = profileStatus
    }

    private fun profileStatus(): String {
        val profileDetail = ExpertProfileStore.getProfile()
        // With a stored profile the code starts with pfyes, and it ends in jobyes only when that
        // profile's job categories are non-empty; without a profile the cached categories decide
        // between pfno_jobno and pfno_jobyes.
        return profileDetail?.let { detail ->
            if (detail.jobCategories.isNullOrEmpty()) "pfyes_jobno"
            else "pfyes_jobyes"
        } ?: run {
            if (CommunityJobCategoryCache.getCachedJobCategories().isEmpty()) "pfno_jobno"
            else "pfno_jobyes"
        }
    }
}
