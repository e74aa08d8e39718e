/*
 * Gson body for creating a comment, with a nullable parent comment id, text and profile
 * visibility.
 */
package kr.co.lantadex.data.entity.community.api.request

import com.google.gson.annotations.SerializedName
import kr.co.lantadex.data.entity.community.ProfileVisibility

class CommentCreateRequest private constructor(
  @SerializedName("parent_comment_id")
  val parentCommentId: Long?,
  @SerializedName("text")
  val text: String,
  @SerializedName("profile_visibility")
  val profileVisibility: String,
) {
  /**
   * Public entry point: toParam turns the ProfileVisibility into the string that is stored and
   * sent.
   */
  constructor(
    parentCommentId: Long?, text: String, profileVisibility: ProfileVisibility
  ) : this(parentCommentId, text, profileVisibility.toParam())
}
