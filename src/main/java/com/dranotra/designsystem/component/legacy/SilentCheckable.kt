package com.dranotra.designsystem.component.legacy

import android.widget.Checkable

/**
 * A checkable control whose checked state can be changed without notifying its
 * OnCheckedChangeListener.
 */
interface SilentCheckable : Checkable {
    fun setCheckedSilently(checked: Boolean)
}
