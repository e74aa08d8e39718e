/*
 * Builds Glide bitmap requests for a card Image, loading its original path with the preview as
 * thumbnail, or a fixed resource when the card is empty.
 */
package kr.co.lantadex.ui.photo.request

import android.graphics.Bitmap
import kr.co.lantadex.data.entity.card.Image
import kr.co.lantadex.data.entity.card.Orientation
import kr.co.lantadex.util.glide.GlideRequestBuilder
import kr.co.lantadex.util.glide.GlideRequests

/**
 * image.original must be non-null or construction throws; emptyResource serves as both the error
 * image and the empty-card image.
 */
class CardImageRequest @JvmOverloads constructor(val image: Image, private val emptyResource: Int = 0) :
    FallbackPathRequest(image.original!!, emptyResource, image.preview) {
    val orientation: Orientation?
        get() = image.orientation

    val isEmpty: Boolean
        get() = image.empty

    init {
        applyPortraitRotation()
    }

    // Portrait cards are rendered rotated by 90 degrees.
    private fun applyPortraitRotation() {
        if (!image.isPortrait()) return

        if (null == option) {
            option = LoadOptions()
        }
        option!!.rotationAngle = 90
    }

    override fun createRenderRequest(requests: GlideRequests): GlideRequestBuilder<Bitmap> {
        // Empty cards skip the path, error and thumbnail setup entirely.
        return if (image.empty)
            requests.asBitmap().load(emptyResource)
        else
            super.createRenderRequest(requests)
    }

    companion object
}
