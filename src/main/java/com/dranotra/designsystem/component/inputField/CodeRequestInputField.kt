/*
 * Builds a phone-number input from one inflated template: a country-code label, an edit text, a
 * helper line and a request button. setCountryCode stores a code and an optional suffix, and the
 * national number is that suffix followed by the typed text. This number goes to the
 * request-button listener on each click and to the change listener on every text edit and every
 * setCountryCode call. Focus of the inner edit text and the ERROR or VALID state appear as
 * drawable states on the container. The container saves its children's state itself, as one
 * SavedState holding the text, the helper and the extra state.
 */
package com.dranotra.designsystem.component.inputField

import android.content.Context
import android.content.res.TypedArray
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.SparseArray
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.dranotra.designsystem.R
import com.dranotra.designsystem.component.boxbutton.Button

/**
 * The first argument is the country code and the second is the national number, in the order they
 * are passed when the button is clicked.
 */
typealias onFindAccountButtonClickListener = (String, String) -> Unit

class CodeRequestInputField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val inputEditText: AppCompatEditText
    private val helperTextView: AppCompatTextView
    private val requestButton: Button
    private val countryCodeTextView: AppCompatTextView
    private var countryCode: String = ""
    private var countryCodeSuffix: String = ""
    private var nationalNumberListener: ((country: String, phone: String) -> Unit)? = null
    private val nationalNumber: String
        get() = if (text.isNotEmpty()) {
            countryCodeSuffix + text
        } else {
            text.toString()
        }

    private var currentText: CharSequence = ""

    /**
     * Writes through to the helper view; setAttributes, the error setters and state restore all
     * set it.
     */
    var helper: String = ""
        set(value) {
            field = value
            helperTextView.text = value
        }

    var hint: String = ""
        set(value) {
            field = value
            inputEditText.hint = value
        }

    /**
     * Each change calls refreshDrawableState, which re-runs onCreateDrawableState and adds or
     * drops state_error or state_valid.
     */
    var extraInputState: ExtraInputState = ExtraInputState.IDLE
        set(value) {
            field = value
            refreshDrawableState()
        }

    init {
        // inflate layout
        inflate(context, R.layout.code_request_input_field_template, this)

        // for focus
        isFocusable = true
        isFocusableInTouchMode = true
        isClickable = true
        // With FOCUS_AFTER_DESCENDANTS the container takes focus only when no child wants it.
        descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS

        // set view references
        inputEditText = findViewById(R.id.edit_input_field_input)
        helperTextView = findViewById(R.id.txt_input_field_under_guide)
        countryCodeTextView = findViewById(R.id.txt_input_field_country_code)
        requestButton = findViewById(R.id.btn_input_field_request)

        // set attributes
        val typeArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ValidationInputField,
            defStyleAttr,
            0
        )
        // This runs after the views are found because the hint and helper setters write straight
        // into those views.
        setAttributes(typeArray)

        // set listener
        setListener(inputEditText)
    }

    /**
     * Three extra slots are reserved, but at most two states are merged: focused, plus one of
     * error or valid. Focus is read from the inner edit text, whose focus listener triggers the
     * refresh.
     */
    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // inflate drawable state
        val drawableState = super.onCreateDrawableState(extraSpace + 3)

        // set focused drawable state
        if (inputEditText.isFocused) {
            mergeDrawableStates(
                drawableState, intArrayOf(
                    android.R.attr.state_focused
                )
            )
        }
        when (extraInputState) {
            ExtraInputState.ERROR -> mergeDrawableStates(
                drawableState, intArrayOf(
                    R.attr.state_error
                )
            )
            ExtraInputState.VALID -> mergeDrawableStates(
                drawableState, intArrayOf(
                    R.attr.state_valid
                )
            )
            else -> {}
        }
        return drawableState
    }

    /**
     * Only direct children are enabled or disabled, and that includes the request button, so a
     * later setRequestButtonEnabled call can override it.
     */
    override fun setEnabled(enabled: Boolean) {
        children.forEach {
            it.isEnabled = enabled
        }
        super.setEnabled(enabled)
    }

    /**
     * Setting text goes through setText, which fires the TextWatcher and so the national-number
     * listener.
     */
    var text: CharSequence
        get() = inputEditText.text.toString()
        set(value) {
            currentText = value
            inputEditText.setText(value)
        }

    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        // Children's own state is not frozen separately, so several fields that share child IDs do
        // not overwrite one another; SavedState carries the values instead.
        dispatchFreezeSelfOnly(container)
    }

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        dispatchThawSelfOnly(container)
    }

    class SavedState : BaseSavedState {
        var inputText: CharSequence? = null
        var helperText: CharSequence? = null
        var extraState: ExtraInputState = ExtraInputState.IDLE

        constructor(superState: Parcelable) : super(superState)

        /**
         * Reads must follow the order writeToParcel uses: input text, helper text, then the extra
         * state.
         */
        private constructor(parcel: Parcel) : super(parcel) {
            inputText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
            helperText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
            // If the read value is not an ExtraInputState, the field falls back to IDLE.
            extraState = parcel.readSerializable() as? ExtraInputState ?: ExtraInputState.IDLE
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            TextUtils.writeToParcel(inputText, out, flags)
            TextUtils.writeToParcel(helperText, out, flags)
            out.writeSerializable(extraState)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> =
                object : Parcelable.Creator<SavedState> {
                    override fun createFromParcel(source: Parcel): SavedState {
                        return SavedState(source)
                    }

                    override fun newArray(size: Int): Array<SavedState?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        // When the superclass yields no state, nothing is saved for this field either.
        val superState = super.onSaveInstanceState() ?: return null
        return SavedState(superState).apply {
            inputText = text
            helperText = helper
            extraState = extraInputState
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }

        super.onRestoreInstanceState(null)
        // Re-applies the current enabled flag so the children match the container again.
        isEnabled = isEnabled

        state.inputText?.let {
            // Restoring the text fires the TextWatcher, so a listener already registered is
            // notified here.
            text = it
        }
        state.helperText?.let {
            helper = it.toString()
        }
        extraInputState = state.extraState
    }

    override fun hasFocus(): Boolean {
        // Reports only the edit text's focus, so focus held by the container alone reads as false.
        return inputEditText.hasFocus()
    }

    fun setRequestButtonEnabled(isEnabled: Boolean) {
        requestButton.isEnabled = isEnabled
    }

    fun setOnRequestButtonClickListener(listener: onFindAccountButtonClickListener) {
        requestButton.setOnClickListener {
            // The code and number are read at click time, so the callback gets their current
            // values.
            listener(countryCode, nationalNumber)
        }
    }

    fun setCountryCodeClickListener(listener: () -> Unit) {
        countryCodeTextView.setOnClickListener {
            listener()
        }
    }

    fun setCountryCode(code: Int, suffix: Int?) {
        countryCode = code.toString()
        countryCodeSuffix = suffix?.toString() ?: ""
        // For code 1 and suffix 268 the label reads "+1 268", and with a null suffix it reads
        // "+1".
        countryCodeTextView.text = "+${code.toString()}" + if (suffix != null) " ${suffix}" else ""
        // Listeners are notified at once, even when no text has changed.
        nationalNumberListener?.invoke(code.toString(), nationalNumber)
    }

    fun setHelperVisible(visible: Boolean) {
        // INVISIBLE keeps the helper's space in the layout, so the field does not shift when the
        // helper is shown or hidden.
        helperTextView.visibility = if (visible) VISIBLE else INVISIBLE
    }

    fun resetErrorText() {
        helper = ""
        extraInputState = ExtraInputState.IDLE
    }

    fun setErrorText(errorText: String) {
        helper = errorText
        extraInputState = ExtraInputState.ERROR
    }

    fun switchToRetryButton() {
        // The button switches to the outline style with a retry label from resources.
        requestButton.type = Button.ButtonType.Outline
        val buttonText = resources.getString(R.string.code_request_input_field_outline_button_text)
        requestButton.label = Button.Label.Text(buttonText)
    }

    @Suppress("unused")
    fun switchToFindAccountButton() {
        requestButton.type = Button.ButtonType.Outline
        val buttonText = resources.getString(R.string.find_account)
        requestButton.label = Button.Label.Text(buttonText)
    }

    fun setOnNationalNumberChangedListener(listener: (country: String, phone: String) -> Unit) {
        // Only one listener is held, so a later call replaces the earlier one.
        this.nationalNumberListener = listener
    }

    private fun setAttributes(typeArray: TypedArray) {
        try {
            typeArray.getString(
                R.styleable.ValidationInputField_android_hint
            )?.let {
                hint = it
            }
            @Suppress("DEPRECATION")
            typeArray.getString(
                R.styleable.ValidationInputField_helper
            )?.let {
                helper = it
            }
        } finally {
            // Recycling in finally returns the TypedArray even if reading an attribute throws.
            typeArray.recycle()
        }
    }

    private fun setListener(editText: AppCompatEditText) {
        editText.onFocusChangeListener =
            OnFocusChangeListener { _, _ ->
                refreshDrawableState()
            }
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                // Do nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // This fires on every edit, including programmatic setText from the text setter
                // and from state restore.
                nationalNumberListener?.invoke(countryCode, nationalNumber)
            }

            override fun afterTextChanged(s: Editable?) {
                // Do nothing
            }
        })
    }
}
