/*
 * Lists the four list kinds that a CommunityTabItem's listType can hold.
 */
package kr.co.lantadex.ui.community.list.item

enum class ListType {
    NEWSFEED, COMMUNITIES, INSIGHT, RECOMMENDATION
}
