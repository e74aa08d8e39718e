/*
 * Glide bitmap transformation that rotates each bitmap by a fixed angle through BitmapUtil and
 * returns the input unchanged when the angle is 0; the angle is also mixed into the disk cache
 * key.
 */
package kr.co.lantadex.ui.photo.transform

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import kr.co.lantadex.util.media.BitmapUtil
import java.security.MessageDigest

class RotateBitmapTransform constructor(
    val rotationAngle: Int
) : BitmapTransformation() {

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        return if (rotationAngle != 0) {
            BitmapUtil.rotateBitmap(toTransform, rotationAngle)
        } else {
            toTransform
        }
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Folding the angle into the key keeps cached results for different angles apart, so 90
        // writes "rotate90".
        messageDigest.update("rotate$rotationAngle".toByteArray())
    }
}
