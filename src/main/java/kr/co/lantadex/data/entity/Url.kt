package kr.co.lantadex.data.entity

import com.google.gson.annotations.SerializedName

/**
 * A stored image url paired with the temporary url that replaces it.
 */
data class Url(
    @SerializedName("url")
    val url: String,
    @SerializedName("temp_url")
    val tempUrl: String,
)
