/*
 * Enumerates six row kinds: notice, best, post, footer, divider and ad banner.
 */
package kr.co.lantadex.ui.community.detail.board.home

enum class CommunityHomeUIType {
    COMMUNITY_NOTICE_TYPE,
    COMMUNITY_BEST_TYPE,
    COMMUNITY_POST_TYPE,
    COMMUNITY_FOOTER_TYPE,
    DIVIDER_TYPE,
    AD_BANNER_TYPE,
}
