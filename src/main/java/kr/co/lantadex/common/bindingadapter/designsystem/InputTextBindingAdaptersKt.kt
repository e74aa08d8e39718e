/*
 * Two-way data binding for Input2Text's android:text. The setter pushes model values into the
 * view, and the text-change listener tells binding to read the value back through the getter.
 */
@file:JvmName("InputTextBindingAdaptersKt")

package kr.co.lantadex.common.bindingadapter.designsystem

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import com.dranotra.designsystem.component.input2.Input2Text

@BindingAdapter("android:text")
fun Input2Text.setInputText(inputText: String?) {
    inputText?.let {
        // Writing identical text would fire the text-change listener again and loop back through
        // the inverse binding. A null value leaves the current text as it is.
        if (text != it) {
            text = it
        }
    }
}

@InverseBindingAdapter(attribute = "android:text", event = "inputTextAttrChanged")
fun Input2Text.getInputText(): String? {
    return text
}

@BindingAdapter("inputTextAttrChanged")
fun Input2Text.setInputTextListener(attrChange: InverseBindingListener) {
    // Every edit signals the binding, which then calls getInputText to update the model.
    doAfterTextChanged { text ->
        attrChange.onChange()
    }
}
