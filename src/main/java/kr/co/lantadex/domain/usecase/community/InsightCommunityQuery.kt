/*
 * Contract for fetching the list of insight communities synchronously.
 */
package kr.co.lantadex.domain.usecase.community

import kr.co.lantadex.data.entity.community.InsightCommunity

interface InsightCommunityQuery {
    operator fun invoke(): List<InsightCommunity>
}
