/*
 * Preview slot data: a bitmap, its rotation in degrees and an optional source image; emptiness
 * depends only on the bitmap.
 */
package kr.co.lantadex.ui.camera.preview

import android.graphics.Bitmap

/**
 * CardPreviewItemView에서 사용한다.
 */
data class CardPreviewImage(
        var bitmap: Bitmap? = null,
        var rotation: Int = 0,
        val originalImage: CardOriginalImage? = null
) {
    val isEmpty: Boolean
        get() = bitmap == null

    fun clear() {
        bitmap = null

        // Also drops the source image's bitmap.
        originalImage?.clear()
    }
}
