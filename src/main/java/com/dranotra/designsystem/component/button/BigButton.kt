/*
 * Draws a full-width button as a FrameLayout around an inflated text view, with the background on
 * the frame and the text, color and start icon on the inner view. The init block reads the XML
 * attributes for style, text, start drawable, enabled state and square corners. The style sets the
 * text color, and the style together with the square flag selects the background. Both values are
 * stored, so setSquare and setButtonStyle each rebuild the background from the current pair, in
 * either order.
 */
package com.dranotra.designsystem.component.button

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.dranotra.designsystem.R
import kotlin.math.roundToInt

class BigButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The inner label from big_button_template, which receives the text, text color and compound
     * drawable.
     */
    private val buttonTextView: AppCompatTextView

    /**
     * Kept so either setter can recompute the background without losing the other setting.
     */
    private var square: Boolean = false
    private var styleType: ButtonStyleType = ButtonStyleType.SOLID1
    private var buttonText: CharSequence = ""

    init {
        inflate(context, R.layout.big_button_template, this)
        buttonTextView = findViewById(R.id.button_text)

        val horizontalMargin = resources.getDimensionPixelSize(R.dimen.spacing_14)
        val density = resources.displayMetrics.density

        // Top and bottom padding are 1dp and 3dp converted to pixels: at density 2.0 that is 2px
        // top and 6px bottom. The sides use spacing_14.
        setPadding(horizontalMargin, (1 * density).roundToInt(), horizontalMargin, (density * 3).roundToInt())

        context.theme.obtainStyledAttributes(attrs, R.styleable.BigButton, defStyleAttr, 0).apply {
            try {
                val type = getInt(R.styleable.BigButton_big_styleType, 0)
                // The XML integer is matched against ordinals, so 3 gives DASHED_LINE, and any
                // unmatched value falls back to SOLID1.
                val styleType = ButtonStyleType.values().firstOrNull { it.ordinal == type } ?: ButtonStyleType.SOLID1
                buttonTextView.setTextColor(ContextCompat.getColor(context, getTextColorRes(styleType)))
                // The local val shadows the field, so the qualified name is needed. The field must
                // be set before setSquare below, which reads it to choose the background.
                this@BigButton.styleType = styleType
                // Goes through the text property, so buttonText and the label are updated
                // together.
                getString(R.styleable.BigButton_android_text)?.let { text = it }
                // A missing drawableStart yields 0, which clears the start drawable.
                buttonTextView.setCompoundDrawablesWithIntrinsicBounds(getResourceId(R.styleable.BigButton_android_drawableStart, 0), 0, 0, 0)
                buttonTextView.compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.spacing_8)

                isEnabled = getBoolean(R.styleable.BigButton_android_enabled, true)

                setSquare(getBoolean(R.styleable.BigButton_isSquare, false))
            } finally {
                // The TypedArray is recycled in finally so it is released even if a read throws.
                recycle()
            }
        }
    }

    /**
     * Reads back from the label, while writes also record the value in buttonText.
     */
    var text: CharSequence
        get() = buttonTextView.text
        set(value) {
            buttonText = value
            this.buttonTextView.text = value
        }

    fun isSquare(): Boolean = square

    fun setSquare(value: Boolean) {
        square = value
        setBackgroundResource(getBackgroundRes(styleType, value))
    }

    fun setButtonStyle(buttonStyleType: ButtonStyleType) {
        styleType = buttonStyleType
        setBackgroundResource(getBackgroundRes(buttonStyleType, square))
        buttonTextView.setTextColor(ContextCompat.getColor(context, getTextColorRes(buttonStyleType)))
    }

    private fun getTextColorRes(styleType: ButtonStyleType): Int = when (styleType) {
        ButtonStyleType.SOLID1 -> R.color.contents999
        ButtonStyleType.SOLID2 -> R.color.white_fixed
        ButtonStyleType.ALERT -> R.color.white_fixed
        ButtonStyleType.OUTLINE -> R.color.contents000
        ButtonStyleType.DASHED_LINE -> R.color.contents200
    }

    @DrawableRes
    private fun getBackgroundRes(styleType: ButtonStyleType, square: Boolean): Int = when (styleType) {
        // Only SOLID1, SOLID2 and ALERT have square variants, and OUTLINE and DASHED_LINE ignore
        // the flag.
        ButtonStyleType.SOLID1 -> if (square) R.drawable.selector_btn_big_solid1_square else R.drawable.selector_btn_big_solid1
        ButtonStyleType.SOLID2 -> if (square) R.drawable.selector_btn_big_solid2_square else R.drawable.selector_btn_big_solid2
        ButtonStyleType.ALERT -> if (square) R.drawable.selector_btn_big_alert_square else R.drawable.selector_btn_big_alert
        ButtonStyleType.OUTLINE -> R.drawable.btn_big_outline_background
        ButtonStyleType.DASHED_LINE -> R.drawable.btn_big_dashed_line_background
    }
}
