/*
 * A ScrollView whose onTouchEvent always returns false, so it never consumes the touch events it
 * receives.
 */
package kr.co.lantadex.ui.mybook

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

/**
 * 터치 이벤트를 무시하는 스크롤 뷰
 */
class UntouchableScrollView : ScrollView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Returning false leaves the event unconsumed, which passes it back up to the parent.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return false
    }
}
