package kr.co.lantadex.data.entity.home

import com.google.gson.annotations.SerializedName

/**
 * A widget's link; toEntity turns missing texts into empty strings.
 */
data class LinkResponse(
    @SerializedName("action")
    val action  : String?,
    @SerializedName("text")
    val text    : String?
)
