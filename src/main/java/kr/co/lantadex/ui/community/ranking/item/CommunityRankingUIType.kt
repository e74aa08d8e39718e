/*
 * Two row kinds for the ranking list; their ordinals become view-type numbers.
 */
package kr.co.lantadex.ui.community.ranking.item

enum class CommunityRankingUIType {
    RANKING_TYPE,
    SPACE_TYPE
}
