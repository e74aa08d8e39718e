/*
 * A ConstraintLayout that, when touchIntercept is true, claims every touch before its children see
 * it; otherwise it uses the standard interception. Interception is off by default.
 */
package com.dranotra.designsystem.component

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

class TouchInterceptingConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var touchIntercept = false

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return if (touchIntercept) true else super.onInterceptTouchEvent(ev)
    }

}
