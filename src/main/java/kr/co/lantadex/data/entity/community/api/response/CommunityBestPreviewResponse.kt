/*
 * Wraps a best-post preview from JSON and converts it to CommunityBestPreview, handing the nested
 * post to PostResponse.toPost.
 */
package kr.co.lantadex.data.entity.community.api.response

import com.google.gson.annotations.SerializedName
import kr.co.lantadex.data.entity.community.CommunityBestPreview

/**
 * 커뮤니티 베스트 미리보기 API 응답
 */
data class CommunityBestPreviewResponse(
    @SerializedName("id")
    val id: Long,
    @SerializedName("community_id")
    val communityId: Long,
    @SerializedName("post")
    val postResponse: PostResponse,
) {
    fun toEntity(): CommunityBestPreview {
        // The post is converted again on every call, and the ids pass through unchanged.
        return CommunityBestPreview(
            id = id,
            communityId = communityId,
            post = postResponse.toPost(),
        )
    }
}
