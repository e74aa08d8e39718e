/*
 * Gson model of one featured-media entry holding its href link.
 */
package kr.co.lantadex.ui.widget.model

import com.google.gson.annotations.SerializedName

data class WpFeaturedmedia(
    @SerializedName("href")
    val href: String? = null
)
