/*
 * Contract for loading the list of community insights.
 */
package kr.co.lantadex.data.helper.community

import kr.co.lantadex.data.entity.community.InsightCommunity

/**
 * 커뮤니티 인사이트 Repository
 */
interface InsightCommunityRepository {
    fun list(): List<InsightCommunity>
}
