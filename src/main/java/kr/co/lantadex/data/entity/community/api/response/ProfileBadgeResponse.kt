/*
 * Holds a profile badge's grade and image URL as read from JSON.
 */
package kr.co.lantadex.data.entity.community.api.response

import com.google.gson.annotations.SerializedName

data class ProfileBadgeResponse(
    @SerializedName("grade") val grade: String,
    @SerializedName("image_url") val imageUrl: String
)
