package kr.co.lantadex.ui.common.view.component.textview

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import kr.co.lantadex.R

/**
 * The confirming TextButton of a dialog or row: bold and in the primary colour.
 */
class ConfirmButton : TextButton {
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        setTextColor(ContextCompat.getColor(context, R.color.primary100))
        setTypeface(typeface, Typeface.BOLD)
    }
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null)
}
