/*
 * Loads a bitmap from a Uri, used by LocalMediaRequest for external media; render returns the same
 * plain load request and adds nothing on top of it.
 */
package kr.co.lantadex.ui.photo.request

import android.graphics.Bitmap
import android.net.Uri
import kr.co.lantadex.util.glide.GlideRequestBuilder
import kr.co.lantadex.util.glide.GlideRequests

class UriRequest @JvmOverloads constructor(val uri: Uri, options: LoadOptions? = null) : ImageRenderer(options) {
    override fun createLoadRequest(requests: GlideRequests): GlideRequestBuilder<Bitmap> {
        return requests.asBitmap().load(uri)
    }

    override fun createRenderRequest(requests: GlideRequests): GlideRequestBuilder<Bitmap> {
        return createLoadRequest(requests)
    }
}
