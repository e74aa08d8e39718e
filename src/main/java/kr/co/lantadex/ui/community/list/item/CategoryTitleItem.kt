/*
 * Pairs the left and right CommunityListTitle arguments into one title row value.
 */
package kr.co.lantadex.ui.community.list.item

import com.dranotra.designsystem.component.community.CommunityListTitle

data class CategoryTitleItem(
    val left: CommunityListTitle.LeftArgument,
    val right: CommunityListTitle.RightArgument,
)
