/*
 * Decodes images from a file path or a content URI at lower memory cost. A bounds-only pass reads
 * the dimensions, a power-of-two inSampleSize is chosen from them, and a second full decode uses
 * that size. The sampled bitmap can then be shrunk in proportion so it fits inside the requested
 * box. LocalMedia picks the source: Internal reads by path, External reads by URI through the
 * content resolver. Orientation is read separately from EXIF and reduced to a rotation in degrees.
 */
package kr.co.lantadex.util.media

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapFactory.Options
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import java.io.IOException
import kr.co.lantadex.ui.camera.activity.vo.LocalMedia

/**
 * 큰 이미지를 요청 크기에 맞춰 샘플링해 디코딩하고, 필요하면 요청 크기 안으로 줄인다.
 * EXIF 방향 값도 읽는다.
 */
object ImageDecoder {

    /**
     * Chooses the decoder by LocalMedia variant. Null comes back when the URI is null or decoding
     * produces no bitmap.
     */
    @JvmStatic
    fun decodeInSampleSize(
        image: LocalMedia,
        context: Context,
        reqWidth: Int,
        reqHeight: Int,
        scaleIfNeeded: Boolean,
    ): Bitmap? {
        return when (image) {
            is LocalMedia.Internal -> decodePathInSampleSize(
                path = image.path,
                reqWidth = reqWidth,
                reqHeight = reqHeight,
                scaleIfNeeded = scaleIfNeeded,
            )
            is LocalMedia.External -> decodeUri(
                uri = image.uri,
                context = context,
                reqWidth = reqWidth,
                reqHeight = reqHeight,
                scaleIfNeeded = scaleIfNeeded,
            )
        }
    }

    /**
     * The file is read twice: first with inJustDecodeBounds, so only outWidth and outHeight are
     * filled, then fully with the computed sample size.
     */
    @JvmStatic
    fun decodePathInSampleSize(
        path: String,
        reqWidth: Int,
        reqHeight: Int,
        scaleIfNeeded: Boolean,
    ): Bitmap? {
        val options = Options().apply {
            inJustDecodeBounds = true
        }

        BitmapFactory.decodeFile(path, options)
        options.inSampleSize = calculateSampleSize(options, reqWidth, reqHeight)
        // This flag must be cleared before the second decode; otherwise that decode would again
        // return no pixels.
        options.inJustDecodeBounds = false

        return BitmapFactory.decodeFile(path, options)
            .let { scaleBitmap(it, reqWidth, reqHeight, scaleIfNeeded) }
    }

    private fun decodeUri(
        uri: Uri?,
        context: Context,
        reqWidth: Int,
        reqHeight: Int,
        scaleIfNeeded: Boolean,
    ): Bitmap? {
        // A null URI returns null without touching the resolver.
        uri ?: return null

        val options = Options().apply {
            inJustDecodeBounds = true
        }

        // Each pass opens a fresh stream because the bounds pass consumes the first one.
        context.contentResolver.openInputStream(uri)?.use {
            BitmapFactory.decodeStream(it, null, options)
        }
        options.inSampleSize = calculateSampleSize(options, reqWidth, reqHeight)
        options.inJustDecodeBounds = false

        return context.contentResolver.openInputStream(uri)?.use {
            BitmapFactory.decodeStream(it, null, options)
        }?.let { scaleBitmap(it, reqWidth, reqHeight, scaleIfNeeded) }
    }

    /**
     * Doubles the sample size while half the image, divided by it, still meets both requested
     * sides, so the decode stays at least as large as requested. Example: 4000x3000 with 1000x750
     * requested gives halves of 2000x1500. Sizes 1 and 2 pass, but at 4 the check fails (375 <
     * 750), so the result is 4 and the decode is 1000x750.
     */
    private fun calculateSampleSize(
        options: Options,
        reqWidth: Int,
        reqHeight: Int,
    ): Int {
        val height = options.outHeight
        val width = options.outWidth
        var sampleSize = 1
        // An image already within both requested sides keeps a sample size of 1.
        if (height > reqHeight || width > reqWidth) {
            val halfHeight = height / 2
            val halfWidth = width / 2
            while (halfHeight / sampleSize >= reqHeight && halfWidth / sampleSize >= reqWidth) {
                sampleSize *= 2
            }
        }
        return sampleSize
    }

    private fun scaleBitmap(
        src: Bitmap?,
        reqWidth: Int,
        reqHeight: Int,
        scaleIfNeeded: Boolean,
    ): Bitmap? {
        src ?: return null
        // The bitmap is returned unchanged when scaling is off or it already fits both sides. Only
        // a larger bitmap gets a new scaled copy.
        if (!scaleIfNeeded || (src.width <= reqWidth && src.height <= reqHeight)) {
            return src
        }

        val (newWidth, newHeight) = computeScaledSize(
            srcWidth = src.width,
            srcHeight = src.height,
            reqWidth = reqWidth,
            reqHeight = reqHeight,
        )
        return Bitmap.createScaledBitmap(src, newWidth, newHeight, true)
    }

    private fun computeScaledSize(
        srcWidth: Int,
        srcHeight: Int,
        reqWidth: Int,
        reqHeight: Int,
    ): Pair<Int, Int> {
        val widthRatio: Double = reqWidth.toDouble() / srcWidth.toDouble()
        val heightRatio: Double = reqHeight.toDouble() / srcHeight.toDouble()

        // Taking the smaller ratio, capped at 1.0, keeps the aspect ratio and never enlarges.
        // Example: 2000x1000 into 1000x1000 gives ratios 0.5 and 1.0, so the result is 0.5, which
        // yields 1000x500.
        val scaleRatio = minOf(widthRatio, heightRatio, 1.0)

        val scaledWidth = srcWidth.toDouble() * scaleRatio
        val scaledHeight = srcHeight.toDouble() * scaleRatio

        // toInt truncates, so fractional sizes round down.
        return Pair(scaledWidth.toInt(), scaledHeight.toInt())
    }

    /**
     * EXIF Orientation 값을 회전 각도(0/90/180/270)로 바꾼다.
     * 알 수 없는 값은 모두 0(회전 안 함)으로 처리한다.
     */
    @JvmStatic
    fun getExifOrientation(
        image: LocalMedia,
        context: Context,
    ): Int {
        // An IOException, a null URI or an unopenable stream all leave this null, which falls back
        // to ORIENTATION_NORMAL and a result of 0.
        var exifInterface: ExifInterface? = null

        try {
            exifInterface = when (image) {
                is LocalMedia.Internal -> ExifInterface(image.path)
                is LocalMedia.External -> readExif(image.uri, context)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        val orientation =
            exifInterface?.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
                ?: ExifInterface.ORIENTATION_NORMAL

        // Only the three plain rotation codes map to degrees. Mirrored and transposed orientations
        // return 0 as well.
        return when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        }
    }

    private fun readExif(
        uri: Uri?,
        context: Context,
    ): ExifInterface? {
        return uri?.let {
            context.contentResolver.openInputStream(it)?.use { ExifInterface(it) }
        }
    }
}
