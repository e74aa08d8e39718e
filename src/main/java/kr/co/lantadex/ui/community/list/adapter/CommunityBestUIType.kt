/*
 * View types for the best list; their ordinals serve as RecyclerView view-type ints.
 */
package kr.co.lantadex.ui.community.list.adapter

enum class CommunityBestUIType {
    BEST_PREVIEW_GROUP_TITLE, BEST_PREVIEW, SPACE_TYPE
}
