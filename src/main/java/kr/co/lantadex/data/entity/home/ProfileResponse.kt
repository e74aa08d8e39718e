package kr.co.lantadex.data.entity.home

import com.google.gson.annotations.SerializedName

/**
 * One item of a "profiles" widget.
 */
data class ProfileResponse(
    @SerializedName("id") val id: String,
    @SerializedName("image_url") val imageUrl: String,
    @SerializedName("action") val action: String,
    @SerializedName("title") val title: String,
    @SerializedName("caption") val caption: String?,
    @SerializedName("body") val body: String?,
    @SerializedName("image_position") val imagePosition: String?,
    @SerializedName("image_shape") val imageShape: String?,
    @SerializedName("highlight") val highlight: Boolean?,
)
