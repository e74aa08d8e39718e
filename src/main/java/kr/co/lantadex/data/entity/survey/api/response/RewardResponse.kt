/*
 * API reward shape read by Gson, copied field by field into Reward.
 */
package kr.co.lantadex.data.entity.survey.api.response

import com.google.gson.annotations.SerializedName

data class RewardResponse(
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("description") val description: String
)
