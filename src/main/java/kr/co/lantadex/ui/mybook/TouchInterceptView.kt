/*
 * A container view that claims every touch while touchIntercept is true, so its children get none;
 * otherwise default interception applies.
 */
package kr.co.lantadex.ui.mybook

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import kr.co.lantadex.ui.base.view.BaseView

class TouchInterceptView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseView(context, attrs) {

    var touchIntercept: Boolean = false

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return if (touchIntercept) {
            return true
        } else {
            super.onInterceptTouchEvent(ev)
        }
    }
}
