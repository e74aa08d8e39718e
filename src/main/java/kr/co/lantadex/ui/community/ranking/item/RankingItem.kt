/*
 * Holds one ranked member's display data; the rank is already text, while the monthly reaction
 * count stays numeric until formatted.
 */
package kr.co.lantadex.ui.community.ranking.item

import kr.co.lantadex.ui.community.member.MemberProfileItem

data class RankingItem(
    val ranking: String,
    val name: String,
    val description: String,
    val badgeUrl: String?,
    val monthlyReactionCount: Long,
    val memberProfileItem: MemberProfileItem?,
)
