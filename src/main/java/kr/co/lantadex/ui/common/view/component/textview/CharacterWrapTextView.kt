package kr.co.lantadex.ui.common.view.component.textview

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

/**
 * A TextView that wraps lines at any character instead of between words, as Korean text is
 * usually set. Spaces are shown as non-breaking spaces, so a line breaks where it is full.
 */
class CharacterWrapTextView : AppCompatTextView {
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null)

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        if (text.isNullOrEmpty() || !text.contains(' ')) {
            super.setText(text, type)
            return
        }
        // Replaced in place, so the spans of styled text are kept.
        val wrapped = SpannableStringBuilder(text)
        for (i in wrapped.indices) {
            if (wrapped[i] == ' ') wrapped.replace(i, i + 1, NO_BREAK_SPACE)
        }
        super.setText(wrapped, type)
    }

    companion object {
        private const val NO_BREAK_SPACE = "\u00A0"
    }
}
