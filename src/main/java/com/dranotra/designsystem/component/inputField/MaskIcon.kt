/*
 * An image view that picks its drawable from its own drawable state: button_view_on when
 * state_masked is present, otherwise button_view_off.
 */
package com.dranotra.designsystem.component.inputField

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.dranotra.designsystem.R

class MaskIcon : AppCompatImageView {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    public override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val drawableState = super.onCreateDrawableState(extraSpace)
        // Setting the image here makes the icon follow every drawable-state refresh without
        // separate listeners.
        setImageResource(if (drawableState.contains(R.attr.state_masked)) R.drawable.button_view_on else R.drawable.button_view_off)
        return drawableState
    }
}
