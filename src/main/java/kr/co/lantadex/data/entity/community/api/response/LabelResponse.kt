/*
 * Holds one JSON label: its text plus accent and background color strings, read from snake_case
 * keys.
 */
package kr.co.lantadex.data.entity.community.api.response

import com.google.gson.annotations.SerializedName

data class LabelResponse(
    @SerializedName("text")
    val text: String,
    @SerializedName("accent_color")
    val accentColor: String,
    @SerializedName("background_color")
    val backgroundColor: String
)
