package kr.co.lantadex.data.entity.home

import com.google.gson.annotations.SerializedName

/**
 * One item of an "image_cards" widget; toEntity fills the nullable texts with defaults.
 */
data class ImageCardLargeResponse(
    @SerializedName("id") val id: String,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("action") val action: String,
    @SerializedName("title") val title: String?,
    @SerializedName("body") val body: String?,
    @SerializedName("description") val description: String?,
)
