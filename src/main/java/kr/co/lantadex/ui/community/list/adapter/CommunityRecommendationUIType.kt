/*
 * Row kinds for the recommendation list, with ordinals following declaration order.
 */
package kr.co.lantadex.ui.community.list.adapter

enum class CommunityRecommendationUIType {
    POST_TYPE,
    LOADING_TYPE,
    GUIDE_TYPE,
}
