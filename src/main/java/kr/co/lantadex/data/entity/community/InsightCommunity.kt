/*
 * Pairs a community id with an insighter flag.
 */
package kr.co.lantadex.data.entity.community

data class InsightCommunity(
    val communityId: Long,
    val insighter: Boolean
)
