/*
 * Holds one choice, an id and a title, read from JSON.
 */
package kr.co.lantadex.data.entity.community.api.response

import com.google.gson.annotations.SerializedName

data class ChoiceResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String
)
