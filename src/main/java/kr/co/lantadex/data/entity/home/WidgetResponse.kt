/*
 * Gson-parsed widget description in which only id is non-null; contents stays as raw JsonObject
 * items, so their fields are not mapped here and must be read by the caller.
 */
package kr.co.lantadex.data.entity.home

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class WidgetResponse(
    @SerializedName("id")
    val id      : String,
    @SerializedName("format")
    val format  : String?,
    @SerializedName("label")
    val label   : String?,
    @SerializedName("link")
    val link    : LinkResponse?,
    @SerializedName("source_url")
    val sourceUrl: String?,
    @SerializedName("title")
    val title   : String?,
    @SerializedName("contents")
    val contents: List<JsonObject>?
)
