/*
 * Gson body setting two Boolean content visibility flags, sent as public_post and partial_post.
 */
package kr.co.lantadex.data.entity.community.api.request

import com.google.gson.annotations.SerializedName

data class ContentVisibilitySettingRequest(
  @SerializedName("public_post")
  val publicPost: Boolean,
  @SerializedName("partial_post")
  val partialPost: Boolean,
)
