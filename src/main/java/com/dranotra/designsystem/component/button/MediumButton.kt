/*
 * Draws a fixed-height, centered button that uses the Body1 fixed text appearance. The init block
 * sets its height and padding, then maps the XML styleType to a style. setButtonStyle can also be
 * called later to restyle it. Only SOLID1 and OUTLINE change its look.
 */
package com.dranotra.designsystem.component.button

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.dranotra.designsystem.R

class MediumButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatButton(ContextThemeWrapper(context, R.style.TextAppearance_DesignSystem_Body1_Fixed), attrs, defStyleAttr) {

    init {
        setHeight(resources.getDimensionPixelSize(R.dimen.medium_button_height))
        gravity = Gravity.CENTER
        resources.getDimensionPixelSize(R.dimen.spacing_12).apply {
            // The top and bottom padding come from their own dimensions, while the sides share
            // spacing_12.
            val top = resources.getDimensionPixelSize(R.dimen.medium_button_top_padding)
            val bottom = resources.getDimensionPixelSize(R.dimen.medium_button_bottom_padding)
            setPadding(this, top, this, bottom)
        }
        context.theme.obtainStyledAttributes(attrs, R.styleable.MediumButton, defStyleAttr, 0).apply {
            try {
                getInt(R.styleable.MediumButton_medium_styleType, 0).apply {
                    // firstOrNull gives null for an unmatched value, and setButtonStyle accepts
                    // null.
                    setButtonStyle(ButtonStyleType.values().firstOrNull { it.ordinal == this })
                }
            } finally {
                recycle()
            }
        }
    }

    fun setButtonStyle(buttonStyleType: ButtonStyleType?) {
        // SOLID2, ALERT, DASHED_LINE and null all reach the else branch, so the background and
        // text color stay as they were.
        when (buttonStyleType) {
            ButtonStyleType.SOLID1 -> {
                setBackgroundResource(R.drawable.selector_btn_medium_solid1)
                setTextColor(ContextCompat.getColor(context, R.color.contents999))
            }
            ButtonStyleType.OUTLINE -> {
                setBackgroundResource(R.drawable.selector_btn_medium_outline)
                setTextColor(ContextCompat.getColor(context, R.color.contents000))
            }
            else -> Unit
        }
    }
}
