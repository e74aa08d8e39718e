/*
 * Loads a bitmap from a path string; rendering is the same plain load, which FallbackPathRequest
 * extends by calling super and adding error and thumbnail settings.
 */
package kr.co.lantadex.ui.photo.request

import android.graphics.Bitmap
import kr.co.lantadex.util.glide.GlideRequestBuilder
import kr.co.lantadex.util.glide.GlideRequests

open class PathRequest @JvmOverloads constructor(val path: String, options: LoadOptions? = null) : ImageRenderer(options) {
    override fun createLoadRequest(requests: GlideRequests): GlideRequestBuilder<Bitmap> {
        return requests.asBitmap().load(path)
    }

    override fun createRenderRequest(requests: GlideRequests): GlideRequestBuilder<Bitmap> {
        return createLoadRequest(requests)
    }
}
