/*
 * Picks a path-based or URI-based request from a LocalMedia value at construction, passes along
 * its own option, and forwards both load and render calls to it.
 */
package kr.co.lantadex.ui.photo.request

import android.graphics.Bitmap
import kr.co.lantadex.ui.camera.activity.vo.LocalMedia
import kr.co.lantadex.util.glide.GlideRequestBuilder
import kr.co.lantadex.util.glide.GlideRequests

class LocalMediaRequest @JvmOverloads constructor(media: LocalMedia, options: LoadOptions? = null) : ImageRenderer(options) {
    val image = createMediaRequest(media)

    /**
     * An External media with a null uri fails construction with IllegalArgumentException.
     */
    private fun createMediaRequest(media: LocalMedia) = when (media) {
        is LocalMedia.Internal -> PathRequest(media.path, option)
        is LocalMedia.External -> UriRequest(
            media.uri ?: throw IllegalArgumentException("uri must not be null"),
            option
        )
    }

    /**
     * Delegating makes this wrapper behave exactly like the chosen inner request.
     */
    override fun createLoadRequest(requests: GlideRequests): GlideRequestBuilder<Bitmap> {
        return image.createLoadRequest(requests)
    }

    override fun createRenderRequest(requests: GlideRequests): GlideRequestBuilder<Bitmap> {
        return image.createRenderRequest(requests)
    }
}
