/*
 * Card bitmap paired with a gallery-origin flag; clear drops only the bitmap and keeps the flag.
 */
package kr.co.lantadex.ui.camera.preview

import android.graphics.Bitmap

data class CardOriginalImage(
        var bitmap: Bitmap?,
        val fromGallery: Boolean
) {
    fun clear() {
        bitmap = null
    }
}
