/*
 * Read-only dropdown variant of the text field. The inner edit text is made non-editable and
 * non-focusable, and clicks on the box are forwarded to onClickInputListener. A dropdown icon is
 * shown as the trailing icon. At construction, XML attributes fill the text, label, helper, hint
 * and flags through the overridden properties, which only delegate to InputTextField.
 */
package com.dranotra.designsystem.component

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import com.dranotra.designsystem.R

class DropdownInputTextField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : InputTextField(context, attrs, defStyleAttr) {

    private var inputClickListener: (() -> Unit)? = null
    var onClickInputListener: (() -> Unit)?
        get() = inputClickListener
        set(value) {
            inputClickListener = value
        }
    override var text: String
        get() = super.text
        set(value) {
            super.text = value
        }
    override var hint: String
        get() = super.hint
        set(value) {
            super.hint = value
        }
    override var label: String
        get() = super.label
        set(value) {
            super.label = value
        }
    override var helper: String
        get() = super.helper
        set(value) {
            super.helper = value
        }
    override var showHelper: Boolean
        get() = super.showHelper
        set(value) {
            super.showHelper = value
        }
    override var labelEmphasisMarkShown: Boolean
        get() = super.labelEmphasisMarkShown
        set(value) {
            super.labelEmphasisMarkShown = value
        }
    override var errorText: String
        get() = super.errorText
        set(value) {
            super.errorText = value
        }
    override var isErrorState: Boolean
        get() = super.isErrorState
        set(value) {
            super.isErrorState = value
        }

    init {
        inputEdittext.apply {
            // TYPE_NULL keeps the soft keyboard from opening, so the value can only be changed in
            // code.
            inputType = InputType.TYPE_NULL
            isClickable = false
            isFocusable = false
        }
        inputBox.apply {
            touchIntercept = true
            // The lambda reads onClickInputListener at click time, so a listener assigned after
            // construction still takes effect.
            setOnClickListener { onClickInputListener?.invoke() }
        }
        trailingIconImageview.apply {
            setImageResource(R.drawable.ico_vector_field_dropdown)
            visibility = View.VISIBLE
        }
        context.theme.obtainStyledAttributes(
            attrs, R.styleable.DropdownInputTextField, defStyleAttr, 0
        ).apply {
            // Attributes absent from the XML return null and leave the inherited values untouched.
            getString(R.styleable.DropdownInputTextField_design_text)?.run {
                text = this
            }
            getString(R.styleable.DropdownInputTextField_design_label)?.run {
                label = this
            }
            getString(R.styleable.DropdownInputTextField_design_helper)?.run {
                helper = this
            }
            getString(R.styleable.DropdownInputTextField_android_hint)?.run {
                hint = this
            }
            labelEmphasisMarkShown = getBoolean(R.styleable.DropdownInputTextField_design_showEmphasisMark, false)
            // Unlike the emphasis mark, the helper defaults to shown when the attribute is absent.
            showHelper = getBoolean(R.styleable.DropdownInputTextField_design_showHelper, true)
            // recycle must come after every read, because the TypedArray can't be used once it is
            // recycled.
            recycle()
        }
    }

    override fun setOnClickListener(listener: View.OnClickListener?) {
        super.setOnClickListener(listener)
    }
}
