/*
 * Edit text that exposes its error flag as a custom drawable state, so state-list drawables can
 * style the error look. Setting the flag rebuilds the drawable state.
 */
package com.dranotra.designsystem.component

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.dranotra.designsystem.R

class ErrorStateEditText : AppCompatEditText, ErrorStateHolder  {

    override var isErrorState: Boolean = false
        set(value) {
            field = value
            refreshDrawableState()
        }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Reserves one extra slot for state_error, so merging it in stays within the array's size.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isErrorState) {
            mergeDrawableStates(drawableState, intArrayOf(R.attr.state_error))
        }
        return drawableState
    }
}
