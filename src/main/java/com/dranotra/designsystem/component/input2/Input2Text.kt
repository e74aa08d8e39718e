/*
 * Defines a single-line text input view built on Input2Template that adds a trailing clear icon,
 * focus-driven visual states, code-point length limiting and tracking of whether the text differs
 * from its first assigned value. Construction configures the inner field, wires the focus and text
 * listeners, then applies the XML attributes through the overridden property setters. Focus
 * changes and typing both feed updateIconVisibility, so the clear icon shows only while the field
 * is focused and holds non-blank text. The first assignment to text is recorded as the baseline
 * that isChanged compares against.
 */
package com.dranotra.designsystem.component.input2

import android.content.Context
import android.content.res.TypedArray
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import com.dranotra.designsystem.R
import kotlin.jvm.JvmOverloads

class Input2Text @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Input2Template(context, attrs, defStyleAttr) {
    /**
     * Baseline for isChanged, captured from the first text assignment only, whether that comes
     * from XML or code.
     */
    private var originalText: String = ""
    private var textInitialized: Boolean = false
    private var onFocusChangeListener: OnFocusChangeListener? = null
    private var helperVisible = true
    private var emphasisMarkVisible = false
    private var modal = false
    private var currentText = ""
    /**
     * Holds only what textInput2State was last set to; focus-driven changes in initListeners write
     * input2State directly and leave this unchanged.
     */
    private var state: Input2TextState = Input2TextState.INACTIVE

