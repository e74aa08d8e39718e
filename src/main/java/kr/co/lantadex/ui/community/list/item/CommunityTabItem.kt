/*
 * Holds one tab's title and list type, with a mutable active flag.
 */
package kr.co.lantadex.ui.community.list.item

data class CommunityTabItem(
    val title: String,
    val listType: ListType,
    var active: Boolean,
)
