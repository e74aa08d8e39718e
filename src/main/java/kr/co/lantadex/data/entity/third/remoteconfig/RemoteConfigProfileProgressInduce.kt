/*
 * Gson-mapped remote config holding a campaign name and the ordered list of item keys to induce.
 */
package kr.co.lantadex.data.entity.third.remoteconfig

import com.google.gson.annotations.SerializedName

data class RemoteConfigProfileProgressInduce(
        @SerializedName("campaign") val campaign: String,
        @SerializedName("induce_items") val induceItems: List<String>
)
