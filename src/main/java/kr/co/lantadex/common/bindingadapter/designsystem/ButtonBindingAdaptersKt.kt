/*
 * Data-binding adapters for the design-system Button: they bind the enabled state and the label,
 * and they route a bound click listener through throttleClick.
 */
@file:JvmName("ButtonBindingAdaptersKt")

package kr.co.lantadex.common.bindingadapter.designsystem

import android.view.View
import androidx.databinding.BindingAdapter
import com.dranotra.designsystem.component.boxbutton.Button
import com.lantadex.util.throttleClick

@BindingAdapter("android:enabled")
fun Button.isEnabled(enabled: Boolean) {
    isEnabled = enabled
}

@BindingAdapter(value = ["android:text","android:drawableStart"], requireAll = false)
fun Button.setLabel(text: String?, drawableStart: Int?) {
    // The current label kind is kept. A Text label gets the new text, and an Icon label gets the
    // new icon and text. A null argument falls back to a default, and any other label kind is left
    // unchanged.
    label = when (label) {
        is Button.Label.Text -> Button.Label.Text(text ?: "")
        is Button.Label.Icon -> Button.Label.Icon(drawableStart ?: 0, text ?: "")
        else -> return
    }
}

@BindingAdapter("throttleClick")
fun Button.throttleClickEvent(clickListener: View.OnClickListener) {
    // The bound listener is called from inside throttleClick and receives this button as the
    // clicked view.
    throttleClick {
        clickListener.onClick(this)
    }
}
