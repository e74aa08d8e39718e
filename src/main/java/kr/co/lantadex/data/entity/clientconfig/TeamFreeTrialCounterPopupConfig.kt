/*
 * Holds the show_popup flag that Gson reads, defaulting to false.
 */
package kr.co.lantadex.data.entity.clientconfig

import com.google.gson.annotations.SerializedName

data class TeamFreeTrialCounterPopupConfig(
    @SerializedName("show_popup") val show: Boolean = false,
)
