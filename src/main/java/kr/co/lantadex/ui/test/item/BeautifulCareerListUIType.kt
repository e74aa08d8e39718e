/*
 * Lists the kinds of row in the career list; each ordinal also serves as a view type.
 */
package kr.co.lantadex.ui.test.item

enum class BeautifulCareerListUIType {
    TOP_BANNER,
    PROFILE,
    PROFILE_STRENGTH,
    DASHBOARD,
    CAMPAIGN_BANNER_TITLE,
    CAMPAIGN_BANNER,
    BOTTOM_BANNER,
    LOADING
}
