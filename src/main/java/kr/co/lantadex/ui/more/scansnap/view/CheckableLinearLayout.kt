/*
 * A LinearLayout that keeps its own checked flag, flips it on every click, and reports it as the
 * platform state_checked drawable state, so a selector background can show it. Every change goes
 * through setChecked. That method refreshes the drawable state and then calls
 * checkedChangeCallback, but only when the value really changes.
 */
package kr.co.lantadex.ui.more.scansnap.view

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import android.widget.LinearLayout

open class CheckableLinearLayout : LinearLayout, Checkable {

    companion object {
        private val CHECKED_STATE = intArrayOf(android.R.attr.state_checked)
    }

    private var checked = false

    var checkedChangeCallback: ((checked: Boolean) -> Unit)? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        isClickable = true
    }

    override fun isChecked() = checked
    /**
     * Goes through setChecked, so a toggle also refreshes the drawable state and fires the
     * callback.
     */
    override fun toggle() { isChecked =! checked }
    override fun setChecked(value: Boolean) {
        if (checked != value) {
            checked = value
            refreshDrawableState()
            checkedChangeCallback?.invoke(isChecked)
        }
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Asks for one extra slot so that state_checked can be merged into the array.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked) {
            mergeDrawableStates(drawableState, CHECKED_STATE)
        }
        return drawableState
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        if (background != null) {
            background.state = drawableState
            invalidate()
        }
    }

    override fun performClick(): Boolean {
        // Toggles before super.performClick, so click listeners already see the new checked state.
        toggle()
        return super.performClick()
    }
}
