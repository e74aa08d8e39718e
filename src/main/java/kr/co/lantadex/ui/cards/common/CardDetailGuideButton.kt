/*
 * A text button for the card guide panel. render sets the text, colour, bold font, background,
 * padding and an end margin from a ButtonArgument, and sends clicks to its onClick. The button
 * must already be attached to a parent that gives it margin layout params before render is called.
 */
package kr.co.lantadex.ui.cards.common

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import kr.co.lantadex.R
import kr.co.lantadex.util.decoration.ViewUtils

class CardDetailGuideButton : AppCompatTextView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Every field except onClick is a resource id: a string, a colour and a drawable, in that
     * order.
     */
    data class ButtonArgument(val text: Int, val textColor: Int, val background: Int, val onClick: () -> Unit)

    fun render(argument: ButtonArgument) {
        setText(argument.text)
        setTextColor(ContextCompat.getColor(context, argument.textColor))
        setTypeface(ResourcesCompat.getFont(context, R.font.pretendard_regular), Typeface.BOLD)
        setBackgroundResource(argument.background)
        setOnClickListener { invokeOnClick(argument, it) }

        val paddingHorizontal = ViewUtils.dpToPx(10)
        val paddingVertical = ViewUtils.dpToPx(6)
        setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)

        // This cast throws unless the parent has already given the button MarginLayoutParams,
        // which is why callers add the button to a layout before rendering it.
        layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).also { params ->
            params.marginEnd = ViewUtils.dpToPx(8)
        }
    }

    private fun invokeOnClick(argument: ButtonArgument, view: View) {
        argument.onClick()
    }
}
