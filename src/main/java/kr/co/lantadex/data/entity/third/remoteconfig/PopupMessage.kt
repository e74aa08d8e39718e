/*
 * Gson model of a popup message and a campaign string, each nullable and defaulting to null.
 */
package kr.co.lantadex.data.entity.third.remoteconfig

import com.google.gson.annotations.SerializedName

data class PopupMessage constructor(
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("campaign")
    val campaign: String? = null
)
