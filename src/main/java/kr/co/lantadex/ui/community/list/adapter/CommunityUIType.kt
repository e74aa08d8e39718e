/*
 * Row kinds for the community list. CommunityListAdapter decodes view-type ints through these
 * ordinals, and LOADING_TYPE goes through its fallback branch.
 */
package kr.co.lantadex.ui.community.list.adapter

enum class CommunityUIType {
    CATEGORY_TITLE_TYPE, NAME_TYPE, SELECT_JOB_CATEGORY_TYPE, LOADING_TYPE, SPACE_TYPE, NOTICE_TYPE,
}
