/*
 * Gson model of one article item, with snake_case JSON keys mapped onto camelCase properties.
 */
package kr.co.lantadex.data.entity.home

import com.google.gson.annotations.SerializedName

/**
 * Only the last four fields are nullable, and the mapper turns their nulls into empty strings.
 */
data class ArticleResponse(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("action") val action: String,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("body") val body: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("image_position") val imagePosition: String?,
)
