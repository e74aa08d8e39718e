/*
 * Gson envelope for fetching banners: a required code, a campaign payload that may be absent, raw
 * JSON errors and an optional message.
 */
package kr.co.lantadex.data.retrofit.ad.banner

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class GetAdBannersResponse(
    @SerializedName("code")
    val code: String,
    @SerializedName(value = "data")
    val data: CampaignData?,
    @SerializedName(value = "errors")
    val errors: JsonElement?,
    @SerializedName(value = "message")
    val message: String?,
)
