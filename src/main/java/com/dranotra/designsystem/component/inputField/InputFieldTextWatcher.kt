/*
 * Keeps InputField's floating label and icons in step with text changes. The label animation here
 * covers only edits made while the edit text is unfocused, such as setText from code, because
 * focused edits are handled by InputField's focus listener.
 */
package com.dranotra.designsystem.component.inputField

import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView

internal class InputFieldTextWatcher(
    private val editText: AppCompatEditText,
    private val inputField: InputField,
    private val trailingIconView: AppCompatImageView,
    private val maskIconView: AppCompatImageView
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (editText.hasFocus().not()) {
            // Example: unfocused setText from "" to "x" gives before 0 and count 1 and raises the
            // label. From "x" to "" the label lowers, and from "a" to "ab" nothing moves.
            if (before == 0 && count != 0) {
                inputField.animator.start()
            } else if (before != 0 && count == 0) {
                inputField.animator.reverse()
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
        // Runs on every change, focused or not, because both icons depend on whether text is
        // empty.
        inputField.setTrailingIconVisibility(trailingIconView)
        inputField.setMaskIconVisibility(maskIconView)
    }
}
