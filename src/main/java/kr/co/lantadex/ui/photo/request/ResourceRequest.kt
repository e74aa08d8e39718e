/*
 * Loads a bitmap from an Android resource id; the render request is the identical plain load, with
 * no error image, thumbnail or rotation added in this class.
 */
package kr.co.lantadex.ui.photo.request

import android.graphics.Bitmap
import kr.co.lantadex.util.glide.GlideRequestBuilder
import kr.co.lantadex.util.glide.GlideRequests

class ResourceRequest @JvmOverloads constructor(private val resourceId: Int, options: LoadOptions? = null) :
    ImageRenderer(options) {
    override fun createLoadRequest(requests: GlideRequests): GlideRequestBuilder<Bitmap> {
        return requests.asBitmap().load(resourceId)
    }

    override fun createRenderRequest(requests: GlideRequests): GlideRequestBuilder<Bitmap> {
        return createLoadRequest(requests)
    }
}
