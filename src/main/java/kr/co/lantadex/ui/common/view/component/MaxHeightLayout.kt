/*
 * Caps a frame layout's measured height at a styled maximum by rewriting the height measure spec
 * before FrameLayout measures. A maximum of 0 means no cap.
 */
package kr.co.lantadex.ui.common.view.component

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import kotlin.math.min

import kr.co.lantadex.R

class MaxHeightLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Assigning this does not request a new layout, so the new cap applies from the next measure
     * pass.
     */
    var maxHeight: Int

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightLayout, 0, 0)
        maxHeight = a.getDimensionPixelSize(0, 0)
        a.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var newHeightMeasureSpec = heightMeasureSpec
        if (maxHeight > 0) {
            val heightSize = MeasureSpec.getSize(newHeightMeasureSpec)
            when (MeasureSpec.getMode(newHeightMeasureSpec)) {
                // For example, AT_MOST 800 with a maximum of 500 becomes AT_MOST 500, while
                // AT_MOST 300 stays 300.
                MeasureSpec.AT_MOST -> newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(
                    min(heightSize, maxHeight), MeasureSpec.AT_MOST
                )

                // An unbounded parent still gets the cap, but children may measure smaller than
                // it.
                MeasureSpec.UNSPECIFIED -> newHeightMeasureSpec =
                    MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)

                // A forced height over the maximum is cut down: EXACTLY 800 becomes EXACTLY 500.
                MeasureSpec.EXACTLY -> newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(
                    min(heightSize, maxHeight), MeasureSpec.EXACTLY
                )
            }
        }

        super.onMeasure(widthMeasureSpec, newHeightMeasureSpec)
    }
}
