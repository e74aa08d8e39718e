/*
 * Gson shape of one result row, with an optional name and a count.
 */
package kr.co.lantadex.data.entity.community.api.response

import com.google.gson.annotations.SerializedName

data class PollResultResponse(
  @SerializedName(value = "name")
  val name: String?,
  @SerializedName(value = "count")
  val count: Long,
)
