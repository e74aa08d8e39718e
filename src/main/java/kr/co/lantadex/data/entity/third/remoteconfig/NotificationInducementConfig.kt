/*
 * Gson model holding two groups of the same shape: push, read from the JSON key "notification",
 * and marketing. Absent groups or UIArgument fields are left null.
 */
package kr.co.lantadex.data.entity.third.remoteconfig

import com.google.gson.annotations.SerializedName

data class NotificationInducementConfig(
    @SerializedName("notification")
    val push: UIArgument?,
    @SerializedName("marketing")
    val marketing: UIArgument?
) {
    /**
     * Both groups use this type, so they expose identical popup and tooltip slots.
     */
    data class UIArgument(
        @SerializedName("stackPopup")
        val stackPopup: Popup?,
        @SerializedName("nowPopup")
        val nowPopup: Popup?,
        @SerializedName("settingsTooltip")
        val settingsTooltip: String?,
        @SerializedName("settingsDetailTooltip")
        val settingsDetailTooltip: String?
    )

    data class Popup(
        @SerializedName("title")
        val title: String,
        @SerializedName("message")
        val message: String,
        @SerializedName("confirmButton")
        val confirmButton: String
    )
}
