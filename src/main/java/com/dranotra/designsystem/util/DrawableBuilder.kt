package com.dranotra.designsystem.util

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorInt

/**
 * Builds a filled rectangle drawable. The corner radius is in pixels; a radius larger than half
 * the height gives a pill shape.
 */
class DrawableBuilder {
    private var cornerRadius = 0f
    @ColorInt
    private var color = Color.TRANSPARENT

    fun setCornerRadius(radius: Int) = apply {
        cornerRadius = radius.toFloat()
    }

    fun setColor(@ColorInt color: Int) = apply {
        this.color = color
    }

    fun build(): Drawable = GradientDrawable().also {
        it.shape = GradientDrawable.RECTANGLE
        it.cornerRadius = cornerRadius
        it.setColor(color)
    }
}
