/*
 * Adds an error drawable and an optional preview thumbnail on top of the plain path load that the
 * superclass returns.
 */
package kr.co.lantadex.ui.photo.request

import android.graphics.Bitmap
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import kr.co.lantadex.util.glide.GlideRequestBuilder
import kr.co.lantadex.util.glide.GlideRequests

open class FallbackPathRequest @JvmOverloads constructor(
    path: String,
    val error: Int,
    val preview: String? = null
) : PathRequest(path) {
    override fun createRenderRequest(requests: GlideRequests): GlideRequestBuilder<Bitmap> {
        // The error resource is shown in place of the image if loading the path fails.
        val request = super.createRenderRequest(requests).apply(RequestOptions().error(error))

        // Show the preview image as a thumbnail while the full image loads.
        if (null != preview) {
            val thumbnailRequest = requests.asBitmap().load(preview)

            // Here the rotation is applied to the thumbnail only, and skipped when options are
            // missing or the angle is 0.
            option?.let {
                it.rotation()?.run { thumbnailRequest.transform(this) }
            }
            return request.thumbnail(
                thumbnailRequest.override(
                    Target.SIZE_ORIGINAL,
                    Target.SIZE_ORIGINAL
                )
            ) ?: request
        }

        return request
    }
}
