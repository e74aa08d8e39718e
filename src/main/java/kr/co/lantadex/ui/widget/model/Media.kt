/*
 * Gson model of a media item, nested down to the thumbnail's source URL; every level may be null.
 */
package kr.co.lantadex.ui.widget.model

import com.google.gson.annotations.SerializedName

class Media(
    @SerializedName("media_details")
    val mediaDetails: MediaDetails? = null
) {
    /**
     * Reached as mediaDetails?.sizes?.thumbnail?.sourceUrl.
     */
    data class Thumbnail(
        @SerializedName("source_url")
        val sourceUrl: String? = null
    )

    data class Sizes(
        @SerializedName("thumbnail")
        val thumbnail: Thumbnail? = null
    )

    data class MediaDetails(
        @SerializedName("sizes")
        val sizes: Sizes? = null
    )
}
