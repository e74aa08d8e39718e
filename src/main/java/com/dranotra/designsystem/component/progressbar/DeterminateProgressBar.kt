/*
 * Hosts one determinate Material linear progress indicator, styled like the buffer bar, that
 * starts from the android:progress XML attribute and is updated at runtime through setProgress.
 * The indicator is built in the property initializer, before init adds it and reads the attribute.
 */
package com.dranotra.designsystem.component.progressbar

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.dranotra.designsystem.R
import com.google.android.material.progressindicator.LinearProgressIndicator

class DeterminateProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr) {

    private val indicator: LinearProgressIndicator = LinearProgressIndicator(context, attrs, defStyleAttr).apply {
        layoutParams = LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        trackThickness = resources.getDimensionPixelOffset(R.dimen.progress_bar_thickness)
        trackColor = ContextCompat.getColor(context, R.color.background300)
        isIndeterminate = false
        setIndicatorColor(ContextCompat.getColor(context, R.color.secondary100))
    }

    init {
        this.addView(indicator)
        with(context.theme.obtainStyledAttributes(attrs, R.styleable.DeterminateProgressBar, defStyleAttr, 0)) {
            // Without a progress attribute the bar starts at 0.
            indicator.progress = getInt(R.styleable.DeterminateProgressBar_android_progress, 0)
            recycle()
        }
    }

    fun setProgress(progress: Int) {
        // The two-argument animated setProgress is used only from API 24 (N); older versions jump
        // straight to the value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            indicator.setProgress(progress, true)
        } else {
            indicator.progress = progress
        }
    }
}
