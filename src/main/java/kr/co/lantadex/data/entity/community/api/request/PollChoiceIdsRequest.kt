/*
 * Gson body carrying the selected poll choice ids under choice_ids.
 */
package kr.co.lantadex.data.entity.community.api.request

import com.google.gson.annotations.SerializedName

data class PollChoiceIdsRequest(
  @SerializedName("choice_ids")
  val choiceIds: List<Long>
)
