/*
 * Gson-parsed survey entry; expected_elapsed_time arrives as a String, so any numeric use needs
 * parsing first.
 */
package kr.co.lantadex.data.entity.home

import com.google.gson.annotations.SerializedName

data class SurveysResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("expected_elapsed_time")
    val expectedElapsedTime: String,
    @SerializedName("reward_image_url")
    val rewardImageUrl: String,
    @SerializedName("reward_description")
    val rewardDescription: String,
    @SerializedName("action")
    val action: String
)
