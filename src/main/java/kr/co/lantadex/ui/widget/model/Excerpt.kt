/*
 * Gson model holding a post excerpt's rendered text, null when absent.
 */
package kr.co.lantadex.ui.widget.model

import com.google.gson.annotations.SerializedName

data class Excerpt(
    @SerializedName("rendered")
    val rendered: String? = null
)
