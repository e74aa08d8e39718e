package kr.co.lantadex.data.entity.community.api.response

import com.google.gson.annotations.SerializedName

/**
 * 커뮤니티 게시물 읽지 않음 API 응답
 */
data class CommunityPostsUnreadResponse(
    @SerializedName("unread")
    val unread: Boolean?,
)
