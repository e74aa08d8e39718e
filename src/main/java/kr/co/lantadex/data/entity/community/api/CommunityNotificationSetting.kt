/*
 * Gson fills this from the server's community notification settings: an id plus one Boolean per
 * event, such as new posts, comments, reactions or best-post picks.
 */
package kr.co.lantadex.data.entity.community.api

import com.google.gson.annotations.SerializedName

data class CommunityNotificationSetting(
  @SerializedName("id")
  val id: Long,
  @SerializedName("post_created")
  val postCreated: Boolean,
  @SerializedName("comment_created")
  val commentCreated: Boolean,
  @SerializedName("my_post_comment_created")
  val myPostCommentCreated: Boolean,
  @SerializedName("reaction_created")
  val reactionCreated: Boolean,
  @SerializedName("best_post_selected")
  val bestPostSelected: Boolean,
)
