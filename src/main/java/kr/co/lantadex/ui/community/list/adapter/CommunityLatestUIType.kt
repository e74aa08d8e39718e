/*
 * Row kinds for the latest list; each constant's ordinal follows its declaration order.
 */
package kr.co.lantadex.ui.community.list.adapter

enum class CommunityLatestUIType {
    LATEST_POST_TYPE,
    SELECT_JOB_CATEGORY_TYPE,
    LOADING_TYPE, DIVIDER_TYPE,
    AD_BANNER_TYPE,
    NOTICE_TYPE,
    RECOMMENDATION_INDUCE_BANNER_TYPE,
}
