/*
 * Gson model of a home item that holds quick buttons and widgets, with every field nullable.
 */
package kr.co.lantadex.data.entity.home

import com.google.gson.annotations.SerializedName

/**
 * The mapper does not read quickButtonType or the two lists from here: its caller converts them
 * and passes them in.
 */
data class HomeItemResponse(
    @SerializedName("category") val category: String?,
    @SerializedName("feedback_url") val feedbackUrl: String?,
    @SerializedName("quick_button_type") val quickButtonType: String?,
    @SerializedName("quick_buttons") val quickButtons: List<QuickButtonResponse>?,
    @SerializedName("widgets") val widgets: List<WidgetResponse>?
)
