/*
 * Decides whether a community counts as insight by checking its id against a list from remote
 * config. A null id always gives false.
 */
package kr.co.lantadex.ui.community.common

import kr.co.lantadex.third.RemoteConfigManager

class InsightChecker {
    fun isInsight(communityId: Long?): Boolean {
        communityId ?: return false
        // A missing config value becomes an empty list, and then every id gives false.
        val insightCommunityIds =
            RemoteConfigManager.getConfigByType(
                List::class.java,
                "communityInsightCommunities"
            ) as List<Long>? ?: emptyList()
        return isInsight(insightCommunityIds, communityId)
    }

    fun isInsight(insightCommunityIds: List<Long>, communityId: Long?): Boolean {
        communityId ?: return false
        return insightCommunityIds.any { it == communityId }
    }
}
