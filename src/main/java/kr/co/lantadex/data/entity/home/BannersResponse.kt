/*
 * Gson model of a single banner item, keyed by snake_case JSON names.
 */
package kr.co.lantadex.data.entity.home

import com.google.gson.annotations.SerializedName

/**
 * imageUrl and bannerAdSpace may be absent, and the mapper defaults both to empty strings.
 */
data class BannersResponse(
    @SerializedName("id") val id: String,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("action") val action: String,
    @SerializedName("banner_id") val bannerId: String,
    @SerializedName("banner_ad_space") val bannerAdSpace: String?
)
