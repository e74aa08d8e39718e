/*
 * Lists insight communities. A CommunityExecutor built for InsightCommunityResponse runs the API's
 * list call and unwraps its list, and each item is converted with toInsightCommunity.
 */
package kr.co.lantadex.data.helper.community

import kr.co.lantadex.data.entity.community.InsightCommunity
import kr.co.lantadex.data.entity.community.api.response.InsightCommunityResponse
import kr.co.lantadex.data.entity.community.api.response.toInsightCommunity
import kr.co.lantadex.data.retrofit.community.CommunityExecutor
import kr.co.lantadex.data.retrofit.service.community.InsightsCommunityService

class InsightCommunityRemote(private val api: InsightsCommunityService) : InsightCommunityRepository {
    private val executor = CommunityExecutor(InsightCommunityResponse::class.java)

    override fun list(): List<InsightCommunity> {
        // Every call goes to the server; nothing is kept between calls.
        return executor.list(api.list()).list.map { it.toInsightCommunity() }
    }
}
