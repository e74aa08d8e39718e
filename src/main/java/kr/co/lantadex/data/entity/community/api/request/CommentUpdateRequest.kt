/*
 * Gson body for editing a comment's text and profile visibility.
 */
package kr.co.lantadex.data.entity.community.api.request

import com.google.gson.annotations.SerializedName
import kr.co.lantadex.data.entity.community.ProfileVisibility

class CommentUpdateRequest private constructor(
  @SerializedName("text")
  val text: String,
  @SerializedName("profile_visibility")
  val profileVisibility: String,
) {
  /**
   * Converts the ProfileVisibility to its string form through toParam before storing it.
   */
  constructor(text: String, profileVisibility: ProfileVisibility): this(text, profileVisibility.toParam())
}
