/*
 * Holds the community ranking feed title, title, subtitle and campaign parsed from remote config
 * JSON, each nullable.
 */
package kr.co.lantadex.data.entity.third.remoteconfig

import com.google.gson.annotations.SerializedName

data class RemoteConfigCommunityRankingConfig(
    @SerializedName("feedTitle")
    var feedTitle: String?,
    @SerializedName("title")
    var title: String?,
    @SerializedName("subTitle")
    var subTitle: String?,
    @SerializedName("campaign")
    var campaign: String?
)
