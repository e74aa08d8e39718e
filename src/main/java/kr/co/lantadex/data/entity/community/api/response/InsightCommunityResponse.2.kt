package kr.co.lantadex.data.entity.community.api.response

import kr.co.lantadex.data.entity.community.InsightCommunity

/**
 * Arguments are positional, so their order must match InsightCommunity's constructor.
 */
fun InsightCommunityResponse.toInsightCommunity(): InsightCommunity {
    return InsightCommunity(
        communityId,
        insighter
    )
}
