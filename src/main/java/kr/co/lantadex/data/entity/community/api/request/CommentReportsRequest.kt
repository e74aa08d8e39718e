/*
 * Gson body for reporting a comment: a category string and report text.
 */
package kr.co.lantadex.data.entity.community.api.request

import com.google.gson.annotations.SerializedName

class CommentReportsRequest(
  @SerializedName("category")
  val category: String,
  @SerializedName("text")
  val text: String,
)
