/*
 * Sets or clears a TextView's compound drawables by resource id, where 0 means none, and applies a
 * text appearance style.
 */
package com.lantadex.util

import android.content.Context
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.M
import android.widget.TextView

fun TextView.setDrawableLeft(res: Int) {
    setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0)
}

fun TextView.clearDrawables() {
    setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
}

fun TextView.setAppearance(
    context: Context,
    res: Int,
) {
    when {
        // Below API 23 the Context overload is called; from API 23 on, the one-argument form is
        // used.
        SDK_INT < M -> setTextAppearance(context, res)
        else -> setTextAppearance(res)
    }
}

// Lets callers write TextViewUtils.f(receiver, ...).
object TextViewUtils {
    fun clearDrawables(textView: TextView) = textView.clearDrawables()
}
