/*
 * Holds per-request settings: a result listener, a target size and a rotation angle in degrees.
 */
package kr.co.lantadex.ui.photo.request

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import kr.co.lantadex.ui.photo.transform.RotateBitmapTransform

class LoadOptions {
    var onResourceReadyListener: ResourceReadyListener? = null
    var size: TargetSize? = null
    var rotationAngle = 0

    fun setSize(width: Int, height: Int) {
        size = TargetSize(width, height)
    }

    /**
     * Returns null for angle 0 so callers skip transforming; an angle of 90 yields
     * RotateBitmapTransform(90).
     */
    fun rotation() =
        if (rotationAngle == 0) null else RotateBitmapTransform(rotationAngle)

    class TargetSize(var width: Int, var height: Int)

    interface ResourceReadyListener {
        fun onResourceReady(resource: Bitmap)
        fun onLoadFailed(errorDrawable: Drawable?)
    }
}
