/*
 * Gson model of a community id and a post id, plus an entry string read from the JSON key "entry".
 */
package kr.co.lantadex.data.entity.third.remoteconfig

import com.google.gson.annotations.SerializedName

data class CommunityMainPopupField(
    @SerializedName("cm_id") val communityId: Long,
    @SerializedName("post_id") val postId: Long,
    val entry: String
)
