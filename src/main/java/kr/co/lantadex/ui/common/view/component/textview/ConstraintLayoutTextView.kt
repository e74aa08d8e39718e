package kr.co.lantadex.ui.common.view.component.textview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A TextView for ConstraintLayout rows whose neighbours are placed against it: when its text
 * changes, the parent is laid out again, so a wrap_content width shrinks and grows with the text
 * and the views constrained to it follow.
 */
class ConstraintLayoutTextView : AppCompatTextView {
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null)

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        requestLayout()
        parent?.requestLayout()
    }
}
