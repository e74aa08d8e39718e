/*
 * Gson model of one community post entry.
 */
package kr.co.lantadex.data.entity.home

import com.google.gson.annotations.SerializedName

/**
 * View and comment counts arrive as strings, and the mapper passes them on without parsing.
 */
data class CommunityPostResponse(
    @SerializedName("id") val id: String,
    @SerializedName("community_name") val communityName: String,
    @SerializedName("title") val title: String,
    @SerializedName("view_count") val viewCount: String,
    @SerializedName("comment_count") val commentCount: String,
    @SerializedName("action") val action: String
)
