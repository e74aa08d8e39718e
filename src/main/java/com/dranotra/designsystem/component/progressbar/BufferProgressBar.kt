/*
 * Wraps one indeterminate Material linear progress indicator in a ConstraintLayout at full width,
 * with the design system's track thickness and colors. The container's attrs and defStyleAttr are
 * passed on to the indicator, so it reads its XML attributes first, and the code then sets
 * thickness, colors and mode over them.
 */
package com.dranotra.designsystem.component.progressbar

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.dranotra.designsystem.R
import com.google.android.material.progressindicator.LinearProgressIndicator

class BufferProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        val progress = LinearProgressIndicator(context, attrs, defStyleAttr).apply {
            layoutParams = LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            trackThickness = resources.getDimensionPixelOffset(R.dimen.progress_bar_thickness)
            trackColor = ContextCompat.getColor(context, R.color.background300)
            isIndeterminate = true
            setIndicatorColor(ContextCompat.getColor(context, R.color.secondary100))
        }
        addView(progress)
    }
}
