/*
 * Gson shape of a poll's setup data, with title, choices, whether several choices may be picked,
 * and an end time.
 */
package kr.co.lantadex.data.entity.community.api.response

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Gson parses endsAt into java.util.Date, so the accepted format depends on how Gson is
 * configured.
 */
data class PollDataResponse(
  @SerializedName(value = "id")
  val id: Long,
  @SerializedName(value = "title")
  val title: String,
  @SerializedName(value = "choices")
  val choices: List<ChoiceResponse>,
  @SerializedName(value = "allow_choice_duplicates")
  val allowChoiceDuplicates: Boolean,
  @SerializedName(value = "ends_at")
  val endsAt: Date,
)
