/*
 * Holds remote config order values for best posts, job category induce and campaign banner, plus a
 * campaign string; all of them are mutable and nullable.
 */
package kr.co.lantadex.data.entity.third.remoteconfig

import com.google.gson.annotations.SerializedName

data class RemoteConfigCommunityMainFeedConfig(
    @SerializedName("bestPostsOrder")
    var bestPostsOrder: Int?,
    @SerializedName("jobCategoryInduceOrder")
    var jobCategoryInduceOrder: Int?,
    @SerializedName("campaignBannerOrder")
    var campaignBannerOrder: Int?,
    @SerializedName("campaign")
    var campaign: String?,
)
