/*
 * Gson envelope for a banner log call, carrying only a code, raw JSON errors and an optional
 * message.
 */
package kr.co.lantadex.data.retrofit.ad.banner

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class LogAdBannerResponse(
    @SerializedName("code")
    val code: String,
    @SerializedName("errors")
    val errors: JsonElement?,
    @SerializedName("message")
    val message: String?,
)
