/*
 * Holds the show_popup flag that Gson reads, defaulting to false.
 */
package kr.co.lantadex.data.entity.clientconfig

import com.google.gson.annotations.SerializedName

data class TeamInstrumentRegistrationPromotionConfig(
    @SerializedName("show_popup") val showPopup: Boolean = false,
)
