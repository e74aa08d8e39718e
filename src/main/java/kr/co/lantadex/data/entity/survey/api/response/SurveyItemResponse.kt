/*
 * One survey item as Gson reads it from snake_case JSON; toEntity turns it into Survey, renaming
 * expectedElapsedTime to period and rebuilding RewardResponse as Reward.
 */
package kr.co.lantadex.data.entity.survey.api.response

import com.google.gson.annotations.SerializedName

data class SurveyItemResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("title") val title: String,
    @SerializedName("survey_url") val surveyUrl: String,
    @SerializedName("tracking_url") val trackingUrl: String?,
    @SerializedName("expected_elapsed_time") val expectedElapsedTime: String,
    @SerializedName("reward") val reward: RewardResponse
)
