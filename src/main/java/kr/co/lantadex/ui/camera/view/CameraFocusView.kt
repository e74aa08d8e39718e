/*
 * Draws a grid overlay on top of this layout's children and leaves the area of the transparent box
 * uncovered. The overlay is built once as a full-size bitmap the first time the view draws. Each
 * layout pass drops it, so the next draw rebuilds it at the current size and box position. The
 * guide box can also be rotated and faded in on request.
 */
package kr.co.lantadex.ui.camera.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AlphaAnimation
import android.widget.LinearLayout
import kr.co.lantadex.R
import kr.co.lantadex.binding.CameraFocusBinding

class CameraFocusView : LinearLayout {

    val binding: CameraFocusBinding =
        CameraFocusBinding.inflate(LayoutInflater.from(context), this, true)

    fun showGuideText(isShown: Boolean) {
        binding.boxGuide.visibility = if (isShown) VISIBLE else GONE
    }

    // Cached grid overlay, rebuilt after each layout
    private var overlay: Bitmap? = null

    /**
     * super draws the children first, so the overlay lands on top of them; building it here rather
     * than earlier means width and height already come from layout.
     */
    override fun dispatchDraw(canvas: Canvas?) {
        super.dispatchDraw(canvas)

        if (overlay == null) {
            buildOverlay()
        }
        overlay?.let { camera ->
            canvas?.drawBitmap(camera, 0f, 0f, null)
        }
    }

    /**
     * Builds the grid overlay with the transparent box left clear.
     */
    private fun buildOverlay() {
        // Both rectangles cover the whole view; the RectF is the destination that the grid image
        // is stretched into, so a grid image of any pixel size fills the view exactly.
        val drawingRatio = Rect(0, 0, width, height)
        val screenRatio = RectF(0f, 0f, width.toFloat(), height.toFloat())
        val windowMask = Bitmap.createBitmap(drawingRatio.width(), drawingRatio.height(), Bitmap.Config.ARGB_8888)
        val overlayCanvas = Canvas(windowMask)

        val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        // Draw grid.
        val reticle = BitmapFactory.decodeResource(resources, R.drawable.screen_grid)
        // The source rectangle covers the entire decoded grid image.
        val maskRect = Rect(0, 0, reticle.width, reticle.height)
        overlayCanvas.drawBitmap(reticle, maskRect, screenRatio, paint)

        // Clear the grid over the transparent box.
        paint.color = 0x00000000
        // SRC_OUT keeps the source only where the destination is empty; with a fully transparent
        // source colour, every pixel under the rectangle ends up transparent, which cuts the box
        // out of the grid. The box edges are read in its parent's coordinates.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)
        val cameraPreview = binding.boxTransparent

        overlayCanvas.drawRect(
            Rect(cameraPreview.left, cameraPreview.top, cameraPreview.right, cameraPreview.bottom),
            paint
        )

        overlay = windowMask
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Clearing the cache here makes dispatchDraw rebuild the overlay after any size or
        // position change.
        overlay = null
    }


    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Sets the guide box to the given angle, then fades it from fully transparent to opaque over
     * 300 ms.
     */
    fun rotation(degree: Int) {
        binding.boxGuide.rotation = degree.toFloat()

        val animation = AlphaAnimation(0.0f, 1.0f)
        animation.duration = 300L
        binding.boxGuide.startAnimation(animation)
    }
}
