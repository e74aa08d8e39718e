/*
 * Names a post and a comment by their ids, either of which may be null.
 */
package kr.co.lantadex.data.helper.community.request

import com.google.gson.annotations.SerializedName

class PostCommentIdRequest(
    @SerializedName("post_id") val postId: Long?,
    @SerializedName("comment_id") val commentId: Long?
) {
}
