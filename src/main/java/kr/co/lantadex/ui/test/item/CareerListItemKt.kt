/*
 * Converts between row items, their UI type and the integer view types a RecyclerView adapter
 * uses, going through enum ordinals in both directions.
 */
package kr.co.lantadex.ui.test.item

import kr.co.lantadex.ui.test.item.BeautifulCareerListUIType.*

internal fun CareerListItem.toViewType() : BeautifulCareerListUIType {
    // This `when` has no else and is exhaustive over the sealed class, so adding a CareerListItem
    // subtype fails to compile until it is mapped here.
    return when(this){
        is CareerListItem.TopBanner->    TOP_BANNER
        is CareerListItem.Profile->   PROFILE
        is CareerListItem.ProfileStrength->   PROFILE_STRENGTH
        is CareerListItem.Dashboard->   DASHBOARD
        is CareerListItem.CampaignBannerTitle->   CAMPAIGN_BANNER_TITLE
        is CareerListItem.CampaignBanner->  CAMPAIGN_BANNER
        is CareerListItem.BottomBanner->  BOTTOM_BANNER
        is CareerListItem.Loading->   LOADING
    }
}

// Maps a view type ordinal back to its UI type; unknown values fall back to LOADING
internal fun Int.toViewType() : BeautifulCareerListUIType {
    // LOADING has no branch of its own and is reached through else, as are negative or
    // out-of-range values such as 42. The branches rely on ordinals, so reordering the enum
    // changes which int means which row.
    return when(this){
        TOP_BANNER.ordinal->TOP_BANNER
        PROFILE.ordinal->PROFILE
        PROFILE_STRENGTH.ordinal->PROFILE_STRENGTH
        DASHBOARD.ordinal->DASHBOARD
        CAMPAIGN_BANNER_TITLE.ordinal->CAMPAIGN_BANNER_TITLE
        CAMPAIGN_BANNER.ordinal->CAMPAIGN_BANNER
        BOTTOM_BANNER.ordinal->BOTTOM_BANNER
        else-> LOADING
    }
}
