/*
 * Gson shape of a post image carrying full and thumbnail URLs, thumbnail dimensions and size, plus
 * a conversion to the PostImage entity.
 */
package kr.co.lantadex.data.entity.community.api.response

import com.google.gson.annotations.SerializedName
import kr.co.lantadex.data.entity.community.PostImage

class PostImageResponse(
  @SerializedName("id") val id: Long,
  @SerializedName("url") val url: String,
  @SerializedName("thumbnail_url") val thumbnailUrl: String,
  @SerializedName("thumbnail_width") val thumbnailWidth: Int,
  @SerializedName("thumbnail_height") val thumbnailHeight: Int,
  @SerializedName("size") val size: Int,
) {
  /**
   * Copies all six fields one to one into PostImage, with no defaulting or conversion.
   */
  fun toPostImage() = PostImage(
    id = id,
    url = url,
    thumbnailUrl = thumbnailUrl,
    thumbnailWidth = thumbnailWidth,
    thumbnailHeight = thumbnailHeight,
    size = size,
  )
}
