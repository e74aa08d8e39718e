/*
 * Image view that swaps its own image whenever its drawable state is rebuilt, choosing between
 * error, valid and delete images.
 */
package com.dranotra.designsystem.component.inputField

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.dranotra.designsystem.R

class TrailingIcon : AppCompatImageView {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val drawableState = super.onCreateDrawableState(extraSpace)

        // Error outranks valid, so a state holding both shows the error image; with neither, the
        // delete image is shown.
        when {
            drawableState.contains(R.attr.state_error) -> {
                setImageResource(R.drawable.control_trailing_error)
            }

            drawableState.contains(R.attr.state_valid) -> {
                setImageResource(R.drawable.control_trailing_valid)
            }

            else -> {
                setImageResource(R.drawable.control_trailing_delete)
            }
        }

        return drawableState
    }
}
