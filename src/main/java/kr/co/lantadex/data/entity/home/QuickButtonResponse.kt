/*
 * Gson-parsed quick button entry; every field is nullable, so any key missing from the JSON leaves
 * that field null.
 */
package kr.co.lantadex.data.entity.home

import com.google.gson.annotations.SerializedName

data class QuickButtonResponse(
    @SerializedName("action")
    val action       : String?,
    @SerializedName("image_key")
    val imageKey     : String?,
    @SerializedName("image_url")
    val imageUrl     : String?,
    @SerializedName("label")
    val label        : String?,
    @SerializedName("text")
    val text         : String?
)
