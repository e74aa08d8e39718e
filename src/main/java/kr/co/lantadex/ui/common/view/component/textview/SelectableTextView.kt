/*
 * Text view that becomes selectable at construction and re-applies its enabled state each time it
 * is attached to a window.
 */
package kr.co.lantadex.ui.common.view.component.textview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class SelectableTextView : AppCompatTextView {
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        setTextIsSelectable(true)
    }
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The off-then-on toggle runs only for selectable, enabled views, so a disabled view stays
        // disabled after attaching.
        if (isTextSelectable && isEnabled) {
            isEnabled = false
            isEnabled = true
        }
    }
}
