/*
 * Shows a placeholder tile: a rounded background tinted with a color given as a string, with an
 * icon drawn over it. render sets the background first and then the icon, and both write into
 * image views of the binding inflated at construction.
 */
package kr.co.lantadex.ui.community.list

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import kr.co.lantadex.R
import kr.co.lantadex.binding.CommunityDummyImageBinding
import kr.co.lantadex.ui.base.view.BaseView

class CommunityDummyImageView : BaseView {
    private val binding: CommunityDummyImageBinding =
        CommunityDummyImageBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    private fun applyBackgroundColor(color: String) {
        // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException on
        // a string it cannot parse, so a bad color fails the whole render call.
        val colorStr = Color.parseColor(color)
        // mutate() gives this instance its own drawable state, so changing its color does not
        // recolor other views that load the same resource.
        val bgDrawable = ContextCompat.getDrawable(context, R.drawable.round_bg_transparent)?.mutate()
        when (bgDrawable) {
            is ShapeDrawable -> {
                bgDrawable.paint.color = colorStr
            }
            is GradientDrawable -> {
                bgDrawable.setColor(colorStr)
            }
            is ColorDrawable -> {
                bgDrawable.color = colorStr
            }
        }
        binding.imgDummyImage.setImageDrawable(bgDrawable)
    }

    fun render(color: String, iconResId: Int) {
        applyBackgroundColor(color)
        binding.imgIcon.setImageResource(iconResId)
    }
}
