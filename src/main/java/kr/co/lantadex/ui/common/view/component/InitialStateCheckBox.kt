/*
 * Remembers a baseline checked state so callers can tell whether the user changed it since setup.
 */
package kr.co.lantadex.ui.common.view.component

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatCheckBox

class InitialStateCheckBox @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatCheckBox(context, set, defStyle) {

    private var initialState: Boolean = false

    /**
     * Setting isChecked here also notifies any attached change listener, as a normal toggle does.
     */
    fun initCheckBox(initialState: Boolean) {
        this.initialState = initialState
        isChecked = initialState
    }

    /**
     * Before initCheckBox runs, the baseline is false, so a checked box reports changed.
     */
    fun isChanged(): Boolean {
        return isChecked != initialState
    }
}
