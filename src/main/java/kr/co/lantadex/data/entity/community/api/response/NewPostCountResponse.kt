/*
 * Carries a community's new post count from JSON and copies it into the NewPostCount entity.
 */
package kr.co.lantadex.data.entity.community.api.response

import com.google.gson.annotations.SerializedName
import kr.co.lantadex.data.entity.community.NewPostCount

class NewPostCountResponse(
    @SerializedName("community_id")
    val communityId: Long,
    @SerializedName("new_post_count")
    val newPostCount: Int
)

/**
 * Copies both fields as they are, with no range check on the count.
 */
fun NewPostCountResponse.toEntity(): NewPostCount {
    return NewPostCount(
        communityId = communityId,
        newPostCount = newPostCount
    )
}