    /**
     * Trims the field after each edit so it holds at most maxCount Unicode code points, counting a
     * surrogate pair as one.
     */
    class MaxCodePointWatcher(private val maxCount: Int, private val target: Input2Text) :
        TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            val text = editable?.toString().orEmpty()
            // Counting code points rather than chars keeps emoji and other supplementary
            // characters from being split in half.
            val codePointCount = text.codePointCount(0, text.length)
            if (codePointCount > maxCount) {
                // Example with maxCount 3: "ab😀c" is 4 code points in 5 chars,
                // offsetByCodePoints(0, 3) is 4, so the text becomes "ab😀".
                val subString = text.substring(0, text.offsetByCodePoints(0, maxCount))
                target.inputPlaceholder.setText(subString)
                // The offset equals subString.length, which puts the cursor at the end of the
                // trimmed text.
                target.setSelection(subString.offsetByCodePoints(0, subString.codePointCount(0, subString.length)))
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }
    }

    override var label: String = ""
        set(value) {
            field = value
            super.label = value
        }

    override var placeholder: String = ""
        set(value) {
            field = value
            super.placeholder = value
        }

    override var text: String
        set(value) {
            // Only the first assignment becomes originalText; later ones, including the clear
            // icon's empty string, leave the baseline alone.
            currentText = value
            if (!textInitialized) {
                textInitialized = true
                originalText = value
            }
            super.text = value
        }
        get() = super.text

    override var helper: String = ""
        set(value) {
            field = value
            super.helper = value
        }

    override var error: String = ""
        set(value) {
            field = value
            super.error = value
        }

    override var textLimitCount: Int
        get() = super.textLimitCount
        set(value) {
            super.textLimitCount = value
        }

    override var maxLines: Int
        get() = super.maxLines
        set(value) {
            super.maxLines = value
        }

    override var maxLength: Int
        get() = super.maxLength
        set(value) {
            super.maxLength = value
        }

    override var imeOptions: Int
        get() = super.imeOptions
        set(value) {
            super.imeOptions = value
        }

    override var emphasisMarkVisibility: Boolean
        get() = emphasisMarkVisible
        set(value) {
            emphasisMarkVisible = value
            super.emphasisMarkVisibility = value
        }

    override var helperVisibility: Boolean
        get() = super.helperVisibility
        set(value) {
            helperVisible = value
            super.helperVisibility = value
        }

    override var modalType: Boolean
        get() = super.modalType
        set(value) {
            modal = value
            super.modalType = value
        }

    /**
     * Maps the public four-value state onto the template's three-value state through
     * setInput2State.
     */
    var textInput2State: Input2TextState
        get() = state
        set(value) {
            state = value
            setInput2State(state)
        }

    // Placed after the property initializers so values read from the attributes are kept.
    init {
        inputPlaceholder.maxLines = 1
        inputPlaceholder.inputType = InputType.TYPE_CLASS_TEXT
        inputPlaceholder.gravity = Gravity.CENTER_VERTICAL
        imgRightIcon.setImageResource(R.drawable.icon_input2_trailing_correct)
        txtCount.visibility = View.GONE
        updateIconVisibility()
        initListeners()

        context.theme.obtainStyledAttributes(
            attrs, R.styleable.Input2Text, defStyleAttr, 0
        ).apply {
            try {
                setAttributeSet(this)
            } finally {
                recycle()
            }
        }
    }

    fun setOnInputFocusChangeListener(listener: OnFocusChangeListener) {
        this.onFocusChangeListener = listener
    }

    /**
     * Compares the current template text to the baseline, so setting text back to its first value
     * reports no change.
     */
    fun isChanged(): Boolean {
        return originalText != text
    }

    fun setOnEditorActionDone(action: () -> Unit) {
        // Replaces any editor action listener already set on the field; actions other than Done
        // return false and are left to default handling.
        inputPlaceholder.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                action.invoke()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    fun setMaxCodePointCount(count: Int) {
        // Every call adds another watcher and none is removed, so earlier limits stay in force
        // alongside the new one.
        inputPlaceholder.addTextChangedListener(MaxCodePointWatcher(count, this))
    }

    override fun setEnabled(enabled: Boolean) {
        // Applies the template's own enabled handling to the input before the View's enabled flag
        // is updated.
        super.setInputEnabled(enabled)
        super.setEnabled(enabled)
    }

    fun addInputFilter(inputFilter: InputFilter) {
        // Copies the current filters first so existing ones are kept; the new filter goes last in
        // the chain.
        val filters = mutableListOf<InputFilter>()
        filters.addAll(inputPlaceholder.filters)
        filters.add(inputFilter)
        inputPlaceholder.filters = filters.toTypedArray()
    }

    private fun initListeners() {
        inputPlaceholder.setOnFocusChangeListener { v, hasFocus ->
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (hasFocus) {
                // Gaining focus always shows FOCUSED; losing it restores INACTIVE unless the field
                // is showing ERROR, which is kept.
                this@Input2Text.input2State = Input2State.FOCUSED
            } else if (this@Input2Text.input2State != Input2State.ERROR) {
                input2State = Input2State.INACTIVE
            }
            updateIconVisibility()
            // The caller's listener runs after the state and icon are updated, so it sees the new
            // appearance.
            onFocusChangeListener?.onFocusChange(v, hasFocus)
        }
        inputPlaceholder.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) =
                updateIconVisibility()
        })
        // Goes through the text setter rather than the field, so the template's text handling also
        // runs.
        imgRightIcon.setOnClickListener { text = "" }
    }

    private fun setAttributeSet(array: TypedArray) {
        // Missing string attributes leave the defaults alone, since getString returns null and let
        // is skipped.
        array.getString(R.styleable.Input2Text_input2_label)?.let { label = it }
        array.getString(R.styleable.Input2Text_input2_placeholder)?.let { placeholder = it }
        array.getInt(R.styleable.Input2Text_input2_text_limit_count, Int.MAX_VALUE)
            .let { textLimitCount = it }
        array.getString(R.styleable.Input2Text_input2_helper)?.let { helper = it }
        // Assigning text here makes the XML value the baseline for isChanged.
        array.getString(R.styleable.Input2Text_android_text)?.let { text = it }
        array.getString(R.styleable.Input2Text_input2_error)?.let { error = it }
        array.getBoolean(R.styleable.Input2Text_input2_emphasis_mark_visibility, false)
            .let { emphasisMarkVisibility = it }
        array.getBoolean(R.styleable.Input2Text_input2_helper_visibility, true)
            .let { helperVisibility = it }
        super.setInputEnabled(array.getBoolean(R.styleable.Input2Text_android_enabled, true))
        inputType = array.getInt(
            R.styleable.Input2Text_android_inputType,
            InputType.TYPE_CLASS_TEXT
        )
        maxLines = array.getInt(R.styleable.Input2Text_android_maxLines, Int.MAX_VALUE)
        imeOptions = array.getInt(R.styleable.Input2Text_android_imeOptions, 0)
        maxLength = array.getInt(R.styleable.Input2Text_android_maxLength, Int.MAX_VALUE)
        modalType = array.getBoolean(R.styleable.Input2Text_input2_modal_type, false)
        // Applies the state from XML last, after all other attributes, and does not store it in
        // the state field.
        setInput2State(Input2TextState.get(array.getInt(R.styleable.Input2Text_input2_state, 0)))
    }

    private fun setInput2State(state: Input2TextState) {
        input2State = when (state) {
            Input2TextState.INACTIVE -> Input2State.INACTIVE
            // ACTIVATED and FOCUSED look the same, since the template state has no separate
            // activated value.
            Input2TextState.ACTIVATED, Input2TextState.FOCUSED -> Input2State.FOCUSED
            Input2TextState.ERROR -> Input2State.ERROR
        }
    }


    private fun updateIconVisibility() {
        // A field with only whitespace counts as blank, so the clear icon stays hidden for it.
        imgRightIcon.visibility = if (inputPlaceholder.hasFocus() && !inputPlaceholder.text.isNullOrBlank()) View.VISIBLE else View.GONE
    }
}
