/*
 * Builds a full-width confirm button from an inflated binding whose root colour and label text
 * come from styled attributes. Setters change the text and colours directly on the views. Enabling
 * and disabling either swap the background to the disabled colour or fade the whole view.
 */
package kr.co.lantadex.ui.common.view.component

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import kr.co.lantadex.R
import kr.co.lantadex.binding.BottomConfirmButtonBinding

class BottomConfirmButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {

    private val binding: BottomConfirmButtonBinding
    private var text: String
    private var buttonColor: Int
    private var textColor: Int
    private var disabledButtonColor: Int

    init {
        val inflater = LayoutInflater.from(context)
        // The layout is attached to this view, so the binding's views are its children.
        binding = BottomConfirmButtonBinding.inflate(inflater, this, true)

        val array = context.obtainStyledAttributes(attrs, R.styleable.BottomConfirmButton, defStyle, 0)

        // styleable indices: 0 button colour, 1 text, 2 disabled button colour, 3 text colour
        text = array.getString(1) ?: ""
        buttonColor = array.getColor(
            0,
            ContextCompat.getColor(context, R.color.primary100)
        )
        textColor = array.getColor(3, ContextCompat.getColor(context, R.color.contents999))
        // White doubles as the "not set" marker checked in setEnabled. An explicitly white
        // disabled colour therefore also falls back to dimming.
        disabledButtonColor = array.getColor(2, Color.WHITE)

        // The typed array must be recycled once all values are read.
        array.recycle()

        applyColors()
    }

    private fun applyColors() {
        binding.boxRoot.setBackgroundColor(buttonColor)
        binding.txtConfirm.text = text
        binding.txtConfirm.setTextColor(textColor)
    }

    fun setText(@StringRes resId: Int) {
        binding.txtConfirm.setText(resId)
    }

    fun setText(text: String) {
        binding.txtConfirm.text = text
    }

    /**
     * Only the view's background changes here; the stored buttonColor field stays as it was.
     */
    fun setButtonColor(@ColorInt buttonColor: Int) {
        binding.boxRoot.setBackgroundColor(buttonColor)
    }

    fun setTextColor(@ColorInt textColor: Int) {
        binding.txtConfirm.setTextColor(textColor)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        if (disabledButtonColor == Color.WHITE) {
            // no disabled colour set: dim the whole button instead
            alpha = if (enabled) 1f else 0.4f
        } else {
            if (enabled) {
                setButtonColor(buttonColor)
            } else {
                // Because an explicit disabled colour is set, the button keeps full opacity and
                // only the background changes.
                setButtonColor(disabledButtonColor)
            }
        }
    }
}
