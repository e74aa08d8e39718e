package com.dranotra.designsystem.component.legacy

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox

class SilentCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatCheckBox(context, attrs), SilentCheckable {

    /**
     * Kept so setCheckedSilently can put the listener back after detaching it.
     */
    private var checkedListener: OnCheckedChangeListener? = null

    override fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        super.setOnCheckedChangeListener(listener)
        checkedListener = listener
    }

    override fun setCheckedSilently(checked: Boolean) {
        // The super setter leaves the stored listener in place, so setChecked fires no callback.
        super.setOnCheckedChangeListener(null)
        isChecked = checked
        super.setOnCheckedChangeListener(checkedListener)
    }
}
