/*
 * Describes one community as sent in a preview payload, with each field bound to its snake_case
 * JSON key through Gson's SerializedName.
 */
package kr.co.lantadex.data.entity.community.api.response

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * posts and recentPostedAt are declared nullable, so a missing key leaves them without a value;
 * the other fields are typed as non-null.
 */
data class CommunityPreviewResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String,
    @SerializedName("description") val description: String,
    @SerializedName("status") val status: String,
    @SerializedName("posts") val posts: List<PostPreviewResponse>?,
    @SerializedName("member_count") val memberCount: Int,
    @SerializedName("min_member_count") val minMemberCount: Int,
    @SerializedName("joined") val joined: Boolean,
    @SerializedName("recent_posted_at") val recentPostedAt: Date?
)
