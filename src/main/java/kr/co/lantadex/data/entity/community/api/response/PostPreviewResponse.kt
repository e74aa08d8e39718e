/*
 * Holds the Gson-mapped fields of a post summary; each JSON key is bound by @SerializedName to a
 * property, and the two timestamps are read as Dates.
 */
package kr.co.lantadex.data.entity.community.api.response

import com.google.gson.annotations.SerializedName
import java.util.Date

data class PostPreviewResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("board_id") val boardId: Long,
    @SerializedName("title") val title: String,
    @SerializedName("text") val text: String,
    @SerializedName("created_at") val createdAt: Date,
    @SerializedName("updated_at") val updatedAt: Date,
)
