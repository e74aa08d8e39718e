/*
 * A one-line text input built on InputTextField whose trailing icon clears the text. Its init
 * limits the EditText to one line and shows or hides the soft keyboard on focus changes. It
 * forwards focus to an optional callback and recomputes the clear icon's visibility on focus and
 * on every text change. It then reads limit, text, label, helper, hint, input type, IME options,
 * emphasis mark, count and helper visibility from XML. updateClearIconVisibility is the single
 * rule for the icon, setEnabled reruns it, and addInputFilter appends to the EditText's existing
 * filters; the other overrides only forward to the base class.
 */
package com.dranotra.designsystem.component

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import com.dranotra.designsystem.R

class SingleLineInputTextField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : InputTextField(context, attrs, defStyleAttr) {

    /**
     * Set through setOnFocusChangeListener and read on each focus change, so it may be registered
     * at any time; while null, nothing is notified.
     */
    private var onFocusChangeListener: ((hasFocus: Boolean) -> Unit)? = null

    init {
        inputEdittext.apply {
            maxLines = 1
            // Plain-text default; the XML inputType read later in init is then passed to
            // super.inputType.
            inputType = InputType.TYPE_CLASS_TEXT
            setOnFocusChangeListener { view, hasFocus ->
                val imm = context.getSystemService(
                    Context.INPUT_METHOD_SERVICE
                ) as InputMethodManager
                // The keyboard follows focus: it is shown when focus is gained and hidden through
                // the view's window token when focus is lost.
                if (hasFocus) {
                    imm.showSoftInput(view, 0)
                } else {
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                }

                // Inside apply the implicit receiver is the EditText, whose own
                // onFocusChangeListener property would resolve first, so the qualified this is
                // needed to reach this field's callback.
                this@SingleLineInputTextField.onFocusChangeListener?.invoke(hasFocus)
                // Losing focus hides the clear icon; gaining focus shows it only if text is
                // present.
                updateClearIconVisibility()
            }

            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Runs on every edit, including clear() from the icon, so the icon disappears
                    // as soon as the text becomes empty.
                    updateClearIconVisibility()
                }

                override fun afterTextChanged(s: Editable?) {}
            })
        }

        trailingIconImageview.apply {
            setImageResource(R.drawable.ico_vector_field_clear)
            setOnClickListener {
                // Clearing the Editable in place fires the TextWatcher above, which then hides
                // this icon; the safe call skips a null text.
                inputEdittext.text?.clear()
            }
        }

        val a = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.SingleLineInputTextField,
            defStyleAttr,
            0
        )

        try {
            // A missing attribute yields a limit of 0.
            super.limit = a.getInt(
                R.styleable.SingleLineInputTextField_design_textLimitCount,
                0
            )

            val text =
                a.getString(R.styleable.SingleLineInputTextField_design_text)
            if (text != null) {
                super.text = text
            }

            val label =
                a.getString(R.styleable.SingleLineInputTextField_design_label)
            if (label != null) {
                super.label = label
            }

            val helper =
                a.getString(R.styleable.SingleLineInputTextField_design_helper)
            if (helper != null) {
                super.helper = helper
            }

            val hintString =
                a.getString(R.styleable.SingleLineInputTextField_android_hint)
            if (hintString != null) {
                super.hint = hintString
            }

            // Defaults to TYPE_CLASS_TEXT, so an absent attribute keeps the plain-text type
            // already set on the EditText.
            super.inputType = a.getInt(
                R.styleable.SingleLineInputTextField_android_inputType,
                InputType.TYPE_CLASS_TEXT
            )

            // IME_NULL is used when no imeOptions are given in XML.
            super.imeOptions = a.getInt(
                R.styleable.SingleLineInputTextField_android_imeOptions,
                EditorInfo.IME_NULL
            )

            super.labelEmphasisMarkShown = a.getBoolean(
                R.styleable.SingleLineInputTextField_design_showEmphasisMark,
                false
            )

            super.showCount = a.getBoolean(
                R.styleable.SingleLineInputTextField_design_showCount,
                false
            )

            // Defaults to true, so the helper line shows unless XML turns it off.
            super.showHelper = a.getBoolean(
                R.styleable.SingleLineInputTextField_design_showHelper,
                true
            )
        } finally {
            a.recycle()
        }
    }

    public override var limit: Int
        get() = super.limit
        set(value) {
            super.limit = value
        }

    override var showCount: Boolean
        get() = super.showCount
        set(value) {
            super.showCount = value
        }

    public override var text: String
        get() = super.text
        set(value) {
            super.text = value
        }

    public override var hint: String
        get() = super.hint
        set(value) {
            super.hint = value
        }

    public override var label: String
        get() = super.label
        set(value) {
            super.label = value
        }

    public override var helper: String
        get() = super.helper
        set(value) {
            super.helper = value
        }

    public override var showHelper: Boolean
        get() = super.showHelper
        set(value) {
            super.showHelper = value
        }

    public override var labelEmphasisMarkShown: Boolean
        get() = super.labelEmphasisMarkShown
        set(value) {
            super.labelEmphasisMarkShown = value
        }

    public override var inputType: Int
        get() = super.inputType
        set(value) {
            super.inputType = value
        }

    public override var errorText: String
        get() = super.errorText
        set(value) {
            super.errorText = value
        }

    public override var isErrorState: Boolean
        get() = super.isErrorState
        set(value) {
            super.isErrorState = value
        }

    public override var imeOptions: Int
        get() = super.imeOptions
        set(value) {
            super.imeOptions = value
        }

    /**
     * Replaces any earlier callback, since only one is held.
     */
    fun setOnFocusChangeListener(onFocusChangeListener: (hasFocus: Boolean) -> Unit) {
        this.onFocusChangeListener = onFocusChangeListener
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Rechecked after the base call so the icon matches the EditText's enabled state as the
        // base leaves it.
        updateClearIconVisibility()
    }

    /**
     * Example: focused, enabled and holding "ab" gives VISIBLE; unfocused with text, focused but
     * disabled, or focused with empty text gives GONE.
     */
    private fun updateClearIconVisibility() {
        val hasFocus = inputEdittext.hasFocus()
        val isEnabled = inputEdittext.isEnabled
        val hasText = !inputEdittext.text.isNullOrEmpty()
        val isCurrentViewFocusing = hasFocus && isEnabled

        trailingIconImageview.visibility =
            if (!isCurrentViewFocusing || !hasText) View.GONE
            else View.VISIBLE
    }

    /**
     * Existing filters stay and run first, and inputFilter is applied last; passing the same
     * filter twice adds it twice.
     */
    fun addInputFilter(inputFilter: InputFilter) {
        val newFilters = mutableListOf<InputFilter>()

        newFilters.addAll(inputEdittext.filters)
        newFilters.add(inputFilter)

        // A new array is assigned because filters is exposed as a fixed-size array, not a growable
        // list.
        inputEdittext.filters = newFilters.toTypedArray()
    }

    companion object
}
