/*
 * Holds a community's id and type together with the left and right CommunityListItem arguments for
 * its row.
 */
package kr.co.lantadex.ui.community.list.item

import com.dranotra.designsystem.component.community.CommunityListItem
import kr.co.lantadex.data.entity.community.CommunityType

data class CommunityNameItem(
    val communityId: Long,
    val communityType: CommunityType,
    val leftArgument: CommunityListItem.LeftArgument,
    val rightArgument: CommunityListItem.RightArgument,
)
