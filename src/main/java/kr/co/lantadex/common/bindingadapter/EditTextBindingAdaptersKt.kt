/*
 * Connects EditText focus and keyboard search events to parameterless actions set from layout
 * attributes. When the field gains focus, the focus action runs. When it loses focus, the field
 * clears its focus and the soft keyboard is hidden. Editor actions call the search action only for
 * the IME search id.
 */
@file:JvmName("EditTextBindingAdaptersKt")

package kr.co.lantadex.common.bindingadapter

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import androidx.databinding.BindingAdapter

@BindingAdapter("onFocused")
fun EditText.setOnFocused(
    action: () -> Unit,
) {
    // This replaces any focus listener already set on this EditText, because a view keeps only
    // one.
    setOnFocusChangeListener { view, hasFocus ->
        onFocusChanged(action, this, view, hasFocus)
    }
}

// Runs the action on focus gain; on focus loss clears focus and hides the keyboard.
private fun onFocusChanged(
    action: () -> Unit,
    editText: EditText,
    view: View,
    hasFocus: Boolean,
) {
    if (hasFocus) {
        action.invoke()
    } else {
        editText.clearFocus()
        (editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
            editText.windowToken,
            0
        )
    }
}

@BindingAdapter("onActionSearch")
fun EditText.setOnActionSearch(
    action: () -> Unit,
) {
    setOnEditorActionListener { v, actionId, event ->
        onEditorAction(action, v, actionId, event)
    }
}

// Returns false so the default editor action handling still runs.
private fun onEditorAction(
    action: () -> Unit,
    view: TextView,
    actionId: Int,
    event: KeyEvent?,
): Boolean {
    // Other action ids, such as done or next, are ignored.
    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
        action.invoke()
    }
    return false
}
