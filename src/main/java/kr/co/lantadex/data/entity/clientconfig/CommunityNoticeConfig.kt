/*
 * Groups optional CommunityNotice entries by placement: main top, plus the feed, community and
 * insight sub-tabs; each defaults to null.
 */
package kr.co.lantadex.data.entity.clientconfig

import com.google.gson.annotations.SerializedName

data class CommunityNoticeConfig(
    @SerializedName("main_top")
    val mainTop: CommunityNotice? = null,
    @SerializedName("sub_tab_feed")
    val subTabFeed: CommunityNotice? = null,
    @SerializedName("sub_tab_community")
    val subTabCommunity: CommunityNotice? = null,
    @SerializedName("sub_tab_insight")
    val subTabInsight: CommunityNotice? = null,
)
