/*
 * Renders a confirm button as a RelativeLayout holding an inflated layout, whose root box takes a
 * background color and whose text view shows the label. The three-argument constructor reads the
 * text, colors and size from XML attributes into read-only fields, inflates the binding and then
 * applies those values. Afterwards, setEnabled swaps the background between the stored enabled and
 * disabled colors, while the public setters change the label or colors directly.
 */
package kr.co.lantadex.ui.common.view.component.community

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import kr.co.lantadex.R
import kr.co.lantadex.binding.BottomConfirmButtonBinding

class CommunityBottomConfirmButton: RelativeLayout {
    private val binding: BottomConfirmButtonBinding
    private val text: String
    @ColorInt
    private val enabledColor: Int
    @ColorInt
    private val disabledColor: Int
    @ColorInt
    private val textColor: Int
    private val textSize: Int

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * All attributes are read before recycle(), because a recycled TypedArray must not be read
     * again. The binding is inflated before applyStyle, which dereferences it.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        val typedArray: TypedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.CommunityBottomConfirmButton,
                defStyle,
                0
        )
        // Styleable indices: 0 enabled color, 1 text, 2 disabled color, 3 text color, 4 text size
        text = typedArray.getString(1).orEmpty()
        enabledColor = typedArray.getColor(
                0,
                ContextCompat.getColor(context, R.color.contents000)
        )
        disabledColor = typedArray.getColor(
                2,
                ContextCompat.getColor(context, R.color.disable)
        )
        textColor =
            typedArray.getColor(
                3,
                ContextCompat.getColor(context, R.color.contents999)
            )
        // Read as a plain integer and applied in sp units, so an attribute value of 16 gives 16sp
        // text, and a missing attribute gives 18sp.
        textSize = typedArray.getInt(4, 18)
        typedArray.recycle()
        binding = BottomConfirmButtonBinding.inflate(LayoutInflater.from(context), this, true)
        applyStyle()
    }

    private fun applyStyle() {
        binding.boxRoot.setBackgroundColor(enabledColor)
        binding.txtConfirm.text = text
        binding.txtConfirm.setTextColor(textColor)
        binding.txtConfirm.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
    }

    fun setText(@StringRes resId: Int) {
        binding.txtConfirm.setText(resId)
    }

    fun setText(text: String) {
        binding.txtConfirm.text = text
    }

    /**
     * This color lasts only until the next setEnabled call, which repaints the background with
     * enabledColor or disabledColor.
     */
    fun setButtonColor(@ColorInt color: Int) {
        binding.boxRoot.setBackgroundColor(color)
    }

    fun setTextColor(@ColorInt color: Int) {
        binding.txtConfirm.setTextColor(color)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.boxRoot.setBackgroundColor(if(enabled) { enabledColor } else { disabledColor })
    }
}
