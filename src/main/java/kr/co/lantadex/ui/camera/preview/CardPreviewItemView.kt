/*
 * Shows one card preview in an inflated layout, applying a CardPreviewImage's bitmap and rotation
 * to the image view, which is hidden when there is no bitmap. Each rotate call adds 90 degrees to
 * the image view's current rotation without wrapping, so the value can grow past 360.
 * rotationAngle reduces it for callers.
 */
package kr.co.lantadex.ui.camera.preview

import android.animation.Animator
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kr.co.lantadex.binding.CardPreviewItemBinding
import kr.co.lantadex.ui.base.view.BaseView

class CardPreviewItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : BaseView(context, attrs) {

    val binding: CardPreviewItemBinding = CardPreviewItemBinding.inflate(LayoutInflater.from(context), this, true)

    fun clear() {
        binding.imgCard.setImageBitmap(null)
    }

    fun render(image: CardPreviewImage) {
        setBitmap(image.bitmap)
        setRotation(image.rotation)
    }

    fun rotate() {
        setRotation((binding.imgCard.getRotation() + 90).toInt())
    }

    /**
     * Animated variant: turns 90 degrees over 200 ms and reports to the listener.
     */
    fun rotate(listener: Animator.AnimatorListener) {
        val rotateAngle = (binding.imgCard.getRotation() + 90).toInt()
        binding.imgCard.animate().rotation(rotateAngle.toFloat()).setDuration(200).setListener(listener).start()
    }

    fun rotationAngle(): Int {
        var rotation = binding.imgCard.getRotation().toInt()
        // For example, after five turns the rotation is 450, which is returned as 90.
        if (rotation >= 360) {
            rotation %= 360
        }
        return rotation
    }

    private fun setBitmap(bitmap: Bitmap?) {
        if (bitmap == null) {
            // The bitmap is cleared as well as hidden, so the view keeps no reference to the
            // previous bitmap.
            binding.imgCard.visibility = View.GONE
            binding.imgCard.setImageBitmap(null)
        } else {
            binding.imgCard.visibility = View.VISIBLE
            binding.imgCard.setImageBitmap(bitmap)
        }
    }

    private fun setRotation(rotation: Int) {
        binding.imgCard.setRotation(rotation.toFloat())
    }
}
