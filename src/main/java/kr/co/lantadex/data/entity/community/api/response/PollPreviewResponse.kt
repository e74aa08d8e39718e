/*
 * Gson shape of a short poll status.
 */
package kr.co.lantadex.data.entity.community.api.response

import com.google.gson.annotations.SerializedName

/**
 * Both flags are nullable so an absent key stays null, and toEntity then supplies defaults.
 */
data class PollPreviewResponse(
      @SerializedName(value = "id")
      val id: Long,
      @SerializedName(value = "participated")
      val participated: Boolean?,
      @SerializedName(value = "enabled")
      val enabled: Boolean?,
)
