/*
 * Styles a text view as a dialog title entirely in code, so no style attribute is needed.
 */
package kr.co.lantadex.ui.common.view.component.textview

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import kr.co.lantadex.R

/**
 * The title bar of a text dialog: one bold line at the top of the dialog.
 */
class TextDialogToolbar : AppCompatTextView {
    /**
     * The shorter constructors delegate here, so every instance gets this style. It is set after
     * super, so it replaces the gravity, size and colour given in XML attributes.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        gravity = Gravity.CENTER_VERTICAL or Gravity.START
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        setTextColor(ContextCompat.getColor(context, R.color.contents000))
        setTypeface(typeface, Typeface.BOLD)
    }
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null)
}
