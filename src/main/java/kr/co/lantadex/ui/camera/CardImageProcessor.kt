/*
 * Prepares captured card images: filterOn runs a bitmap through a fixed chain of GPUImage filters,
 * and cropCard cuts a four-cornered card region out of a bitmap and straightens it into a
 * rectangle with an OpenCV perspective warp. The two methods share no state and can be called in
 * either order. cropCard reads eight values as x,y pairs for four corners and may rotate their
 * order by one corner. It measures the edges with GeometryUtils.distance and maps the corners onto
 * the corners of a new bitmap of the averaged size.
 */
package kr.co.lantadex.ui.camera

import android.graphics.Bitmap
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorMatrixFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToneCurveFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter
import kr.co.lantadex.R
import kr.co.lantadex.ui.base.BaseApplication
import kr.co.lantadex.ui.camera.capture.rotation.RotationTracker
import kr.co.lantadex.util.validation.PointUtils
import com.lantadex.util.toDouble
import org.opencv.android.Utils
import org.opencv.core.CvType
import org.opencv.core.Mat
import org.opencv.core.Point
import org.opencv.core.Size
import org.opencv.imgproc.Imgproc
import org.opencv.utils.Converters
import java.util.LinkedList

object CardImageProcessor {

    /**
     * Returns the result of GPUImage's bitmapWithFilterApplied, with all six filters applied in
     * list order to the given bitmap. An OutOfMemoryError while filtering is printed and rethrown
     * as IllegalStateException, so callers have to catch that exception rather than the error.
     */
    @JvmStatic
    fun filterOn(bitmap: Bitmap): Bitmap {
        try {
            val app = BaseApplication.get()

            // The diagonal scales red, green and blue by 1.05 and leaves alpha at 1; the leading
            // 1.0f is the filter's intensity.
            val colorMatrixFilter = GPUImageColorMatrixFilter(
                1.0f, floatArrayOf(
                    1.05f, 0.0f, 0.0f, 0.0f,
                    0.0f, 1.05f, 0.0f, 0.0f,
                    0.0f, 0.0f, 1.05f, 0.0f,
                    0.0f, 0.0f, 0.0f, 1.0f
                )
            )
            val sharpenFilter = GPUImageSharpenFilter().also {
                it.setSharpness(1.0f)
            }

            val toneCurveFilter = GPUImageToneCurveFilter().also {
                // The curve is read again from the raw resource on every call.
                it.setFromCurveFileInputStream(app.resources.openRawResource(R.raw.mc))
            }

            val whiteBalanceFilter = GPUImageWhiteBalanceFilter().also {
                it.setTemperature(6000f)
            }

            val adjustFilter = GPUImageExposureFilter(0.18f)

            val fineAdjustFilter = GPUImageBrightnessFilter(0.01f)

            // GPUImageFilterGroup runs the filters in this order, so moving an entry changes the
            // output, for example sharpening before or after the tone curve.
            val filters = LinkedList<GPUImageFilter>().apply {
                add(colorMatrixFilter)
                add(sharpenFilter)
                add(toneCurveFilter)
                add(whiteBalanceFilter)
                add(adjustFilter)
                add(fineAdjustFilter)
            }

            val filter = GPUImageFilterGroup(filters)
            val gpuImage = GPUImage(app).apply {
                setImage(bitmap)
                setFilter(filter)
            }
            return gpuImage.bitmapWithFilterApplied
        } catch (oom: OutOfMemoryError) {
            oom.printStackTrace()
            throw IllegalStateException("Bitmap filtering fails.")
        }
    }

    /**
     * Precondition: coordinate holds at least eight values, the x,y of four corners p0 to p3 in
     * order, and fewer values throw ArrayIndexOutOfBoundsException. The result is a new RGB_565
     * bitmap, and rotationTracker may be null.
     */
    @JvmStatic
    @JvmOverloads
    fun cropCard(
        bitmap: Bitmap,
        coordinate: IntArray,
        rotationTracker: RotationTracker? = null
    ): Bitmap {
        val orderedCoordinate: DoubleArray =
            if (PointUtils.isPortrait(coordinate)) {
                // shift the corners by one point so that the fourth corner comes first
                rotationTracker?.autoRotated()
                // Index (i + 6) % 8 maps positions 0..7 to source indices 6,7,0,1,2,3,4,5, so
                // corners (c0,c1,c2,c3) become (c3,c0,c1,c2).
                DoubleArray(coordinate.size).also {
                    for (i in it.indices) {
                        it[i] =
                            coordinate[(i + 6) % 8].toDouble()
                    }
                }
            } else {
                // The tracker is notified only when the corners are shifted.
                coordinate.toDouble()
            }
        val p0 = Point(orderedCoordinate[0], orderedCoordinate[1])
        val p1 = Point(orderedCoordinate[2], orderedCoordinate[3])
        val p2 = Point(orderedCoordinate[4], orderedCoordinate[5])
        val p3 = Point(orderedCoordinate[6], orderedCoordinate[7])

        // Width averages the p0–p1 and p2–p3 edges and height averages the p0–p3 and p1–p2 edges,
        // which evens out a slightly skewed quad; corners (0,0),(100,0),(100,50),(0,50) give width
        // 100 and height 50.
        val width: Double =
            arrayOf(GeometryUtils.distance(p0, p1), GeometryUtils.distance(p2, p3)).average()
        val height: Double =
            arrayOf(GeometryUtils.distance(p0, p3), GeometryUtils.distance(p1, p2)).average()

        val src = listOf(p0, p1, p2, p3)
        // Destination corners run clockwise from the top left and end at width - 1 and height - 1,
        // so the example above maps to (0,0),(99,0),(99,49),(0,49); src must list its corners in
        // the same order.
        val dst = listOf(
            Point(0.0, 0.0),
            Point(width - 1, 0.0),
            Point(width - 1, height - 1),
            Point(0.0, height - 1)
        )
        val matrix = Imgproc.getPerspectiveTransform(
            Converters.vector_Point2f_to_Mat(src),
            Converters.vector_Point2f_to_Mat(dst)
        )

        val materialSrc = Mat(
            bitmap.height,
            bitmap.width,
            CvType.CV_8UC1
        ).also {
            Utils.bitmapToMat(bitmap, it)
        }

        // Sizes are truncated by toInt, so a width of 100.7 gives 100 columns, matching the bitmap
        // created below.
        val materialDst = Mat(
            height.toInt(),
            width.toInt(),
            CvType.CV_8UC1
        ).also {
            Imgproc.warpPerspective(materialSrc, it, matrix, Size(width, height))
        }

        return Bitmap.createBitmap(
            width.toInt(),
            height.toInt(),
            Bitmap.Config.RGB_565
        ).also {
            // The Mats hold native memory and are released only after their pixels have been
            // copied into the bitmap.
            Utils.matToBitmap(materialDst, it)
            matrix.release()
            materialSrc.release()
            materialDst.release()
        }
    }
}
