package kr.co.lantadex.data.entity.home

import com.google.gson.annotations.SerializedName

/**
 * One item of an "images" widget.
 */
data class ImagesResponse(
    @SerializedName("id") val id: String,
    @SerializedName("image_url") val imageUrl: String,
    @SerializedName("action") val action: String,
)
