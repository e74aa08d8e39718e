/*
 * Caps an EditText's content at a number of code points rather than UTF-16 chars, so a surrogate
 * pair counts once and is never split. Each call adds another watcher.
 */
package com.lantadex.util

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

fun EditText.setMaxLength(maxLength: Int) =
    addTextChangedListener(
        object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                val curText = editable?.toString() ?: ""
                val codePointCount = curText.codePointCount()

                // Longer text is cut to its first maxLength code points and written back. setText
                // runs this watcher again, but the shorter text passes the check. The cursor then
                // goes to the end. For example, with maxLength 4, "ab😀cd" becomes "ab😀c", which is
                // 4 code points and 5 chars, so the cursor lands at 5.
                if (codePointCount > maxLength) {
                    val newText = curText.substringByCodePoints(0, maxLength)
                    setText(newText)
                    setSelection(newText.offsetByCodePoints(newText.codePointCount()))
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) { }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) { }
        },
    )

// Lets callers write EditTextUtils.f(receiver, ...).
object EditTextUtils {
    fun setMaxLength(editText: EditText, maxLength: Int) = editText.setMaxLength(maxLength)
}
