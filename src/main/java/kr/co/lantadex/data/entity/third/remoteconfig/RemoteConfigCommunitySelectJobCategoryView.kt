/*
 * Holds the texts and campaign for the community job category selection view, parsed from remote
 * config JSON.
 */
package kr.co.lantadex.data.entity.third.remoteconfig

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so any key may be absent.
 */
data class RemoteConfigCommunitySelectJobCategoryView(
    @SerializedName("campaign")
    var campaign: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("subtitle")
    var subtitle: String? = null,
    @SerializedName("buttonText")
    var buttonText: String? = null
)
