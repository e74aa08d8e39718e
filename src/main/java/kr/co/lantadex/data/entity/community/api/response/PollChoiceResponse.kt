/*
 * Gson shape of one poll choice: its id and title, whether it was chosen, and its results.
 */
package kr.co.lantadex.data.entity.community.api.response

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "result" fills the property named results.
 */
data class PollChoiceResponse(
  @SerializedName(value = "id")
  val id: Long,
  @SerializedName(value = "title")
  val title: String,
  @SerializedName(value = "chose")
  val chose: Boolean,
  @SerializedName(value = "result")
  val results: List<PollResultResponse>,
)
