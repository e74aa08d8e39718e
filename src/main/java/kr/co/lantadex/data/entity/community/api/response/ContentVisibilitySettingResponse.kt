/*
 * Carries a community's post visibility flags, each nullable, so an absent key leaves that flag
 * without a value.
 */
package kr.co.lantadex.data.entity.community.api.response

import com.google.gson.annotations.SerializedName

data class ContentVisibilitySettingResponse(
    @SerializedName("id") val id: Long?,
    @SerializedName("public_post") val publicPost: Boolean?,
    @SerializedName("partial_post") val partialPost: Boolean?
)
