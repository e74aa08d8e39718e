/*
 * Gson model of one WordPress post from the posts endpoint; every field defaults to null when
 * missing.
 */
package kr.co.lantadex.ui.widget.model

import com.google.gson.annotations.SerializedName

data class NowNews(
    @SerializedName("link")
    val link: String? = null,

    @SerializedName("title")
    val title: Title? = null,

    @SerializedName("excerpt")
    val excerpt: Excerpt? = null,

    @SerializedName("_links")
    val medias: Links? = null
)
