/*
 * Gson model for a post's _links, keeping only its featured-media entries.
 */
package kr.co.lantadex.ui.widget.model

import com.google.gson.annotations.SerializedName

data class Links(
    @SerializedName("wp:featuredmedia")
    val wpFeaturedmedias: List<WpFeaturedmedia>? = null
)
