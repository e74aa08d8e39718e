/*
 * Title and description pair read by Gson from keys of the same names.
 */
package kr.co.lantadex.data.entity.career

import com.google.gson.annotations.SerializedName

data class RequestedItem(
    @SerializedName(value = "title")
    val title: String,
    @SerializedName(value = "description")
    val description: String
)
