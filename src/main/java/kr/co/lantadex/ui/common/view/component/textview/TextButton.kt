/*
 * Base button drawn as plain text; ConfirmButton extends it and adds its colour and bold face.
 */
package kr.co.lantadex.ui.common.view.component.textview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * A button drawn as text only: centred, clickable, and dimmed while disabled.
 */
open class TextButton : AppCompatTextView {
    /**
     * The two shorter constructors delegate here, so every instance is centred, clickable and
     * focusable.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        gravity = Gravity.CENTER
        isClickable = true
        isFocusable = true
    }
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null)

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Alpha follows every enabled change: 0.4 while disabled, fully opaque again once enabled.
        alpha = if (enabled) 1f else 0.4f
    }
}
